/*
 * Scrolls the guide timeline with the D-pad through the guide adapter. Left moves it backward and
 * right moves it forward.
 */
package app.view.listeners;

import android.view.KeyEvent;
import android.view.View;

import app.view.adapters.EpgAdapter;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

public final /* synthetic */ class EpgKeyNavListener implements View.OnKeyListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgKeyNavListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EpgActivity epgActivity = this.activity;
        int action = keyEvent.getAction();
        boolean handled = false;
        // Only non-up events act. ACTION_UP returns false, so one press (down then up) scrolls
        // once, while holding the key repeats the scroll with each down event.
        if (action != KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                epgActivity.epgAdapter.scrollTimeline(EpgAdapter.Direction.BACKWARD);
            } else {
                if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Any other key returns false, so the event passes on to the view's default
                    // handling untouched.
                    return handled;
                }
                epgActivity.epgAdapter.scrollTimeline(EpgAdapter.Direction.FORWARD);
            }
            handled = true;
        }
        return handled;
    }
}
