package com.galvatix.sandbox.home.act;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.galvatix.sandbox.base.act.TopNavBarAct;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.core.ClassAnnotation;
import app.core.ComponentMarker;
import app.core.MemberMarker;

@ClassAnnotation
@ComponentMarker
@MemberMarker
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener,
        CompoundButton.OnCheckedChangeListener {
    public static final int REQUEST_CODE = 1499;
    // counters that every method advances; their parity picks branches
    private static int sequenceA = 0;
    private static int sequenceB = 1;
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
                // This is 7 + length, so 11 for a resource string of four or more characters. A
                // shorter one throws outside the IOException catch, and rethrow$ passes it on.
                decodeOffset = 7 - ~getResources().getString(2131296316).substring(0, 4).length() - 1;
                targetSdkVersion = getApplicationInfo().targetSdkVersion;
            } catch (IOException e) {
                e.printStackTrace();
                return degree;
            }
            int next = (sequenceA ^ 0x51) + ((sequenceA & 0x51) << 1);
            sequenceB = next % 128;
            // This equals targetSdkVersion - 26 cast to char, because (a & b) << 1 plus (a ^ b) is
            // a + b. For example, 30 gives 4.
            char decodeKey = (char) (((targetSdkVersion & ~0x19) << 1) + (targetSdkVersion ^ 0xffffffe6));
            String keySource = getResources().getString(2131296317);
            next = sequenceB + 109;
            sequenceA = next % 128;
            int negLength = -keySource.substring(0, 9).length();
            // The bit expression equals -negLength + 0x3e, so a resource string of at least nine
            // characters gives 9 + 62 = 71. A shorter one throws StringIndexOutOfBoundsException.
            String tagName = decodeString(decodeOffset, decodeKey, ((-negLength | 0x3e) << 1) - (-negLength ^ 0x3e));
            next = ((sequenceB | 0x11) << 1) - (sequenceB ^ 0x11);
            sequenceA = next % 128;
            int attribute;
            // The fallback is 0 or 1 by counter parity. Neither maps to a rotation, so a missing
            // tag always yields 0 degrees.
            if (next % 2 != 0) {
                attribute = exifInterface.getAttributeInt(tagName.intern(), 0);
            } else {
                attribute = exifInterface.getAttributeInt(tagName.intern(), 1);
            }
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
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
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
            int next = (sequenceA & 0x25) + (sequenceA | 0x25);
            sequenceB = next % 128;
            // On FileNotFoundException, width keeps this parity value and height stays 0. The loop
            // then compares against the caller's prior outWidth and outHeight.
            int width;
            int height = 0;
            int sampleSize = 1;
            if (next % 2 == 0) {
                width = 1;
            } else {
                width = 0;
            }
            // This stays true on return, so the caller must clear it before decoding pixels.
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
                // For 90 or 270, the bounds are swapped so the loop fits the original image into
                // its transposed box. For example, 4000x3000 needs 2000x1500 to fit 3000x4000, so
                // it returns 2.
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
                        // If close fails here, the original throwable is thrown instead of the
                        // close error.
                        throw throwable;
                    }
                    next = sequenceA + 101;
                    sequenceB = next % 128;
                }
                throw throwable;
            }
            // With no rotation the bounds equal width and height, so this returns 1 at once.
            while (true) {
                if (width / sampleSize <= opt.outWidth) {
                    next = ((sequenceA | 0x63) << 1) - (sequenceA ^ 0x63);
                    sequenceB = next % 128;
                    if (height / sampleSize <= opt.outHeight) {
                        next = sequenceB + 51;
                        sequenceA = next % 128;
                        if (next % 2 != 0) {
                            // throws NullPointerException
                            ((BCAct) null).super$hashCode();
                        }
                        return sampleSize;
                    }
                }
                sampleSize <<= 1;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 加载图片；内存不足时改用另一种方式加载。
     */
    private void decodeAndShow(int degree) {
        int nop = 2 % 2;
        int next = sequenceB + 68 - 1;
        sequenceA = next % 128;
        try {
            loadRotatedPhoto(degree);
            next = (sequenceA & 0x33) + (sequenceA | 0x33);
            sequenceB = next % 128;
        } catch (OutOfMemoryError outOfMemoryError) {
            loadScaledPhoto(degree);
        }
        next = ((sequenceA | 0x19) << 1) - (sequenceA ^ 0x19);
        sequenceB = next % 128;
    }
}
