/*
 * Lets the user pick installed apps and hands their package names back to the caller through
 * setResult. initData reads the intent extras, sets up the list and the letter side bar, then
 * starts LoadAppsTask. That task builds AppInfo entries off the main thread and passes them to
 * refreshAppList in onPostExecute. In single-select mode a row tap finishes at once with one
 * package name under "data". In multi-select mode taps toggle rows, and the bottom bar finishes
 * with the whole selection. Touching a side-bar letter scrolls the list to the first app with that
 * initial.
 */
package com.galvatix.sandbox.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.base.act.TopNavBarAct;
import com.galvatix.sandbox.base.view.HintSideBar;
import com.galvatix.sandbox.base.view.SideBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppAdapter;
import app.core.AppIconLoader;
import app.core.AppInfo;
import app.core.ClassResolver;
import app.core.ColorResolver;
import app.core.DeviceInfo;
import app.core.ItemClickListener;
import app.core.PinyinInitials;

public class ChooseAppAct extends TopNavBarAct implements View.OnClickListener,
        ItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;

    private boolean isSingleSelect;
    private boolean showUserApps = true;
    private boolean showSystemApps;

    /**
     * Package names from the "noShowsApps" extra. loadApps drops any package found here; a List
     * lookup scans it linearly for each installed package.
     */
    private List excludedPackages;
    /**
     * The list the adapter shows. onPostExecute refills it in place and onItemClick indexes it by
     * adapter position, so its order must match the adapter rows.
     */
    private List apps;

    private AppAdapter adapter;

    @SuppressWarnings("deprecation")
    private LoadAppsTask loadTask;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_app;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.choose_apps);
    }

    @Override
    public String getActionText() {
        return "\u786e\u5b9a";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        recyclerView = (RecyclerView) getViewById(R.id.app_recycler);
        progressBar = (ProgressBar) getViewById(R.id.progress_bar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        apps = new ArrayList<>();
        excludedPackages = new ArrayList<>();

        ArrayList<String> excluded = getIntent().getStringArrayListExtra("noShowsApps");
        if (null != excluded) {
            excludedPackages.addAll(excluded);
        }

        // Without the extra, the screen defaults to single-select. System apps are hidden unless
        // "showSysApps" is true.
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
        showSystemApps = getIntent().getBooleanExtra("showSysApps", false);

        // In single-select mode a row tap already returns the result, so the confirm bar is only
        // shown when several apps can be picked.
        if (isSingleSelect) {
            getBottomBar().setVisibility(View.GONE);
        } else {
            getBottomBar().setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        HintSideBar sideBar = (HintSideBar) getViewById(R.id.hint_side_bar);
        sideBar.setOnChooseLetterChangedListener(this);

        loadTask = new LoadAppsTask();
        // The list fills only after this task finishes. Until then adapter stays null, and onClick
        // and onLetterChanged treat that as "nothing loaded".
        loadTask.execute();

        bindListeners();
    }

    private void bindListeners() {
        getBottomBar().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.bottom_bar) {
                if (null != adapter) {

                    // Put below as a string array list, so the adapter is expected to return
                    // package names.
                    ArrayList selected = adapter.getSelected();

                    // With nothing selected the activity stays open. A class looked up through
                    // ClassResolver has its static one-String method invoked with a fixed message.
                    if (selected.isEmpty()) {

                        try {
                            Object[] args = new Object[]{"当前尚未选择任何应用"};
                            Class<?> cls = (Class<?>) ClassResolver.resolve(
                                (char) (getApplicationInfo().targetSdkVersion + 31069),
                                getResources().getString(R.string.base_any)
                                    .substring(0, 4).length() + 19266,
                                getPackageName().codePointAt(2) - 100
                            );
                            Method m = cls.getMethod("\u0971", String.class);
                            m.invoke(null, args);
                        } catch (Throwable t) {
                            // Reflection wraps the callee's exception, so its cause is rethrown. A
                            // throwable with no cause is rethrown as it is.
                            Throwable toThrow = t.getCause();
                            if (toThrow == null) {
                                throw t;
                            }
                            throw toThrow;
                        }

                    } else {

                        // Multi-select result: an ArrayList of package names under "data". The
                        // single-select path puts a plain String under the same key, so callers
                        // must read the type that matches the mode.
                        Intent data = new Intent();
                        data.putStringArrayListExtra("data", selected);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                } else {

                    // The adapter is still null because loading has not finished, so the same
                    // message path runs.
                    try {
                        Object[] args = new Object[]{"当前尚未选择任何应用"};
                        Class<?> cls = (Class<?>) ClassResolver.resolve(
                            (char) (getResources().getString(R.string.base_view)
                                .substring(0, 9).codePointAt(2) + 31059),
                            getResources().getString(R.string.base_any)
                                .substring(0, 4).length() + 19266,
                            getResources().getString(R.string.base_view)
                                .substring(0, 9).length() + 0
                        );
                        Method m = cls.getMethod("\u0971", String.class);
                        m.invoke(null, args);
                    } catch (Throwable t) {
                        Throwable toThrow = t.getCause();
                        if (toThrow == null) {
                            throw t;
                        }
                        throw toThrow;
                    }
                }
            }
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so sneakyThrow lets whatever the
            // reflective call raised escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    private void refreshAppList()
    {
        // onPreExecute hid the list, so it is shown again here.
        recyclerView.setVisibility(View.VISIBLE);

        // The first load creates and attaches the adapter; later loads reuse it and only swap in
        // the data.
        if (null == adapter) {
            adapter = new AppAdapter(this, apps, isSingleSelect);
            adapter.setItemClickListener(this);

            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(apps);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

        // Multi-select flips the tapped AppInfo's flag in place and redraws every row.
        // Single-select ends the screen with that row's package name.
        if (!isSingleSelect) {
            ((AppInfo) apps.get(pos)).selected = !((AppInfo) apps.get(pos)).selected;
            adapter.notifyDataSetChanged();
        } else {
            Intent data = new Intent();
            data.putExtra(
                "data",
                ((AppInfo) apps.get(pos)).packageName
            );
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onLetterChanged(String s) {

        // Letters touched before loading ends are ignored.
        if (null == adapter) {
            return;
        }

        // positionOfLetter gives -1 when no app has that initial, and the list then stays where it
        // is. Otherwise offset 0 puts the matching row at the top.
        int pos = adapter.positionOfLetter(s.charAt(0));
        if (pos == -1) {
            return;
        }

        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    /**
     * HintSideBar hides its own hint on release, so nothing is left to do here.
     */
    @Override
    public void onLetterReleased() {
    }

    @Override
    protected void onDestroy() {
        if (null != loadTask) {
            // cancel(true) makes isCancelled() true, which stops the loop in loadApps. AsyncTask
            // then calls onCancelled instead of onPostExecute.
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
        }
        super.onDestroy();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged and no value is ever
        // returned. Callers write throw sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }

    @SuppressWarnings("deprecation")
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Filled on the background thread and copied into apps only on the UI thread, so the list
         * the adapter reads never changes while it is on screen.
         */
        private List installedApps = new ArrayList();

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        /** Load installed apps grouped: selected first, then regular, then the rest; then sorted. */
        public void loadApps() {

            installedApps.clear();

            // Reading labels and icons below is the slow part, which is why this runs in
            // doInBackground.
            List packageInfos = ColorResolver.getInstalledPackages(MyApp.instance, 0);
            PackageManager mgr = MyApp.instance.getPackageManager();

            List selected = new ArrayList();
            List regular = new ArrayList();
            List excluded = new ArrayList();

            for (Object o : packageInfos) {

                // Checked once per package so a cancel takes effect quickly. The partial result is
                // then dropped by onCancelled.
                if (isCancelled()) {
                    break;
                }

                PackageInfo pkg = (PackageInfo) o;

                // The FLAG_SYSTEM bit decides which filter applies. With showSysApps false, a
                // package whose flags include FLAG_SYSTEM is skipped by the second check.
                if (!showUserApps && ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                    continue;
                }
                if (!showSystemApps && ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                    continue;
                }

                String packageName = pkg.packageName;

                if (excludedPackages.contains(packageName)) {
                    continue;
                }

                AppInfo app = new AppInfo();
                app.packageName = packageName;
                app.label = pkg.applicationInfo.loadLabel(mgr).toString();
                app.icon = AppIconLoader.loadIconCached(pkg.applicationInfo, mgr, packageName);
                app.visible = true;
                // The label's initial feeds the adapter's letter lookup used by the side bar.
                app.initial = PinyinInitials.initialOf(app.label);

                // An app stays in the middle group if DeviceInfo lists its name or does not
                // exclude it. Only packages DeviceInfo excludes and does not list go last.
                if (app.selected) {

                    selected.add(app);

                } else if (DeviceInfo.isListedName(packageName)
                            || !DeviceInfo.isExcludedPackage(packageName)) {

                    regular.add(app);

                } else {

                    excluded.add(app);
                }
            }

            installedApps.addAll(selected);
            installedApps.addAll(regular);
            installedApps.addAll(excluded);

            selected.clear();
            regular.clear();
            excluded.clear();

            // Collections.sort is stable, so the group order built above only decides among apps
            // that compare equal under AppInfo's ordering.
            Collections.sort(installedApps);
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Refilled in place because the adapter keeps a reference to this same list object.
            apps.clear();
            apps.addAll(installedApps);

            installedApps.clear();

            progressBar.setVisibility(View.GONE);

            refreshAppList();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // The list stays hidden and the buffer is dropped, so a cancelled load shows nothing.
            progressBar.setVisibility(View.GONE);
            installedApps.clear();
        }
    }

}
