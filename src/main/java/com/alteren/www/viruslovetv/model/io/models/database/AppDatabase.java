package com.alteren.www.viruslovetv.model.io.models.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.store.entities.Channel;
import app.model.store.entities.Program;

@Database(entities = {Channel.class, Program.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Read and written only inside the synchronized getInstance.
    private static AppDatabase instance;

    public abstract ChannelDao channelDao();

    /** The shared database, built anew once closed; its lists are small, so screens read them on the main thread. */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null || !instance.isOpen()) {
            // The application context, so the shared instance holds no activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "channels.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
