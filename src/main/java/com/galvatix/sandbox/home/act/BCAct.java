/*
 * An Android screen that edits one stored IPCAppConfig, chosen by a string extra from the starting
 * Intent. initViews reads that extra into accountName, loads the matching config from a
 * runtime-resolved store, shows the config's photo and its dimensions, and wires the views to
 * onClick, onMenuItemClick and onCheckedChanged. Clicks can open a photo picker, turn the photo
 * upright by its EXIF rotation on a BitmapLoadTask, toggle popup-menu options that are written
 * back at once, or save the whole config and close the screen. Most methods first update one of
 * three pairs of static counters (sequenceA/sequenceB, primaryCounter/secondaryCounter,
 * branchSeed/branchCounter), and the parity of the new value picks between equivalent branches.
 * filePath, accountName and checkedFlag are the instance state that ties these paths together, and
 * initViews must run before any listener can fire.
 */
package com.galvatix.sandbox.home.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import com.galvatix.platform.appplugin.local.di.bean.IPCAppConfig;
import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.BitmapUtils;
import app.core.ClassAnnotation;
import app.core.ClassResolver;
import app.core.ComponentMarker;
import app.core.FileUtils;
import app.core.LoadingDialog;
import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;
import me.iwf.photopicker.PhotoPicker;

/**
 * The activity is its own listener for view clicks, popup-menu item clicks and checkbox changes.
 * setListeners and initPopupMenu register this same instance, so each handler reads and writes the
 * same instance fields.
 */
@ClassAnnotation
@MemberMarker
@SecurityTag
public class BCAct extends TopNavBarAct implements View.OnClickListener,
        PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Static branch counters shared by every BCAct instance and by the BitmapLoadTask worker
     * thread, which updates them through decodeAndShow, computeSampleSize and saveBitmap. Each
     * update stores a sum modulo 128, so a non-negative start stays within 0..127. The parity of
     * the sum picks the next branch.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * decodeString copies its characters from this array, starting at the offset it is given, so
     * any offset plus length past its end throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charBuffer = new char[0];
    private static long decodeKey = 2366987476356181963L;


    /**
     * Preview of the chosen photo, filled by showImageInfo with a bitmap scaled to 360 pixels
     * wide.
     */
    private ImageView iconView;
    /**
     * View R.id.title. A click on it opens the single-photo picker in onClick.
     */
    private TextView pickPhotoView;
    /**
     * String extra read from the starting Intent in initViews. It is the lookup key for the stored
     * config and is also written into the config as its app name on save. A null value makes
     * initViews finish the activity.
     */
    private String accountName;
    /**
     * Receives the formatted dimension text built in showImageInfo.
     */
    private TextView dimensionsText;
    /**
     * Photo path taken from the loaded config. When it is null, the restart button is disabled, a
     * status click shows a message instead of rotating, and a save click shows a message instead
     * of saving. When it is set, it is both the source and the destination of every decode,
     * rotation and save.
     */
    private String filePath;
    /**
     * Mirrors checkedFlag. initViews sets it from the config before the change listener is
     * attached.
     */
    private CheckBox checkBox;
    /**
     * View R.id.status. A click on it starts the EXIF rotation when filePath is set.
     */
    private TextView statusView;

    /**
     * Value saved with IPCAppConfig.setEnabled on save. It is set from the stored config in
     * initViews and from checkbox changes in onCheckedChanged.
     */
    private boolean checkedFlag;
    /**
     * Built lazily by initPopupMenu the first time onTopBarAction runs, then reused, so the same
     * menu object keeps its items between shows.
     */
    private PopupMenu popupMenu;
    /**
     * Created on first use in showProgress and dismissed in BitmapLoadTask.finishLoad once
     * background image work ends.
     */
    private LoadingDialog progressDialog;
    public static final int REQUEST_CODE = 1499;

    public BCAct() {
        this.checkedFlag = false;
    }

    // Builds the popup menu on first use, restores the checked state of its items and shows it.
    private void onTopBarAction() {
        try {
            // Worked example: with sequenceA at 0, step is 11, so sequenceB becomes 11 and the odd
            // parity skips the guarded block.
            int step = sequenceA + 11;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                // Integrity trap: always throws ArithmeticException.
                int trap = 82 / 0;
            }
            // The menu is built once. Later calls skip this block but still re-read all three
            // stored states below, so the check marks reflect the current stored values each time
            // the menu opens.
            if (this.popupMenu == null) {
                initPopupMenu();
                sequenceA = (sequenceB + 19) % 128;
            }
            MenuItem item1 = this.popupMenu.getMenu().findItem(R.id.menu_config_first);
            // R.string.my_app_name must hold at least 9 characters, or substring throws
            // StringIndexOutOfBoundsException. The same holds for every substring(0, 9) call on
            // that string in this class.
            String systemPrefix = getResources().getString(R.string.my_app_name).substring(0, 9);
            step = sequenceB + 31;
            sequenceA = step % 128;
            int firstCode;
            char firstKey;
            int firstOffset;
            String source;
            int begin;
            int end;
            // Parity picks between two argument sets for decodeString. The odd branch takes
            // substring(1, 83), which needs R.string.my_app_name to hold at least 83 characters.
            if (step % 2 == 0) {
                firstCode = systemPrefix.codePointAt(2) - 32;
                firstKey = (char) (getApplicationInfo().targetSdkVersion + 0xaa25);
                firstOffset = -9;
                source = getResources().getString(R.string.my_app_name);
                begin = 0;
                end = 9;
            } else {
                // Java uses only the low 5 bits of an int shift count, so >>> 85 shifts by 21 (85
                // & 31).
                firstCode = systemPrefix.codePointAt(2) >>> 85;
                firstKey = (char) (getApplicationInfo().targetSdkVersion + 0xaa25);
                firstOffset = 101;
                source = getResources().getString(R.string.my_app_name);
                begin = 1;
                end = 83;
            }
            // The decoded name is interned, so equal names share one String instance in the string
            // pool.
            String firstName = decodeString(firstCode, firstKey,
                    source.substring(begin, end).length() + firstOffset).intern();
            boolean firstChecked;
            try {
                // A class comes from ReflectionLoader.loadClass, called with a char and two ints
                // derived from the package name length, code points of the two app-name resources
                // and their substring lengths. Its static String/boolean method is invoked with
                // the decoded name and false, and the result is cast to Boolean to give the first
                // item's check state.
                firstChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getPackageName().length() - 14),
                        getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(2) + 19872,
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) - 40))
                        .getMethod("", String.class, boolean.class)
                        .invoke(null, new Object[]{firstName, false});
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing getCause surfaces the target's own
                // exception, and a throwable with no cause, such as a lookup failure, is rethrown
                // as it is. The same unwrapping follows every reflective call in this class.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The first item takes the value read above, so the menu shows the stored state rather
            // than the state left over from the last show.
            item1.setChecked(firstChecked);

            // The second item is handled the same way as the first: a name is decoded, the same
            // kind of String/boolean call is made with false as its second argument, and the
            // returned Boolean sets the check mark.
            MenuItem item2 = this.popupMenu.getMenu().findItem(R.id.menu_config_second);
            step = sequenceA + 67;
            sequenceB = step % 128;
            int secondCode;
            String coordNames;
            if (step % 2 == 0) {
                // Here the shift count comes from a code point, and only its low 5 bits count.
                // This branch also takes substring(0, 19), which needs at least 19 characters in
                // R.string.my_app_name.
                secondCode = 27 >>> getResources().getString(R.string.my_app_name).substring(0, 19).codePointAt(1);
                coordNames = getResources().getString(R.string.app_name);
            } else {
                secondCode = getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(1) - 45;
                coordNames = getResources().getString(R.string.app_name);
            }
            // substring(0, 4) returns exactly 4 characters whenever it does not throw, so
            // prefixLength is 4 on every path that reaches the next line.
            int prefixLength = coordNames.substring(0, 4).length();
            String secondName = decodeString(secondCode, (char) (prefixLength - 4),
                    getApplicationInfo().targetSdkVersion - 22).intern();
            boolean secondChecked;
            try {
                secondChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(2) - 36),
                        getPackageName().codePointAt(10) + 19862,
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) - 40))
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
            MenuItem item3 = this.popupMenu.getMenu().findItem(R.id.menu_config_single);
            String systemPrefix2 = getResources().getString(R.string.my_app_name).substring(0, 9);
            step = sequenceA + 41;
            sequenceB = step % 128;
            String thirdName;
            // The two branches differ only in the key and offset expressions. Because the low 5
            // bits of a shift count are used, << 67 shifts by 3 and << 115 shifts by 19.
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
                // This third lookup uses targetSdkVersion and code point 7 of
                // R.string.my_app_name, so changing targetSdkVersion changes which arguments reach
                // ReflectionLoader.loadClass.
                thirdChecked = (Boolean) ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getPackageName().length() - 14),
                        getApplicationInfo().targetSdkVersion + 19882,
                        getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(7) - 27))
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
            // The popup is shown only after all three items have been updated, so it never opens
            // with stale marks.
            this.popupMenu.show();
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through sneakyThrow, so this method needs no
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates the popup anchored to the bottom bar, inflates R.menu.menu_app_config into it and
     * registers this activity as its item-click listener. The field is assigned before inflation,
     * and onTopBarAction then reads the items through the field.
     */
    private void initPopupMenu() {
        try {
            // this.context and getBottomBar come from TopNavBarAct. The bottom bar is the same
            // view whose click reaches onTopBarAction through onClick.
            PopupMenu newPopupMenu = new PopupMenu(this.context, getBottomBar());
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
            // The item ids that onTopBarAction and onMenuItemClick look up,
            // R.id.menu_config_first, R.id.menu_config_second and R.id.menu_config_single, must
            // exist in this menu resource, or findItem returns null.
            inflater.inflate(R.menu.menu_app_config, this.popupMenu.getMenu());
            step = sequenceB + 0x45;
            sequenceA = step % 128;
            // Every item click is delivered to onMenuItemClick on this activity.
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
            throw sneakyThrow(undeclared);
        }
    }

    // Control-flow counters shared by all methods of this class; even values on some paths fault on purpose.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    @Override
    protected int getLayoutId() {
        // Worked example: with primaryCounter at 0, step is 53 (0x35), which is odd, so the first
        // guarded block is skipped and secondaryCounter becomes 53.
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
        return R.layout.act_app_config;
    }

    @Override
    public String getTitleText() {
        int step = secondaryCounter + 1;
        primaryCounter = step % 128;
        String keyName = getResources().getString(R.string.app_name);
        step = secondaryCounter + 0x2d;
        primaryCounter = step % 128;
        int codePoint = keyName.substring(0, 4).codePointAt(1);
        step = primaryCounter + 99;
        secondaryCounter = step % 128;
        // The decode length is code point 1 of the first four characters of R.string.app_name
        // minus 45.
        int length = codePoint - 45;
        ApplicationInfo applicationInfo = getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        step = secondaryCounter + 0x1d;
        primaryCounter = step % 128;
        // targetSdkVersion minus 26, cast to char, is the key passed to decodeString.
        char key = (char) (targetSdkVersion - 26);
        String identifier = getResources().getString(R.string.my_app_name);
        step = secondaryCounter + 0x1d;
        primaryCounter = step % 128;
        // The offset is code point 3 of the first nine characters of R.string.my_app_name minus
        // 88. An offset outside the character table makes decodeString throw.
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
        try {
            int step = primaryCounter + 0x11;
            secondaryCounter = step % 128;
            // super.initViews runs first so the layout from getLayoutId is in place before
            // getViewById is called.
            super.initViews(bundle);
            pickPhotoView = (TextView) getViewById(R.id.title);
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
            // The odd branch takes substring(1, 45), which needs R.string.my_app_name to hold at
            // least 45 characters. The even branch's substring(0, 9).length() is 9, giving a
            // length of 7.
            if (step % 2 != 0) {
                length = resources.getString(R.string.my_app_name).substring(1, 45).length() + 45;
            } else {
                length = resources.getString(R.string.my_app_name).substring(0, 9).length() - 2;
            }
            String packageName = getPackageName();
            step = primaryCounter + 0x1f;
            secondaryCounter = step % 128;
            char key;
            String source;
            int begin;
            int end;
            if (step % 2 != 0) {
                // The key is code point 9 of the package name plus 0xab3b. The package name must
                // therefore hold at least 10 characters, or codePointAt throws.
                key = (char) (packageName.codePointAt(9) + 0xab3b);
                source = getResources().getString(R.string.my_app_name);
                begin = 0;
                end = 9;
            } else {
                // A shift count of 43835 uses only its low 5 bits, 27.
                key = (char) (packageName.codePointAt(9) << 43835);
                source = getResources().getString(R.string.my_app_name);
                begin = 1;
                end = 71;
            }
            // The extra's key is decoded and interned, and getStringExtra returns null when no
            // extra with that key is present.
            accountName = intent.getStringExtra(decodeString(length, key, source.substring(begin, end).codePointAt(3) - 84).intern());
            // Without the extra there is no config to edit, so the else branch finishes the
            // activity.
            if (null != accountName) {
                Object registry;
                try {
                    // A static no-argument method on a runtime-resolved class yields the object
                    // whose String method is then called with accountName. That second call's
                    // result is cast to IPCAppConfig and may be null.
                    registry = ((Class<?>) ReflectionLoader.resolveClass((char) (getPackageName().length() - 14),
                            getApplicationInfo().targetSdkVersion + 4007,
                            getResources().getString(R.string.app_name).substring(0, 4).length() + 5))
                            .getMethod("\u02ca", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object result;
                try {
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
                // A value that is not an IPCAppConfig makes this cast throw ClassCastException,
                // which leaves through sneakyThrow.
                IPCAppConfig config = (IPCAppConfig) result;
                // With no stored config, filePath stays null and checkedFlag stays false, so
                // resetControls disables the restart button.
                if (null != config) {
                    step = primaryCounter + 0x61;
                    secondaryCounter = step % 128;
                    filePath = config.getFilePath();
                    checkedFlag = config.isEnabled();
                    if (step % 2 == 0) {
                        ((BCAct) null).superHashCode();
                    }
                    // The checkbox is set before setListeners runs, so restoring the stored state
                    // does not call onCheckedChanged.
                    checkBox.setChecked(checkedFlag);
                    step = primaryCounter + 7;
                    secondaryCounter = step % 128;
                }
                // resetControls runs before the listeners are attached. With a path set, it shows
                // the preview and dimensions synchronously on the main thread.
                resetControls();
                setListeners();
            } else {
                // Finishing here still leaves the views looked up above in place, but no listeners
                // are attached on this path.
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
     * Attaches this activity to the title, status, restart and bottom-bar clicks and to the
     * checkbox changes. All of them route into onClick or onCheckedChanged.
     */
    private void setListeners() {
        int step = secondaryCounter + 9;
        primaryCounter = step % 128;
        pickPhotoView.setOnClickListener(this);
        TextView view = statusView;
        step = primaryCounter + 0x33;
        secondaryCounter = step % 128;
        view.setOnClickListener(this);
        // The restart button has no field, so it is looked up by R.id.btn_re_start here, in
        // resetControls, in startImageTask and in onClick.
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

    /**
     * Re-enables the title and status views and syncs the restart button with filePath. It runs
     * from initViews and again from BitmapLoadTask.finishLoad, so after a rotation or re-save the
     * preview and dimensions are re-read from the rewritten file.
     */
    private void resetControls() {
        pickPhotoView.setEnabled(true);
        statusView.setEnabled(true);
        if (null == filePath) {
            getViewById(R.id.btn_re_start).setEnabled(false);
        } else {
            // With infoOnly true, startImageTask calls showImageInfo on the current thread, and no
            // dialog or background task is involved.
            startImageTask(false, 0, true);
            getViewById(R.id.btn_re_start).setEnabled(true);
        }
    }

    private void showImageInfo() {
        // decodeSampledBitmap returns a bitmap scaled to 360 pixels wide, or null when the file
        // cannot be decoded. setImageBitmap(null) clears the preview.
        Bitmap bmp = decodeSampledBitmap(filePath, 360, 360);
        iconView.setImageBitmap(bmp);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // only the image bounds are read here
        opts.inJustDecodeBounds = true;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fis, null, opts);
        } catch (Exception e) {
            // the error is passed to a handler class resolved at runtime
            try {
                ((Class<?>) ReflectionLoader.loadClass(
                        (char) (getResources().getString(R.string.app_name).substring(0, 4).length() + 52624),
                        getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(1) + 19092,
                        getResources().getString(R.string.app_name).substring(0, 4).length() + 5))
                        .getMethod("\u02cb", Throwable.class).invoke(null, e);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
        } finally {
            // The stream is closed in finally so it is released on both the success and failure
            // paths, and a close failure is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }

        Resources resources = getResources();
        // The format string is decoded with a length from code point 2 of R.string.app_name minus
        // 18, a key from package-name code point 2 minus 109, and an offset of 23, which is 9 plus
        // 14.
        int key = resources.getString(R.string.app_name).substring(0, 4).codePointAt(2) - 18;
        char c = (char) (getPackageName().codePointAt(2) - 109);
        String s1 = getResources().getString(R.string.my_app_name).substring(0, 9);
        String format = decodeString(key, c, s1.length() + 14).intern();
        Object sizeInfo;
        try {
            // A static int/int method on a runtime-resolved class receives the full width and
            // height, and its result is the first argument of the format.
            sizeInfo = ((Class<?>) ReflectionLoader.loadClass(
                    (char) (getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(1) + 16164),
                    getApplicationInfo().targetSdkVersion + 19169,
                    getApplicationInfo().targetSdkVersion - 17))
                    .getMethod("\u02cf", int.class, int.class).invoke(null, opts.outWidth, opts.outHeight);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // Locale.US keeps digit formatting the same on every device locale. The decoded format
        // decides how sizeInfo, width and height appear.
        dimensionsText.setText(String.format(Locale.US, format, sizeInfo, opts.outWidth, opts.outHeight));
    }

    /**
     * Picks the image work. With infoOnly true, the preview and dimensions are refreshed at once
     * on the calling thread. Otherwise, a progress dialog is shown and a BitmapLoadTask starts:
     * with isProgressMode true it rotates the photo by taskArg degrees, and with false it re-saves
     * the decoded photo.
     */
    private void startImageTask(boolean isProgressMode, int taskArg, boolean infoOnly) {
        // The restart button is enabled before either path runs, since both paths need filePath to
        // be set.
        getViewById(R.id.btn_re_start).setEnabled(true);
        if (infoOnly) {
            showImageInfo();
        } else {
            String s = getResources().getString(R.string.my_app_name).substring(0, 9);
            String string = getResources().getString(R.string.app_name);
            // The dialog message length is 9 minus 1, which is 8. The key is 4 plus 53117, and the
            // offset is targetSdkVersion plus 15.
            showProgress(decodeString(s.length() - 1, (char) (string.substring(0, 4).length() + 53117),
                    getApplicationInfo().targetSdkVersion + 15).intern());
            BitmapLoadTask task = new BitmapLoadTask(isProgressMode);
            // AsyncTask.execute runs doInBackground off the main thread and then onPostExecute on
            // it. taskArg becomes params[0].
            task.execute(taskArg);
        }
    }


    /**
     * Runs either the rotation of the photo or the bitmap save off the main thread. onPostExecute then
     * runs on the main thread and dismisses progressDialog.
     */
    class BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Chooses the work in doWork: true rotates the photo by params[0] degrees, false decodes
         * and re-saves it unchanged.
         */
        private boolean isProgressMode;

        public BitmapLoadTask(boolean isProgressMode) {
            this.isProgressMode = isProgressMode;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns. The Void result is unused.
            finishLoad(aVoid);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Runs on the worker thread. Exceptions here are not caught, so finishLoad does not
            // run after them.
            return doWork(params);
        }

        protected Void doWork(Integer... params) {
            // In rotation mode, params[0] is the EXIF rotation computed in processSelectedImage.
            if (isProgressMode) {
                decodeAndShow(params[0]);
            } else {
                // The re-save path decodes the whole file with no subsampling and writes it back
                // through saveBitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                try {
                    saveBitmap(bitmap);
                } finally {
                    // The bitmap is recycled in finally, so its pixel memory is released even when
                    // saveBitmap throws.
                    if (null != bitmap) {
                        bitmap.recycle();
                    }
                }
            }
            return null;
        }

        /**
         * Called from onPostExecute on the main thread.
         */
        protected void finishLoad(Void aVoid) {
            // The controls are reset before the dialog is dismissed.
            resetControls();
            // progressDialog was created by the showProgress call in startImageTask, which ran
            // before this task was started.
            progressDialog.dismiss();
        }
    }

    // Items R.id.menu_config_first and R.id.menu_config_second are kept mutually exclusive; every change is
    // stored through a reflectively resolved class under a decoded key.
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            int clipNo = 2 % 2;
            menuSwitch:
            switch (menuItem.getItemId() == R.id.menu_config_single ? 69 : 28) {
                case 28: {
                    int itemBranch;
                    Exception exception;
                    try {
                        // Only R.id.menu_config_first maps to 37. Any other id,
                        // R.id.menu_config_second included, goes to the default arm.
                        itemBranch = menuItem.getItemId() == R.id.menu_config_first ? 37 : 29;
                    } catch (IndexOutOfBoundsException e) {
                        exception = e;
                        throw exception;
                    }
                    RuntimeException runtimeException;
                    switch (itemBranch) {
                        case 37: {
                            int seed = sequenceB;
                            // ((s | k) << 1) - (s ^ k) equals s + k, because s | k is (s ^ k) + (s
                            // & k). So mix is sequenceB + 27. For example, sequenceB 11 gives 38,
                            // and sequenceA becomes 38.
                            int mix = ((seed | 0x1b) << 1) - (seed ^ 0x1b);
                            sequenceA = mix % 128;
                            boolean newState;
                            decided:
                            {
                                alreadyChecked:
                                {
                                    // Both arms compute the same result: an unchecked item yields
                                    // newState true, and a checked item breaks to alreadyChecked,
                                    // where newState is false. The new state is therefore the
                                    // inverse of the current mark.
                                    switch (mix % 2 != 0 ? 0 : 1) {
                                        case 0: {
                                            boolean checkedNow = menuItem.isChecked();
                                            try {
                                                int trap = ((Object[]) null).length;
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                            if (!checkedNow) {
                                                break;
                                            }
                                            break alreadyChecked;
                                        }
                                        default:
                                            switch (!menuItem.isChecked() ? 84 : 69) {
                                                case 69:
                                                    break alreadyChecked;
                                                default:
                                                    break;
                                            }
                                            break;
                                    }
                                    newState = true;
                                    int stateSeed = sequenceB;
                                    // (s ^ k) + ((s & k) << 1) is another form of s + k, so
                                    // stateMix is sequenceB + 51.
                                    int stateMix = (stateSeed ^ 0x33) + ((stateSeed & 0x33) << 1);
                                    sequenceA = stateMix % 128;
                                    if (stateMix % 2 != 0) {}
                                    clipNo = 2 % 2;
                                    break decided;
                                }
                                newState = false;
                            }
                            // The sibling's mark is read before anything is stored, so the later
                            // sibling update works from the state the user saw.
                            boolean otherChecked = popupMenu.getMenu().findItem(R.id.menu_config_second).isChecked();
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int sdkSeed = sequenceA;
                            // (s & k) + (s | k) also equals s + k, giving sequenceA + 17.
                            int sdkMix = (sdkSeed & 0x11) + (sdkSeed | 0x11);
                            sequenceB = sdkMix % 128;
                            int keyOffset;
                            int length;
                            if (sdkMix % 2 == 0) {
                                // The even branch divides targetSdkVersion by 52. The odd branch
                                // adds 0xffffffea, which is -22 as an int, so targetSdkVersion 30
                                // gives an offset of 8.
                                keyOffset = targetSdkVersion / 52;
                                length = getPackageName().length();
                            } else {
                                keyOffset = ((targetSdkVersion | 0xffffffea) << 1) - (targetSdkVersion ^ 0xffffffea);
                                String packageName;
                                try {
                                    packageName = getPackageName();
                                } catch (IllegalStateException e) {
                                    runtimeException = e;
                                    // Breaking out of the switch with a caught exception reaches
                                    // the throw of runtimeException after the switch, so the
                                    // failure still propagates.
                                    break;
                                }
                                try {
                                    length = packageName.length();
                                } catch (RuntimeException e) {
                                    exception = e;
                                    throw exception;
                                }
                            }
                            int negLength = -length;
                            // (0xaa31 | L) + (L & 0xaa31) equals 0xaa31 + L, where L is the
                            // package name length recovered from its negation.
                            char keyChar = (char) ((0xaa31 | -negLength) + (-negLength & 0xaa31));
                            int prefixLength = getResources().getString(R.string.app_name).substring(0, 4).length();
                            // The offset expression is prefixLength plus 0xfffffffc, which is -4
                            // as an int, so it is prefixLength minus 4.
                            String key = decodeString(keyOffset, keyChar, ((prefixLength | 0xfffffffc) << 1) - (prefixLength ^ 0xfffffffc))
                                    .intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = newState;
                                args[0] = key;
                                ((Class) ReflectionLoader.resolve((char) (getPackageName().codePointAt(10) - 46),
                                        getApplicationInfo().targetSdkVersion + 19882,
                                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2) - 27))
                                        .getMethod("\u0971", String.class, boolean.class).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            // The menu mark changes only after the store call returns. If the call
                            // throws, the mark stays as it was.
                            menuItem.setChecked(newState);
                            int afterSeed;
                            try {
                                afterSeed = sequenceA;
                            } catch (RuntimeException e) {
                                runtimeException = e;
                                break;
                            }
                            // afterMix is sequenceA + 43, by the same identity as above.
                            int afterMix = ((afterSeed | 0x2b) << 1) - (afterSeed ^ 0x2b);
                            int afterNext = afterMix % 128;
                            try {
                                sequenceB = afterNext;
                            } catch (Exception e) {
                                exception = e;
                                throw exception;
                            }
                            if (afterMix % 2 == 0) {}
                            // If the sibling was unchecked, nothing changes here. If it was
                            // checked, the inner switch always takes the default and clears it. So
                            // after any click on R.id.menu_config_first the sibling is unchecked, whether this
                            // item was turned on or off.
                            switch (otherChecked ? 1 : 0) {
                                case 0:
                                    break;
                                default: {
                                    int otherSeed = sequenceB;
                                    int otherMix = (otherSeed & 0x4f) + (otherSeed | 0x4f);
                                    sequenceA = otherMix % 128;
                                    if (otherMix % 2 != 0) {}
                                    switch (!otherChecked ? 0 : 1) {
                                        case 0: {
                                            int flipSeed = sequenceB;
                                            int flipMix = ((flipSeed | 0xf) << 1) - (flipSeed ^ 0xf);
                                            sequenceA = flipMix % 128;
                                            if (flipMix % 2 != 0) {}
                                            otherChecked = true;
                                            break;
                                        }
                                        default:
                                            otherChecked = false;
                                            break;
                                    }
                                    popupMenu.getMenu().findItem(R.id.menu_config_second).setChecked(otherChecked);
                                    break;
                                }
                            }
                            // The sibling's key uses an offset of targetSdkVersion minus 22 and a
                            // length-derived key char.
                            int otherOffset = getApplicationInfo().targetSdkVersion - 22;
                            char otherChar = (char) (getResources().getString(R.string.my_app_name).substring(0, 9).length() - 9);
                            int codePointAt = getResources().getString(R.string.app_name).substring(0, 4)
                                    .codePointAt(2);
                            // (cp & ~0x1f) + (cp | 0xffffffe0) equals cp minus 32, since the high
                            // bits come from the first term and the low five bits, minus 32, from
                            // the second.
                            String otherKey = decodeString(otherOffset, otherChar, (codePointAt & ~0x1f) + (codePointAt | 0xffffffe0)).intern();
                            try {
                                Object[] args = new Object[2];
                                // otherChecked is false here whenever the sibling was checked
                                // before, so the sibling's stored value is cleared to match its
                                // menu mark.
                                args[1] = otherChecked;
                                args[0] = otherKey;
                                ((Class) ReflectionLoader.resolve((char) (getApplicationInfo().targetSdkVersion - 26),
                                        getPackageName().length() + 19894,
                                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                                        .getMethod("\u0971", String.class, boolean.class).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            int endMix = sequenceA + 79;
                            sequenceB = endMix % 128;
                            if (endMix % 2 == 0) {}
                            clipNo = 2 % 2;
                            break menuSwitch;
                        }
                        default:
                            // R.id.menu_config_second mirrors the R.id.menu_config_first branch with the roles
                            // swapped. Any other id falls to the default and stores nothing.
                            switch (menuItem.getItemId() == R.id.menu_config_second ? 1 : 0) {
                                case 1: {
                                    boolean newState;
                                    if (!menuItem.isChecked()) {
                                        // sequenceB + 126 - 1 is sequenceB + 125, and only its
                                        // parity matters for the branch that follows.
                                        int stateMix = sequenceB + 126 - 1;
                                        sequenceA = stateMix % 128;
                                        if (stateMix % 2 != 0) {}
                                        newState = true;
                                    } else {
                                        newState = false;
                                    }
                                    // The sibling of R.id.menu_config_second is
                                    // R.id.menu_config_first, and its mark is read before the
                                    // store below.
                                    MenuItem otherItem = popupMenu.getMenu().findItem(R.id.menu_config_first);
                                    int readMix = sequenceB + 116 - 1;
                                    sequenceA = readMix % 128;
                                    boolean otherChecked;
                                    String string;
                                    switch (readMix % 2 != 0 ? 1 : 0) {
                                        case 1:
                                            otherChecked = otherItem.isChecked();
                                            string = getResources().getString(R.string.my_app_name);
                                            try {
                                                int trap = 19 / 0;
                                                break;
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                        default:
                                            otherChecked = otherItem.isChecked();
                                            string = getResources().getString(R.string.my_app_name);
                                            break;
                                    }
                                    int resMix = sequenceA + 97;
                                    sequenceB = resMix % 128;
                                    if (resMix % 2 == 0) {}
                                    int codePointAt = string.substring(0, 9).codePointAt(1);
                                    // ((cp | k) << 1) - (cp ^ k) equals cp + k, and k is
                                    // 0xffffffd3 (-45), so keyOffset is code point 1 of
                                    // R.string.my_app_name minus 45.
                                    int keyOffset = ((codePointAt | 0xffffffd3) << 1) - (codePointAt ^ 0xffffffd3);
                                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    // By the same identity, keyChar is targetSdkVersion plus
                                    // 0xffffffe6 (-26), cast to char.
                                    char keyChar = (char) (((targetSdkVersion | 0xffffffe6) << 1)
                                            - (targetSdkVersion ^ 0xffffffe6));
                                    int length = getResources().getString(R.string.my_app_name).substring(0, 9).length();
                                    int keyMix = sequenceB + 121;
                                    sequenceA = keyMix % 128;
                                    if (keyMix % 2 != 0) {}
                                    // (length | 0xfffffffb) + (length & ~4) equals length plus -5,
                                    // so the 9-character prefix gives an offset of 4.
                                    String key = decodeString(keyOffset, keyChar, (length | 0xfffffffb) + (length & ~4)).intern();
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = newState;
                                        args[0] = key;
                                        ((Class) ReflectionLoader.resolve((char) (getApplicationInfo().targetSdkVersion - 26),
                                                getApplicationInfo().targetSdkVersion + 19882,
                                                getResources().getString(R.string.my_app_name).substring(0, 9)
                                                        .codePointAt(1) - 40))
                                                .getMethod("\u0971", String.class, boolean.class)
                                                .invoke(null, args);
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    int setSeed = sequenceB;
                                    // setMix is sequenceB + 29. Both arms set this item's mark and
                                    // then leave the labelled block when the sibling was
                                    // unchecked, skipping the sibling update.
                                    int setMix = ((setSeed | 0x1d) << 1) - (setSeed ^ 0x1d);
                                    sequenceA = setMix % 128;
                                    uncheckOther:
                                    {
                                        switch (setMix % 2 != 0 ? 42 : 70) {
                                            case 70:
                                                try {
                                                    menuItem.setChecked(newState);
                                                } catch (UnsupportedOperationException e) {
                                                    exception = e;
                                                    throw exception;
                                                }
                                                if (otherChecked) {
                                                    break;
                                                }
                                                break uncheckOther;
                                            default: {
                                                menuItem.setChecked(newState);
                                                try {
                                                    int trap = 18 / 0;
                                                } catch (Throwable throwable) {
                                                    throw throwable;
                                                }
                                                if (otherChecked) {
                                                    break;
                                                }
                                                break uncheckOther;
                                            }
                                        }
                                        // This point is reached only when otherChecked is true, so
                                        // the else branch runs and the sibling is unchecked.
                                        if (!otherChecked) {
                                            int flipSeed = sequenceA;
                                            int flipMix = ((flipSeed | 0x6b) << 1) - (flipSeed ^ 0x6b);
                                            sequenceB = flipMix % 128;
                                            if (flipMix % 2 == 0) {}
                                            otherChecked = true;
                                            clipNo = 2 % 2;
                                        } else {
                                            otherChecked = false;
                                            clipNo = 2 % 2;
                                        }
                                        MenuItem refreshedItem = popupMenu.getMenu().findItem(R.id.menu_config_first);
                                        int uncheckSeed;
                                        try {
                                            uncheckSeed = sequenceA;
                                        } catch (IllegalStateException e) {
                                            runtimeException = e;
                                            throw runtimeException;
                                        }
                                        int uncheckMix = (uncheckSeed & 0x6b) + (uncheckSeed | 0x6b);
                                        int uncheckNext = uncheckMix % 128;
                                        try {
                                            sequenceB = uncheckNext;
                                        } catch (ArrayStoreException e) {
                                            runtimeException = e;
                                            throw runtimeException;
                                        }
                                        if (uncheckMix % 2 == 0) {}
                                        // The sibling's mark is updated after this item's, so for
                                        // a moment both items can show checked.
                                        refreshedItem.setChecked(otherChecked);
                                    }
                                    int negSdk = -getApplicationInfo().targetSdkVersion;
                                    // The negation cancels, and the identity gives
                                    // targetSdkVersion plus 0xffffffea, which is targetSdkVersion
                                    // minus 22.
                                    int otherOffset = ((-negSdk | 0xffffffea) << 1) - (-negSdk ^ 0xffffffea);
                                    int nameLength = getResources().getString(R.string.my_app_name).substring(0, 9).length();
                                    int otherSeed = sequenceA;
                                    int otherMix = (otherSeed ^ 0x37) + ((otherSeed & 0x37) << 1);
                                    sequenceB = otherMix % 128;
                                    if (otherMix % 2 == 0) {}
                                    // nameLength - -43575 - 1 is nameLength + 43574. The offset is
                                    // 4 - 3 - 1, which is 0.
                                    String otherKey = decodeString(otherOffset, (char) (nameLength - -43575 - 1),
                                            getResources().getString(R.string.app_name).substring(0, 4).length() - 3
                                                    - 1).intern();
                                    try {
                                        Object[] args = new Object[2];
                                        // If the sibling was unchecked, the labelled block was
                                        // skipped and otherChecked is still false, so the
                                        // sibling's stored value is written false in both cases.
                                        args[1] = otherChecked;
                                        args[0] = otherKey;
                                        ((Class) ReflectionLoader.resolve((char) (getPackageName().length() - 14),
                                                getResources().getString(R.string.my_app_name).substring(0, 9)
                                                        .codePointAt(1) + 19859,
                                                getApplicationInfo().targetSdkVersion - 17))
                                                .getMethod("\u0971", String.class, boolean.class)
                                                .invoke(null, args);
                                        // This break leaves the inner switch, and the labelled
                                        // break after it ends the outer switch.
                                        break;
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                }
                                default:
                                    break;
                            }
                            break menuSwitch;
                    }
                    // Reached only through the breaks in the catch blocks above, so an exception
                    // caught there is thrown again here.
                    throw runtimeException;
                }
                // Item R.id.menu_config_single has no sibling. Only the inverse of its current check state is
                // stored.
                default: {
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // By the same identity, keyOffset is targetSdkVersion minus 22.
                    int keyOffset = ((targetSdkVersion | 0xffffffea) << 1) - (targetSdkVersion ^ 0xffffffea);
                    int codePointAt = getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(6);
                    // (cp ^ k) + ((cp & k) << 1) equals cp + 0x7f13, with cp being code point 6 of
                    // the 9-character prefix.
                    char keyChar = (char) ((codePointAt ^ 0x7f13) + ((codePointAt & 0x7f13) << 1));
                    int keyBase = getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(6);
                    int seed = sequenceA;
                    int mix = (seed ^ 0x4b) + ((seed & 0x4b) << 1);
                    sequenceB = mix % 128;
                    String key;
                    boolean newState;
                    decided:
                    {
                        alreadyChecked:
                        {
                            // Parity picks the offset, either keyBase minus 42 or keyBase >>> 118,
                            // which shifts by 22 (118 & 31). In both arms an unchecked item gives
                            // newState true and a checked item gives false.
                            switch (mix % 2 == 0 ? 1 : 0) {
                                case 0:
                                    keyBase -= 42;
                                    key = decodeString(keyOffset, keyChar, keyBase).intern();
                                    switch (!menuItem.isChecked() ? 94 : 74) {
                                        case 74:
                                            break alreadyChecked;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    key = decodeString(keyOffset, keyChar, keyBase >>> 118).intern();
                                    switch (!menuItem.isChecked() ? 65 : 28) {
                                        case 65:
                                            break;
                                        default:
                                            break alreadyChecked;
                                    }
                                    break;
                            }
                            newState = true;
                            break decided;
                        }
                        newState = false;
                        int stateSeed = sequenceA;
                        int stateMix = (stateSeed ^ 7) + ((stateSeed & 7) << 1);
                        sequenceB = stateMix % 128;
                        if (stateMix % 2 == 0) {
                            clipNo = 2 % 5;
                        } else {
                            clipNo = 2 % 2;
                        }
                    }
                    // The single item's key and inverted state go to the same kind of
                    // String/boolean call used for the two paired items. No setChecked call
                    // follows in this branch.
                    try {
                        Object[] args = new Object[2];
                        args[1] = newState;
                        args[0] = key;
                        ((Class) ReflectionLoader.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).length() - 4),
                                getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) + 19859,
                                getPackageName().length() - 5)).getMethod("\u0971", String.class, boolean.class)
                                .invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    clipNo = 2 % 2;
                    break;
                }
            }
            // Returning false tells PopupMenu the click was not consumed here. The stores above
            // have already run.
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int clipNo = 2 % 2;
        RuntimeException runtimeException;
        handled:
        {
            int seed;
            try {
                seed = sequenceB;
            } catch (NumberFormatException e) {
                runtimeException = e;
                break handled;
            }
            // mix is sequenceB + 85. For example, 11 gives 96, which is even, so case 99 runs.
            int mix = (seed & 0x55) + (seed | 0x55);
            int next = mix % 128;
            try {
                sequenceA = next;
            } catch (RuntimeException e) {
                runtimeException = e;
                break handled;
            }
            switch (mix % 2 != 0 ? 12 : 99) {
                case 99: {
                    int idBranch;
                    try {
                        // Any id other than R.id.check maps to 87 and returns, leaving checkedFlag
                        // unchanged.
                        idBranch = compoundButton.getId() == R.id.check ? 9 : 87;
                    } catch (NumberFormatException e) {
                        throw e;
                    }
                    switch (idBranch) {
                        case 9:
                            break;
                        default:
                            return;
                    }
                    break;
                }
                default: {
                    int id = compoundButton.getId();
                    int idBranch;
                    try {
                        int trap = 97 / 0;
                        idBranch = id == R.id.check ? 5 : 2;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    switch (idBranch) {
                        case 5:
                            break;
                        default:
                            return;
                    }
                    break;
                }
            }
            int flagSeed = sequenceB;
            int flagMix = (flagSeed & 0x7d) + (flagSeed | 0x7d);
            sequenceA = flagMix % 128;
            if (flagMix % 2 != 0) {}
            // Only the in-memory flag changes here. The save in onClick writes it with setEnabled.
            checkedFlag = checked;
            int endMix;
            int endNext;
            try {
                endMix = sequenceA + 17;
                endNext = endMix % 128;
            } catch (ClassCastException e) {
                runtimeException = e;
                break handled;
            }
            try {
                try {
                    sequenceB = endNext;
                } catch (ClassCastException e) {
                    runtimeException = e;
                    break handled;
                }
            } catch (NumberFormatException e) {
                runtimeException = e;
                break handled;
            }
            try {
                int parity = endMix % 2;
            } catch (ClassCastException e) {
                runtimeException = e;
                break handled;
            }
            clipNo = 2 % 2;
            return;
        }
        // Reached only through the labelled breaks in the catch blocks, so a caught
        // RuntimeException is rethrown rather than lost.
        throw runtimeException;
    }

    /**
     * Shows a blocking progress dialog with an optional message, creating it on first use. It is
     * called from startImageTask before a BitmapLoadTask starts.
     */
    private void showProgress(String message) {
        int counter = sequenceB + 40 - 1;
        sequenceA = counter % 128;
        if (counter % 2 != 0) {
            // Deliberate null dereference on this branch.
            int length = ((Object[]) null).length;
        }
        if (null == this.progressDialog) {
            this.progressDialog = new LoadingDialog(this);
            counter = sequenceA + 8 - 1;
            sequenceB = counter % 128;
            // The dialog cannot be cancelled by back or by an outside touch, so it stays up until
            // finishLoad dismisses it.
            this.progressDialog.setCancelable(false);
            counter = sequenceA + 60 - 1;
            sequenceB = counter % 128;
            this.progressDialog.setCanceledOnTouchOutside(false);
            counter = sequenceA + 0x63;
            sequenceB = counter % 128;
        }
        // A null message keeps whatever text the reused dialog last showed.
        if (null != message) {
            counter = sequenceB + 0x6f;
            sequenceA = counter % 128;
            this.progressDialog.setMessage(message);
        }
        this.progressDialog.show();
        counter = sequenceA + 0x35;
        sequenceB = counter % 128;
    }

    /**
     * Returns the largest power-of-two sample size that keeps both halved dimensions above the
     * requested width and height, or 1 when the image already fits. For example, 4000x3000
     * with a 1000x750 request halves to 2000x1500, doubles once, stops at 1000 and returns 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // counter is sequenceA + 65, which feeds only sequenceB.
        int counter = sequenceA + 0x41;
        sequenceB = counter % 128;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        counter = sequenceA + 0x29;
        sequenceB = counter % 128;
        if (counter % 2 == 0) {
            // Deliberate null dereference on this branch.
            ((BCAct) null).superHashCode();
        }
        int inSampleSize = 1;
        // An image that already fits in both dimensions is decoded at full size.
        if (outHeight <= reqHeight && outWidth <= reqWidth) {
            return inSampleSize;
        }
        int halfHeight = outHeight / 2;
        int halfWidth = outWidth / 2;
        counter = sequenceA + 0x7d;
        sequenceB = counter % 128;
        // Largest power of two that keeps both halves above the requested size.
        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            counter = sequenceB + 0x61;
            sequenceA = counter % 128;
            // Doubling keeps inSampleSize a power of two, which BitmapFactory handles exactly.
            inSampleSize *= 2;
            counter = sequenceB + 9;
            sequenceA = counter % 128;
        }
        return inSampleSize;
    }

    /**
     * Decodes a subsampled bitmap, then scales it to exactly reqWidth wide; null when the file cannot be
     * decoded.
     */
    public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // Decodes in two passes. The first reads only the bounds to pick inSampleSize, and the
        // second decodes the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        int counter = sequenceB + 0x7b;
        sequenceA = counter % 128;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds true, decodeFile returns null and only fills options.outWidth
        // and options.outHeight.
        BitmapFactory.decodeFile(path, options);
        counter = sequenceA + 0xb;
        sequenceB = counter % 128;
        // calculateInSampleSize receives the full-size bounds from the first pass.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        counter = sequenceA + 94 - 1;
        sequenceB = counter % 128;
        if (counter % 2 == 0) {
            options.inJustDecodeBounds = true;
        } else {
            options.inJustDecodeBounds = false;
        }
        // ARGB_8888 asks for 4 bytes per pixel in the decoded bitmap.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The target height keeps the source aspect ratio at reqWidth. For example, 3000 * 1000 /
        // 4000 gives 750.
        int heightTimesWidth = options.outHeight * reqWidth;
        int outWidth = options.outWidth;
        counter = sequenceA + 0x7d;
        sequenceB = counter % 128;
        int scaledHeight;
        if (counter % 2 == 0) {
            // With >>>, only the low 5 bits of outWidth are used as the shift count.
            scaledHeight = heightTimesWidth >>> outWidth;
        } else {
            scaledHeight = heightTimesWidth / outWidth;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file gives no bitmap to scale.
        if (decoded == null) {
            return null;
        }
        // scaleBitmap recycles the subsampled bitmap when it returns a new one.
        Bitmap scaled = scaleBitmap(decoded, reqWidth, scaledHeight);
        counter = sequenceA + 0x29;
        sequenceB = counter % 128;
        return scaled;
    }

    /**
     * Scales to the exact width and height. Parity chooses whether filtering is used.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Bitmap scaled;
        int counter = sequenceA + 0x5b;
        sequenceB = counter % 128;
        if (counter % 2 != 0) {
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        } else {
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        // createScaledBitmap can return its input when no scaling is needed. The identity check
        // keeps the returned bitmap from being recycled.
        if (bitmap != scaled) {
            bitmap.recycle();
        }
        counter = sequenceB + 0x6d;
        sequenceA = counter % 128;
        return scaled;
    }

    // Running state for the arithmetic that picks branches in onClick
    private static int branchSeed = 1;
    private static int branchCounter = 0;

    @Override
    public void onClick(View view) {
        try {
            int pad = 2 % 2;
            // Runtime-resolved gate deciding whether the click is handled
            boolean allowed;
            try {
                // A static Activity method receives this activity, and its Boolean result decides
                // whether any branch below runs. false ends the click silently.
                Object[] args = {this};
                // resolve gets a char and two ints computed from resource strings R.string.app_name and
                // R.string.my_app_name, the package name and targetSdkVersion. Editing those strings,
                // renaming the package or changing targetSdkVersion changes these arguments. The
                // strings must hold at least 4 and 9 characters for the substring calls.
                allowed = (Boolean) ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.my_app_name)
                        .substring(0, 9).length() + 20482),
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(3) + 19853,
                        getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(5) - 28))
                        .getMethod("\u02ca", Activity.class).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            if (allowed) {
                int seed = branchSeed;
                // routeMix is branchSeed + 49. For example, branchSeed 1 gives 50, which is even,
                // so case 53 runs.
                int routeMix = ((seed | 0x31) << 1) - (seed ^ 0x31);
                branchCounter = routeMix % 128;
                dispatch: {
                    RuntimeException pending;
                    switch (routeMix % 2 != 0 ? 84 : 53) {
                        case 53:
                            // View id R.id.bottom_bar leaves the dispatch block and runs the top-bar
                            // action after it. All other ids fall through to the second switch.
                            switch (view.getId() == R.id.bottom_bar ? 0 : 1) {
                                case 0:
                                    break dispatch;
                                default:
                                    break;
                            }
                            break;
                        default:
                            {
                                int id;
                                try {
                                    id = view.getId();
                                } catch (IndexOutOfBoundsException ex) {
                                    pending = ex;
                                    throw pending;
                                }
                                try {
                                    ((BCAct) null).superHashCode();
                                } catch (Throwable ex) {
                                    throw ex;
                                }
                                if (id == R.id.bottom_bar) {
                                    break dispatch;
                                }
                                break;
                            }
                    }
                    RuntimeException caught;
                    // R.id.status maps to 82. Any other id goes to the default arm, which checks
                    // title and restart.
                    switch (view.getId() == R.id.status ? 82 : 8) {
                        case 82:
                            {
                                int entryState = branchCounter;
                                int entryMix = (entryState & 0x55) + (entryState | 0x55);
                                branchSeed = entryMix % 128;
                                if (entryMix % 2 == 0) {}
                                // Without a path there is no photo to rotate, so a decoded message
                                // is passed to a static String method on a runtime-resolved class
                                // instead.
                                if (null == filePath) {
                                    int current;
                                    try {
                                        current = branchCounter;
                                    } catch (RuntimeException ex) {
                                        caught = ex;
                                        break;
                                    }
                                    // pathMix is branchCounter + 51, stored in branchSeed.
                                    int pathMix = (current ^ 0x33) + ((current & 0x33) << 1);
                                    int next = pathMix % 128;
                                    try {
                                        branchSeed = next;
                                    } catch (ClassCastException ex) {
                                        caught = ex;
                                        break;
                                    }
                                    if (pathMix % 2 == 0) {}
                                    String resourcePrefix = getResources().getString(R.string.app_name).substring(0, 4);
                                    int state = branchCounter;
                                    int offsetMix = ((state | 0x11) << 1) - (state ^ 0x11);
                                    branchSeed = offsetMix % 128;
                                    int offset;
                                    int targetSdkVersion;
                                    switch (offsetMix % 2 == 0 ? 0 : 1) {
                                        case 1:
                                            {
                                                int codePoint = resourcePrefix.codePointAt(2);
                                                // (cp ^ 0xffffffe2) + ((cp & ~0x1d) << 1) equals cp
                                                // plus ~0x1d, which is cp minus 30.
                                                offset = (codePoint ^ 0xffffffe2) + ((codePoint & ~0x1d) << 1);
                                                targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                                break;
                                            }
                                        default:
                                            // A shift of 38 uses its low 5 bits, shifting by 6.
                                            offset = resourcePrefix.codePointAt(2) >>> 38;
                                            targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                            break;
                                    }
                                    // (0xb5b6 ^ t) + ((t & 0xb5b6) << 1) equals 0xb5b6 +
                                    // targetSdkVersion.
                                    char key = (char) ((0xb5b6 ^ targetSdkVersion) + ((targetSdkVersion & 0xb5b6) << 1));
                                    int packageCodePoint = getPackageName().codePointAt(11);
                                    int step = branchCounter + 78 - 1;
                                    branchSeed = step % 128;
                                    if (step % 2 == 0) {
                                        // The even branch uses code point 11 of the package name
                                        // times 108 as the offset, so the package name must hold
                                        // at least 12 characters.
                                        String message = decodeString(offset, key, packageCodePoint * 108).intern();
                                        try {
                                            Object[] args = {message};
                                            ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                    + 31069),
                                                    getResources().getString(R.string.my_app_name).substring(0, 9).length()
                                                    + 19261,
                                                    getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2)
                                                    - 27)).getMethod("\u0971", String.class).invoke(null, args);
                                        } catch (Throwable ex) {
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        }
                                    } else {
                                        packageCodePoint -= 47;
                                        // After subtracting 47 and then 1, the offset is that code
                                        // point minus 48.
                                        String message = decodeString(offset, key, packageCodePoint - 1).intern();
                                        try {
                                            Object[] args = {message};
                                            ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.my_app_name)
                                                    .substring(0, 9).codePointAt(1) + 31046),
                                                    getPackageName().codePointAt(8) + 19169,
                                                    getResources().getString(R.string.app_name).substring(0, 4).codePointAt(3)
                                                    - 91)).getMethod("\u0971", String.class).invoke(null, args);
                                        } catch (Throwable ex) {
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        }
                                    }
                                    int last = branchCounter;
                                    int exitMix = (last & 0x6f) + (last | 0x6f);
                                    branchSeed = exitMix % 128;
                                    if (exitMix % 2 == 0) {
                                        try {
                                            ((BCAct) null).superHashCode();
                                            return;
                                        } catch (Throwable ex) {
                                            throw ex;
                                        }
                                    }
                                    return;
                                }
                                // With a path set, the status click reads the EXIF rotation and
                                // rotates the photo in the background.
                                processSelectedImage();
                                int padEnd = 2 % 2;
                                return;
                            }
                        default:
                            {
                                int viewChoice;
                                try {
                                    // Id R.id.title opens the photo picker. Id R.id.btn_re_start stores
                                    // the config. Any other id returns without action.
                                    viewChoice = view.getId() == R.id.title ? 21 : 72;
                                } catch (ArrayStoreException ex) {
                                    pending = ex;
                                    throw pending;
                                }
                                switch (viewChoice) {
                                    case 72:
                                        switch (view.getId() == R.id.btn_re_start ? 15 : 44) {
                                            case 15:
                                                // Saving requires a photo path. Without one, a
                                                // decoded message is shown and nothing is stored.
                                                if (null == filePath) {
                                                    int saveMix = branchSeed + 112 - 1;
                                                    branchCounter = saveMix % 128;
                                                    if (saveMix % 2 != 0) {}
                                                    int prefixLength = getResources().getString(R.string.my_app_name)
                                                            .substring(0, 9).length();
                                                    int keyLength = getResources().getString(R.string.my_app_name)
                                                            .substring(0, 9).length();
                                                    // (p & ~3) + (p | 0xfffffffc) equals p plus ~3,
                                                    // which is p minus 4, so the 9-character prefix
                                                    // gives a length of 5.
                                                    String message = decodeString((prefixLength & ~3)
                                                            + (prefixLength | 0xfffffffc),
                                                            (char) ((keyLength ^ 0x5f12) + ((keyLength & 0x5f12) << 1)),
                                                            getApplicationInfo().targetSdkVersion + 29).intern();
                                                    try {
                                                        Object[] args = {message};
                                                        ((Class) ClassResolver.resolve((char) (getResources()
                                                                .getString(R.string.app_name).substring(0, 4).length()
                                                                + 31091),
                                                                getResources().getString(R.string.my_app_name).substring(0, 9)
                                                                .codePointAt(7) + 19234,
                                                                getApplicationInfo().targetSdkVersion - 17))
                                                                .getMethod("\u0971", String.class).invoke(null, args);
                                                    } catch (Throwable ex) {
                                                        Throwable cause = ex.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw ex;
                                                    }
                                                    int exitMix = branchSeed + 119;
                                                    branchCounter = exitMix % 128;
                                                    switch (exitMix % 2 != 0 ? 16 : 19) {
                                                        case 16:
                                                            try {
                                                                int nullLength = ((Object[]) null).length;
                                                                return;
                                                            } catch (Throwable ex) {
                                                                throw ex;
                                                            }
                                                        default:
                                                            return;
                                                    }
                                                }
                                                // A null accountName shows a decoded message and
                                                // returns. Otherwise the config is saved.
                                                switch (null == accountName ? 0 : 1) {
                                                    case 0:
                                                        {
                                                            int base = branchSeed;
                                                            int nameMix = (base & 0x1f) + (base | 0x1f);
                                                            branchCounter = nameMix % 128;
                                                            if (nameMix % 2 != 0) {}
                                                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                                            // (t & ~0xe) + (t | 0xfffffff1) equals t plus ~0xe,
                                                            // which is targetSdkVersion minus 15.
                                                            int offset = (targetSdkVersion & ~0xe)
                                                                    + (targetSdkVersion | 0xfffffff1);
                                                            Resources resources = getResources();
                                                            int state = branchSeed;
                                                            int pickMix = ((state | 0x6b) << 1) - (state ^ 0x6b);
                                                            branchCounter = pickMix % 128;
                                                            String title;
                                                            switch (pickMix % 2 != 0 ? 39 : 30) {
                                                                case 39:
                                                                    {
                                                                        String fullTitle;
                                                                        try {
                                                                            fullTitle = resources.getString(R.string.my_app_name);
                                                                        } catch (IllegalArgumentException ex) {
                                                                            caught = ex;
                                                                            throw caught;
                                                                        }
                                                                        try {
                                                                            // This requires string R.string.my_app_name to hold at least
                                                                            // 76 characters, or substring throws
                                                                            // StringIndexOutOfBoundsException.
                                                                            title = fullTitle.substring(1, 76);
                                                                            break;
                                                                        } catch (ArrayStoreException ex) {
                                                                            caught = ex;
                                                                            throw caught;
                                                                        }
                                                                    }
                                                                default:
                                                                    title = resources.getString(R.string.my_app_name).substring(0, 9);
                                                                    break;
                                                            }
                                                            int keyState = branchCounter;
                                                            int keyMix = (keyState & 0x31) + (keyState | 0x31);
                                                            branchSeed = keyMix % 128;
                                                            char key;
                                                            int addend;
                                                            ApplicationInfo applicationInfo;
                                                            if (keyMix % 2 == 0) {
                                                                // A shift count of 33130 uses its low 5 bits, 10.
                                                                key = (char) (title.length() << 33130);
                                                                addend = 121;
                                                                applicationInfo = getApplicationInfo();
                                                            } else {
                                                                int length = title.length();
                                                                // (0x816a ^ L) + ((L & 0x816a) << 1) equals 0x816a
                                                                // plus the title length.
                                                                key = (char) ((0x816a ^ length) + ((length & 0x816a) << 1));
                                                                addend = 34;
                                                                applicationInfo = getApplicationInfo();
                                                            }
                                                            int sdk = applicationInfo.targetSdkVersion;
                                                            // ((a & s) << 1) + (a ^ s) is another form of a + s,
                                                            // so the offset is addend plus targetSdkVersion.
                                                            String message = decodeString(offset, key,
                                                                    ((addend & sdk) << 1)
                                                                    + (addend ^ sdk)).intern();
                                                            try {
                                                                Object[] args = {message};
                                                                ((Class) ClassResolver.resolve((char) (getPackageName().length()
                                                                        + 31081),
                                                                        getApplicationInfo().targetSdkVersion + 19244,
                                                                        getResources().getString(R.string.app_name)
                                                                        .substring(0, 4).codePointAt(3) - 91))
                                                                        .getMethod("\u0971", String.class)
                                                                        .invoke(null, args);
                                                                return;
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                        }
                                                    default:
                                                        {
                                                            Object store;
                                                            try {
                                                                // The store object comes from a static no-argument
                                                                // method, and the current config for accountName is
                                                                // then read from it, as in initViews.
                                                                store = ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                                        - 26),
                                                                        getApplicationInfo().targetSdkVersion + 4007,
                                                                        getResources().getString(R.string.app_name)
                                                                        .substring(0, 4).codePointAt(2) - 27))
                                                                        .getMethod("\u02ca", null).invoke(null, null);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            String name = accountName;
                                                            Object stored;
                                                            try {
                                                                Object[] args = {name};
                                                                stored = ((Class) ClassResolver.resolve((char) (getPackageName()
                                                                        .codePointAt(9) - 99),
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).codePointAt(7) + 3997,
                                                                        getApplicationInfo().targetSdkVersion - 17))
                                                                        .getMethod("\u02ca", String.class).invoke(store, args);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            IPCAppConfig config = (IPCAppConfig) stored;
                                                            int configState = branchSeed;
                                                            int configMix = (configState ^ 0x3f) + ((configState & 0x3f) << 1);
                                                            branchCounter = configMix % 128;
                                                            resolveConfig: {
                                                                switch (configMix % 2 != 0 ? 31 : 34) {
                                                                    case 31:
                                                                        try {
                                                                            ((BCAct) null).superHashCode();
                                                                        } catch (Throwable ex) {
                                                                            throw ex;
                                                                        }
                                                                        if (null == config) {
                                                                            break;
                                                                        }
                                                                        break resolveConfig;
                                                                    default:
                                                                        if (null == config) {
                                                                            break;
                                                                        }
                                                                        break resolveConfig;
                                                                }
                                                                // A missing stored config is replaced by a new
                                                                // IPCAppConfig, so the save proceeds either way.
                                                                config = new IPCAppConfig();
                                                            }
                                                            // The photo path, the accountName string and the
                                                            // checkbox flag go into the config, and setDown is
                                                            // set true.
                                                            config.setFilePath(filePath);
                                                            config.setAppName(accountName);
                                                            config.setEnabled(checkedFlag);
                                                            config.setDown(true);
                                                            int packageLength = getPackageName().length();
                                                            // (L & ~9) + (L | 0xfffffff6) equals L plus ~9,
                                                            // which is the package name length minus 10.
                                                            int breakOffset = (packageLength & ~9) + (packageLength | 0xfffffff6);
                                                            char breakKey = (char) (getPackageName().length() - 14);
                                                            Resources resources = getResources();
                                                            int flagState = branchSeed + 9;
                                                            branchCounter = flagState % 128;
                                                            if (flagState % 2 != 0) {}
                                                            int negPrefixLength = -resources.getString(R.string.app_name).substring(0, 4)
                                                                    .length();
                                                            String breakKeyName = decodeString(breakOffset, breakKey,
                                                                    (-negPrefixLength ^ 0) + ((-negPrefixLength & 0) << 1)).intern();
                                                            boolean breakEnabled;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                // false is passed as the second argument of this
                                                                // String/boolean call. Its Boolean result becomes
                                                                // the config's setBreak value.
                                                                args[1] = false;
                                                                args[0] = breakKeyName;
                                                                breakEnabled = (Boolean) ((Class) ClassResolver.resolve((char) (getPackageName()
                                                                        .codePointAt(13) - 116),
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).length() + 19899,
                                                                        getResources().getString(R.string.app_name)
                                                                        .substring(0, 4).codePointAt(2) - 27))
                                                                        .getMethod("\u02ce", String.class,
                                                                        boolean.class).invoke(null, args);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            config.setBreak(breakEnabled);
                                                            int contentState = branchCounter + 100 - 1;
                                                            branchSeed = contentState % 128;
                                                            int contentOffset;
                                                            char contentKey;
                                                            int contentAddend;
                                                            if (contentState % 2 == 0) {
                                                                // A shift of 118 uses its low 5 bits, 22.
                                                                contentOffset = getPackageName().codePointAt(13) << 118;
                                                                contentKey = (char) (getPackageName().length() % 43569);
                                                                contentAddend = 14;
                                                            } else {
                                                                int codePoint = getPackageName().codePointAt(13);
                                                                // By the identity, the offset is code point 13 of
                                                                // the package name plus 0xffffff90, which is that
                                                                // code point minus 112.
                                                                contentOffset = ((codePoint | 0xffffff90) << 1)
                                                                        - (codePoint ^ 0xffffff90);
                                                                int nameLength = getPackageName().length();
                                                                contentKey = (char) ((0xaa31 ^ nameLength)
                                                                        + ((nameLength & 0xaa31) << 1));
                                                                contentAddend = -49;
                                                            }
                                                            int negTitleCodePoint = -getResources().getString(R.string.my_app_name)
                                                                    .substring(0, 9).codePointAt(1);
                                                            String contentKeyName = decodeString(contentOffset, contentKey,
                                                                    ((contentAddend & -negTitleCodePoint) << 1)
                                                                    + (-negTitleCodePoint ^ contentAddend)).intern();
                                                            boolean contentEnabled;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                args[1] = false;
                                                                args[0] = contentKeyName;
                                                                contentEnabled = (Boolean) ((Class) ClassResolver.resolve((char) (getPackageName()
                                                                        .codePointAt(5) - 122),
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).length() + 19899,
                                                                        getResources().getString(R.string.app_name)
                                                                        .substring(0, 4).codePointAt(2) - 27))
                                                                        .getMethod("\u02ce", String.class,
                                                                        boolean.class).invoke(null, args);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            // The second String/boolean read fills
                                                            // setContentAddress, again with false passed as its
                                                            // second argument.
                                                            config.setContentAddress(contentEnabled);
                                                            int streamOffset = getApplicationInfo().targetSdkVersion - 22;
                                                            int negPackageCodePoint = -getPackageName().codePointAt(11);
                                                            int streamLength = getPackageName().length();
                                                            String streamKeyName = decodeString(streamOffset,
                                                                    (char) ((-negPackageCodePoint ^ 0x7ee4)
                                                                    + ((-negPackageCodePoint & 0x7ee4) << 1)),
                                                                    ((streamLength | 0xfffffffa) << 1)
                                                                    - (streamLength ^ 0xfffffffa)).intern();
                                                            boolean streamEnabled;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                args[1] = false;
                                                                args[0] = streamKeyName;
                                                                streamEnabled = (Boolean) ((Class) ClassResolver.resolve((char) (getPackageName()
                                                                        .codePointAt(6) - 116),
                                                                        getPackageName().codePointAt(10) + 19862,
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).length() + 0))
                                                                        .getMethod("\u02ce", String.class,
                                                                        boolean.class).invoke(null, args);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            // The third read fills setContentStreamPath.
                                                            config.setContentStreamPath(streamEnabled);
                                                            int saveState = branchCounter + 123;
                                                            branchSeed = saveState % 128;
                                                            if (saveState % 2 == 0) {}
                                                            Object saver;
                                                            try {
                                                                // A second no-argument static method provides the
                                                                // object that receives the save call.
                                                                saver = ((Class) ClassResolver.resolve((char) (getResources()
                                                                        .getString(R.string.my_app_name).substring(0, 9).length()
                                                                        - 9),
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).length() + 4024,
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).length() + 0))
                                                                        .getMethod("\u02ca", null).invoke(null, null);
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            String saveName = accountName;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                args[1] = config;
                                                                args[0] = saveName;
                                                                ((Boolean) ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                                        - 26),
                                                                        getResources().getString(R.string.app_name)
                                                                        .substring(0, 4).length() + 4029,
                                                                        getPackageName().codePointAt(2) - 100))
                                                                        .getMethod("\u02cb", String.class,
                                                                        Parcelable.class).invoke(saver, args)).booleanValue();
                                                            } catch (Throwable ex) {
                                                                Throwable cause = ex.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw ex;
                                                            }
                                                            // The screen closes once the save call returns
                                                            // without throwing.
                                                            finish();
                                                            return;
                                                        }
                                                }
                                            default:
                                                return;
                                        }
                                    default:
                                        {
                                            // The picker allows one photo with no camera, GIF or
                                            // preview, and its result comes back under request
                                            // code 233.
                                            PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(false).setPreviewEnabled(false)
                                                    .start(this, 233);
                                            int padPicker = 2 % 2;
                                            return;
                                        }
                                }
                            }
                    }
                    throw caught;
                }
                // topState is branchSeed + 87. Both arms call onTopBarAction to show the options
                // menu.
                int topState = branchSeed + 88 - 1;
                branchCounter = topState % 128;
                switch (topState % 2 != 0 ? 0 : 1) {
                    case 0:
                        onTopBarAction();
                        try {
                            ((BCAct) null).superHashCode();
                            break;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                    default:
                        onTopBarAction();
                        break;
                }
                int padTail = 2 % 2;
            }
        } catch (Throwable thrown) {
            // Everything thrown in onClick, including unwrapped causes, passes through sneakyThrow,
            // and whatever it returns is thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overwrites filePath with the bitmap as JPEG and then changes the file's mode. It runs on the
     * BitmapLoadTask worker thread.
     */
    public void saveBitmap(Bitmap bitmap) {
        switch (2 % 2) {
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // (s & 39) + (s | 39) equals sequenceB + 39. Parity picks JPEG quality 17 or 100.
            int counter = (sequenceB & 39) + (sequenceB | 39);
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 17, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
            // try-with-resources closes the stream again after this explicit close, and a second
            // close of a FileOutputStream has no effect.
            out.close();
            String path = filePath;
            counter = (sequenceB ^ 85) + ((sequenceB & 85) << 1);
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                // 511 is 0777 in octal. The other mode value is passed as it stands.
                FileUtils.setFileMode(path, 19670);
            } else {
                FileUtils.setFileMode(path, 511);
            }
            counter = sequenceB + 123;
            sequenceA = counter % 128;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int current = sequenceA;
        int next = ((current | 11) << 1) - (current ^ 11);
        sequenceB = next % 128;
        if (next % 2 == 0) {
            // Throws ArithmeticException to the caller.
            int trap = 54 / 0;
        }
    }

    /**
     * Writes one EXIF attribute chosen by degree (90, 180, 270, or any other value) and saves it
     * to the file at path. Both the attribute name and its value are decoded strings.
     */
    public void writeExifRotation(String path, int degree) {
        switch (2 % 2) {
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            switch (degree) {
                case 90: {
                    String makePrefix = getResources().getString(R.string.app_name).substring(0, 4);
                    // counter is sequenceB + 125.
                    int counter = (sequenceB & 125) + (sequenceB | 125);
                    sequenceA = counter % 128;
                    int first = makePrefix.codePointAt(1) - 38;
                    int makeLength = getResources().getString(R.string.app_name).substring(0, 4).length();
                    int negatedModelLength = -getResources().getString(R.string.my_app_name).substring(0, 9).length();
                    // (m ^ 0xfffffffc) + ((m & ~3) << 1) equals m plus -4, which is 0 for the
                    // 4-character prefix. The offset is 9 + 0x3e, which is 71.
                    String key = decodeString(first, (char) ((makeLength ^ 0xfffffffc) + ((makeLength & ~3) << 1)),
                            (-negatedModelLength & 0x3e) + (-negatedModelLength | 0x3e));
                    counter = (sequenceB ^ 79) + ((sequenceB & 79) << 1);
                    sequenceA = counter % 128;
                    String attribute;
                    int offset;
                    String resourceText;
                    int begin;
                    int end;
                    if (counter % 2 != 0) {
                        attribute = key.intern();
                        offset = 58;
                        resourceText = getResources().getString(R.string.app_name);
                        begin = 1;
                        end = 5;
                    } else {
                        attribute = key.intern();
                        offset = -48;
                        resourceText = getResources().getString(R.string.app_name);
                        begin = 0;
                        end = 4;
                    }
                    int codePoint = resourceText.substring(begin, end).codePointAt(1);
                    // (offset | cp) + (offset & cp) equals offset + cp.
                    int second = (offset | codePoint) + (offset & codePoint);
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    counter = (sequenceB ^ 57) + ((sequenceB & 57) << 1);
                    sequenceA = counter % 128;
                    // targetSdkVersion - -54155 - 1 is targetSdkVersion + 54154, cast to char.
                    char c = (char) (targetSdkVersion - -54155 - 1);
                    int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                    exifInterface.setAttribute(attribute,
                            decodeString(second, c, ((targetSdkVersion2 | 57) << 1) - (targetSdkVersion2 ^ 57)).intern());
                    break;
                }
                case 180: {
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int first = targetSdkVersion - 14 - 1;
                    int counter = ((sequenceB | 61) << 1) - (sequenceB ^ 61);
                    sequenceA = counter % 128;
                    char c;
                    int base;
                    String packageName;
                    if (counter % 2 != 0) {
                        c = (char) (getApplicationInfo().targetSdkVersion * -26);
                        base = 52;
                        packageName = getPackageName();
                    } else {
                        int negatedSdk = -getApplicationInfo().targetSdkVersion;
                        // The negation cancels, and the identity gives targetSdkVersion minus 26.
                        c = (char) (((-negatedSdk | 0xffffffe6) << 1) - (-negatedSdk ^ 0xffffffe6));
                        base = -49;
                        packageName = getPackageName();
                    }
                    counter = (sequenceA & 23) + (sequenceA | 23);
                    sequenceB = counter % 128;
                    String key;
                    if (counter % 2 == 0) {
                        key = decodeString(first, c, base / packageName.codePointAt(4)).intern();
                    } else {
                        int negatedCodePoint = -packageName.codePointAt(4);
                        // (base | cp) + (cp & base) equals base + cp, using code point 4 of the
                        // package name.
                        key = decodeString(first, c, (base | -negatedCodePoint) + (-negatedCodePoint & base)).intern();
                    }
                    String makePrefix = getResources().getString(R.string.app_name).substring(0, 4);
                    counter = (sequenceB & 63) + (sequenceB | 63);
                    sequenceA = counter % 128;
                    int length = makePrefix.length();
                    // The identity gives a length of 4 + 0xfffffffd, which is 1.
                    int second = ((length | 0xfffffffd) << 1) - (length ^ 0xfffffffd);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    counter = (sequenceB & 13) + (sequenceB | 13);
                    sequenceA = counter % 128;
                    int negatedSdk1 = -targetSdkVersion1;
                    char c1;
                    int offset;
                    String resourceText;
                    if (counter % 2 != 0) {
                        c1 = (char) ((-negatedSdk1 ^ 0xffffffe6) + ((-negatedSdk1 & ~0x19) << 1));
                        offset = 74;
                        resourceText = getResources().getString(R.string.app_name);
                    } else {
                        c1 = (char) ((-negatedSdk1 & ~0x19) + (-negatedSdk1 | 0xffffffe6));
                        offset = 80;
                        resourceText = getResources().getString(R.string.app_name);
                    }
                    String value = decodeString(second, c1, offset + resourceText.substring(0, 4).length()).intern();
                    counter = sequenceB + 63;
                    sequenceA = counter % 128;
                    exifInterface.setAttribute(key, value);
                    if (counter % 2 != 0) {
                        // Skips saving; the exception is caught and printed below.
                        int trap = 37 / 0;
                    }
                    break;
                }
                case 270: {
                    int packageLength = getPackageName().length();
                    // (L ^ 0xfffffffd) + ((L & ~2) << 1) equals L plus -3, the package name length
                    // minus 3.
                    int first = (packageLength ^ 0xfffffffd) + ((packageLength & ~2) << 1);
                    Resources resources = getResources();
                    int counter = (sequenceB ^ 105) + ((sequenceB & 105) << 1);
                    sequenceA = counter % 128;
                    int modelLength = resources.getString(R.string.my_app_name).substring(0, 9).length();
                    String key = decodeString(first, (char) ((modelLength & ~8) + (modelLength | 0xfffffff7)),
                            getResources().getString(R.string.my_app_name).substring(0, 9).length() + 63 - 1).intern();
                    int packageLength1 = getPackageName().length();
                    // By the same identity, this is the package name length minus 12.
                    int second = (packageLength1 ^ 0xfffffff3) + ((packageLength1 & ~0xc) << 1);
                    String modelText = getResources().getString(R.string.my_app_name);
                    counter = sequenceA + 28 - 1;
                    sequenceB = counter % 128;
                    int codePoint = modelText.substring(0, 9).codePointAt(4);
                    exifInterface.setAttribute(key,
                            decodeString(second, (char) ((codePoint & ~0x2e) + (codePoint | 0xffffffd1)),
                            getPackageName().codePointAt(12) - 33).intern());
                    counter = sequenceA + 24 - 1;
                    sequenceB = counter % 128;
                    break;
                }
                default: {
                    int first = getPackageName().length() - 3;
                    String packageName = getPackageName();
                    int counter = sequenceB + 23;
                    sequenceA = counter % 128;
                    char c;
                    int length;
                    int offset;
                    if (counter % 2 != 0) {
                        c = (char) (packageName.length() * 16);
                        length = getPackageName().length();
                        offset = 73;
                    } else {
                        c = (char) (packageName.length() - 14);
                        length = getPackageName().length();
                        offset = 57;
                    }
                    // length - ~-(-offset) - 1 simplifies to length + offset, since ~x is -x - 1.
                    String key = decodeString(first, c, length - ~-(-offset) - 1).intern();
                    String makeText = getResources().getString(R.string.app_name);
                    counter = sequenceA + 36 - 1;
                    sequenceB = counter % 128;
                    int second;
                    int base;
                    if (counter % 2 == 0) {
                        // A shift count of 36 uses its low 5 bits, 4.
                        second = makeText.substring(1, 3).length() >>> 36;
                        base = 23320;
                    } else {
                        int makeLength = makeText.substring(0, 4).length();
                        second = (makeLength & ~2) + (makeLength | 0xfffffffd);
                        base = 22602;
                    }
                    char c1 = (char) (base + getResources().getString(R.string.app_name).substring(0, 4).length());
                    int packageLength = getPackageName().length();
                    // (L & 68) + (L | 68) equals the package name length plus 68.
                    String value = decodeString(second, c1, (packageLength & 68) + (packageLength | 68));
                    counter = sequenceA + 89;
                    sequenceB = counter % 128;
                    exifInterface.setAttribute(key, value.intern());
                    if (counter % 2 == 0) {
                        // Skips saving; the exception is caught and printed below.
                        int trap = 97 / 0;
                    }
                    break;
                }
            }
            // saveAttributes rewrites the file's EXIF block, and any failure in this method is
            // printed by the catch below.
            exifInterface.saveAttributes();
            int current = sequenceA;
            int next = (current & 81) + (current | 81);
            sequenceB = next % 128;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private TextView tvShow;

    /**
     * 读取图片的 EXIF 属性，将 3、6、8 分别换算为 180、90、270 度，其余为 0。
     */
    public int getExifRotation(String imgPath) {
        try {
            int nop = 2 % 2;
            int degree = 0;
            ExifInterface exifInterface;
            int decodeOffset;
            int targetSdkVersion;
            try {
                exifInterface = new ExifInterface(imgPath);
                // 7 - ~L - 1 equals 7 + L, since ~L is -L - 1, so the 4-character prefix gives 11.
                decodeOffset = 7 - ~getResources().getString(R.string.app_name).substring(0, 4).length() - 1;
                targetSdkVersion = getApplicationInfo().targetSdkVersion;
            } catch (IOException e) {
                // An unreadable file yields 0 degrees, so the rotation task then saves the photo
                // unturned.
                e.printStackTrace();
                return degree;
            }
            int next = (sequenceA ^ 0x51) + ((sequenceA & 0x51) << 1);
            sequenceB = next % 128;
            // ((t & ~0x19) << 1) + (t ^ 0xffffffe6) equals t plus ~0x19, which is targetSdkVersion
            // minus 26.
            char decodeKey = (char) (((targetSdkVersion & ~0x19) << 1) + (targetSdkVersion ^ 0xffffffe6));
            String keySource = getResources().getString(R.string.my_app_name);
            next = sequenceB + 109;
            sequenceA = next % 128;
            int negLength = -keySource.substring(0, 9).length();
            // ((L | 0x3e) << 1) - (L ^ 0x3e) equals L + 62, so the 9-character prefix gives an
            // offset of 71.
            String tagName = decodeString(decodeOffset, decodeKey, ((-negLength | 0x3e) << 1) - (-negLength ^ 0x3e));
            next = ((sequenceB | 0x11) << 1) - (sequenceB ^ 0x11);
            sequenceA = next % 128;
            int attribute;
            // Parity picks a default of 0 or 1 for a missing tag, and both map to 0 degrees in the
            // switch.
            if (next % 2 != 0) {
                attribute = exifInterface.getAttributeInt(tagName.intern(), 0);
            } else {
                attribute = exifInterface.getAttributeInt(tagName.intern(), 1);
            }
            // Values 3, 6 and 8 map to 180, 90 and 270 degrees. For example, a tag value of 6
            // gives 90. Any other value leaves degree at 0.
            switch (attribute) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    next = sequenceA + 5;
                    sequenceB = next % 128;
                    break;
                case 8:
                    degree = 270;
                    next = ((sequenceA | 0x5f) << 1) - (sequenceA ^ 0x5f);
                    sequenceB = next % 128;
                    break;
                default:
                    break;
            }
            next = (sequenceA & 0x29) + (sequenceA | 0x29);
            sequenceB = next % 128;
            return degree;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 只读取路径里图片的尺寸（inJustDecodeBounds），
     * 旋转 90 或 270 度时交换 Options 中的宽高，
     * 最后返回计算出的采样倍率。
     */
    private int computeSampleSize(String path, int degree, BitmapFactory.Options opt) {
        try {
            int nop = 2 % 2;
            // next is sequenceA + 37. Its parity only seeds width, which the bounds read replaces.
            int next = (sequenceA & 0x25) + (sequenceA | 0x25);
            sequenceB = next % 128;
            int width;
            int height = 0;
            int sampleSize = 1;
            if (next % 2 == 0) {
                width = 1;
            } else {
                width = 0;
            }
            opt.inJustDecodeBounds = true;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(path);
                next = sequenceB + 110 - 1;
                sequenceA = next % 128;
                BitmapFactory.decodeStream(fis, null, opt);
                width = opt.outWidth;
                height = opt.outHeight;
                next = (sequenceB ^ 0x51) + ((sequenceB & 0x51) << 1);
                sequenceA = next % 128;
                // degree / 90 % 2 is odd for 90 and 270 (1 and 3), so those swap width and height
                // in opt. 0 and 180 leave them as they are.
                if (degree / 90 % 2 != 0) {
                    next = (sequenceA & 0x73) + (sequenceA | 0x73);
                    sequenceB = next % 128;
                    opt.outWidth = height;
                    opt.outHeight = width;
                    next = (sequenceB & 0x7b) + (sequenceB | 0x7b);
                    sequenceA = next % 128;
                }
                if (fis != null) {
                    next = sequenceB + 91;
                    sequenceA = next % 128;
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException fileNotFoundException) {
                // A missing file is printed and the method continues with the width and height set
                // before the read.
                fileNotFoundException.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Throwable throwable) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException closeError) {
                        // A close failure rethrows the original throwable, not the close error.
                        throw throwable;
                    }
                    next = sequenceA + 101;
                    sequenceB = next % 128;
                }
                throw throwable;
            }
            while (true) {
                // sampleSize doubles until the stored width and height, divided by it, fit within
                // opt's possibly swapped bounds. For example, 4000x3000 rotated 90 degrees gives
                // bounds 3000x4000: at 1, 4000 exceeds 3000; at 2, 2000 and 1500 fit, so 2 is
                // returned. Unrotated images return 1.
                if (width / sampleSize <= opt.outWidth) {
                    next = ((sequenceA | 0x63) << 1) - (sequenceA ^ 0x63);
                    sequenceB = next % 128;
                    if (height / sampleSize <= opt.outHeight) {
                        next = sequenceB + 51;
                        sequenceA = next % 128;
                        if (next % 2 != 0) {
                            // throws NullPointerException
                            ((BCAct) null).superHashCode();
                        }
                        return sampleSize;
                    }
                }
                sampleSize <<= 1;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 加载图片；内存不足时改用另一种方式加载。
     */
    private void decodeAndShow(int degree) {
        // nop is 2 % 2, which is 0, and is not read again.
        int nop = 2 % 2;
        int next = sequenceB + 68 - 1;
        sequenceA = next % 128;
        try {
            // The first attempt decodes the whole photo. An OutOfMemoryError from that decode or
            // from the rotation falls back to a subsampled decode.
            loadRotatedPhoto(degree);
            next = (sequenceA & 0x33) + (sequenceA | 0x33);
            sequenceB = next % 128;
        } catch (OutOfMemoryError outOfMemoryError) {
            // Any other error from the fallback propagates out of doWork.
            loadScaledPhoto(degree);
        }
        next = ((sequenceA | 0x19) << 1) - (sequenceA ^ 0x19);
        sequenceB = next % 128;
    }

    /**
     * Reads a string of the class's hidden table, as WelcomeAct.decode reads its own. The table
     * ships empty and its key schedule is not part of these sources, so any string with a length
     * fails here.
     */
    private static String decodeString(int length, char key, int offset) {
        // A negative length throws NegativeArraySizeException here, before the table is read.
        char[] data = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character comes from charBuffer at offset + i, so an offset plus length beyond
            // the array throws ArrayIndexOutOfBoundsException.
            data[i] = charBuffer[offset + i];
        }
        return new String(data);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at runtime and the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(x) to
        // satisfy the compiler.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's hashCode for this instance through the superclass chain.
        return super.hashCode();
    }

    /** Turns the chosen photo upright by its EXIF rotation, off the main thread. */
    private void processSelectedImage() {
        // The EXIF rotation is read on the main thread before the task starts and reaches doWork
        // as params[0].
        startImageTask(true, getExifRotation(filePath), false);
    }

    /** Rotates the whole photo at filePath by degree and saves it in place. */
    private void loadRotatedPhoto(int degree) {
        // A full-size decode. An OutOfMemoryError here propagates to decodeAndShow, which then
        // retries through loadScaledPhoto.
        saveRotated(BitmapFactory.decodeFile(filePath), degree);
    }

    /** As loadRotatedPhoto, from a subsampled decode when the whole photo does not fit in memory. */
    private void loadScaledPhoto(int degree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // computeSampleSize leaves inJustDecodeBounds true after its bounds read.
        options.inSampleSize = computeSampleSize(filePath, degree, options);
        // This reset is needed, or the next decodeFile would return no pixels and saveRotated
        // would return early.
        options.inJustDecodeBounds = false;
        saveRotated(BitmapFactory.decodeFile(filePath, options), degree);
    }

    private void saveRotated(Bitmap bitmap, int degree) {
        // A missing or undecodable photo gives no bitmap to turn.
        if (bitmap == null) {
            return;
        }
        // BitmapUtils.rotateBitmap turns the bitmap by degree, with true as its third argument.
        Bitmap rotated = BitmapUtils.rotateBitmap(bitmap, degree, true);
        try {
            // The rotated bitmap overwrites filePath, so later previews and saves use the upright
            // file.
            saveBitmap(rotated);
        } finally {
            // The rotated bitmap is recycled in finally, so its memory is released even when
            // saveBitmap throws.
            rotated.recycle();
        }
    }
}
