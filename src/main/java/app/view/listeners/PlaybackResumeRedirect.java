/*
 * Sends the user from playback back to the startup screen and closes playback, but only if the
 * activity is resumed when the task runs.
 */
package app.view.listeners;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;
import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;

public final /* synthetic */ class PlaybackResumeRedirect implements Runnable {
    public final /* synthetic */ PlaybackActivity activity;

    public /* synthetic */ PlaybackResumeRedirect(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void run() {
        PlaybackActivity playbackActivity = this.activity;
        // RESUMED is the highest lifecycle state, so this comparison holds only while the activity
        // is resumed. A task that fires while it is paused or stopped is dropped.
        if (playbackActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            playbackActivity.startActivity(new Intent(playbackActivity, StartupActivity.class));
            playbackActivity.finish();
        }
    }
}
