/*
 * Shared Robolectric helpers: a fresh database whose background work runs inline, three seeded
 * channels in two groups, and ways to drain the main looper, press dialog buttons and poll for a
 * condition.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.*;

import app.model.store.entities.ChannelPrograms;

import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

final class TestChannels {
    /** Closes the last test's database; Room's and paging's work then runs on the calling thread, so none outlives a test. */
    static AppDatabase newDatabase(Context context) {
        // The delegate is process-wide and is set again on each call, so it also covers work
        // started by the activity under test.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }
        });
        AppDatabase.getInstance(context).close();
        return AppDatabase.getInstance(context);
    }

    /** News One's programmes: before, after and a day after now. */
    static void seed(Context context, long now) {
        long hour = 60 * 60 * 1000L;
        // The single-quoted JSON parses because Gson's fromJson reads leniently.
        String json = String.format("[{'channel':{'id':1,'name':'News One','groupName':'News','url':'http://localhost/1'},'programs':["
                        + "{'title':'Early','start':%d,'end':%d},{'title':'Late','start':%d,'end':%d},{'title':'Tomorrow','start':%d,'end':%d}]},"
                        + "{'channel':{'id':2,'name':'News Two','groupName':'News','url':'http://localhost/2'},'programs':[]},"
                        + "{'channel':{'id':3,'name':'Film One','groupName':'Movies','url':'http://localhost/3'},'programs':[]}]",
                now - hour, now + hour / 6, now + 13 * hour / 6, now + 3 * hour, now + 24 * hour, now + 25 * hour);
        newDatabase(context).channelDao().replaceAll(new Gson().fromJson(json, new TypeToken<List<ChannelPrograms>>() { }.getType()));
    }

    /** The click reaches the dialog's listener through the main looper. */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling lets the listener's posted work run before the caller checks its results.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds of sleep), draining the main
        // looper each round so posted results land. The final assert fails the test if the
        // condition is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
