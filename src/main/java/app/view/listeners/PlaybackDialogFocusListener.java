/*
 * Moves focus to an alert dialog's negative button when the dialog appears, so remote-control
 * users start on that button.
 */
package app.view.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final /* synthetic */ class PlaybackDialogFocusListener implements DialogInterface.OnShowListener {
    public final /* synthetic */ AlertDialog dialog;

    public /* synthetic */ PlaybackDialogFocusListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button is made focusable, including in touch mode, before requestFocus is called,
        // because requestFocus has no effect on a view that cannot take focus.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
