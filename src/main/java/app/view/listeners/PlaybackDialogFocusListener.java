package app.view.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

/**
 * Gives the dialog's button focus when shown, so D-pad users can press it at once.
 */
public final /* synthetic */ class PlaybackDialogFocusListener implements DialogInterface.OnShowListener {
    public final /* synthetic */ c.b.c.j_2 dialog;

    public /* synthetic */ PlaybackDialogFocusListener(c.b.c.j_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertController alertController = this.dialog.c_4;
        Button button = alertController.s;
        // Touch-mode focusability is needed for requestFocus to succeed in touch mode.
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
