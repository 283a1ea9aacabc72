/*
 * Connects a PlaybackFragment to views found by id under a source view, and later releases them
 * through the Unbinder contract. The constructor fills the fragment's fields from the source
 * hierarchy, and unbind clears those fields again; unbind works once per binding.
 */
package com.alteren.www.viruslovetv.presentation.view.fragments;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.alteren.www.viruslovetv.R;

public class PlaybackFragment_ViewBinding implements Unbinder {
  public PlaybackFragment target;

  public PlaybackFragment_ViewBinding(PlaybackFragment target, View source) {
    this.target = target;

    ViewGroup view;
    view = Utils.castView(Utils.findRequiredView(source, R.id.playback_controls_dock, "field 'controlsDock'"),
        R.id.playback_controls_dock, "field 'controlsDock'", ViewGroup.class);
    // Stored as a plain View with no cast, unlike the title below.
    target.audioTrack = Utils.findRequiredView(source, R.id.audio_track, "field 'audioTrack'");
    // Throws if the id is missing or the view is not a TextView.
    target.audioTrackTitle = Utils.castView(Utils.findRequiredView(source, R.id.audio_track_title, "field 'audioTrackTitle'"),
        R.id.audio_track_title, "field 'audioTrackTitle'", TextView.class);

    Resources res = source.getContext().getResources();
    res.getDimensionPixelSize(R.dimen.playback_play_pause_marginBottom);
    res.getDimensionPixelSize(R.dimen.playback_progress_marginLeft);
    res.getDimensionPixelSize(R.dimen.playback_secondary_controls_marginTop);
  }

  @Override
  public void unbind() {
    PlaybackFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioTrack = null;
    target.audioTrackTitle = null;
  }
}
