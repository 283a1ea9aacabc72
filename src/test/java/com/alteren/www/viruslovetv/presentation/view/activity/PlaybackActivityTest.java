/*
 * Robolectric tests of the full-screen player, opened at News Two (playlist position 1, group 0).
 * They cover the playing stream and its fading overlay, and favourite and lock toggles written to
 * the database. They also cover PIN prompts for locking channels and groups, the back-button stop
 * dialog, hiding the system bars again, and the fallback to the startup screen when there are no
 * channels. Helpers read the player's current URI, type a PIN into the latest dialog and confirm
 * it, and click views by id.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import static org.junit.Assert.*;
import static com.alteren.www.viruslovetv.presentation.view.activity.TestChannels.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import app.model.json.LockedChannelsType;
import app.model.store.ParentalControl;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.model.io.models.database.*;

import java.time.Duration;
import java.util.Collections;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ChannelDao dao;
    private PlaybackActivity activity;

    @Before
    public void start() {
        // Reseeding fixes News positions 0 and 1 as News One and News Two, whose URLs end in /1
        // and /2.
        seed(app, System.currentTimeMillis());
        dao = AppDatabase.getInstance(app).channelDao();
        Intent intent = new Intent(app, PlaybackActivity.class).putExtra("playlist_position", 1).putExtra("group_position", 0);
        activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
    }

    /**
     * Drains the main looper before reading the URI of the current media item.
     */
    private String playing() {
        idle();
        return activity.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * The PIN field is found by android.R.id.edit; confirming through clickDialogButton runs the
     * listener before this helper returns.
     */
    private void enterPin(String pin) {
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText(pin);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void playsChannelAtPositionWithOverlayThatFadesOut() {
        assertEquals("http://localhost/2", playing());
        assertEquals("News Two", PlaybackActivity.selectedChannel.name);
        assertFalse(activity.overlayFragment.isHidden());
        assertEquals("News Two", activity.overlayFragment.audioTrackTitle.getText().toString());
        // Moving the main looper's clock on five seconds runs the overlay's delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.overlayFragment.isHidden());
    }

    @Test
    public void favouriteSavedAndUndoneWhenSaveFails() throws Exception {
        click(R.id.favorite);
        // Index 1 of News is News Two; the save completes asynchronously, so the test polls for
        // it.
        waitFor(() -> dao.channelsOf("News").get(1).favorite);
        // A trigger that aborts every UPDATE on channels makes the next favourite save fail.
        AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase()
                .execSQL("CREATE TRIGGER fail BEFORE UPDATE ON channels BEGIN SELECT RAISE(ABORT, 'fail'); END");
        click(R.id.favorite);
        waitFor(() -> "Could not add to favorite".equals(ShadowToast.getTextOfLatestToast()));
        // The second click would have cleared the flag; after the failed save, the in-memory
        // channel is back to favourite.
        assertTrue(PlaybackActivity.selectedChannel.favorite);
    }

    @Test
    public void newPinThenLockSavedAndLockedFileClearedOnUnlock() throws Exception {
        click(R.id.lock);
        // With no PIN stored yet, the first entry becomes the PIN and is saved under 'pin' in the
        // default shared preferences.
        enterPin("1234");
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(app).getString("pin", null));
        waitFor(() -> dao.channelsOf("News").get(1).locked);
        // Locks are also kept by channel name in the file LockedChannelsType reads, and unlocking
        // must remove the name.
        assertTrue(LockedChannelsType.read(app).containsKey("News Two"));
        click(R.id.lock);
        enterPin("1234");
        waitFor(() -> !dao.channelsOf("News").get(1).locked);
        assertFalse(LockedChannelsType.read(app).containsKey("News Two"));
    }

    @Test
    public void groupLockNeedsRightPinAndLockedGroupPlaysAfterPin() {
        ParentalControl.getInstance().pin = "1234";
        click(R.id.lock_group);
        // An empty entry against the stored PIN 1234 is rejected with a toast, and the group stays
        // unlocked.
        enterPin("");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        click(R.id.lock_group);
        enterPin("1234");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("locked_groups", null).contains("News"));
        assertEquals("Unlock group", ((Button) activity.findViewById(R.id.lock_group)).getText().toString());
        ListView playlist = activity.findViewById(R.id.channels);
        // Choosing News One while its group is locked keeps News Two playing until the right PIN
        // is entered.
        playlist.performItemClick(null, 0, 0);
        assertEquals("http://localhost/2", playing());
        enterPin("1234");
        assertEquals("http://localhost/1", playing());
    }

    @Test
    public void backAsksToStopAndCancelResumesFullScreen() {
        activity.onBackPressed();
        idle();
        assertFalse(activity.player.getPlayWhenReady());
        // Playback pauses while the stop dialog shows, and Cancel starts with focus.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).isFocused());
        // Clearing the flags first lets the assertion below prove that cancelling hides the bars
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.player.getPlayWhenReady());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void barsHiddenAgainInLandscapeOnly() {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        // Under the default portrait qualifiers, a visibility change leaves the bars shown.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(0, decor.getSystemUiVisibility());
        RuntimeEnvironment.setQualifiers("+land");
        decor.dispatchSystemUiVisibilityChanged(0);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void noChannelsRedirectsToStartupOnlyWhileResumed() {
        // With the table empty, any new player finds no channels.
        dao.replaceAll(Collections.emptyList());
        ActivityController<PlaybackActivity> paused = Robolectric.buildActivity(PlaybackActivity.class).create().start();
        // The pause is posted, so it runs during idle after resume, leaving the activity paused
        // when queued work runs; no startup screen may open then.
        new Handler(Looper.getMainLooper()).post(paused::pause);
        paused.resume();
        idle();
        assertNull(shadowOf(paused.get()).getNextStartedActivity());
        PlaybackActivity resumed = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        // Only an activity that stays resumed redirects to the startup screen and finishes.
        assertEquals(StartupActivity.class.getName(), shadowOf(resumed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(resumed.isFinishing());
    }
}
