/*
 * Holds the guide screen as the target for guide channel events. It stores only the activity
 * reference and defines no handling of its own.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.GuideView;

public final /* synthetic */ class EpgGuideChannelListener implements GuideView.GuideChannelListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGuideChannelListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
