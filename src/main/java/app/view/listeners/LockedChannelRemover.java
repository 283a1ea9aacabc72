/*
 * Saves a channel's lock change during playback, written as a Callable so it can run off the main
 * thread. When the channel is now unlocked, it first removes the channel's name from the
 * locked-channels map stored in locked.json and rewrites that file. Whether or not it is locked,
 * it then passes the channel to the database's channel DAO and returns that update's result.
 */
package app.view.listeners;

import android.content.Context;

import app.model.json.LockedChannelsType;
import app.model.store.entities.Channel;

import com.google.gson.Gson;
import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final /* synthetic */ class LockedChannelRemover implements Callable {
    public final /* synthetic */ PlaybackActivity activity;
    public final /* synthetic */ Channel channel;
    public final /* synthetic */ AppDatabase database;

    public /* synthetic */ LockedChannelRemover(PlaybackActivity playbackActivity, Channel channel, AppDatabase appDatabase) {
        this.activity = playbackActivity;
        this.channel = channel;
        this.database = appDatabase;
    }

    @Override
    public final Object call() {
        Context context = this.activity;
        if (!channel.locked) {
            // Drop the unlocked channel from the stored locked list
            String name = channel.name;
            Type type = new LockedChannelsType().getType();
            // If locked.json cannot be opened or read, the IOException is swallowed and the
            // database update below still runs.
            try (FileInputStream stream = context.openFileInput("locked.json")) {
                Reader reader = new InputStreamReader(stream);
                HashMap map = new Gson().fromJson(reader, type);
                reader.close();
                // Entries are keyed by channel name, so removing a name that is not present leaves
                // the map unchanged before it is written back.
                map.remove(name);
                LockedChannelsType.write(context, map);
            } catch (IOException ignored) {
            }
        }
        // This runs for locked and unlocked channels alike. A locked channel's entry in the file
        // is not touched by this method.
        return database.channelDao().updateChannel(channel);
    }
}
