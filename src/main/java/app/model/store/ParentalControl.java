package app.model.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The parental PIN and the locked groups, kept in the default preferences ("pin", "locked_groups").
 */
public class ParentalControl {
    /**
     * The one shared instance; load fills it when the app starts.
     */
    private static final ParentalControl INSTANCE = new ParentalControl();

    public String pin;
    public boolean updating;
    public Set<String> lockedGroups = new HashSet<>();

    public static ParentalControl getInstance() {
        return INSTANCE;
    }

    /** Reads the stored state back; called when the app starts. */
    public static void load(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Null until a PIN is set; confirmWithPin then takes the first entry as the PIN.
        INSTANCE.pin = preferences.getString("pin", null);
        // Copied into a new set, because the set getStringSet returns must not be modified.
        INSTANCE.lockedGroups = new HashSet<>(preferences.getStringSet("locked_groups", Collections.<String>emptySet()));
    }
}
