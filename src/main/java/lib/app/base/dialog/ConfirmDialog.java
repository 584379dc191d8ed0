/*
 * Shows a message with confirm and cancel buttons: the constructor inflates dialog_confirm and
 * finds its three text views once, showDialog fills their texts and shows the dialog, and callers
 * attach click listeners through the button getters.
 */
package lib.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bravanix.forum.R;

/**
 * A message with a confirm and a cancel button; the caller sets what each button does.
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageView;
    private final TextView confirmButton;
    private final TextView cancelButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Must run before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        messageView = findViewById(R.id.tv_message);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    public void showDialog(String message, String confirm, String cancel) {
        messageView.setText(message);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        show();
    }

    /**
     * No click listener is set here, so a tap does nothing, not even dismiss, until the caller
     * adds one.
     */
    public View getConfirmButton() {
        return confirmButton;
    }

    public View getCancelButton() {
        return cancelButton;
    }
}
