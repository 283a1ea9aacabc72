/*
 * Dialog button handler that exits startup: it stops the presenter's loader, then finishes the
 * activity held by the presenter.
 */
package app.view.listeners;

import android.content.DialogInterface;

import app.presenter.StartupPresenter;

import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;

public final /* synthetic */ class StartupExitClick implements DialogInterface.OnClickListener {
    public final /* synthetic */ StartupActivity activity;

    public /* synthetic */ StartupExitClick(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StartupPresenter presenter = this.activity.presenter;
        // The loader is stopped before the activity is finished. The button index is ignored, so
        // any button using this handler exits.
        presenter.loader.stop();
        presenter.activity.finish();
    }
}
