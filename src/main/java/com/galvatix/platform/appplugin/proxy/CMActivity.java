package com.galvatix.platform.appplugin.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.galvatix.platform.appplugin.local.di.bean.IPCAppConfig;
import com.galvatix.sandbox.R;

import java.io.IOException;
import java.io.OutputStream;

import core.CharPermuter;
import app.core.ClassHint;
import app.core.ClassResolver;
import app.core.ComponentMarker;

@ClassHint
@ComponentMarker
public class CMActivity extends Activity {
    public static final String nullValue = null;
    // Counters that drive the opaque branch predicates below
    private static int flowState = 0;
    private static int flowCounter = 1;
    // Keys handed to CharPermuter when decoding strings
    private static char secondKey = '\uf452';
    private static char thirdKey = '\u65c1';
    private static char fourthKey = '\u669a';
    private static char firstKey = '\uf628';
    protected int extraCode;
    protected String extraName;
    protected IBinder binder;
    protected Bundle extrasBundle;
    protected String extraPayload;

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            Exception failure;
            creation: {
                int counter;
                try {
                    counter = flowCounter;
                } catch (RuntimeException caught) {
                    failure = caught;
                    break creation;
                }
                int sum = ((counter | 0x4a) << 1) - (counter ^ 0x4a);
                int next = ~sum + ((sum & ~0) << 1);
                int wrapped = next % 128;
                Exception rethrown;
                try {
                    flowState = wrapped;
                    int parity = next % 2;
                } catch (NumberFormatException caught) {
                    rethrown = caught;
                    throw rethrown;
                }
                super.onCreate(bundle);
                Bundle extras = getIntent().getExtras();
                int extrasSum;
                int extrasWrapped;
                try {
                    int extrasCounter = flowCounter;
                    extrasSum = ((extrasCounter | 0x5f) << 1) - (~(extrasCounter & 0x5f) & (extrasCounter | 0x5f));
                    extrasWrapped = extrasSum % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break creation;
                }
                try {
                    try {
                        flowState = extrasWrapped;
                    } catch (Exception caught) {
                        failure = caught;
                        break creation;
                    }
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                    break creation;
                }
                int branch;
                try {
                    branch = extrasSum % 2 != 0 ? 20 : 59;
                } catch (Exception caught) {
                    failure = caught;
                    break creation;
                }
                Parcelable parcelable;
                switch (branch) {
                    case 20:
                        parcelable = extras.getParcelable(decodeString(new char[]{}).intern());
                        try {
                            ((CMActivity) null).superHashCode();
                            break;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    default:
                        parcelable = extras.getParcelable(decodeString(new char[]{}).intern());
                        break;
                }
                extrasBundle = (Bundle) parcelable;
                String nameKey = decodeString(new char[]{});
                int nameCounter;
                try {
                    nameCounter = flowCounter;
                } catch (Exception caught) {
                    rethrown = caught;
                    throw rethrown;
                }
                int nameSum = ((nameCounter | 0x57) << 1) - (nameCounter ^ 0x57);
                int nameWrapped = nameSum % 128;
                try {
                    flowState = nameWrapped;
                } catch (IllegalStateException caught) {
                    failure = caught;
                    break creation;
                }
                if (nameSum % 2 != 0) {}
                extraName = extras.getString(nameKey.intern());
                char[] codeKey = {};
                int codeCounter = flowState;
                int codeSum = (codeCounter ^ 2) + ((codeCounter & 2) << 1) + 0 - 1;
                flowCounter = codeSum % 128;
                if (codeSum % 2 == 0) {}
                extraCode = extras.getInt(decodeString(codeKey).intern(), 0);
                int binderCounter = flowCounter;
                int binderXor = ~(binderCounter & 0x7b) & (binderCounter | 0x7b);
                int binderCarry = (binderCounter & 0x7b) << 1;
                int binderSum = (binderXor & binderCarry) + (binderXor | binderCarry);
                flowState = binderSum % 128;
                if (binderSum % 2 != 0) {}
                String binderKey = decodeString(new char[]{}).intern();
                IBinder resolvedBinder;
                try {
                    Object[] args = new Object[2];
                    args[1] = binderKey;
                    args[0] = extras;
                    resolvedBinder = (IBinder) ((Class) ClassResolver.getClazz((char) (getPackageName().length() + 32659),
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(4) + 1909,
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(2) - 27))
                            .getMethod("", Bundle.class, String.class).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                int storeCounter = flowCounter;
                int storeSum = (storeCounter ^ 0x62) + ((storeCounter & 0x62) << 1) - 1;
                flowState = storeSum % 128;
                if (storeSum % 2 != 0) {}
                binder = resolvedBinder;
                String payloadKey = decodeString(new char[]{}).intern();
                int payloadCounter = flowState;
                int payloadSum = (payloadCounter | 0x28) + (payloadCounter & 0x28);
                int payloadNext = (payloadSum & ~0) + (payloadSum | 0xffffffff);
                flowCounter = payloadNext % 128;
                if (payloadNext % 2 == 0) {}
                extraPayload = extras.getString(payloadKey);
                switch (null == extraPayload ? 1 : 0) {
                    case 0:
                        try {
                            int presentCounter = flowState;
                            int presentAnd = presentCounter & 0x73;
                            int presentOr = presentCounter | 0x73;
                            int presentSum = ((presentAnd | presentOr) << 1) - (presentAnd ^ presentOr);
                            flowCounter = presentSum % 128;
                            switch (presentSum % 2 == 0 ? 71 : 80) {
                                case 71:
                                    break;
                                default:
                                    return;
                            }
                        } catch (NumberFormatException caught) {
                            rethrown = caught;
                            break;
                        }
                        try {
                            int trap = 60 / 0;
                            return;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    default:
                        {
                            int missingCounter;
                            try {
                                missingCounter = flowCounter;
                            } catch (UnsupportedOperationException caught) {
                                rethrown = caught;
                                break;
                            }
                            int missingXor = ~(missingCounter & 0x4d) & (missingCounter | 0x4d);
                            int missingCarry = (missingCounter & 0x4d) << 1;
                            int missingSum = ((missingXor | missingCarry) << 1) - (missingXor ^ missingCarry);
                            int missingWrapped = missingSum % 128;
                            try {
                                flowState = missingWrapped;
                            } catch (NullPointerException caught) {
                                rethrown = caught;
                                break;
                            }
                            if (missingSum % 2 != 0) {}
                            finish();
                            int finishCounter = flowState;
                            int finishAnd = finishCounter & 0x11;
                            int finishOr = finishCounter & 0x11 | finishCounter ^ 0x11;
                            int finishSum = (finishAnd ^ finishOr) + ((finishAnd & finishOr) << 1);
                            flowCounter = finishSum % 128;
                            switch (finishSum % 2 == 0 ? 0 : 1) {
                                case 0:
                                    try {
                                        int trap = 60 / 0;
                                        return;
                                    } catch (Throwable caught) {
                                        throw caught;
                                    }
                                default:
                                    return;
                            }
                        }
                }
                throw rethrown;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onStart() {
        try {
            int i = 2 % 2;
            int startCounter = flowCounter;
            int startSum = (startCounter ^ 0x25) + ((startCounter & 0x25) << 1);
            flowState = startSum % 128;
            Object result;
            switch (startSum % 2 != 0 ? 73 : 45) {
                case 73:
                    {
                        super.onStart();
                        Object configSource;
                        try {
                            configSource = ((Class) ClassResolver.getClazz((char) (getResources().getString(R.string.my_app_name)
                                    .substring(0, 9).length() - 9), getApplicationInfo().targetSdkVersion + 4007,
                                    getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2) - 27))
                                    .getMethod("", null).invoke(null, null);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        String payload = extraPayload;
                        try {
                            Object[] args = {payload};
                            result = ((Class) ClassResolver.getClazz((char) (getResources().getString(R.string.app_name)
                                    .substring(0, 4).length() - 4), getApplicationInfo().targetSdkVersion + 4007,
                                    getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                                    .getMethod("", String.class).invoke(configSource, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            break;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    }
                default:
                    {
                        super.onStart();
                        Object configSource;
                        try {
                            configSource = ((Class) ClassResolver.getClazz((char) (getResources().getString(R.string.my_app_name)
                                    .substring(0, 9).codePointAt(6) - 50),
                                    getResources().getString(R.string.app_name).substring(0, 4).length() + 4029,
                                    getPackageName().codePointAt(9) - 90)).getMethod("", null).invoke(null, null);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        String payload = extraPayload;
                        try {
                            Object[] args = {payload};
                            result = ((Class) ClassResolver.getClazz((char) (getResources().getString(R.string.app_name)
                                    .substring(0, 4).length() - 4), getPackageName().codePointAt(2) + 3924,
                                    getResources().getString(R.string.app_name).substring(0, 4).length() + 5))
                                    .getMethod("", String.class).invoke(configSource, args);
                            break;
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }
            }
            IPCAppConfig config = (IPCAppConfig) result;
            RuntimeException failure;
            launch: switch (null == config ? 0 : 1) {
                case 0:
                    {
                        int missingSum = flowCounter + 93;
                        flowState = missingSum % 128;
                        if (missingSum % 2 != 0) {}
                        finish();
                        int finishSum;
                        int finishWrapped;
                        try {
                            int finishCounter = flowState;
                            finishSum = ((finishCounter ^ 0x65 | finishCounter & 0x65) << 1)
                                    - ~-((finishCounter | 0x65) & ~(finishCounter & 0x65)) - 1;
                            finishWrapped = finishSum % 128;
                        } catch (UnsupportedOperationException caught) {
                            failure = caught;
                            break;
                        }
                        try {
                            try {
                                flowCounter = finishWrapped;
                                int parity = finishSum % 2;
                                return;
                            } catch (UnsupportedOperationException caught) {
                                failure = caught;
                                break;
                            }
                        } catch (NullPointerException caught) {
                            failure = caught;
                            break;
                        }
                    }
                default:
                    {
                        String image = config.getImageData();
                        switch (null == image ? 9 : 66) {
                            case 66:
                                {
                                    byte[] imageBytes;
                                    try {
                                        Object[] args = {image};
                                        imageBytes = (byte[]) ((Class) ClassResolver.getClazz((char) (getApplicationInfo()
                                                .targetSdkVersion - 26), getApplicationInfo().targetSdkVersion + 19088,
                                                getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(6) - 41))
                                                .getMethod("", String.class).invoke(null, args);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    Intent intent = new Intent();
                                    int intentCounter = flowCounter;
                                    int intentXor = intentCounter & ~7 | ~intentCounter & 7;
                                    int intentCarry = (intentCounter & 7) << 1;
                                    int intentSum = (intentXor & intentCarry) + (intentXor | intentCarry);
                                    flowState = intentSum % 128;
                                    if (intentSum % 2 != 0) {}
                                    String thumbnailKey = decodeString(new char[]{}).intern();
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                    int thumbCounter = flowCounter;
                                    int thumbXor = thumbCounter & ~0x1f | ~thumbCounter & 0x1f;
                                    int thumbNegCarry = -((thumbCounter & 0x1f) << 1);
                                    int thumbSum = (-thumbNegCarry & thumbXor) + (thumbXor | -thumbNegCarry);
                                    flowState = thumbSum % 128;
                                    Bundle bundle;
                                    switch (thumbSum % 2 != 0 ? 35 : 58) {
                                        case 35:
                                            {
                                                intent.putExtra(thumbnailKey,
                                                        ThumbnailUtils.extractThumbnail(bitmap, 22734, 30518));
                                                bundle = extrasBundle;
                                                break;
                                            }
                                        default:
                                            {
                                                intent.putExtra(thumbnailKey,
                                                        ThumbnailUtils.extractThumbnail(bitmap, 250, 300));
                                                bundle = extrasBundle;
                                                break;
                                            }
                                    }
                                    int outputBranch;
                                    try {
                                        outputBranch = bundle.containsKey(decodeString(new char[]{}).intern()) ? 58 : 43;
                                    } catch (RuntimeException caught) {
                                        failure = caught;
                                        break;
                                    }
                                    switch (outputBranch) {
                                        case 43:
                                            break;
                                        default:
                                            {
                                                int writeCounter = flowState;
                                                int writeCarry = (writeCounter | 0x2b) << 1;
                                                int writeXor = ~writeCounter & 0x2b | writeCounter & ~0x2b;
                                                int writeSum = ((-writeXor | writeCarry) << 1) - (writeCarry ^ -writeXor);
                                                flowCounter = writeSum % 128;
                                                int writeParity = writeSum % 2;
                                                Throwable writeError;
                                                writing: {
                                                    Bundle source;
                                                    String outputKey;
                                                    try {
                                                        source = extrasBundle;
                                                        outputKey = decodeString(new char[]{}).intern();
                                                    } catch (Throwable caught) {
                                                        writeError = caught;
                                                        break writing;
                                                    }
                                                    Exception flowError;
                                                    output: {
                                                        int outputCounter;
                                                        try {
                                                            outputCounter = flowCounter;
                                                        } catch (ClassCastException caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        int outputXor = outputCounter & ~0x79 | ~outputCounter & 0x79;
                                                        int outputCarry = (outputCounter & 0x79) << 1;
                                                        int outputSum = (outputXor ^ outputCarry) + ((outputXor & outputCarry) << 1);
                                                        int outputWrapped = outputSum % 128;
                                                        try {
                                                            flowState = outputWrapped;
                                                        } catch (UnsupportedOperationException caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        int outputParity = outputSum % 2;
                                                        Uri target;
                                                        Context context;
                                                        try {
                                                            target = (Uri) source.getParcelable(outputKey);
                                                            Object application;
                                                            try {
                                                                application = ((Class) ClassResolver.getClazz((char) (getPackageName()
                                                                        .length() - 14),
                                                                        getPackageName().codePointAt(11) + 3807,
                                                                        getResources().getString(R.string.my_app_name)
                                                                        .substring(0, 9).codePointAt(6) - 41))
                                                                        .getMethod("", null).invoke(null, null);
                                                            } catch (Throwable caught) {
                                                                Throwable cause = caught.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw caught;
                                                            }
                                                            try {
                                                                context = (Context) ((Class) ClassResolver.getClazz((char) (getPackageName()
                                                                        .codePointAt(10) - 46),
                                                                        getPackageName().length() + 3890,
                                                                        getApplicationInfo().targetSdkVersion - 17))
                                                                        .getMethod("", null)
                                                                        .invoke(application, null);
                                                            } catch (Throwable caught) {
                                                                Throwable cause = caught.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw caught;
                                                            }
                                                        } catch (Throwable caught) {
                                                            writeError = caught;
                                                            break writing;
                                                        }
                                                        int streamCounter = flowState;
                                                        int streamSum = (streamCounter | 0x22) + (streamCounter & 0x22);
                                                        int streamNext = (streamSum & ~0) + (streamSum | 0xffffffff);
                                                        flowCounter = streamNext % 128;
                                                        int streamParity = streamNext % 2;
                                                        OutputStream stream;
                                                        try {
                                                            stream = context.getContentResolver()
                                                                    .openOutputStream(target);
                                                        } catch (Throwable caught) {
                                                            writeError = caught;
                                                            break writing;
                                                        }
                                                        int closeCounter;
                                                        try {
                                                            closeCounter = flowState;
                                                        } catch (NullPointerException caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        int closeXor = ~(closeCounter & 0x61) & (closeCounter | 0x61);
                                                        int closeCarry = (closeCounter & 0x61) << 1;
                                                        int closeSum = (closeXor & closeCarry) + (closeXor | closeCarry);
                                                        int closeWrapped = closeSum % 128;
                                                        int closeBranch;
                                                        try {
                                                            flowCounter = closeWrapped;
                                                            closeBranch = closeSum % 2 == 0 ? 33 : 9;
                                                        } catch (IndexOutOfBoundsException caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        written: {
                                                            try {
                                                                switch (closeBranch) {
                                                                    case 33:
                                                                        stream.write(imageBytes);
                                                                        stream.close();
                                                                        break;
                                                                    default:
                                                                        stream.write(imageBytes);
                                                                        stream.close();
                                                                        break written;
                                                                }
                                                            } catch (Throwable caught) {
                                                                writeError = caught;
                                                                // A failed write still releases the stream.
                                                                try {
                                                                    stream.close();
                                                                } catch (IOException ignored) {
                                                                }
                                                                break writing;
                                                            }
                                                            try {
                                                                try {
                                                                    int length = ((Object[]) null).length;
                                                                } catch (Throwable caught) {
                                                                    writeError = caught;
                                                                    break writing;
                                                                }
                                                            } catch (Throwable caught) {
                                                                throw caught;
                                                            }
                                                        }
                                                        int doneSum;
                                                        int doneWrapped;
                                                        try {
                                                            int doneCounter = flowState;
                                                            int doneXor = doneCounter ^ 0x1f;
                                                            int doneCarry = (doneCounter & 0x1f) << 1;
                                                            doneSum = ((doneXor | doneCarry) << 1) - (doneXor ^ doneCarry);
                                                            doneWrapped = doneSum % 128;
                                                        } catch (Exception caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        try {
                                                            try {
                                                                flowCounter = doneWrapped;
                                                            } catch (Exception caught) {
                                                                flowError = caught;
                                                                break output;
                                                            }
                                                        } catch (IndexOutOfBoundsException caught) {
                                                            failure = caught;
                                                            break launch;
                                                        }
                                                        int doneBranch;
                                                        try {
                                                            doneBranch = doneSum % 2 == 0 ? 1 : 0;
                                                        } catch (Exception caught) {
                                                            flowError = caught;
                                                            break output;
                                                        }
                                                        switch (doneBranch) {
                                                            case 0:
                                                                {
                                                                    int padding = 2 % 2;
                                                                    break;
                                                                }
                                                            default:
                                                                {
                                                                    int padding = 5 % 4;
                                                                    break;
                                                                }
                                                        }
                                                        break;
                                                    }
                                                    throw flowError;
                                                }
                                                // Hands the write failure to the resolved error handler
                                                try {
                                                    Object[] args = {writeError};
                                                    ((Class) ClassResolver.getClazz((char) (getApplicationInfo().targetSdkVersion
                                                            + 52602), getPackageName().length() + 19127,
                                                            getResources().getString(R.string.my_app_name).substring(0, 9)
                                                            .codePointAt(4) - 38)).getMethod("", Throwable.class)
                                                            .invoke(null, args);
                                                    break;
                                                } catch (Throwable caught) {
                                                    Throwable cause = caught.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw caught;
                                                }
                                            }
                                    }
                                    pause: {
                                        try {
                                            Thread.sleep(1000L);
                                        } catch (Exception ignored) {
                                            break pause;
                                        }
                                        int sleepCounter = flowState;
                                        int sleepSum = (sleepCounter ^ 0x58) + ((sleepCounter & 0x58) << 1) - 1;
                                        flowCounter = sleepSum % 128;
                                        switch (sleepSum % 2 == 0 ? 0 : 1) {
                                            case 0:
                                                break;
                                            default:
                                                {
                                                    int padding = 2 % 2;
                                                    break;
                                                }
                                        }
                                    }
                                    Object manager;
                                    try {
                                        manager = ((Class) ClassResolver.getClazz((char) (getApplicationInfo().targetSdkVersion - 26),
                                                getApplicationInfo().targetSdkVersion + 9412,
                                                getApplicationInfo().targetSdkVersion - 17)).getMethod("", null)
                                                .invoke(null, null);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    IBinder callerToken = binder;
                                    String resultWho = extraName;
                                    int requestCode = extraCode;
                                    int resultCounter = flowCounter;
                                    int resultAnd = resultCounter & 0x35;
                                    int resultOr = resultCounter | 0x35;
                                    int resultSum = ((resultAnd | resultOr) << 1) - (resultAnd ^ resultOr);
                                    flowState = resultSum % 128;
                                    // Passes the thumbnail intent back to the caller with result code -1
                                    switch (resultSum % 2 != 0 ? 10 : 16) {
                                        case 10:
                                            try {
                                                Object[] args = new Object[5];
                                                args[4] = -1;
                                                args[3] = intent;
                                                args[2] = requestCode;
                                                args[1] = resultWho;
                                                args[0] = callerToken;
                                                ((Class) ClassResolver.getClazz((char) (getResources().getString(R.string.my_app_name)
                                                        .substring(0, 9).codePointAt(6) - 50),
                                                        getResources().getString(R.string.app_name).substring(0, 4).length()
                                                        + 9434,
                                                        getResources().getString(R.string.my_app_name).substring(0, 9)
                                                        .codePointAt(7) - 27))
                                                        .getMethod("", IBinder.class, String.class, int.class,
                                                        Intent.class, int.class).invoke(manager, args);
                                            } catch (Throwable caught) {
                                                Throwable cause = caught.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw caught;
                                            }
                                            finish();
                                            try {
                                                ((CMActivity) null).superHashCode();
                                                break;
                                            } catch (Throwable caught) {
                                                throw caught;
                                            }
                                        default:
                                            try {
                                                Object[] args = new Object[5];
                                                args[4] = -1;
                                                args[3] = intent;
                                                args[2] = requestCode;
                                                args[1] = resultWho;
                                                args[0] = callerToken;
                                                ((Class) ClassResolver.getClazz((char) (getPackageName().codePointAt(6) - 116),
                                                        getPackageName().length() + 9424,
                                                        getResources().getString(R.string.my_app_name).substring(0, 9).length()
                                                        + 0))
                                                        .getMethod("", IBinder.class, String.class, int.class,
                                                        Intent.class, int.class).invoke(manager, args);
                                            } catch (Throwable caught) {
                                                Throwable cause = caught.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw caught;
                                            }
                                            finish();
                                            break;
                                    }
                                    int endCounter = flowState;
                                    int endCarry = (endCounter | 0x49) << 1;
                                    int endXor = ~endCounter & 0x49 | endCounter & ~0x49;
                                    int endSum = (-endXor ^ endCarry) + ((endCarry & -endXor) << 1);
                                    flowCounter = endSum % 128;
                                    if (endSum % 2 == 0) {}
                                    return;
                                }
                            default:
                                {
                                    int emptyCounter = flowState;
                                    int emptyAnd = emptyCounter & 0x1d;
                                    int emptyNegOr = -(emptyCounter | 0x1d);
                                    int emptySum = ((-emptyNegOr | emptyAnd) << 1) - (emptyAnd ^ -emptyNegOr);
                                    flowCounter = emptySum % 128;
                                    if (emptySum % 2 == 0) {}
                                    finish();
                                    int closedCounter = flowCounter;
                                    int closedSum = (closedCounter & 0x1d) + (closedCounter ^ 0x1d | closedCounter & 0x1d);
                                    flowState = closedSum % 128;
                                    switch (closedSum % 2 != 0 ? 10 : 87) {
                                        case 10:
                                            try {
                                                int length = ((Object[]) null).length;
                                                return;
                                            } catch (Throwable caught) {
                                                throw caught;
                                            }
                                        default:
                                            return;
                                    }
                                }
                        }
                        break;
                    }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string pair by pair; the first decoded char holds the length
    private static String decodeString(char[] encoded) {
        int i = 2 % 2;
        int entryCounter = flowState + 13;
        flowCounter = entryCounter % 128;
        if (entryCounter % 2 == 0) {}
        char[] decoded = new char[encoded.length];
        int index = 0;
        char[] pair = new char[2];
        int loopCounter = flowCounter + 105;
        flowState = loopCounter % 128;
        if (loopCounter % 2 != 0) {}
        int padding = 2 % 2;
        while (true) {
            switch (index < encoded.length ? 1 : 0) {
                case 0:
                    {
                        char length = decoded[0];
                        return new String(decoded, 1, length);
                    }
                default:
                    pair[0] = encoded[index];
                    pair[1] = encoded[index + 1];
                    CharPermuter.permute(pair, firstKey, secondKey, thirdKey, fourthKey);
                    decoded[index] = pair[0];
                    decoded[index + 1] = pair[1];
                    index += 2;
                    continue;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
