/*
 * Hides the system UI again whenever its visibility changes on the playback screen, but only when
 * DisplayUtils says it should be hidden for this activity.
 */
package app.view.listeners;

import android.view.View;

import app.util.DisplayUtils;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

public final /* synthetic */ class PlaybackUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final /* synthetic */ PlaybackActivity activity;

    public /* synthetic */ PlaybackUiVisibilityListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        PlaybackActivity playbackActivity = this.activity;
        // The new visibility flags are not inspected. Any exception from the check or from hiding
        // is caught, which leaves the bars as they are.
        try {
            if (DisplayUtils.shouldHideSystemUi(playbackActivity)) {
                playbackActivity.hideSystemUi();
            }
        } catch (Exception ignored) {
        }
    }
}
