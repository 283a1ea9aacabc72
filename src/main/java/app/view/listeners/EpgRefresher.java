/*
 * A Runnable that calls the guide activity's reloadGuide when run, so a reload can be posted or
 * scheduled.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

public final /* synthetic */ class EpgRefresher implements Runnable {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgRefresher(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void run() {
        this.activity.reloadGuide();
    }
}
