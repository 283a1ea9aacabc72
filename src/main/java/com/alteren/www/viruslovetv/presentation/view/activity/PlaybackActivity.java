/*
 * Plays channels with ExoPlayer beside a playlist fragment for one group and an overlay fragment
 * that appears for five seconds on each channel change. onPostCreate shows the group named in the
 * intent and posts the channel pick. selectChannel plays at once, or after confirmWithPin when the
 * channel or its group is locked. The static selectedChannel is what the overlay's favourite and
 * lock buttons change, and those changes are saved on an IO thread with results back on the main
 * thread.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.model.json.LockedChannelsType;
import app.model.store.ParentalControl;
import app.model.store.entities.Channel;
import app.view.dialogs.PinDialogFragment;
import app.view.listeners.*;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.presentation.view.fragments.PlaybackFragment;
import com.alteren.www.viruslovetv.presentation.view.fragments.PlaylistFragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays a channel, with its group's playlist and a controls overlay.
 */
public class PlaybackActivity extends AppCompatActivity {
    public interface PlaybackCallback {
        void onConfirmed();
    }

    /**
     * Static, so it outlives this activity; it is null until a channel first plays.
     */
    public static Channel selectedChannel;

    public PlaylistFragment playlistFragment;
    public PlaybackFragment overlayFragment;
    public SimpleExoPlayer player;
    private AppDatabase database;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideOverlay = new PlaybackOverlayHider(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        database = AppDatabase.getInstance(this);
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(findViewById(R.id.video));
        playlistFragment = new PlaylistFragment();
        overlayFragment = new PlaybackFragment();
        // commitNow attaches both fragments at once, so their views exist by onPostCreate; the
        // overlay starts hidden.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.playlist, playlistFragment)
                .replace(R.id.overlay, overlayFragment)
                .hide(overlayFragment)
                .commitNow();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PlaybackUiVisibilityListener(this));
    }

    /** The fragments have their views from here on. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        List<String> groups = database.channelDao().groupNames();
        if (!groups.isEmpty()) {
            // Both extras default to position 0, the first group and its first channel.
            int groupPosition = getIntent().getIntExtra("group_position", 0);
            playlistFragment.showGroup(groupPosition, groups.get(groupPosition));
            // The pick is posted, so it runs after onPostCreate returns.
            handler.post(new PlaybackChannelSelector(this, getIntent().getIntExtra("playlist_position", 0)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
        // With no channels there is nothing to play: back to start-up for a new load
        if (playlistFragment.getChannelAt(0) == null) {
            handler.post(new PlaybackResumeRedirect(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending runnables, such as the overlay timer and the posted channel pick, are dropped
        // before the player is released.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    public void selectChannel(Channel channel, int index, int groupPosition, String groupName) {
        // The playback steps are wrapped so they can run at once or after a PIN check;
        // selectedChannel changes only when they run.
        PlaybackCallback play = () -> {
            selectedChannel = channel;
            player.setMediaItem(MediaItem.fromUri(channel.url));
            player.prepare();
            player.play();
            overlayFragment.show(channel);
            getSupportFragmentManager().beginTransaction().show(overlayFragment).commit();
            // Removing the old timer first restarts the five seconds on each change, so quick
            // switches do not hide the overlay early.
            handler.removeCallbacks(hideOverlay);
            handler.postDelayed(hideOverlay, 5000);
        };
        // A channel flagged locked and a channel in a locked group both need the PIN.
        if (channel.locked || ParentalControl.getInstance().lockedGroups.contains(groupName)) {
            confirmWithPin(play);
        } else {
            play.onConfirmed();
        }
    }

    /** Runs the action once the PIN is confirmed; with no PIN yet, the entry becomes the PIN. */
    public void confirmWithPin(PlaybackCallback action) {
        PinDialogFragment dialog = new PinDialogFragment();
        // The PIN is read once here, and the entry is compared with that value.
        String pin = ParentalControl.getInstance().pin;
        // Null and the empty string both count as no PIN.
        if (TextUtils.isEmpty(pin)) {
            dialog.listener = new PinSetListener(this, action);
        } else {
            dialog.listener = (fragment, entered) -> {
                if (pin.equals(entered)) {
                    action.onConfirmed();
                } else {
                    // A wrong entry shows a toast and drops the action, so the dialog must be
                    // opened again.
                    Toast.makeText(this, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                }
            };
        }
        dialog.show(getSupportFragmentManager(), "pin");
    }

    public void toggleFavorite() {
        Channel channel = selectedChannel;
        // The flag flips in memory at once; the row is written on an IO thread, and
        // FavoriteErrorHandler gets the channel if that fails.
        channel.favorite = !channel.favorite;
        Single.fromCallable(() -> database.channelDao().updateChannel(channel))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> { }, new FavoriteErrorHandler(this, channel));
    }

    public void toggleLock() {
        Channel channel = selectedChannel;
        // Both locking and unlocking require the PIN.
        confirmWithPin(() -> {
            channel.locked = !channel.locked;
            Single.fromCallable(() -> {
                // Runs on the IO thread. Only locking adds the name to locked.json, reading the
                // whole map and writing it back so other entries stay; unlocking does not touch
                // the file in this block.
                if (channel.locked) {
                    HashMap<String, Boolean> locked = LockedChannelsType.read(this);
                    locked.put(channel.name, true);
                    LockedChannelsType.write(this, locked);
                }
                // Its result goes on to the subscriber, and errors from the file or from it go to
                // ChannelLockErrorHandler.
                return new LockedChannelRemover(this, channel, database).call();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rows -> { }, new ChannelLockErrorHandler(this, channel));
        });
    }

    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void resumePlayback() {
        player.play();
    }

    @Override
    public void onBackPressed() {
        // Playback pauses while the dialog is open, and Exit finishes the activity.
        player.pause();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.stop_playback)
                .setPositiveButton(R.string.exit, (d, which) -> finish())
                .setNegativeButton(R.string.cancel, new PlaybackStopDialogClick(this))
                .create();
        dialog.setOnShowListener(new PlaybackDialogFocusListener(dialog));
        dialog.show();
    }
}
