/*
 * Handles a failed save of a channel's lock state during playback by flipping the channel's locked
 * flag back and showing a short toast on the playback screen.
 */
package app.view.listeners;

import android.widget.Toast;

import app.model.store.entities.Channel;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class ChannelLockErrorHandler implements Consumer {
    public final /* synthetic */ PlaybackActivity activity;
    public final /* synthetic */ Channel channel;

    public /* synthetic */ ChannelLockErrorHandler(PlaybackActivity playbackActivity, Channel channel) {
        this.activity = playbackActivity;
        this.channel = channel;
    }

    /**
     * The error value is ignored. The flag was already toggled before the save failed, so flipping
     * it again on the same Channel object restores the previous state.
     */
    @Override
    public final void accept(Object obj) {
        PlaybackActivity playbackActivity = this.activity;
        // Revert the lock toggle that could not be saved
        channel.locked = !channel.locked;
        Toast.makeText(playbackActivity, "Could not lock channel", Toast.LENGTH_SHORT).show();
    }
}
