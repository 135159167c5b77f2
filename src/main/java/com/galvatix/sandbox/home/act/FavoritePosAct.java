/*
 * Shows the saved favorite positions in a list, lets the user rename or delete them, and returns a
 * tapped one to the caller. Every load goes through reloadPositions, which starts a
 * LoadFavoritesTask that reads all records from FavoritePositionRepository in the background and
 * publishes them into the shared positions list on the UI thread. Each rename or delete writes to
 * the repository first and then calls reloadPositions, so the list is rebuilt from stored data
 * after each change. The first load happens in onResume, since initData only wires listeners.
 */
package com.galvatix.sandbox.home.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.act.TopNavBarAct;
import com.galvatix.sandbox.home.bean.RouteInfoBean;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionSheet;
import app.core.ClassResolver;
import common.FavoritePositionAdapter;
import app.core.FavoritePositionRepository;
import app.core.LoadingDialog;
import app.core.PositionRecord;

public class FavoritePosAct extends TopNavBarAct implements AdapterView.OnItemClickListener, PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Result code passed to setResult when a row is tapped; the result intent carries the row's
     * address text under "address" and a StdLatLng under "latLng".
     */
    public static final int RESULT_PICKED = 201;

    /**
     * Item ids for the long-press context menu built in setListeners and handled in
     * onContextItemSelected.
     */
    public static final int MENU_EDIT = 500;
    public static final int MENU_DELETE = 501;

    /**
     * Backing list handed to the adapter; only onPostExecute replaces its contents, and
     * context-menu row positions index into it.
     */
    private List positions = new ArrayList<>();
    private FavoritePositionAdapter adapter;
    private ListView listView;
    private ProgressBar progressBar;
    private LoadingDialog progressDialog;

    private AlertDialog editDialog;
    private EditText remarkEdit;
    /**
     * Repository id of the record being renamed; set by showRemarkDialog before the dialog opens
     * and read when its confirm button is clicked.
     */
    private Long selectedId;
    public ActionSheet confirmDialog;
    /**
     * Ids chosen for deletion, kept in a field because the confirm listener is created once and
     * must see the latest selection each time the sheet is shown.
     */
    private List pendingDeleteIds;
    private PopupMenu popupMenu;

    /**
     * Opens the rename dialog for one record with its name prefilled; returns false and shows
     * nothing when id is 0, otherwise true. The dialog and its views are built on first use and
     * reused afterwards.
     */
    private boolean showRemarkDialog(Long id, String name) {
        if (0L == id) {
            return false;
        } else {
            this.selectedId = id;
        }
        if (null == editDialog) {
            final View editLayout = View.inflate(context, R.layout.dialog_edit_point_remark, null);
            remarkEdit = (EditText) editLayout.findViewById(R.id.et_edit_remark);
            editLayout.findViewById(R.id.btn_cancel_edit).setOnClickListener(this);
            editLayout.findViewById(R.id.btn_confirm_edit).setOnClickListener(this);
            editDialog = new AlertDialog.Builder(context).setView(editLayout).create();
            // Runs on every dismissal, including the cancel and confirm buttons, so the cursor is
            // hidden however the dialog closes.
            editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    remarkEdit.setCursorVisible(false);
                }
            });
        }
        // The text is reset on every call, so a reused dialog never shows the previous record's
        // name.
        remarkEdit.setText(name);
        editDialog.show();
        return true;
    }

    /**
     * The popup is anchored to the bottom bar and created once; later calls only show it again.
     */
    private void showPopupMenu() {
        if (null == popupMenu) {
            createPopupMenu();
        }
        popupMenu.show();
    }

    private void createPopupMenu() {
        popupMenu = new PopupMenu(context, getBottomBar());
        popupMenu.getMenuInflater().inflate(R.menu.menu_favorite_poi, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.xmas);
    }

    @Override
    public String getActionText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_poi_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        listView = (ListView) getViewById(R.id.lv_favorite_poi_content);
        progressBar = (ProgressBar) getViewById(R.id.pb_loader);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setListeners();
    }

    /**
     * The bottom bar opens the popup menu through onClick; a long press on a row opens a context
     * menu with the edit and delete entries.
     */
    private void setListeners() {
        getBottomBar().setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(0, MENU_EDIT, 0, "修改备注");
                menu.add(0, MENU_DELETE, 0, "删除该项");
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // menuInfo.position is the long-pressed row index and is used directly as an index into
        // positions.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case MENU_EDIT: {
                // Edit passes the record's id, which is stored in createdAt, and its title,
                // substituting an empty string when the title is null.
                showRemarkDialog(((RouteInfoBean) positions.get(menuInfo.position)).getCreatedAt(), null == ((RouteInfoBean) positions.get(menuInfo.position)).getTitle() ? "" : ((RouteInfoBean) positions.get(menuInfo.position)).getTitle());
                break;
            }
            // Delete removes the single long-pressed record at once, with no confirmation, then
            // reloads the list from the repository.
            case MENU_DELETE: {
                List ids = new ArrayList<>();
                ids.add(((RouteInfoBean) positions.get(menuInfo.position)).getCreatedAt());
                FavoritePositionRepository.deleteByKeys(ids);
                reloadPositions();
                break;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Fields are read as LoadFavoritesTask stored them: name holds the latitude, address the
        // longitude, count the type and tag the address text.
        RouteInfoBean entity = (RouteInfoBean) parent.getItemAtPosition(position);
        // Example: a row whose name is 31.2 and whose address is 121.5 gives a StdLatLng built
        // from latitude 31.2, longitude 121.5 and the row's type.
        StdLatLng latLng = new StdLatLng(Double.valueOf(entity.getName()), Double.valueOf(entity.getAddress()), entity.getCount());
        Intent result = new Intent();
        result.putExtra("address", entity.getTag());
        result.putExtra("latLng", latLng);
        setResult(RESULT_PICKED, result);
        finish();
    }

    private LoadFavoritesTask loadTask;

    /**
     * Only one load runs at a time: a running task is cancelled with interruption, and a fresh
     * task is created because an AsyncTask instance can execute only once. A cancelled task stops
     * at its next isCancelled check and AsyncTask skips its onPostExecute, so its partial results
     * never reach the list.
     */
    private void reloadPositions() {
        if (null != loadTask && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        loadTask = new LoadFavoritesTask();
        loadTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also covers the first load, since nothing earlier in the lifecycle starts
        // one.
        reloadPositions();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clear needs at least one row selected in the adapter; with none selected it only passes
        // a message to a method of a runtime-resolved class and deletes nothing.
        if (item.getItemId() == R.id.ftp_item_clear_positions) {
            List selected = adapter.getSelectedItems();
            if (selected.isEmpty()) {
                // The target class is resolved at runtime and its method looked up by name.
                try {
                    ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion + 31069),
                            getPackageName().codePointAt(5) + 19148,
                            getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                            .getMethod("\u0971", String.class)
                            .invoke(null, "请点击地址最右侧,来选中需要删除的地址");
                } catch (Throwable e) {
                    // invoke wraps exceptions thrown by the target method in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            } else {
                List ids = new ArrayList<>();
                for (RouteInfoBean position : (List<RouteInfoBean>) selected) {
                    ids.add(position.getCreatedAt());
                }
                // Store the ids before showing the sheet so the listener below deletes the current
                // selection.
                pendingDeleteIds = ids;
                // The sheet and its confirm listener are built once; later clears only refresh
                // pendingDeleteIds and show it again.
                if (null == confirmDialog) {
                    confirmDialog = new ActionSheet(this);
                    confirmDialog.setupLayout();
                    confirmDialog.setTitleText("删除确认");
                    confirmDialog.setContentText("是否删除当前所选地址？");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            // Delete before reloading so the new load no longer finds the removed
                            // records.
                            FavoritePositionRepository.deleteByKeys(pendingDeleteIds);
                            reloadPositions();
                        }
                    });
                }
                confirmDialog.show();
            }
        } else if (item.getItemId() == R.id.ftp_item_refresh_positions) {
            reloadPositions();
        } else if (item.getItemId() == R.id.ftp_item_edit_positions) {
            // Editing requires exactly one selected row: none or more than one passes a message
            // and returns false; with three selected, size 3 > 1 takes the second branch.
            List selected = adapter.getSelectedItems();
            if (selected.isEmpty()) {
                try {
                    ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) + 31046),
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(8) + 19170,
                            getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                            .getMethod("\u0971", String.class)
                            .invoke(null, "请点击最右侧,来选中需要修改的记录");
                    return false;
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            if (selected.size() > 1) {
                try {
                    ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).length() + 31091),
                            getApplicationInfo().targetSdkVersion + 19244,
                            getApplicationInfo().targetSdkVersion - 17))
                            .getMethod("\u0971", String.class)
                            .invoke(null, "一次只能修改一条");
                    return false;
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            // With exactly one selection, open the rename dialog for it, using an empty string for
            // a null title.
            RouteInfoBean entity = (RouteInfoBean) selected.get(0);
            showRemarkDialog(entity.getCreatedAt(), null == entity.getTitle() ? "" : entity.getTitle());
        }
        // The handler returns false on every path, including after it has handled an item.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_bar) {
            showPopupMenu();
        } else if (v.getId() == R.id.btn_cancel_edit) {
            editDialog.dismiss();
        } else if (v.getId() == R.id.btn_confirm_edit) {
            // The name is trimmed before the check and before saving, so surrounding spaces are
            // never stored.
            String name = remarkEdit.getText().toString().trim();
            boolean blank;
            try {
                // A method looked up by name on a runtime-resolved class decides whether the
                // trimmed name counts as blank; its result is unboxed to a boolean.
                blank = (Boolean) ((Class) ClassResolver.resolve((char) (getPackageName().codePointAt(13) - 116),
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 19252,
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2) - 27))
                        .getMethod("\u02cf", CharSequence.class)
                        .invoke(null, name);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            // A blank name passes a message and returns, leaving the dialog open and the record
            // unchanged.
            if (blank) {
                try {
                    ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion + 31069),
                            getResources().getString(R.string.my_app_name).substring(0, 9).length() + 19261,
                            getApplicationInfo().targetSdkVersion - 17))
                            .getMethod("\u0971", String.class)
                            .invoke(null, "名称不能为空");
                    return;
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            // Save under the id captured by showRemarkDialog, close the dialog, then reload so the
            // list shows the new name.
            FavoritePositionRepository.updateName(selectedId, name);
            editDialog.dismiss();
            reloadPositions();
        }
    }

    /**
     * Creates a loading dialog that cannot be cancelled by back or outside touch on first use,
     * then only updates its text and shows it.
     */
    private void showProgress(String content) {
        if (null == progressDialog) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setLoadingText(content);
        progressDialog.show();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads every stored record off the UI thread and maps each to a RouteInfoBean; the UI-thread
     * callbacks toggle the progress bar and publish the results.
     */
    private class LoadFavoritesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Per-task staging list filled in the background and copied into positions only in
         * onPostExecute, so the shared list changes only on the UI thread.
         */
        private List<RouteInfoBean> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            results.clear();
            List records = FavoritePositionRepository.loadAll();
            // A null or empty repository result leaves results empty, which clears the visible
            // list.
            if (null != records && !records.isEmpty()) {
                for (PositionRecord record : (List<PositionRecord>) records) {
                    // Checked once per record so a cancelled reload stops early instead of mapping
                    // the rest.
                    if (isCancelled()) return null;

                    RouteInfoBean entity = new RouteInfoBean();
                    // Mapping from record to bean fields; onItemClick reads these back, so both
                    // places must change together.
                    entity.setCreatedAt(record.getId());
                    entity.setTag(record.getAddress());
                    entity.setCount(record.getType());
                    entity.setName(record.getLatitude());
                    entity.setAddress(record.getLongitude());
                    entity.setTitle(record.getName());
                    entity.setDuration(record.getCreateTime());
                    results.add(entity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Replace the contents rather than the list object, so the adapter keeps working with
            // the same list it was created with.
            positions.clear();
            positions.addAll(results);

            // The adapter is created on the first finished load and only updated on later ones.
            if (null == adapter) {
                adapter = new FavoritePositionAdapter(context, positions);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(positions);
                adapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.GONE);
            // The staging list is cleared after copying, since positions now holds the items.
            results.clear();
        }
    }

}
