package com.galvatix.sandbox.home.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.galvatix.sandbox.R;

import app.core.AppIconLoader;
import app.core.ClassAnnotation;
import app.core.DeviceInfo;
import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

@ClassAnnotation
@MemberMarker
@SecurityTag
public class WelcomeAct extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CODE = 1000;
    public static final String NO_TEXT = null;
    public static final String[] permissions;
    // Encoded string table and key used by decode()
    private static char[] keyTable;
    private static long keySeed;
    // Opaque-predicate counters; odd or even values select the branches below
    static int stateA;
    static int stateB;
    private TextView messageView;
    protected Context context;

    static {
        stateA = 0;
        stateB = 1;
        initKeys();
        String[] names = new String[4];
        int n = stateB + 47;
        stateA = n % 128;
        names[0] = decode(40, '\ua069', 1619).intern();
        n = stateA + 66 - 1;
        stateB = n % 128;
        names[1] = decode(41, '\u2e3b', 1659).intern();
        n = (stateA ^ 0x1b) + ((stateA & 0x1b) << 1);
        stateB = n % 128;
        names[2] = decode(39, '\u0000', 1700).intern();
        n = (stateB ^ 0x59) + ((stateB & 0x59) << 1);
        stateA = n % 128;
        names[3] = decode(35, '\u0000', 1739).intern();
        n = stateA + 36 - 1;
        stateB = n % 128;
        permissions = names;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        int n = ((stateB | 0x4b) << 1) - (stateB ^ 0x4b);
        stateA = n % 128;
        super.onCreate(savedInstanceState);
        this.context = this;
        n = (stateB & 0x7b) + (stateB | 0x7b);
        stateA = n % 128;
        setContentView(R.layout.activity_welcome);
        initViews(savedInstanceState);
        n = stateA + 44 - 1;
        stateB = n % 128;
    }

    protected final View findView(int id) {
        int n = (stateB ^ 0x43) + ((stateB & 0x43) << 1);
        stateA = n % 128;
        View view = findViewById(id);
        n = (stateB ^ 0x75) + ((stateB & 0x75) << 1);
        stateA = n % 128;
        return view;
    }

    protected void initViews(Bundle savedInstanceState) {
        int n = stateB + 36 - 1;
        stateA = n % 128;
        this.messageView = (TextView) findView(R.id.tv_lock_guide);
        n = (stateA & 0x75) + (stateA | 0x75);
        stateB = n % 128;
        String appName = DeviceInfo.getAppName(getPackageName());
        View iconView = findView(R.id.iv_app_icon);
        if (n % 2 == 0) {
            int trap = 91 / 0;
        }
        n = (stateB ^ 0x19) + ((stateB & 0x19) << 1);
        stateA = n % 128;
        ImageView iconImage = (ImageView) iconView;
        ApplicationInfo applicationInfo = getApplicationInfo();
        PackageManager packageManager = getPackageManager();
        if (n % 2 != 0) {
            ((WelcomeAct) null).superHashCode();
        }
        iconImage.setImageDrawable(AppIconLoader.getIcon(applicationInfo, packageManager, getPackageName()));
        n = stateA + 34 - 1;
        stateB = n % 128;
        ((TextView) findView(R.id.toolbar_title)).setText(appName);
        this.messageView.setOnClickListener(this);
        boolean skipHint;
        try {
            skipHint = ((Boolean) ((Class<?>) ReflectionLoader.load((char) (getPackageName().codePointAt(3) - 46),
                    getApplicationInfo().targetSdkVersion + 19882,
                    getApplicationInfo().targetSdkVersion - 17)).getMethod("", (Class<?>[]) null)
                    .invoke(null, (Object[]) null)).booleanValue();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (skipHint) {
            n = (stateB ^ 0x41) + ((stateB & 0x41) << 1);
            stateA = n % 128;
            boolean granted = EasyPermissions.hasPermissions(this, permissions);
            if (n % 2 != 0) {
                int trap = 95 / 0;
            }
            if (granted) {
                startActivity(new Intent(this.context, MainAct.class));
                finish();
                n = ((stateA | 0x5f) << 1) - (stateA ^ 0x5f);
                stateB = n % 128;
            }
        } else {
            View hintDialog = View.inflate(this.context, R.layout.dialog_welcome_hint, null);
            CheckBox cbIGotIt = (CheckBox) hintDialog.findViewById(R.id.cb_i_got_it);
            TextView tvHintMessage = (TextView) hintDialog.findViewById(R.id.tv_hint);
            n = stateA + 52 - 1;
            stateB = n % 128;
            int hintLength = getResources().getString(R.string.my_app_name).substring(0, 9).length() + 1541 - 1;
            char hintKey = (char) (getApplicationInfo().targetSdkVersion + 26477);
            int negatedCode = -getPackageName().codePointAt(4);
            tvHintMessage.setText(decode(hintLength, hintKey,
                    (-negatedCode & ~0x77) + (-negatedCode | 0xffffff88)).intern());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            n = stateB + 50 - 1;
            stateA = n % 128;
            AlertDialog.Builder withPositive = builder.setView(hintDialog)
                    .setPositiveButton(decode(-12 - ~-(-getPackageName().length()) - 1,
                            (char) (getPackageName().codePointAt(7) - 115),
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(6) + 1499)
                            .intern(), null);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int negativeLength = (targetSdkVersion ^ 0xffffffe9) + ((targetSdkVersion & ~0x16) << 1);
            int length = getPackageName().length();
            char negativeKey = (char) ((length & ~0xd) + (length | 0xfffffff2));
            int codePointAt = getPackageName().codePointAt(12);
            n = ((stateB | 0x11) << 1) - (stateB ^ 0x11);
            stateA = n % 128;
            AlertDialog gotDialog;
            if (n % 2 != 0) {
                gotDialog = withPositive.setNegativeButton(decode(negativeLength, negativeKey,
                        codePointAt % 1433).intern(), null).create();
            } else {
                gotDialog = withPositive.setNegativeButton(decode(negativeLength, negativeKey,
                        (codePointAt | 0x599) + (codePointAt & 0x599)).intern(), null).create();
            }
            gotDialog.show();
            Button btnGot = gotDialog.getButton(-1);
            n = ((stateA | 0x3d) << 1) - (stateA ^ 0x3d);
            stateB = n % 128;
            btnGot.setOnClickListener(v -> onConfirmClicked(cbIGotIt, gotDialog));
            gotDialog.getButton(-2).setOnClickListener(v -> onCancelClicked(gotDialog));
            n = ((stateA | 0x1d) << 1) - (stateA ^ 0x1d);
            stateB = n % 128;
        }
        n = (stateA & 0x7b) + (stateA | 0x7b);
        stateB = n % 128;
    }

    private static void onConfirmClicked(CheckBox box, AlertDialog dialog) {
        int n = stateA + 39;
        stateB = n % 128;
        if (box.isChecked()) {
            try {
                ((Class<?>) ReflectionLoader.load('\0', 19908, 9)).getMethod("", boolean.class).invoke(null, true);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            dialog.dismiss();
            n = (stateA & 0x65) + (stateA | 0x65);
            stateB = n % 128;
            if (n % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        n = stateB + 74 - 1;
        stateA = n % 128;
        String message = decode(14, '\u446a', 1605).intern();
        try {
            ((Class<?>) ReflectionLoader.load('\u7977', 19270, 9)).getMethod("", String.class).invoke(null, message);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        n = stateA + 47;
        stateB = n % 128;
        if (n % 2 == 0) {
            ((WelcomeAct) null).superHashCode();
        }
    }

    private void onCancelClicked(AlertDialog dialog) {
        int n = stateA + 65;
        stateB = n % 128;
        dialog.dismiss();
        finish();
        n = stateA + 51;
        stateB = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_lock_guide) {
            return;
        }
        int n = (stateA ^ 0x77) + ((stateA & 0x77) << 1);
        stateB = n % 128;
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            PermissionRequest.Builder requestBuilder = new PermissionRequest.Builder(this, REQUEST_CODE, permissions);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int textLength = (targetSdkVersion & ~0xa) + (targetSdkVersion | 0xfffffff5);
            Resources resources = getResources();
            n = stateA + 124 - 1;
            stateB = n % 128;
            int length;
            if (n % 2 == 0) {
                length = resources.getString(R.string.app_name).substring(0, 3).length();
            } else {
                length = resources.getString(R.string.app_name).substring(0, 4).length();
            }
            n = (stateB ^ 0x1d) + ((stateB & 0x1d) << 1);
            stateA = n % 128;
            length -= 4;
            char key = (char) length;
            String string = getResources().getString(R.string.app_name);
            n = (stateB & 0x5d) + (stateB | 0x5d);
            stateA = n % 128;
            int codePointAt = string.substring(0, 4).codePointAt(0);
            n = (stateA ^ 0x59) + ((stateA & 0x59) << 1);
            stateB = n % 128;
            EasyPermissions.requestPermissions(requestBuilder.setRationale(decode(textLength, key,
                    (codePointAt | 0x5ed) + (codePointAt & 0x5ed)).intern()).build());
            n = (stateB & 0x6d) + (stateB | 0x6d);
            stateA = n % 128;
            return;
        }
        startActivity(new Intent(this.context, MainAct.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        int n = (stateB & 0x39) + (stateB | 0x39);
        stateA = n % 128;
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        n = ((stateA | 0x3b) << 1) - (stateA ^ 0x3b);
        stateB = n % 128;
        EasyPermissions.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE)
    private void methodRequiresAllPermission() {
        int n = (stateA ^ 0x7b) + ((stateA & 0x7b) << 1);
        stateB = n % 128;
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Intent intent = new Intent(this.context, MainAct.class);
            n = ((stateB | 0x6d) << 1) - (stateB ^ 0x6d);
            stateA = n % 128;
            startActivity(intent);
            finish();
        }
        n = stateA + 52 - 1;
        stateB = n % 128;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        int n = (stateB ^ 3) + ((stateB & 3) << 1);
        stateA = n % 128;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        int n;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            n = ((stateA | 1) << 1) - (stateA ^ 1);
            stateB = n % 128;
            int negatedSdk = -getApplicationInfo().targetSdkVersion;
            int textLength = (-negatedSdk & ~4) + (-negatedSdk | 0xfffffffb);
            Resources resources = getResources();
            n = (stateB & 0x6d) + (stateB | 0x6d);
            stateA = n % 128;
            String prefix;
            if (n % 2 != 0) {
                prefix = resources.getString(R.string.app_name).substring(1, 4);
            } else {
                prefix = resources.getString(R.string.app_name).substring(0, 4);
            }
            n = ((stateA | 0x17) << 1) - (stateA ^ 0x17);
            stateB = n % 128;
            char key = (char) (prefix.codePointAt(2) + 11994);
            Resources otherResources = getResources();
            n = (stateB ^ 0x55) + ((stateB & 0x55) << 1);
            stateA = n % 128;
            String name;
            if (n % 2 == 0) {
                name = otherResources.getString(R.string.my_app_name).substring(0, 9);
            } else {
                name = otherResources.getString(R.string.my_app_name).substring(0, 70);
            }
            n = (stateA ^ 0x6b) + ((stateA & 0x6b) << 1);
            stateB = n % 128;
            int offset = name.codePointAt(8) + 1470 - 1;
            String text = decode(textLength, key, offset);
            n = (stateB & 0x3b) + (stateB | 0x3b);
            stateA = n % 128;
            String message = text.intern();
            try {
                ((Class<?>) ReflectionLoader.load((char) (getResources().getString(R.string.app_name).substring(0, 4)
                        .codePointAt(2) + 31059),
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) + 19221,
                        getPackageName().length() - 5)).getMethod("", String.class).invoke(null, message);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            return;
        }
        int textLength = getApplicationInfo().targetSdkVersion - 11;
        n = ((stateB | 0x3b) << 1) - (stateB ^ 0x3b);
        stateA = n % 128;
        char key;
        Resources resources;
        if (n % 2 != 0) {
            key = (char) (9379 % getApplicationInfo().targetSdkVersion);
            resources = getResources();
        } else {
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            key = (char) ((targetSdkVersion ^ 0x24a3) + ((targetSdkVersion & 0x24a3) << 1));
            resources = getResources();
        }
        n = ((stateB | 0x2f) << 1) - (stateB ^ 0x2f);
        stateA = n % 128;
        String name = resources.getString(R.string.my_app_name).substring(0, 9);
        int codePointAt = name.codePointAt(5);
        String message = decode(textLength, key, (codePointAt ^ 0x611) + ((codePointAt & 0x611) << 1)).intern();
        n = stateA + 32 - 1;
        stateB = n % 128;
        if (n % 2 == 0) {
            try {
                ((Class<?>) ReflectionLoader.load((char) (getResources().getString(R.string.app_name).substring(0, 4)
                        .length() + 31091),
                        getResources().getString(R.string.app_name).substring(0, 4).length() + 19266,
                        getResources().getString(R.string.app_name).substring(0, 4).codePointAt(1) - 40))
                        .getMethod("", String.class).invoke(null, message);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            ((WelcomeAct) null).superHashCode();
        } else {
            try {
                ((Class<?>) ReflectionLoader.load((char) (getApplicationInfo().targetSdkVersion + 31069),
                        getPackageName().codePointAt(6) + 19154,
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                        .getMethod("", String.class).invoke(null, message);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        n = (stateB ^ 0x39) + ((stateB & 0x39) << 1);
        stateA = n % 128;
    }

    /** Decodes {@code length} characters of {@link #keyTable} starting at {@code offset}. */
    static String decode(int length, char xor, int offset) {
        int n = stateA + 79;
        stateB = n % 128;
        char[] data = new char[length];
        int i = 0;
        n = stateA + 113;
        stateB = n % 128;
        while (i < length) {
            data[i] = (char) (keyTable[offset + i] ^ i * keySeed ^ xor);
            i++;
        }
        return new String(data);
    }

    static void initKeys() {
        keyTable = new char[]{};
        keySeed = 4647831510209677840L;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
