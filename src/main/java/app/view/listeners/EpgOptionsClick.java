/*
 * Forwards a click on the guide's options control to the activity's showOptions method. The
 * clicked view itself is not used.
 */
package app.view.listeners;

import android.view.View;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

public final /* synthetic */ class EpgOptionsClick implements View.OnClickListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgOptionsClick(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showOptions();
    }
}
