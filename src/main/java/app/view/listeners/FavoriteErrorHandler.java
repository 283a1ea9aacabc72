/*
 * Error handler for a failed favorite change during playback. It undoes the change in memory and
 * tells the user it did not work.
 */
package app.view.listeners;

import android.widget.Toast;

import app.model.store.entities.Channel;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class FavoriteErrorHandler implements Consumer {
    public final /* synthetic */ PlaybackActivity activity;
    public final /* synthetic */ Channel channel;

    public /* synthetic */ FavoriteErrorHandler(PlaybackActivity playbackActivity, Channel channel) {
        this.activity = playbackActivity;
        this.channel = channel;
    }

    /**
     * Acts on the Channel instance given at construction and never reads the error itself.
     * Flipping the flag back restores the state from before the failed toggle, and a short toast
     * is shown on the playback screen.
     */
    @Override
    public final void accept(Object obj) {
        PlaybackActivity playbackActivity = this.activity;
        // Revert the favorite toggle that could not be saved
        channel.favorite = !channel.favorite;
        Toast.makeText(playbackActivity, "Could not add to favorite", Toast.LENGTH_SHORT).show();
    }
}
