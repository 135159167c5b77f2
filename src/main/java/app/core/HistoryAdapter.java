/*
 * Shows search-history entities in a plain simple_list_item_1 list. It keeps the framework's row
 * view but replaces the text with each entity's name. setData replaces the whole content with
 * clear followed by addAll.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.SearchAtyHistoryEntity;

/** The search history, the name of each entry. */
public class HistoryAdapter extends ArrayAdapter<Object> {

    public HistoryAdapter(Context context, List items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    public HistoryAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public void setData(List items) {
        clear();
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Every item must be a SearchAtyHistoryEntity; anything else throws ClassCastException
        // here.
        view.setText(((SearchAtyHistoryEntity) getItem(position)).getName());
        return view;
    }
}
