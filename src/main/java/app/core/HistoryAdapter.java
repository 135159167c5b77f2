package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** The search history, the address of each entry. */
public class HistoryAdapter extends ArrayAdapter<Object> {

    public HistoryAdapter(Context context, List items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(((RankedRecord) getItem(position)).getName());
        return view;
    }
}
