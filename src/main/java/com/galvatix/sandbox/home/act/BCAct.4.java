package com.galvatix.sandbox.home.act;

import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import com.galvatix.sandbox.base.act.TopNavBarAct;

import app.core.ClassAnnotation;
import app.core.MemberMarker;
import core.ReflectionLoader;
import core.SecurityTag;

/**
 * Activity under the top navigation bar that handles its own clicks, popup menu choices and a
 * compound button. Popup check states are written through a static method, looked up by
 * reflection, that takes a String key and a boolean.
 */
@ClassAnnotation
@MemberMarker
@SecurityTag
public class BCAct extends TopNavBarAct implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the last value reported by the compound button with id 2131689719. Other buttons never
     * change it.
     */
    private boolean checkedFlag;

    /**
     * The 2131690076 and 2131690077 branches read it without a null check, so it must be set
     * before a menu click arrives.
     */
    private PopupMenu popupMenu;

    /**
     * sequenceA and sequenceB feed each other. Each update adds a positive constant to one of them
     * and reduces the sum mod 128, so starting from 1 and 0 both stay in 0..127. Being static,
     * they are shared by all instances.
     */
    private static int sequenceB = 1;
    private static int sequenceA = 0;

    public static final int REQUEST_CODE = 1499;

    // Items 2131690076 and 2131690077 are kept mutually exclusive; every change is stored through
    // a reflectively resolved class under a decoded key.
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            int clipNo = 2 % 2;
            menuSwitch:
            switch (menuItem.getItemId() == 2131690075 ? 69 : 28) {
                case 28: {
                    int itemBranch;
                    Exception exception;
                    try {
                        itemBranch = menuItem.getItemId() == 2131690076 ? 37 : 29;
                    } catch (IndexOutOfBoundsException e) {
                        exception = e;
                        throw exception;
                    }
                    RuntimeException runtimeException;
                    switch (itemBranch) {
                        case 37: {
                            int seed = sequenceB;
                            // ((s | k) << 1) - (s ^ k) equals s + k. With sequenceB = 1 this is 1
                            // + 27 = 28, so sequenceA becomes 28, and the parity of 28 picks the
                            // branch below.
                            int mix = ((seed | 0x1b) << 1) - (seed ^ 0x1b);
                            sequenceA = mix % 128;
                            // newState is the inverse of the item's current check state: checked
                            // gives false, unchecked gives true.
                            boolean newState;
                            decided:
                            {
                                alreadyChecked:
                                {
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
                                    int stateMix = (stateSeed ^ 0x33) + ((stateSeed & 0x33) << 1);
                                    sequenceA = stateMix % 128;
                                    if (stateMix % 2 != 0) {}
                                    clipNo = 2 % 2;
                                    break decided;
                                }
                                newState = false;
                            }
                            // The sibling's state is read before this item changes, so it can be
                            // cleared afterwards.
                            boolean otherChecked = popupMenu.getMenu().findItem(2131690077).isChecked();
                            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                            int sdkSeed = sequenceA;
                            int sdkMix = (sdkSeed & 0x11) + (sdkSeed | 0x11);
                            sequenceB = sdkMix % 128;
                            int keyOffset;
                            int length;
                            if (sdkMix % 2 == 0) {
                                keyOffset = targetSdkVersion / 52;
                                length = getPackageName().length();
                            } else {
                                // By the same identity this is targetSdkVersion + 0xffffffea, i.e.
                                // targetSdkVersion - 22. For example, 34 gives 12.
                                keyOffset = ((targetSdkVersion | 0xffffffea) << 1) - (targetSdkVersion ^ 0xffffffea);
                                String packageName;
                                try {
                                    packageName = getPackageName();
                                } catch (IllegalStateException e) {
                                    runtimeException = e;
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
                            // The two terms add up to 0xaa31 + length. A 20-character package name
                            // gives the char 0xaa45.
                            char keyChar = (char) ((0xaa31 | -negLength) + (-negLength & 0xaa31));
                            // substring(0, 4) throws StringIndexOutOfBoundsException if the
                            // resource string is shorter than four characters. When it succeeds
                            // the length is 4, and (4 | -4) << 1 minus (4 ^ -4) is 4 - 4 = 0, the
                            // last decodeString argument.
                            int prefixLength = getResources().getString(2131296316).substring(0, 4).length();
                            String key = decodeString(keyOffset, keyChar, ((prefixLength | 0xfffffffc) << 1) - (prefixLength ^ 0xfffffffc))
                                    .intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = newState;
                                args[0] = key;
                                ((Class) ReflectionLoader.resolve((char) (getPackageName().codePointAt(10) - 46),
                                        getApplicationInfo().targetSdkVersion + 19882,
                                        getResources().getString(2131296316).substring(0, 4).codePointAt(2) - 27))
                                        .getMethod("\u0971", String.class, boolean.class).invoke(null, args);
                            } catch (Throwable throwable) {
                                // Method.invoke wraps anything the target throws in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // stored call's own exception, while lookup failures, which have
                                // no cause, are rethrown unchanged.
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            // The check mark changes only after the value has been stored, so a
                            // failure in the stored call leaves the item as it was.
                            menuItem.setChecked(newState);
                            int afterSeed;
                            try {
                                afterSeed = sequenceA;
                            } catch (RuntimeException e) {
                                runtimeException = e;
                                break;
                            }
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
                            // after any click on 2131690076 the sibling is unchecked, whether this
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
                                    popupMenu.getMenu().findItem(2131690077).setChecked(otherChecked);
                                    break;
                                }
                            }
                            // The sibling's key offset is targetSdkVersion - 22, the same as the
                            // odd-parity offset above.
                            int otherOffset = getApplicationInfo().targetSdkVersion - 22;
                            // The resource string needs at least nine characters or substring
                            // throws. When it has them, this char is 9 - 9 = 0.
                            char otherChar = (char) (getResources().getString(2131296317).substring(0, 9).length() - 9);
                            int codePointAt = getResources().getString(2131296316).substring(0, 4)
                                    .codePointAt(2);
                            // (c & ~0x1f) + (c | ~0x1f) sums to c + 0xffffffe0, i.e. the code
                            // point at index 2 minus 32.
                            String otherKey = decodeString(otherOffset, otherChar, (codePointAt & ~0x1f) + (codePointAt | 0xffffffe0)).intern();
                            // The sibling's value is written even when it was already false, so
                            // both keys are stored on every click of this item.
                            try {
                                Object[] args = new Object[2];
                                args[1] = otherChecked;
                                args[0] = otherKey;
                                ((Class) ReflectionLoader.resolve((char) (getApplicationInfo().targetSdkVersion - 26),
                                        getPackageName().length() + 19894,
                                        getResources().getString(2131296317).substring(0, 9).length() + 0))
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
                            // 2131690077 mirrors the 2131690076 branch with the roles swapped. Any
                            // other id falls to the default and stores nothing.
                            switch (menuItem.getItemId() == 2131690077 ? 1 : 0) {
                                case 1: {
                                    boolean newState;
                                    if (!menuItem.isChecked()) {
                                        // sequenceB + 125, kept in 0..127 by the mod.
                                        int stateMix = sequenceB + 126 - 1;
                                        sequenceA = stateMix % 128;
                                        if (stateMix % 2 != 0) {}
                                        newState = true;
                                    } else {
                                        newState = false;
                                    }
                                    // Read before this item's new state is stored, so the sibling
                                    // can be cleared afterwards.
                                    MenuItem otherItem = popupMenu.getMenu().findItem(2131690076);
                                    int readMix = sequenceB + 116 - 1;
                                    sequenceA = readMix % 128;
                                    boolean otherChecked;
                                    String string;
                                    switch (readMix % 2 != 0 ? 1 : 0) {
                                        case 1:
                                            otherChecked = otherItem.isChecked();
                                            string = getResources().getString(2131296317);
                                            try {
                                                int trap = 19 / 0;
                                                break;
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                        default:
                                            otherChecked = otherItem.isChecked();
                                            string = getResources().getString(2131296317);
                                            break;
                                    }
                                    int resMix = sequenceA + 97;
                                    sequenceB = resMix % 128;
                                    if (resMix % 2 == 0) {}
                                    int codePointAt = string.substring(0, 9).codePointAt(1);
                                    // The same identity adds 0xffffffd3 (-45), giving the second
                                    // character's code point minus 45. Below, keyChar is
                                    // targetSdkVersion - 26 in the same way.
                                    int keyOffset = ((codePointAt | 0xffffffd3) << 1) - (codePointAt ^ 0xffffffd3);
                                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    char keyChar = (char) (((targetSdkVersion | 0xffffffe6) << 1)
                                            - (targetSdkVersion ^ 0xffffffe6));
                                    int length = getResources().getString(2131296317).substring(0, 9).length();
                                    int keyMix = sequenceB + 121;
                                    sequenceA = keyMix % 128;
                                    if (keyMix % 2 != 0) {}
                                    // (9 | -5) + (9 & ~4) is 9 + (-5) = 4, since ~4 is -5.
                                    String key = decodeString(keyOffset, keyChar, (length | 0xfffffffb) + (length & ~4)).intern();
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = newState;
                                        args[0] = key;
                                        ((Class) ReflectionLoader.resolve((char) (getApplicationInfo().targetSdkVersion - 26),
                                                getApplicationInfo().targetSdkVersion + 19882,
                                                getResources().getString(2131296317).substring(0, 9)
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
                                    int setMix = ((setSeed | 0x1d) << 1) - (setSeed ^ 0x1d);
                                    sequenceA = setMix % 128;
                                    uncheckOther:
                                    {
                                        // Both paths set this item's check mark after its value is
                                        // stored. A false otherChecked skips the rest of the
                                        // block. A true one leaves the switch and continues below
                                        // to clear the sibling.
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
                                        // Only a true otherChecked reaches this point, so the else
                                        // branch runs and the sibling becomes unchecked.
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
                                        MenuItem refreshedItem = popupMenu.getMenu().findItem(2131690076);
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
                                        refreshedItem.setChecked(otherChecked);
                                    }
                                    int negSdk = -getApplicationInfo().targetSdkVersion;
                                    // -negSdk is targetSdkVersion again, so the offset is
                                    // targetSdkVersion - 22.
                                    int otherOffset = ((-negSdk | 0xffffffea) << 1) - (-negSdk ^ 0xffffffea);
                                    int nameLength = getResources().getString(2131296317).substring(0, 9).length();
                                    int otherSeed = sequenceA;
                                    int otherMix = (otherSeed ^ 0x37) + ((otherSeed & 0x37) << 1);
                                    sequenceB = otherMix % 128;
                                    if (otherMix % 2 == 0) {}
                                    // nameLength is 9, so the char is 9 + 43575 - 1 = 43583. The
                                    // last argument is 4 - 3 - 1 = 0.
                                    String otherKey = decodeString(otherOffset, (char) (nameLength - -43575 - 1),
                                            getResources().getString(2131296316).substring(0, 4).length() - 3
                                                    - 1).intern();
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = otherChecked;
                                        args[0] = otherKey;
                                        ((Class) ReflectionLoader.resolve((char) (getPackageName().length() - 14),
                                                getResources().getString(2131296317).substring(0, 9)
                                                        .codePointAt(1) + 19859,
                                                getApplicationInfo().targetSdkVersion - 17))
                                                .getMethod("\u0971", String.class, boolean.class)
                                                .invoke(null, args);
                                        // On success this leaves the inner switch. A thrown
                                        // exception skips it and is handled by the catch.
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
                    // Reached only from the catch blocks around getPackageName and the sequenceA
                    // read, whose breaks leave switch(itemBranch) with runtimeException assigned.
                    // Normal paths leave through break menuSwitch.
                    throw runtimeException;
                }
                // Item 2131690075 has no sibling. Only the inverse of its current check state is
                // stored.
                default: {
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    // targetSdkVersion - 22, the same identity as in the other branches.
                    int keyOffset = ((targetSdkVersion | 0xffffffea) << 1) - (targetSdkVersion ^ 0xffffffea);
                    int codePointAt = getResources().getString(2131296317).substring(0, 9).codePointAt(6);
                    // The two terms sum to the code point at index 6 plus 0x7f13.
                    char keyChar = (char) ((codePointAt ^ 0x7f13) + ((codePointAt & 0x7f13) << 1));
                    int keyBase = getResources().getString(2131296317).substring(0, 9).codePointAt(6);
                    int seed = sequenceA;
                    int mix = (seed ^ 0x4b) + ((seed & 0x4b) << 1);
                    sequenceB = mix % 128;
                    String key;
                    boolean newState;
                    decided:
                    {
                        alreadyChecked:
                        {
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
                        // Reached when the item was already checked, so false is stored.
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
                    try {
                        Object[] args = new Object[2];
                        args[1] = newState;
                        args[0] = key;
                        ((Class) ReflectionLoader.resolve((char) (getResources().getString(2131296316).substring(0, 4).length() - 4),
                                getResources().getString(2131296316).substring(0, 4).codePointAt(1) + 19859,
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
            // Every id, including ones no branch handles, reaches this line, so the listener
            // returns false for all items.
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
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
            // (s & 0x55) + (s | 0x55) is s + 85. With sequenceB = 1 this gives 86, stored in
            // sequenceA.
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
                        idBranch = compoundButton.getId() == 2131689719 ? 9 : 87;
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
                        idBranch = id == 2131689719 ? 5 : 2;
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
        // Reached only through the break handled statements in the catch blocks. Normal completion
        // returns before this point.
        throw runtimeException;
    }
}
