/*
 * Binds a list of AppInfo entries to item_choose_app rows in a RecyclerView. Each row shows the
 * app's icon and label, and in multi-select mode a check box that mirrors the entry's selected
 * flag. Clicks go to the ItemClickListener with the row's position. getSelected and
 * positionOfLetter read the same list, so they see whatever setData last installed.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatix.sandbox.R;

import java.util.ArrayList;
import java.util.List;

/** The chooser's rows: icon, label, and a check box in multi-select mode. */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

    private final Context context;
    private final boolean singleSelect;
    /**
     * Every read casts an element to AppInfo, so every element must be an AppInfo or binding
     * throws ClassCastException.
     */
    private List apps;
    private ItemClickListener itemClickListener;

    public AppAdapter(Context context, List apps, boolean singleSelect) {
        this.context = context;
        this.apps = apps;
        this.singleSelect = singleSelect;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * This only swaps the list reference; the caller must notify the adapter before the rows
     * redraw.
     */
    public void setData(List apps) {
        this.apps = apps;
    }

    /** The package names of the selected rows. */
    public ArrayList<String> getSelected() {
        ArrayList<String> selected = new ArrayList<>();
        // This reads each entry's selected flag, which this adapter shows but never sets.
        for (Object app : apps) {
            if (((AppInfo) app).selected) {
                selected.add(((AppInfo) app).packageName);
            }
        }
        return selected;
    }

    /** The first row whose initial is the letter, or -1. */
    public int positionOfLetter(char letter) {
        for (int i = 0; i < apps.size(); i++) {
            // A linear scan that returns the first match. When the list is ordered by
            // AppInfo.compareTo, this is the top of that letter's group: after two 'B' apps, 'C'
            // gives 2.
            if (((AppInfo) apps.get(i)).initial == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = (AppInfo) apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.label.setText(app.label);
        holder.check.setVisibility(singleSelect ? View.GONE : View.VISIBLE);
        holder.check.setChecked(app.selected);
        // The position is read at click time, not captured at binding, so a moved row reports
        // where it is now; during a layout change it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView label;
        final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            label = view.findViewById(R.id.item_label);
            check = view.findViewById(R.id.item_check);
        }
    }
}
