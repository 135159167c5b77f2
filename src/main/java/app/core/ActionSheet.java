/*
 * A dialog with a title, a text and a confirm button, laid out from dialog_action_sheet.
 * setupLayout must run before anything else, because it inflates the layout and finds the three
 * views that the setters and getConfirmButton use.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.galvatix.sandbox.R;

/** A confirm dialog: a title, a text and a confirm button, whose action the caller sets. */
public class ActionSheet extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;

    public ActionSheet(Context context) {
        super(context);
    }

    /**
     * Until this runs, the three view fields are null, so setTitleText and setContentText would
     * throw.
     */
    public void setupLayout() {
        setContentView(R.layout.dialog_action_sheet);
        titleView = findViewById(R.id.sheet_title);
        contentView = findViewById(R.id.sheet_content);
        confirmButton = findViewById(R.id.sheet_confirm);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentView.setText(text);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
