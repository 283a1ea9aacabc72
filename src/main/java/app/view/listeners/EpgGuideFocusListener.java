/*
 * Keeps a reference to the guide activity for guide focus events. No focus handling is written in
 * this class itself.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.GuideView;

public final /* synthetic */ class EpgGuideFocusListener implements GuideView.GuideFocusListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGuideFocusListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
