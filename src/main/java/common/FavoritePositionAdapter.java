/*
 * Lists RouteInfoBean rows in a ListView and tracks which rows are checked. Selection is keyed by
 * each row's getCreatedAt value, not by position, so it survives setItems and view recycling, and
 * getSelectedItems filters the current list through that set. The list is raw and each element is
 * cast to RouteInfoBean, so any other element type throws ClassCastException when its row is drawn
 * or selections are read.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.home.bean.RouteInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The favourite positions: remark, address, and a check box on the right that selects the row. */
public class FavoritePositionAdapter extends BaseAdapter {

    private final Context context;
    private List items;
    /**
     * Holds the createdAt values of checked rows, so two rows that share a createdAt are checked
     * and unchecked together.
     */
    private final Set<Long> selectedIds = new HashSet<>();

    public FavoritePositionAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The caller must call notifyDataSetChanged for the view to redraw; ids of rows that leave the
     * list stay in the set but getSelectedItems no longer returns them.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /** The selected rows that are still in the list. */
    public List getSelectedItems() {
        List<RouteInfoBean> selected = new ArrayList<>();
        for (Object item : items) {
            if (selectedIds.contains(((RouteInfoBean) item).getCreatedAt())) {
                selected.add((RouteInfoBean) item);
            }
        }
        return selected;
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
        // The id is the position, not the createdAt key that selection uses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_favorite_poi, parent, false);
        RouteInfoBean item = (RouteInfoBean) items.get(position);
        ((TextView) view.findViewById(R.id.tv_poi_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(item.getTag());
        CheckBox check = view.findViewById(R.id.cb_poi_select);
        // The old listener is cleared first, so setChecked on a recycled box does not fire the
        // previous row's listener and change that row's selection.
        check.setOnCheckedChangeListener(null);
        check.setChecked(selectedIds.contains(item.getCreatedAt()));
        // The lambda captures the row now bound to this view, so a toggle updates that row's id
        // only.
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                selectedIds.add(item.getCreatedAt());
            } else {
                selectedIds.remove(item.getCreatedAt());
            }
        });
        return view;
    }
}
