package app.util;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtils {
    /** Full-screen video hides the system bars in landscape. */
    public static boolean shouldHideSystemUi(Context context) {
        // Portrait and undefined orientations keep the system bars.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
