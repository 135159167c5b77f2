package com.galvatix.sandbox.home.act;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import com.galvatix.sandbox.base.act.TopNavBarAct;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.ClassAnnotation;
import app.core.ComponentMarker;
import app.core.FileUtils;
import app.core.MemberMarker;

@ClassAnnotation
@ComponentMarker
@MemberMarker
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int REQUEST_CODE = 1499;
    // Counters shared by the branch selection throughout the class.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private String filePath;

    public void saveBitmap(Bitmap bitmap) {
        switch (2 % 2) {
        }
        // FileNotFoundException is a subclass of IOException, so its clause must come first;
        // reversing the two catches does not compile.
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            // (a & b) + (a | b) equals a + b, so this is sequenceB + 39; with sequenceB at its
            // starting 1 the sum is 40, which is even, so quality 100 is used.
            int counter = (sequenceB & 39) + (sequenceB | 39);
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 17, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Flushing and closing before setFileMode means the file is complete when its mode
            // changes.
            out.flush();
            out.close();
            String path = filePath;
            // (a ^ b) + ((a & b) << 1) is also a + b, giving sequenceB + 85.
            counter = (sequenceB ^ 85) + ((sequenceB & 85) << 1);
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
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
        // ((a | b) << 1) - (a ^ b) is again a + b, so next is sequenceA + 11.
        int next = ((current | 11) << 1) - (current ^ 11);
        sequenceB = next % 128;
        if (next % 2 == 0) {
            // Throws ArithmeticException to the caller.
            int trap = 54 / 0;
        }
    }

    /**
     * Only 90, 180 and 270 have their own branch; any other value, including 0, falls to default
     * and still sets an attribute. Nothing is saved unless the switch finishes without throwing,
     * and every exception is printed and swallowed. This includes IOException from the
     * constructor, a failed resource lookup, or an out-of-range substring or codePointAt.
     */
    public void writeExifRotation(String str, int i) {
        switch (2 % 2) {
        }
        try {
            ExifInterface exifInterface = new ExifInterface(str);
            switch (i) {
                case 90: {
                    // substring(0, 4) needs at least four characters in the resource text,
                    // otherwise StringIndexOutOfBoundsException is thrown.
                    String makePrefix = getResources().getString(2131296316).substring(0, 4);
                    int counter = (sequenceB & 125) + (sequenceB | 125);
                    sequenceA = counter % 128;
                    int first = makePrefix.codePointAt(1) - 38;
                    int makeLength = getResources().getString(2131296316).substring(0, 4).length();
                    int negatedModelLength = -getResources().getString(2131296317).substring(0, 9).length();
                    // makeLength is always 4 here, so the char argument is 4 - 4 = 0.
                    // -negatedModelLength is 9, so the third argument is 9 + 62 = 71.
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
                        resourceText = getResources().getString(2131296316);
                        // This branch reads characters 1 to 4, so the resource text needs at least
                        // five characters.
                        begin = 1;
                        end = 5;
                    } else {
                        attribute = key.intern();
                        offset = -48;
                        resourceText = getResources().getString(2131296316);
                        begin = 0;
                        end = 4;
                    }
                    int codePoint = resourceText.substring(begin, end).codePointAt(1);
                    // By the same sum identity this is offset + codePoint.
                    int second = (offset | codePoint) + (offset & codePoint);
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    counter = (sequenceB ^ 57) + ((sequenceB & 57) << 1);
                    sequenceA = counter % 128;
                    // Subtracting -54155 adds it, so c is targetSdkVersion + 54154, cut to 16 bits
                    // by the char cast.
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
                        // 0xffffffe6 is -26, so c is targetSdkVersion - 26.
                        c = (char) (((-negatedSdk | 0xffffffe6) << 1) - (-negatedSdk ^ 0xffffffe6));
                        base = -49;
                        packageName = getPackageName();
                    }
                    counter = (sequenceA & 23) + (sequenceA | 23);
                    sequenceB = counter % 128;
                    String key;
                    if (counter % 2 == 0) {
                        // Integer division truncates toward zero; codePointAt(4) needs a package
                        // name of at least five characters.
                        key = decodeString(first, c, base / packageName.codePointAt(4)).intern();
                    } else {
                        int negatedCodePoint = -packageName.codePointAt(4);
                        // This reduces to base plus the code point.
                        key = decodeString(first, c, (base | -negatedCodePoint) + (-negatedCodePoint & base)).intern();
                    }
                    String makePrefix = getResources().getString(2131296316).substring(0, 4);
                    counter = (sequenceB & 63) + (sequenceB | 63);
                    sequenceA = counter % 128;
                    int length = makePrefix.length();
                    // This gives length - 3, that is 4 - 3 = 1.
                    int second = ((length | 0xfffffffd) << 1) - (length ^ 0xfffffffd);
                    int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                    counter = (sequenceB & 13) + (sequenceB | 13);
                    sequenceA = counter % 128;
                    int negatedSdk1 = -targetSdkVersion1;
                    char c1;
                    int offset;
                    String resourceText;
                    // Both branches compute targetSdkVersion1 - 26 and differ only in offset.
                    if (counter % 2 != 0) {
                        c1 = (char) ((-negatedSdk1 ^ 0xffffffe6) + ((-negatedSdk1 & ~0x19) << 1));
                        offset = 74;
                        resourceText = getResources().getString(2131296316);
                    } else {
                        c1 = (char) ((-negatedSdk1 & ~0x19) + (-negatedSdk1 | 0xffffffe6));
                        offset = 80;
                        resourceText = getResources().getString(2131296316);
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
                    // This gives packageLength - 3.
                    int first = (packageLength ^ 0xfffffffd) + ((packageLength & ~2) << 1);
                    Resources resources = getResources();
                    int counter = (sequenceB ^ 105) + ((sequenceB & 105) << 1);
                    sequenceA = counter % 128;
                    int modelLength = resources.getString(2131296317).substring(0, 9).length();
                    // The char argument is 9 - 9 = 0 and the third argument is 9 + 62 = 71.
                    String key = decodeString(first, (char) ((modelLength & ~8) + (modelLength | 0xfffffff7)),
                            getResources().getString(2131296317).substring(0, 9).length() + 63 - 1).intern();
                    int packageLength1 = getPackageName().length();
                    // This gives packageLength1 - 13.
                    int second = (packageLength1 ^ 0xfffffff3) + ((packageLength1 & ~0xc) << 1);
                    String modelText = getResources().getString(2131296317);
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
                    // ~-(-offset) is -offset - 1, so the third argument reduces to length +
                    // offset.
                    String key = decodeString(first, c, length - ~-(-offset) - 1).intern();
                    String makeText = getResources().getString(2131296316);
                    counter = sequenceA + 36 - 1;
                    sequenceB = counter % 128;
                    int second;
                    int base;
                    if (counter % 2 == 0) {
                        // Shift distances on an int use only their low five bits, so >>> 36 acts
                        // as >>> 4; the two-character substring gives 2 >>> 4 = 0.
                        second = makeText.substring(1, 3).length() >>> 36;
                        base = 23320;
                    } else {
                        int makeLength = makeText.substring(0, 4).length();
                        // This is makeLength - 3, that is 4 - 3 = 1.
                        second = (makeLength & ~2) + (makeLength | 0xfffffffd);
                        base = 22602;
                    }
                    char c1 = (char) (base + getResources().getString(2131296316).substring(0, 4).length());
                    int packageLength = getPackageName().length();
                    // This is packageLength + 68.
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
            exifInterface.saveAttributes();
            int current = sequenceA;
            int next = (current & 81) + (current | 81);
            sequenceB = next % 128;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
