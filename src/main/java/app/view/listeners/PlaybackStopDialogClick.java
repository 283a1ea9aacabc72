/*
 * Dialog button handler that returns to playback by hiding the system bars again and resuming the
 * player. The button index is ignored.
 */
package app.view.listeners;

import android.content.DialogInterface;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

public final /* synthetic */ class PlaybackStopDialogClick implements DialogInterface.OnClickListener {
    public final /* synthetic */ PlaybackActivity activity;

    public /* synthetic */ PlaybackStopDialogClick(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlaybackActivity playbackActivity = this.activity;
        playbackActivity.hideSystemUi();
        playbackActivity.resumePlayback();
    }
}
