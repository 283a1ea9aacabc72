package app.model.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * The private file locked.json: locked channel names, each mapped to true.
 */
public class LockedChannelsType extends TypeToken<HashMap<String, Boolean>> {
    /** The stored map, or an empty one when there is no file yet. */
    public static HashMap<String, Boolean> read(Context context) throws IOException {
        // Only a missing file means no locks yet; a failure to read or parse any other way reaches
        // the caller.
        try (Reader reader = new InputStreamReader(context.openFileInput("locked.json"))) {
            return new Gson().fromJson(reader, new LockedChannelsType().getType());
        } catch (FileNotFoundException e) {
            return new HashMap<>();
        }
    }

    /**
     * Replaces the whole file with the map, so callers read the current map, change it and write
     * it back.
     */
    public static void write(Context context, Map map) throws IOException {
        // MODE_PRIVATE overwrites any earlier content instead of appending.
        try (Writer writer = new OutputStreamWriter(context.openFileOutput("locked.json", Context.MODE_PRIVATE))) {
            new Gson().toJson(map, writer);
        }
    }
}
