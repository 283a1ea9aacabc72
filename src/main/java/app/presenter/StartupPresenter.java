/*
 * Fetches the server's channels.json off the main thread, replaces the stored channels and
 * programmes with it, re-applies this device's locks, and then tells the activity to open the
 * guide or to show a connection error. ChannelLoader runs load on an IO thread and delivers the
 * outcome on the main thread. stop must follow start, because start is what sets the disposable.
 */
package app.presenter;

import app.model.json.LockedChannelsType;
import app.model.store.entities.ChannelPrograms;

import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.model.io.models.database.ChannelDao;
import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the server's channel list into the database, then opens the guide.
 */
public class StartupPresenter {
    public final StartupActivity activity;
    public final ChannelLoader loader = new ChannelLoader();
    private final String serverUrl;

    public StartupPresenter(StartupActivity activity, String serverUrl) {
        this.activity = activity;
        this.serverUrl = serverUrl;
    }

    void load() throws Exception {
        List<ChannelPrograms> channels;
        // The file name is appended straight to the base, so the base must already end with a
        // separator; the stream is decoded as UTF-8.
        try (Reader reader = new InputStreamReader(new URL(serverUrl + "channels.json").openStream(), "UTF-8")) {
            channels = new Gson().fromJson(reader, new TypeToken<List<ChannelPrograms>>() { }.getType());
        }
        ChannelDao dao = AppDatabase.getInstance(activity).channelDao();
        // replaceAll first deletes every row and its locked flag, so the locks are applied only
        // after it; they are matched by channel name, the key locked.json stores.
        dao.replaceAll(channels);
        // Channels locked on this device stay locked after the list is replaced
        dao.lockChannels(LockedChannelsType.read(activity).keySet());
    }

    public class ChannelLoader {
        private Disposable disposable;

        public void start() {
            // Any exception from load, whether network, parsing or database, ends in
            // showConnectionError; success opens the guide.
            disposable = Completable.fromAction(StartupPresenter.this::load)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(activity::openGuide, error -> activity.showConnectionError());
        }

        /**
         * Disposing stops the pending callbacks from reaching an activity that is being destroyed.
         */
        public void stop() {
            disposable.dispose();
        }
    }
}
