/*
 * Hides the playback overlay fragment with a fade-out, as a task that can be posted or delayed. It
 * does nothing when no overlay fragment is set.
 */
package app.view.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;

public final /* synthetic */ class PlaybackOverlayHider implements Runnable {
    public final /* synthetic */ PlaybackActivity activity;

    public /* synthetic */ PlaybackOverlayHider(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void run() {
        PlaybackActivity playbackActivity = this.activity;
        if (playbackActivity.overlayFragment != null) {
            try {
                FragmentManager fragmentManager = playbackActivity.getSupportFragmentManager();
                // Any exception from building or committing the transaction is swallowed, such as
                // the one commit throws after the activity's state was saved. In that case the
                // overlay simply stays visible.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
                transaction.hide(playbackActivity.overlayFragment);
                transaction.commit();
            } catch (Throwable ignored) {
            }
        }
    }
}
