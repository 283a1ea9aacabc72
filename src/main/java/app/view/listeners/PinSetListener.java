/*
 * Stores a newly entered parental-control PIN, then continues the action that needed it. After the
 * dialog is dismissed, the PIN is set on the shared ParentalControl instance, saved under the pin
 * preference key, and the wrapped PlaybackCallback is confirmed.
 */
package app.view.listeners;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.model.store.ParentalControl;
import app.view.dialogs.PinDialogFragment;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

public final /* synthetic */ class PinSetListener implements PinDialogFragment.PinDialogListener {
    public final /* synthetic */ FragmentActivity activity;
    public final /* synthetic */ PlaybackActivity.PlaybackCallback listener;

    public /* synthetic */ PinSetListener(FragmentActivity fragmentActivity, PlaybackActivity.PlaybackCallback playbackCallback) {
        this.activity = fragmentActivity;
        this.listener = playbackCallback;
    }

    @Override
    public final void onPinEntered(PinDialogFragment pinDialogFragment, String pin) {
        Context context = this.activity;
        // dismissAllowingStateLoss closes the dialog even if the activity's state has already been
        // saved.
        pinDialogFragment.dismissAllowingStateLoss();
        ParentalControl.getInstance().pin = pin;
        // updating is true only while the preference write is issued. It is cleared before the
        // callback runs.
        ParentalControl.getInstance().updating = true;
        context.getString(R.string.pref_viewModeGrid);
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString("pin", pin).apply();
        ParentalControl.getInstance().pin = pin;
        ParentalControl.getInstance().updating = false;
        // The listener must not be null. It is confirmed for every entered PIN, with no check of
        // the PIN's content.
        listener.onConfirmed();
    }
}
