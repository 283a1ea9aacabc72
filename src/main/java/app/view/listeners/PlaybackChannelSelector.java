/*
 * Switches playback to the channel at a stored index in the playlist on the playback screen. The
 * group position and group name come from the same playlist fragment.
 */
package app.view.listeners;

import app.model.store.entities.Channel;

import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;
import com.alteren.www.viruslovetv.presentation.view.fragments.PlaylistFragment;

public final /* synthetic */ class PlaybackChannelSelector implements Runnable {
    public final /* synthetic */ PlaybackActivity activity;
    public final /* synthetic */ int channelIndex;

    public /* synthetic */ PlaybackChannelSelector(PlaybackActivity playbackActivity, int channelIndex) {
        this.activity = playbackActivity;
        this.channelIndex = channelIndex;
    }

    @Override
    public final void run() {
        PlaybackActivity playbackActivity = this.activity;
        PlaylistFragment playlistFragment = playbackActivity.playlistFragment;
        // Nothing happens if the playlist fragment is gone when this runs, or if getChannelAt
        // returns null for the index. An index that no longer matches a channel is simply dropped.
        if (playlistFragment != null) {
            Channel channel = playlistFragment.getChannelAt(channelIndex);
            if (channel != null) {
                playbackActivity.selectChannel(channel, channelIndex, playbackActivity.playlistFragment.getGroupPosition(), playbackActivity.playlistFragment.groupName);
            }
        }
    }
}
