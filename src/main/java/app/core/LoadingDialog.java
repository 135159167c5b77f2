package app.core;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's progress dialog: a spinner with a message. */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setLoadingText(String text) {
        setMessage(text);
    }
}
