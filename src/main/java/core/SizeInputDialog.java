/*
 * Builds a dialog from dialog_size_input and hands out its width and height fields, ratio box and
 * buttons, so the caller wires confirm and cancel and reads the input. The three input views are
 * looked up once, after setContentView, while each button getter looks its button up on every
 * call.
 */
package core;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galvatix.sandbox.R;

/** Asks for a crop size: width, height, and whether only their ratio counts. */
public class SizeInputDialog extends Dialog {

    private final EditText widthInput;
    private final EditText heightInput;
    private final CheckBox keepRatio;

    public SizeInputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_size_input);
        widthInput = findViewById(R.id.size_width);
        heightInput = findViewById(R.id.size_height);
        keepRatio = findViewById(R.id.size_keep_ratio);
    }

    /** Clears the last input. */
    public void refresh() {
        // Leaves the ratio box as it was.
        widthInput.setText("");
        heightInput.setText("");
    }

    public EditText getWidthInput() {
        return widthInput;
    }

    public EditText getHeightInput() {
        return heightInput;
    }

    public boolean isKeepRatio() {
        return keepRatio.isChecked();
    }

    public Button getConfirmButton() {
        return findViewById(R.id.size_confirm);
    }

    public Button getCancelButton() {
        return findViewById(R.id.size_cancel);
    }
}
