/*
 * Lists the channels of one group for PlaybackActivity, with a button that locks or unlocks the
 * group after a PIN check. showGroup loads the group's channels from the database into the list
 * and updates the button. A row click passes the channel, its position and the group to
 * selectChannel. The channel list starts empty, so getChannelAt returns null until a group is
 * shown.
 */
package com.alteren.www.viruslovetv.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.model.store.ParentalControl;
import app.model.store.entities.Channel;
import app.view.listeners.LockedGroupToggleTask;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of one group; a row click plays that channel.
 */
public class PlaylistFragment extends Fragment {
    public interface PlaylistCallback {
        void onUpdated();
    }

    public String groupName;
    private int groupPosition;
    private List<Channel> channels = new ArrayList<>();
    private ListView list;
    private Button lockGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        PlaybackActivity activity = (PlaybackActivity) requireActivity();
        list = view.findViewById(R.id.channels);
        // The channel is looked up in channels at click time, so it follows the last showGroup.
        list.setOnItemClickListener((parent, row, position, id) ->
                activity.selectChannel(channels.get(position), position, groupPosition, groupName));
        lockGroup = view.findViewById(R.id.lock_group);
        // LockedGroupToggleTask runs only once the PIN is confirmed, and it is handed onUpdated as
        // its PlaylistCallback.
        lockGroup.setOnClickListener(v -> activity.confirmWithPin(new LockedGroupToggleTask(activity, groupName, this::onUpdated)));
        return view;
    }

    /**
     * Must run after onCreateView, since it fills list and lockGroup.
     */
    public void showGroup(int position, String name) {
        groupPosition = position;
        groupName = name;
        channels = AppDatabase.getInstance(requireContext()).channelDao().channelsOf(name);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, channels));
        onUpdated();
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    /** The channel at a position, or null out of range. */
    public Channel getChannelAt(int position) {
        // Example: with three channels, positions 0 to 2 return a channel, while 3 or -1 return
        // null.
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
    }

    /** Shows the group's lock state; the playlist's own PlaylistCallback. */
    public void onUpdated() {
        // The lock state is read from ParentalControl each time, not cached here.
        boolean locked = ParentalControl.getInstance().lockedGroups.contains(groupName);
        lockGroup.setText(locked ? R.string.unlock_group : R.string.lock_group);
    }
}
