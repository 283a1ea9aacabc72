/*
 * Opens the group picker from the guide screen. A click copies the selected group name and its
 * position into a Bundle, hands it to a new SelectGroupFragment as arguments and shows it as a
 * dialog, the same way the day picker is opened.
 */
package app.view.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.fragments.SelectGroupFragment;

public final /* synthetic */ class EpgGroupSelectClick implements View.OnClickListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGroupSelectClick(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        EpgActivity epgActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("selected_group", epgActivity.selectedGroup);
        bundle.putInt("selected_group_position", epgActivity.selectedGroupPosition);
        // This is skipped while the activity is finishing. It is also skipped if the activity
        // returns no fragment manager, so no dialog appears in either case.
        if (!epgActivity.isFinishing()) {
            SelectGroupFragment fragment = new SelectGroupFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = epgActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "SelectDialogFragment");
            }
        }
    }
}
