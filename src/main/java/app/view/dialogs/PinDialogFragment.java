/*
 * Builds a dialog with one numeric, masked field and passes its text to listener when OK is
 * pressed; it does not check the PIN itself, and listener must be set before OK is pressed.
 */
package app.view.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alteren.www.viruslovetv.R;

/**
 * Asks for the parental PIN and hands the entry to its listener.
 */
public class PinDialogFragment extends DialogFragment {
    public interface PinDialogListener {
        void onPinEntered(PinDialogFragment dialog, String pin);
    }

    public PinDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText pin = new EditText(requireContext());
        // The id lets the field keep its text when the dialog is recreated.
        pin.setId(android.R.id.edit);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pin)
                .setView(pin)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onPinEntered(this, pin.getText().toString()))
                .create();
    }
}
