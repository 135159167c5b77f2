package com.galvatix.sandbox.home.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galvatix.platform.appplugin.local.di.bean.IPCAppConfig;
import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.ClassAnnotation;
import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;

/**
 * Screen for one account: reads the account name from the launching intent, looks up its config,
 * shows the enabled flag in the checkbox, then wires the listeners.
 */
@ClassAnnotation
@MemberMarker
@SecurityTag
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    // Control-flow counters shared by all methods of this class; even values on some paths fault on purpose.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static long decodeKey = 2366987476356181963L;
    private ImageView iconView;
    private TextView statusView;
    private TextView titleView3;
    private TextView dimensionsText;
    private String accountName;
    private CheckBox checkBox;
    private boolean checkedFlag;
    private String filePath;
    public static final int REQUEST_CODE = 1499;

    @Override
    protected int getLayoutId() {
        // Each step is reduced mod 128, so the counters stay in 0..127. From the start value 0: 0
        // + 0x35 = 53 and 0 + 0x27 = 39, both odd, so neither branch runs.
        int step = primaryCounter + 0x35;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = primaryCounter + 0x27;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            ((BCAct) null).superHashCode();
        }
        return 2130968617;
    }

    @Override
    public String getTitleText() {
        int step = secondaryCounter + 1;
        primaryCounter = step % 128;
        String keyName = getResources().getString(2131296316);
        step = secondaryCounter + 0x2d;
        primaryCounter = step % 128;
        // The title depends on two string resources and on targetSdkVersion. The resources must be
        // at least 4 and 9 characters long, or substring throws StringIndexOutOfBoundsException.
        int codePoint = keyName.substring(0, 4).codePointAt(1);
        step = primaryCounter + 99;
        secondaryCounter = step % 128;
        int length = codePoint - 45;
        ApplicationInfo applicationInfo = getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        step = secondaryCounter + 0x1d;
        primaryCounter = step % 128;
        char key = (char) (targetSdkVersion - 26);
        String identifier = getResources().getString(2131296317);
        step = secondaryCounter + 0x1d;
        primaryCounter = step % 128;
        int offset = identifier.substring(0, 9).codePointAt(3) - 88;
        String title = decodeString(length, key, offset).intern();
        step = primaryCounter + 0x11;
        secondaryCounter = step % 128;
        return title;
    }

    @Override
    public String getActionText() {
        int step = secondaryCounter + 0x23;
        primaryCounter = step % 128;
        step = primaryCounter + 0x79;
        secondaryCounter = step % 128;
        return "";
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Checked exceptions from the reflective calls are caught at the end and rethrown
        // unchecked through sneakyThrow.
        try {
            int step = primaryCounter + 0x11;
            secondaryCounter = step % 128;
            super.initViews(bundle);
            titleView3 = (TextView) getViewById(R.id.title);
            statusView = (TextView) getViewById(R.id.status);
            ImageView icon = (ImageView) getViewById(R.id.icon);
            step = secondaryCounter + 25;
            primaryCounter = step % 128;
            iconView = icon;
            dimensionsText = (TextView) getViewById(R.id.dimensions);
            checkBox = (CheckBox) getViewById(R.id.check);
            Intent intent = getIntent();
            Resources resources = getResources();
            step = secondaryCounter + 0x2f;
            primaryCounter = step % 128;
            int length;
            if (step % 2 != 0) {
                length = resources.getString(2131296317).substring(1, 45).length() + 45;
            } else {
                length = resources.getString(2131296317).substring(0, 9).length() - 2;
            }
            String packageName = getPackageName();
            step = primaryCounter + 0x1f;
            secondaryCounter = step % 128;
            char key;
            String source;
            int begin;
            int end;
            if (step % 2 != 0) {
                // The package name needs at least 10 characters for codePointAt(9).
                key = (char) (packageName.codePointAt(9) + 0xab3b);
                source = getResources().getString(2131296317);
                begin = 0;
                end = 9;
            } else {
                // Java masks an int shift count to its low 5 bits, so 43835 shifts by 27.
                key = (char) (packageName.codePointAt(9) << 43835);
                source = getResources().getString(2131296317);
                begin = 1;
                end = 71;
            }
            // A missing extra gives null, and the activity then finishes instead of loading a
            // config.
            accountName = intent.getStringExtra(decodeString(length, key, source.substring(begin, end).codePointAt(3) - 84).intern());
            if (null != accountName) {
                Object registry;
                try {
                    // Static no-argument call. Its result is the receiver of the lookup below.
                    registry = ((Class<?>) ReflectionLoader.resolveClass((char) (getPackageName().length() - 14),
                            getApplicationInfo().targetSdkVersion + 4007,
                            getResources().getString(2131296316).substring(0, 4).length() + 5))
                            .getMethod("\u02ca", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    // Method.invoke wraps the called method's exception, so the cause is rethrown
                    // to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object result;
                try {
                    // The result must be an IPCAppConfig or null; any other type fails the cast.
                    result = ((Class<?>) ReflectionLoader.resolveClass((char) (getPackageName().length() - 14),
                            getPackageName().codePointAt(10) + 3987,
                            getApplicationInfo().targetSdkVersion - 17))
                            .getMethod("\u02ca", String.class).invoke(registry, accountName);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                IPCAppConfig config = (IPCAppConfig) result;
                // With no config, filePath stays null and the checkbox keeps its layout state, but
                // controls are still reset and listeners set.
                if (null != config) {
                    step = primaryCounter + 0x61;
                    secondaryCounter = step % 128;
                    filePath = config.getFilePath();
                    checkedFlag = config.isEnabled();
                    if (step % 2 == 0) {
                        ((BCAct) null).superHashCode();
                    }
                    // Set before the listener is attached in setListeners, so loading the stored
                    // value does not trigger onCheckedChanged.
                    checkBox.setChecked(checkedFlag);
                    step = primaryCounter + 7;
                    secondaryCounter = step % 128;
                }
                resetControls();
                setListeners();
            } else {
                finish();
                step = primaryCounter + 107;
                secondaryCounter = step % 128;
                if (step % 2 == 0) {
                    int quotient = 86 / 0;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requires initViews to have assigned the views first. Clicks go to onClick and checkbox
     * changes to onCheckedChanged on this activity.
     */
    private void setListeners() {
        int step = secondaryCounter + 9;
        primaryCounter = step % 128;
        titleView3.setOnClickListener(this);
        TextView view = statusView;
        step = primaryCounter + 0x33;
        secondaryCounter = step % 128;
        view.setOnClickListener(this);
        getViewById(R.id.btn_re_start).setOnClickListener(this);
        step = secondaryCounter + 61;
        primaryCounter = step % 128;
        getBottomBar().setOnClickListener(this);
        CheckBox box = checkBox;
        step = primaryCounter + 0xb;
        secondaryCounter = step % 128;
        box.setOnCheckedChangeListener(this);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
