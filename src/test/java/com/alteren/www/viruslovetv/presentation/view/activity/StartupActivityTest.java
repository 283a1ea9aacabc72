/*
 * Robolectric tests of the launcher screen, pointed at a local folder through the 'server_url'
 * preference. Against the stub server, it loads index.html and clicks the activate action by
 * JavaScript once the page finishes. It then fills the database, reapplies locks from locked.json
 * and opens the guide. Against an empty folder, it shows an error dialog whose buttons either exit
 * or try to open network settings.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import static org.junit.Assert.*;
import static com.alteren.www.viruslovetv.presentation.view.activity.TestChannels.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.model.store.entities.Channel;

import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    @Rule
    public TemporaryFolder emptyServer = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app from its launcher against the server folder. */
    private StartupActivity start(File server) throws Exception {
        // A fresh database for each start, so rows from an earlier test or call don't count.
        newDatabase(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_url", server.toURI().toString()).commit();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Waits for one of the two outcomes the tests expect: startup finishing, or its error
        // dialog showing.
        waitFor(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void showsStartPageActivatesItLoadsChannelsRestoresLocksAndOpensGuide() throws Exception {
        // The locks file is written before startup, so loading the channels marks News Two as
        // locked.
        Files.write(new File(app.getFilesDir(), "locked.json").toPath(), "{\"News Two\":true}".getBytes());
        StartupActivity activity = start(new File("stubs/server"));
        assertEquals(new File("stubs/server").toURI() + "index.html", shadowOf(activity.mWebView).getLastLoadedUrl());
        // The test calls the page-finished callback directly, and this triggers the activation
        // script checked below.
        shadowOf(activity.mWebView).getWebViewClient().onPageFinished(activity.mWebView, "index.html");
        idle();
        assertEquals("window.app.dataTvActivateAction.click();", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
        assertEquals(EpgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<Channel> news = AppDatabase.getInstance(app).channelDao().channelsOf("News");
        // Locks are restored by name: only News Two, the second News channel, is locked.
        assertTrue(news.size() == 2 && news.get(1).locked && !news.get(0).locked);
        // Channel 1 from the stub server is expected to have exactly one programme row.
        try (Cursor programs = AppDatabase.getInstance(app).query("SELECT COUNT(*) FROM programs WHERE channelId = 1", null)) {
            programs.moveToFirst();
            assertEquals(1, programs.getInt(0));
        }
    }

    @Test
    public void failedLoadOffersExitAndWifiSettings() throws Exception {
        StartupActivity activity = start(emptyServer.getRoot());
        // Negative is the exit choice and simply finishes startup.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // With activity checks on, starting an intent no installed activity handles throws
        // ActivityNotFoundException. The positive button's intent therefore fails, and the screen
        // is expected to show its hint toast and finish.
        shadowOf(app).checkActivities(true);
        activity = start(emptyServer.getRoot());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Fix your internet connection and try again", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
