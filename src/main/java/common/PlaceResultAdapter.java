/*
 * Shows PlaceInfo search results with the favourite-row layout and forwards clicks on a row's
 * check box, by row index, to an OnFavoriteClickListener. The adapter never writes
 * PlaceInfo.favorite. getView only reads it, so a toggle sticks only if the listener updates the
 * place and the list is redrawn.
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

import java.util.ArrayList;
import java.util.List;

/** The places a search found: name, address, and a check box that shows and toggles a favourite. */
public class PlaceResultAdapter extends BaseAdapter {

    /** Takes a click on a row's favourite check box. */
    public interface OnFavoriteClickListener {

        void toggleSelection(int index);
    }

    private final Context context;
    private List<PlaceInfo> places = new ArrayList<>();
    private OnFavoriteClickListener listener;

    public PlaceResultAdapter(Context context) {
        this.context = context;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws; a null list makes getCount throw a
     * NullPointerException.
     */
    public void setData(List<PlaceInfo> places) {
        this.places = places;
        notifyDataSetChanged();
    }

    public PlaceInfo getPlace(int index) {
        return places.get(index);
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_favorite_poi, parent, false);
        PlaceInfo place = places.get(position);
        ((TextView) view.findViewById(R.id.tv_poi_title)).setText(place.name);
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(place.address);
        CheckBox check = view.findViewById(R.id.cb_poi_select);
        // Only clicks are listened to, so this programmatic setChecked reports nothing to the
        // listener.
        check.setChecked(place.favorite);
        // The click flips the box on screen at once, and the index passed is the position this
        // view was last bound to.
        check.setOnClickListener(v -> {
            if (listener != null) {
                listener.toggleSelection(position);
            }
        });
        return view;
    }
}
