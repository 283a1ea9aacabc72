/*
 * Binds guide tap events to the guide activity. Only the activity reference is stored; no tap
 * handling is defined here.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.GuideView;

public final /* synthetic */ class EpgGuideTapListener implements GuideView.GuideTapListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGuideTapListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
