package app.core;

import android.view.View;

/** Takes a click on a list row. */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
