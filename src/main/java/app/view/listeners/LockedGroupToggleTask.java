/*
 * Toggles the parental lock on a channel group once the user has confirmed. The group name is
 * added to or removed from the shared ParentalControl set of locked groups, and the whole set is
 * saved under the locked_groups preference key. The optional playlist callback is then told, so
 * the list can update.
 */
package app.view.listeners;

import android.content.Context;
import android.preference.PreferenceManager;

import app.model.store.ParentalControl;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;
import com.alteren.www.viruslovetv.presentation.view.fragments.PlaylistFragment;

public final /* synthetic */ class LockedGroupToggleTask implements PlaybackActivity.PlaybackCallback {
    public final /* synthetic */ PlaybackActivity activity;
    public final /* synthetic */ PlaylistFragment.PlaylistCallback callback;
    public final /* synthetic */ String groupName;

    public /* synthetic */ LockedGroupToggleTask(PlaybackActivity playbackActivity, String groupName, PlaylistFragment.PlaylistCallback playlistCallback) {
        this.activity = playbackActivity;
        this.groupName = groupName;
        this.callback = playlistCallback;
    }

    @Override
    public final void onConfirmed() {
        Context context = this.activity;
        ParentalControl parentalControl = ParentalControl.getInstance();
        // Membership decides the direction: a locked group is unlocked and an unlocked group
        // becomes locked. Running this twice for the same name restores the original state.
        if (parentalControl.lockedGroups.contains(groupName)) {
            parentalControl.lockedGroups.remove(groupName);
            context.getString(R.string.pref_viewModeGrid);
            // The full set is written after each change, so the stored value follows the in-memory
            // set. apply writes asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                    .putStringSet("locked_groups", parentalControl.lockedGroups).apply();
        } else {
            parentalControl.lockedGroups.add(groupName);
            context.getString(R.string.pref_viewModeGrid);
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                    .putStringSet("locked_groups", parentalControl.lockedGroups).apply();
        }
        // The callback may be null; in that case the change is saved without notifying the list.
        if (callback != null) {
            callback.onUpdated();
        }
    }
}
