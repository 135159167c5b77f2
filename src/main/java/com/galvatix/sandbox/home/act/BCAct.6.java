package com.galvatix.sandbox.home.act;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galvatix.platform.appplugin.local.di.bean.IPCAppConfig;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.ClassAnnotation;
import app.core.ClassResolver;
import app.core.ComponentMarker;
import app.core.MemberMarker;
import me.iwf.photopicker.PhotoPicker;

/**
 * Activity whose onClick routes by view id: picking a photo, processing the chosen image, saving
 * an IPCAppConfig for accountName, or a top-bar action. All of this runs only after a
 * runtime-resolved gate approves the click.
 */
@ClassAnnotation
@MemberMarker
@ComponentMarker
public class BCAct extends TopNavBarAct
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int REQUEST_CODE = 1499;
    private CheckBox checkBox;
    /**
     * Passed to IPCAppConfig.setVersionName when the config is saved.
     */
    private boolean checkedFlag;
    private TextView dimensionsText;
    private String filePath;
    private TextView statusView;
    /**
     * A null value blocks saving and shows a message instead.
     */
    private String accountName;
    private TextView titleView3;

    // Running state for the arithmetic that picks branches in onClick
    private static int branchSeed = 1;
    private static int branchCounter = 0;


    /**
     * Runs either the timer setup or the bitmap decode off the main thread. onPostExecute then
     * runs on the main thread and dismisses progressDialog.
     */
    class BitmapLoadTask extends AsyncTask<Integer, Void, Void> {
        private boolean isProgressMode;

        public BitmapLoadTask(boolean isProgressMode) {
            this.isProgressMode = isProgressMode;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            finishLoad(aVoid);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            return doWork(params);
        }

        protected Void doWork(Integer... params) {
            if (isProgressMode) {
                // Progress mode reads params[0], so the task must be executed with at least one
                // Integer.
                initTimer(params[0]);
            } else {
                // BitmapFactory.decodeFile returns null when filePath cannot be decoded, so
                // saveBitmap may receive null.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                try {
                    saveBitmap(bitmap);
                } finally {
                    if (null != bitmap) {
                        bitmap.recycle();
                    }
                }
            }
            return null;
        }

        protected void finishLoad(Void aVoid) {
            // The timer is detached before the dialog is dismissed.
            detachTimer();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int pad = 2 % 2;
            // Runtime-resolved gate deciding whether the click is handled
            boolean allowed;
            try {
                Object[] args = {this};
                // resolve gets a char and two ints computed from resource strings 2131296316 and
                // 2131296317, the package name and targetSdkVersion. Editing those strings,
                // renaming the package or changing targetSdkVersion changes these arguments. The
                // strings must hold at least 4 and 9 characters for the substring calls.
                allowed = (Boolean) ((Class) ClassResolver.resolve((char) (getResources().getString(2131296317)
                        .substring(0, 9).length() + 20482),
                        getResources().getString(2131296316).substring(0, 4).codePointAt(3) + 19853,
                        getResources().getString(2131296317).substring(0, 9).codePointAt(5) - 28))
                        .getMethod("\u02ca", Activity.class).invoke(null, args);
            } catch (Throwable ex) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, and unwrapping it here lets callers see the original
                // type. Lookup failures and a null result unboxed into allowed have no cause and
                // are rethrown as they are.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // When the gate returns false, the click is ignored entirely.
            if (allowed) {
                int seed = branchSeed;
                // Equals seed + 0x31, because ((a | b) << 1) - (a ^ b) is a + b. For the initial
                // seed of 1 this gives 50, which is even, so case 53 is taken.
                int routeMix = ((seed | 0x31) << 1) - (seed ^ 0x31);
                branchCounter = routeMix % 128;
                dispatch: {
                    RuntimeException pending;
                    switch (routeMix % 2 != 0 ? 84 : 53) {
                        case 53:
                            // View id 2131689777 leaves the dispatch block and runs the top-bar
                            // action after it. All other ids fall through to the second switch.
                            switch (view.getId() == 2131689777 ? 0 : 1) {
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
                                if (id == 2131689777) {
                                    break dispatch;
                                }
                                break;
                            }
                    }
                    RuntimeException caught;
                    switch (view.getId() == 2131689718 ? 82 : 8) {
                        case 82:
                            {
                                int entryState = branchCounter;
                                // (a & b) + (a | b) is a + b, so this is entryState + 0x55.
                                int entryMix = (entryState & 0x55) + (entryState | 0x55);
                                branchSeed = entryMix % 128;
                                if (entryMix % 2 == 0) {}
                                if (null == filePath) {
                                    int current;
                                    try {
                                        current = branchCounter;
                                    } catch (RuntimeException ex) {
                                        caught = ex;
                                        // These breaks leave the switch with caught set, and the
                                        // throw after the switch then rethrows it.
                                        break;
                                    }
                                    int pathMix = (current ^ 0x33) + ((current & 0x33) << 1);
                                    int next = pathMix % 128;
                                    try {
                                        branchSeed = next;
                                    } catch (ClassCastException ex) {
                                        caught = ex;
                                        break;
                                    }
                                    if (pathMix % 2 == 0) {}
                                    String resourcePrefix = getResources().getString(2131296316).substring(0, 4);
                                    int state = branchCounter;
                                    int offsetMix = ((state | 0x11) << 1) - (state ^ 0x11);
                                    branchSeed = offsetMix % 128;
                                    int offset;
                                    int targetSdkVersion;
                                    switch (offsetMix % 2 == 0 ? 0 : 1) {
                                        case 1:
                                            {
                                                int codePoint = resourcePrefix.codePointAt(2);
                                                // The mask ~0x1d equals 0xffffffe2, so this is
                                                // codePoint + ~0x1d, which is codePoint - 30. For
                                                // example, 110 gives 80.
                                                offset = (codePoint ^ 0xffffffe2) + ((codePoint & ~0x1d) << 1);
                                                targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                                break;
                                            }
                                        default:
                                            // Java masks an int shift distance to its low five
                                            // bits, so >>> 38 shifts by 6. This is codePoint / 64
                                            // for non-negative code points, so 110 gives 1.
                                            offset = resourcePrefix.codePointAt(2) >>> 38;
                                            targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                            break;
                                    }
                                    // This is 0xb5b6 + targetSdkVersion truncated to a char. For
                                    // example, 28 gives 0xb5d2.
                                    char key = (char) ((0xb5b6 ^ targetSdkVersion) + ((targetSdkVersion & 0xb5b6) << 1));
                                    int packageCodePoint = getPackageName().codePointAt(11);
                                    // This is branchCounter + 77. Only its parity picks which of
                                    // the two message calls below runs.
                                    int step = branchCounter + 78 - 1;
                                    branchSeed = step % 128;
                                    if (step % 2 == 0) {
                                        String message = decodeString(offset, key, packageCodePoint * 108).intern();
                                        try {
                                            Object[] args = {message};
                                            ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                    + 31069),
                                                    getResources().getString(2131296317).substring(0, 9).length()
                                                    + 19261,
                                                    getResources().getString(2131296316).substring(0, 4).codePointAt(2)
                                                    - 27)).getMethod("\u0971", String.class).invoke(null, args);
                                        } catch (Throwable ex) {
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        }
                                    } else {
                                        // Together with the - 1 below, the third argument here is
                                        // the code point minus 48, while the even branch uses the
                                        // code point times 108.
                                        packageCodePoint -= 47;
                                        String message = decodeString(offset, key, packageCodePoint - 1).intern();
                                        try {
                                            Object[] args = {message};
                                            ((Class) ClassResolver.resolve((char) (getResources().getString(2131296317)
                                                    .substring(0, 9).codePointAt(1) + 31046),
                                                    getPackageName().codePointAt(8) + 19169,
                                                    getResources().getString(2131296316).substring(0, 4).codePointAt(3)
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
                                // Reached only when filePath is non-null.
                                processSelectedImage();
                                int padEnd = 2 % 2;
                                return;
                            }
                        default:
                            {
                                int viewChoice;
                                try {
                                    // Id 2131689710 opens the photo picker. Id 2131689716 stores
                                    // the config. Any other id returns without action.
                                    viewChoice = view.getId() == 2131689710 ? 21 : 72;
                                } catch (ArrayStoreException ex) {
                                    pending = ex;
                                    throw pending;
                                }
                                switch (viewChoice) {
                                    case 72:
                                        switch (view.getId() == 2131689716 ? 15 : 44) {
                                            case 15:
                                                // Saving needs both filePath and accountName. Each
                                                // missing value produces its own message and returns
                                                // early.
                                                if (null == filePath) {
                                                    int saveMix = branchSeed + 112 - 1;
                                                    branchCounter = saveMix % 128;
                                                    if (saveMix % 2 != 0) {}
                                                    int prefixLength = getResources().getString(2131296317)
                                                            .substring(0, 9).length();
                                                    int keyLength = getResources().getString(2131296317)
                                                            .substring(0, 9).length();
                                                    // (x & ~3) + (x | ~3) is x + ~3, which is x - 4, so
                                                    // a 9-character prefix gives offset 5. The key is
                                                    // keyLength + 0x5f12, which for 9 is 0x5f1b.
                                                    String message = decodeString((prefixLength & ~3)
                                                            + (prefixLength | 0xfffffffc),
                                                            (char) ((keyLength ^ 0x5f12) + ((keyLength & 0x5f12) << 1)),
                                                            getApplicationInfo().targetSdkVersion + 29).intern();
                                                    try {
                                                        Object[] args = {message};
                                                        ((Class) ClassResolver.resolve((char) (getResources()
                                                                .getString(2131296316).substring(0, 4).length()
                                                                + 31091),
                                                                getResources().getString(2131296317).substring(0, 9)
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
                                                    // This is branchSeed + 119.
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
                                                switch (null == accountName ? 0 : 1) {
                                                    case 0:
                                                        {
                                                            int base = branchSeed;
                                                            int nameMix = (base & 0x1f) + (base | 0x1f);
                                                            branchCounter = nameMix % 128;
                                                            if (nameMix % 2 != 0) {}
                                                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                                            // 0xfffffff1 is ~0xe, so this is targetSdkVersion -
                                                            // 15. For example, 28 gives 13.
                                                            int offset = (targetSdkVersion & ~0xe)
                                                                    + (targetSdkVersion | 0xfffffff1);
                                                            Resources resources = getResources();
                                                            int state = branchSeed;
                                                            // This is state + 0x6b. An odd result takes the
                                                            // 75-character title slice, and an even result takes
                                                            // the 9-character prefix.
                                                            int pickMix = ((state | 0x6b) << 1) - (state ^ 0x6b);
                                                            branchCounter = pickMix % 128;
                                                            String title;
                                                            switch (pickMix % 2 != 0 ? 39 : 30) {
                                                                case 39:
                                                                    {
                                                                        String fullTitle;
                                                                        try {
                                                                            fullTitle = resources.getString(2131296317);
                                                                        } catch (IllegalArgumentException ex) {
                                                                            caught = ex;
                                                                            throw caught;
                                                                        }
                                                                        try {
                                                                            // This requires string 2131296317 to hold at least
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
                                                                    title = resources.getString(2131296317).substring(0, 9);
                                                                    break;
                                                            }
                                                            int keyState = branchCounter;
                                                            int keyMix = (keyState & 0x31) + (keyState | 0x31);
                                                            branchSeed = keyMix % 128;
                                                            char key;
                                                            int addend;
                                                            ApplicationInfo applicationInfo;
                                                            if (keyMix % 2 == 0) {
                                                                // The shift distance 33130 is masked to 10, so a
                                                                // title of length 9 gives key 9216.
                                                                key = (char) (title.length() << 33130);
                                                                addend = 121;
                                                                applicationInfo = getApplicationInfo();
                                                            } else {
                                                                int length = title.length();
                                                                // This is 0x816a + length as a char. Length 9 gives
                                                                // 0x8173.
                                                                key = (char) ((0x816a ^ length) + ((length & 0x816a) << 1));
                                                                addend = 34;
                                                                applicationInfo = getApplicationInfo();
                                                            }
                                                            int sdk = applicationInfo.targetSdkVersion;
                                                            String message = decodeString(offset, key,
                                                                    ((addend & sdk) << 1)
                                                                    + (addend ^ sdk)).intern();
                                                            try {
                                                                Object[] args = {message};
                                                                ((Class) ClassResolver.resolve((char) (getPackageName().length()
                                                                        + 31081),
                                                                        getApplicationInfo().targetSdkVersion + 19244,
                                                                        getResources().getString(2131296316)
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
                                                                // method and is the receiver of the lookup by
                                                                // accountName below.
                                                                store = ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                                        - 26),
                                                                        getApplicationInfo().targetSdkVersion + 4007,
                                                                        getResources().getString(2131296316)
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
                                                                        getResources().getString(2131296317)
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
                                                                        // A stored config for this account is reused and
                                                                        // overwritten. Otherwise a fresh IPCAppConfig is
                                                                        // filled.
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
                                                                config = new IPCAppConfig();
                                                            }
                                                            // Every field is set on each save, whether the
                                                            // config was reused or new.
                                                            config.setTargetAddress(filePath);
                                                            config.setAppName(accountName);
                                                            config.setVersionName(checkedFlag);
                                                            config.setDown(true);
                                                            int packageLength = getPackageName().length();
                                                            // 0xfffffff6 is ~9, so breakOffset is packageLength
                                                            // - 10. A 20-character package name gives 10.
                                                            int breakOffset = (packageLength & ~9) + (packageLength | 0xfffffff6);
                                                            // A package name shorter than 14 characters would
                                                            // wrap this to a value near 0xFFFF, but
                                                            // codePointAt(13) below already requires at least
                                                            // 14.
                                                            char breakKey = (char) (getPackageName().length() - 14);
                                                            Resources resources = getResources();
                                                            int flagState = branchSeed + 9;
                                                            branchCounter = flagState % 128;
                                                            if (flagState % 2 != 0) {}
                                                            int negPrefixLength = -resources.getString(2131296316).substring(0, 4)
                                                                    .length();
                                                            String breakKeyName = decodeString(breakOffset, breakKey,
                                                                    (-negPrefixLength ^ 0) + ((-negPrefixLength & 0) << 1)).intern();
                                                            boolean breakEnabled;
                                                            try {
                                                                Object[] args = new Object[2];
                                                                // Each of the three flag lookups passes a key name
                                                                // and false, and the resulting Boolean is copied
                                                                // into the config.
                                                                args[1] = false;
                                                                args[0] = breakKeyName;
                                                                breakEnabled = (Boolean) ((Class) ClassResolver.resolve((char) (getPackageName()
                                                                        .codePointAt(13) - 116),
                                                                        getResources().getString(2131296317)
                                                                        .substring(0, 9).length() + 19899,
                                                                        getResources().getString(2131296316)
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
                                                                // The shift distance 118 is masked to 22. For any
                                                                // name under 43569 characters, the key is simply the
                                                                // package name length.
                                                                contentOffset = getPackageName().codePointAt(13) << 118;
                                                                contentKey = (char) (getPackageName().length() % 43569);
                                                                contentAddend = 14;
                                                            } else {
                                                                int codePoint = getPackageName().codePointAt(13);
                                                                // 0xffffff90 is -112, so this is codePoint - 112.
                                                                // The key below is 0xaa31 + nameLength.
                                                                contentOffset = ((codePoint | 0xffffff90) << 1)
                                                                        - (codePoint ^ 0xffffff90);
                                                                int nameLength = getPackageName().length();
                                                                contentKey = (char) ((0xaa31 ^ nameLength)
                                                                        + ((nameLength & 0xaa31) << 1));
                                                                contentAddend = -49;
                                                            }
                                                            int negTitleCodePoint = -getResources().getString(2131296317)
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
                                                                        getResources().getString(2131296317)
                                                                        .substring(0, 9).length() + 19899,
                                                                        getResources().getString(2131296316)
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
                                                                        getResources().getString(2131296317)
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
                                                            config.setContentStreamPath(streamEnabled);
                                                            int saveState = branchCounter + 123;
                                                            branchSeed = saveState % 128;
                                                            if (saveState % 2 == 0) {}
                                                            Object saver;
                                                            try {
                                                                saver = ((Class) ClassResolver.resolve((char) (getResources()
                                                                        .getString(2131296317).substring(0, 9).length()
                                                                        - 9),
                                                                        getResources().getString(2131296317)
                                                                        .substring(0, 9).length() + 4024,
                                                                        getResources().getString(2131296317)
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
                                                                // The config is saved under accountName. The
                                                                // returned Boolean is unboxed but not checked, so
                                                                // finish() runs whatever it reports. An exception
                                                                // here skips finish().
                                                                Object[] args = new Object[2];
                                                                args[1] = config;
                                                                args[0] = saveName;
                                                                ((Boolean) ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion
                                                                        - 26),
                                                                        getResources().getString(2131296316)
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
                                                            finish();
                                                            return;
                                                        }
                                                }
                                            default:
                                                return;
                                        }
                                    default:
                                        {
                                            // Results from this picker return with request code
                                            // 233, which differs from REQUEST_CODE.
                                            PhotoPicker.builder().ˏ(1).ˋ(false).ॱ(false).ˏ(false)
                                                    .start(this, 233);
                                            int padPicker = 2 % 2;
                                            return;
                                        }
                                }
                            }
                    }
                    throw caught;
                }
                // This is branchSeed + 87. Both branches call onTopBarAction.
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
            // Everything thrown in onClick, including unwrapped causes, passes through rethrow,
            // and whatever it returns is thrown.
            throw rethrow(thrown);
        }
    }
}
