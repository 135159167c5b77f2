package com.galvatix.sandbox.home.act;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.ClassAnnotation;
import app.core.LoadingDialog;
import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;

@ClassAnnotation
@MemberMarker
@SecurityTag
public class BCAct extends TopNavBarAct implements View.OnClickListener,
        PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    private static int sequenceA = 0;
    private static int sequenceB = 1;

    private static char[] charBuffer = new char[0];
    private static long decodeKey = 2366987476356181963L;


    private ImageView iconView;
    private TextView titleView3;
    private String accountName;
    private TextView dimensionsText;
    private String filePath;
    private CheckBox checkBox;
    private TextView statusView;

    private boolean checkedFlag;
    private PopupMenu popupMenu;
    private LoadingDialog progressDialog;
    public static final int REQUEST_CODE = 1499;

    public BCAct() {
        this.checkedFlag = false;
    }

    // Builds the popup menu on first use, restores the checked state of its items and shows it.
    private void applyNavBar() {
        try {
            int step = sequenceA + 11;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                // Integrity trap: always throws ArithmeticException.
                int trap = 82 / 0;
            }
            if (this.popupMenu == null) {
                initPopupMenu();
                sequenceA = (sequenceB + 19) % 128;
            }
            MenuItem item1 = this.popupMenu.getMenu().findItem(2131690076);
            String systemPrefix = getResources().getString(2131296317).substring(0, 9);
            step = sequenceB + 31;
            sequenceA = step % 128;
            int firstCode;
            char firstKey;
            int firstOffset;
            String source;
            int begin;
            int end;
            if (step % 2 == 0) {
                firstCode = systemPrefix.codePointAt(2) - 32;
                firstKey = (char) (getApplicationInfo().targetSdkVersion + 0xaa25);
                firstOffset = -9;
                source = getResources().getString(2131296317);
                begin = 0;
                end = 9;
            } else {
                firstCode = systemPrefix.codePointAt(2) >>> 85;
                firstKey = (char) (getApplicationInfo().targetSdkVersion + 0xaa25);
                firstOffset = 101;
                source = getResources().getString(2131296317);
                begin = 1;
                end = 83;
            }
            String firstName = decodeString(firstCode, firstKey,
                    source.substring(begin, end).length() + firstOffset).intern();
            boolean firstChecked;
            try {
                firstChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getPackageName().length() - 14),
                        getResources().getString(2131296317).substring(0, 9).codePointAt(2) + 19872,
                        getResources().getString(2131296316).substring(0, 4).codePointAt(1) - 40))
                        .getMethod("", String.class, boolean.class)
                        .invoke(null, new Object[]{firstName, false});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            item1.setChecked(firstChecked);

            MenuItem item2 = this.popupMenu.getMenu().findItem(2131690077);
            step = sequenceA + 67;
            sequenceB = step % 128;
            int secondCode;
            String coordNames;
            if (step % 2 == 0) {
                secondCode = 27 >>> getResources().getString(2131296317).substring(0, 19).codePointAt(1);
                coordNames = getResources().getString(2131296316);
            } else {
                secondCode = getResources().getString(2131296317).substring(0, 9).codePointAt(1) - 45;
                coordNames = getResources().getString(2131296316);
            }
            int prefixLength = coordNames.substring(0, 4).length();
            String secondName = decodeString(secondCode, (char) (prefixLength - 4),
                    getApplicationInfo().targetSdkVersion - 22).intern();
            boolean secondChecked;
            try {
                secondChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getResources().getString(2131296317).substring(0, 9).codePointAt(2) - 36),
                        getPackageName().codePointAt(10) + 19862,
                        getResources().getString(2131296316).substring(0, 4).codePointAt(1) - 40))
                        .getMethod("", String.class, boolean.class)
                        .invoke(null, new Object[]{secondName, false});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            item2.setChecked(secondChecked);

            step = sequenceB + 53;
            sequenceA = step % 128;
            MenuItem item3 = this.popupMenu.getMenu().findItem(2131690075);
            String systemPrefix2 = getResources().getString(2131296317).substring(0, 9);
            step = sequenceA + 41;
            sequenceB = step % 128;
            String thirdName;
            if (step % 2 != 0) {
                thirdName = decodeString(systemPrefix2.length() - 5,
                        (char) (getApplicationInfo().targetSdkVersion + 0x7f2b),
                        getPackageName().length() - 6).intern();
            } else {
                thirdName = decodeString(systemPrefix2.length() - 5,
                        (char) (getApplicationInfo().targetSdkVersion << 67),
                        getPackageName().length() << 115).intern();
            }
            boolean thirdChecked;
            try {
                thirdChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getPackageName().length() - 14),
                        getApplicationInfo().targetSdkVersion + 19882,
                        getResources().getString(2131296317).substring(0, 9).codePointAt(7) - 27))
                        .getMethod("", String.class, boolean.class)
                        .invoke(null, new Object[]{thirdName, false});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            item3.setChecked(thirdChecked);
            this.popupMenu.show();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private void initPopupMenu() {
        try {
            PopupMenu newPopupMenu = new PopupMenu(this.context, getAnchorView());
            int step = sequenceA + 0x11;
            sequenceB = step % 128;
            this.popupMenu = newPopupMenu;
            MenuInflater inflater = newPopupMenu.getMenuInflater();
            if (step % 2 == 0) {
                // Integrity trap: always throws ArithmeticException.
                int trap = 14 / 0;
            }
            step = sequenceA + 3;
            sequenceB = step % 128;
            inflater.inflate(2131755010, this.popupMenu.getMenu());
            step = sequenceB + 0x45;
            sequenceA = step % 128;
            this.popupMenu.setOnMenuItemClickListener(this);
            if (step % 2 != 0) {
                // Integrity trap: always throws NullPointerException.
                ((BCAct) null).superHashCode();
            }
            step = sequenceB + 0x4b;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                ((BCAct) null).superHashCode();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
