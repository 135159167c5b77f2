/*
 * Shows the launchable installed apps in a list and keeps a LocationPicker running beside it. The
 * installed applications go to a request from PermissionRequestManager's builder, whose result
 * goes to showItems and whose error goes to MainErrorCallback. Tapping a row opens a confirm sheet
 * whose button launches that package. The picker is set up in initViews and then follows the
 * screen's lifecycle: tracking starts on resume and stops on pause, and the picker receives every
 * activity result.
 */
package com.galvatix.sandbox.home.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.BaseAct;
import com.galvatix.sandbox.base.LocationPicker;
import com.galvatix.sandbox.home.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ActionSheet;
import app.core.AppIconLoader;
import app.core.PermissionRequest;
import app.core.PermissionRequestManager;

/**
 * The main screen, that WelcomeAct opens: the list of apps, each opened from a confirm sheet, and
 * the location picker.
 */
public class MainAct extends BaseAct {

    private ListView appList;
    /**
     * Created in initViews, which BaseAct.onCreate calls, so it exists before onResume, onPause or
     * onActivityResult use it.
     */
    LocationPicker locationPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appList = findViewById(R.id.app_list);
        locationPicker = new LocationPicker(this);
        locationPicker.initViews();
        // The picker shows the address of wherever the map comes to rest.
        locationPicker.initMap(center -> locationPicker.showLocation(center));
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationPicker.startTracking();
    }

    @Override
    protected void onPause() {
        // Tracking stops before the superclass pause runs, mirroring the start after
        // super.onResume.
        locationPicker.stopTracking();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        locationPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Flags 0 asks for the basic ApplicationInfo of each installed package, with no extra
        // metadata.
        List<ApplicationInfo> installed = getPackageManager().getInstalledApplications(0);
        PermissionRequestManager.newBuilder().call(ListCallable.create(this, installed))
                .onResult(items -> showItems((List<AppInfoBean>) items))
                .onError(MainErrorCallback.create(this));
    }

    /** The launchable apps of the list, as items ordered by BeanOrderComparator. */
    static List<AppInfoBean> buildItems(MainAct act, List items) {
        PackageManager pm = act.getPackageManager();
        List<AppInfoBean> beans = new ArrayList<>();
        for (ApplicationInfo info : (List<ApplicationInfo>) items) {
            // Only packages with a launch intent become items, since the confirm sheet later
            // launches that intent.
            if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                beans.add(new AppInfoBean(String.valueOf(info.loadLabel(pm)), info.packageName,
                        AppIconLoader.getIcon(info, pm, info.packageName)));
            }
        }
        Collections.sort(beans, BeanOrderComparator.getInstance());
        return beans;
    }

    static int compareItems(AppInfoBean first, AppInfoBean second) {
        // Case-insensitive label order: "apple" sorts before "Banana", though a plain compareTo
        // would put B first.
        return first.getLabel().compareToIgnoreCase(second.getLabel());
    }

    private void showItems(List<AppInfoBean> items) {
        // simple_list_item_1's root is a TextView, so the cast in getView holds. The icon is drawn
        // left of the label, and a null icon draws none.
        appList.setAdapter(new ArrayAdapter<AppInfoBean>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getLabel());
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), null, null, null);
                return view;
            }
        });
        // Row position indexes the same items list the adapter shows.
        appList.setOnItemClickListener((parent, view, position, id) -> showSheet(items.get(position)));
    }

    private void showSheet(AppInfoBean item) {
        ActionSheet sheet = new ActionSheet(this);
        sheet.setupLayout();
        sheet.setTitleText(item.getLabel());
        sheet.setContentText(item.getPackageName());
        sheet.getConfirmButton().setOnClickListener(MainItemClickListener.create(this, sheet, item));
        sheet.show();
    }

    /** The sheet's confirm button: closes it and opens the item's app off the main thread. */
    static void handleItemClick(MainAct act, ActionSheet sheet, AppInfoBean item, View view) {
        sheet.dismiss();
        // The package's launch intent is looked up again when the button is clicked, not taken
        // from the list.
        PermissionRequestManager.newBuilder().call(() -> {
            Intent launch = act.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
            act.startActivity(launch);
            return (Void) null;
        }).onComplete(TaskCompletionHandler.create(act, item));
    }

    static void onTaskCompleted(MainAct act, AppInfoBean item, PermissionRequest.Task task, Void result,
            Throwable error) {
        // A successful launch shows nothing; only a failure is reported, as a long toast with the
        // error's text.
        if (error != null) {
            reportError(act, error);
        }
    }

    static void reportError(MainAct act, Throwable error) {
        Toast.makeText(act, String.valueOf(error), Toast.LENGTH_LONG).show();
    }
}
