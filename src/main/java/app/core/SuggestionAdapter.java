/*
 * Shows each suggestion's toString in a one-line row. setData clears the old entries before adding
 * the new, so the list holds only the latest suggestions.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** The suggestions of a search, one line each. */
public class SuggestionAdapter extends ArrayAdapter<Object> {

    public SuggestionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    public void setData(List data) {
        clear();
        addAll(data);
    }
}
