/*
 * Forwards a click on the guide's refresh control to the activity's refreshGuide method. The
 * clicked view itself is ignored.
 */
package app.view.listeners;

import android.view.View;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

public final /* synthetic */ class EpgRefreshClick implements View.OnClickListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgRefreshClick(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.refreshGuide();
    }
}
