/*
 * Carries the guide activity as the receiver of guide scroll events. It stores that reference and
 * declares no scroll handling of its own.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.GuideView;

public final /* synthetic */ class EpgGuideScrollListener implements GuideView.GuideScrollListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGuideScrollListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
