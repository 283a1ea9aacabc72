/*
 * Robolectric tests of the programme guide, run against the three channels seeded by TestChannels.
 * They check the first group's rows and the focused-channel label, moving along the timeline with
 * the D-pad, switching group and day through dialogs, and starting playback unless the row's group
 * is locked by parental control. Each test reseeds, starts a fresh activity and waits for the
 * guide to show its rows.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import static org.junit.Assert.*;
import static com.alteren.www.viruslovetv.presentation.view.activity.TestChannels.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.model.store.ParentalControl;

import com.alteren.www.viruslovetv.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    private EpgActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // Seeding at the current time puts 'Early' around now, so it is the programme the guide
        // shows first for News One.
        seed(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        activity = Robolectric.buildActivity(EpgActivity.class).setup().get();
        list = activity.findViewById(R.id.guide);
        // Two rows are the News group's two channels, News One and News Two; Film One sits in
        // Movies.
        waitFor(() -> list.getChildCount() == 2);
    }

    /**
     * Drains the main looper first, so any pending rebind has reached the row before its text is
     * read.
     */
    private String text(int row, int line) {
        idle();
        return ((TextView) list.getChildAt(row).findViewById(line)).getText().toString();
    }

    /**
     * Opens the dialog behind a button and clicks the list item at the given index, the way a user
     * picks from a single-choice list.
     */
    private void pick(int button, int item) {
        activity.findViewById(button).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void listsFirstGroupAndLabelsFocusedChannel() {
        assertEquals("News One", text(0, android.R.id.text1));
        assertEquals("Early", text(0, android.R.id.text2));
        list.getChildAt(1).requestFocus();
        assertEquals("News Two", activity.currentChannel.getText().toString());
    }

    @Test
    public void dpadScrollsTimeline() {
        View row = list.getChildAt(0);
        row.requestFocus();
        assertTrue(row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals("Late", text(0, android.R.id.text2));
        assertTrue(row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals("Early", text(0, android.R.id.text2));
    }

    @Test
    public void pickedGroupIsShown() throws Exception {
        // Item 1 is the second group name, which the next two lines expect to be the group holding
        // only Film One.
        pick(R.id.group_button, 1);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Film One", text(0, android.R.id.text1));
    }

    @Test
    public void optionsPanelPicksDayUntilRefresh() {
        View options = activity.findViewById(R.id.options);
        assertEquals(View.GONE, options.getVisibility());
        activity.findViewById(R.id.options_button).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        // Day item 1 is expected to show the day ahead, where 'Tomorrow' starts 24 hours after the
        // seeded now.
        pick(R.id.day_button, 1);
        assertEquals("Tomorrow", text(0, android.R.id.text2));
        // Refresh is expected to return the guide to the current time, so 'Early' shows again.
        activity.findViewById(R.id.refresh_button).performClick();
        assertEquals("Early", text(0, android.R.id.text2));
    }

    @Test
    public void rowClickPlaysChannelUnlessGroupLocked() {
        // While News is locked, clicking News Two must start no activity.
        ParentalControl.getInstance().lockedGroups.add("News");
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ParentalControl.getInstance().lockedGroups.clear();
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), intent.getComponent().getClassName());
        // News Two is row 1 of group 0, and the playback screen receives exactly these two
        // positions.
        assertEquals(1, intent.getIntExtra("playlist_position", -1));
        assertEquals(0, intent.getIntExtra("group_position", -1));
        assertEquals("News Two", PlaybackActivity.selectedChannel.name);
        assertTrue(activity.isFinishing());
    }
}
