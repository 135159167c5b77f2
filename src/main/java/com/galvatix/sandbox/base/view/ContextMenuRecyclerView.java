/*
 * RecyclerView that supplies the long-pressed item's adapter position and id as context-menu info.
 * showContextMenuForChild records them before calling the framework, which then reads them through
 * getContextMenuInfo. Menu handlers can cast the info to ItemContextInfo.
 */
package com.galvatix.sandbox.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

public class ContextMenuRecyclerView extends RecyclerView {

    private ItemContextInfo menuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Holds the last long-pressed item until another long press replaces it.
        return menuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {

        final int longPressPosition = getChildAdapterPosition(originalView);
        // A negative position, such as a view without a bound adapter position, shows no menu.
        if (longPressPosition >= 0) {
            // Without stable ids the adapter's default getItemId gives RecyclerView.NO_ID.
            long longPressId = getAdapter().getItemId(longPressPosition);
            menuInfo = new ItemContextInfo(longPressPosition, longPressId);
            return super.showContextMenuForChild(originalView);
        }

        return false;
    }

    public class ItemContextInfo implements ContextMenu.ContextMenuInfo {
        public final int position;
        public final long itemId;

        public ItemContextInfo(int position, long itemId) {
            this.position = position;
            this.itemId = itemId;
        }
    }
}
