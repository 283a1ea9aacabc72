/*
 * The controls overlay inside PlaybackActivity: its favourite and lock buttons call the activity's
 * toggleFavorite and toggleLock, and show writes the channel name into the title. It must be
 * hosted by PlaybackActivity, because onCreateView casts its activity to that type.
 */
package com.alteren.www.viruslovetv.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.store.entities.Channel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

/**
 * The controls overlay for the playing channel.
 */
public class PlaybackFragment extends Fragment {
    public View audioTrack;
    public TextView audioTrackTitle;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        // The binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        PlaybackActivity activity = (PlaybackActivity) requireActivity();
        // Both buttons act on the activity's selectedChannel.
        view.findViewById(R.id.favorite).setOnClickListener(v -> activity.toggleFavorite());
        view.findViewById(R.id.lock).setOnClickListener(v -> activity.toggleLock());
        return view;
    }

    public void show(Channel channel) {
        // Needs the view to exist, since it writes into the title view.
        audioTrackTitle.setText(channel.name);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
