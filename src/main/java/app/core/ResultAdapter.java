/*
 * Binds a list of MarkerInfo to rows of item_favorite_poi, showing each item's title and snippet.
 * Each row's check box is ticked when FavoritePositionRepository reports a favourite at that
 * item's position. Check changes go to the one registered listener with the row index, so the
 * listener, not the adapter, decides what to save or remove.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvatix.sandbox.R;

import java.util.ArrayList;
import java.util.List;

/** The places a search found: name, address, and a check box that keeps it as a favourite. */
public class ResultAdapter extends BaseAdapter {

    /** Takes a change of a row's check box. */
    public interface ResultAdapterListener {

        void onItemCheckChanged(int position, CheckBox selected);
    }

    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<MarkerInfo> items = new ArrayList<>();
    private ResultAdapterListener listener;

    public ResultAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ResultAdapterListener listener) {
        this.listener = listener;
    }

    public void setData(List<MarkerInfo> items) {
        // Keeps the caller's list itself, so later changes to it show only after another
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_favorite_poi, parent, false);
        MarkerInfo item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_poi_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(item.snippet);
        CheckBox check = view.findViewById(R.id.cb_poi_select);
        // Detaches the recycled row's old listener first; otherwise setChecked below would report
        // a change for the position that row showed before.
        check.setOnCheckedChangeListener(null);
        check.setChecked(FavoritePositionRepository.existsByLatLng(item.position));
        check.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onItemCheckChanged(position, check);
            }
        });
        return view;
    }
}
