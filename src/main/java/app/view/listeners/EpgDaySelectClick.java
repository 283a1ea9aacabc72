/*
 * Opens the day picker from the guide screen. A click packs the guide's current time, selected day
 * and selected day position into a Bundle, passes it as the arguments of a new SelectDayFragment
 * and shows that fragment as a dialog.
 */
package app.view.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.fragments.SelectDayFragment;

public final /* synthetic */ class EpgDaySelectClick implements View.OnClickListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgDaySelectClick(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        EpgActivity epgActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putLong("current_time", epgActivity.currentTime);
        bundle.putString("selected_day", epgActivity.selectedDay);
        bundle.putInt("selected_position", epgActivity.selectedDayPosition);
        // Nothing is created while the activity is finishing, so no dialog is shown on a closing
        // screen. It is also skipped when no fragment manager is returned.
        if (!epgActivity.isFinishing()) {
            SelectDayFragment fragment = new SelectDayFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = epgActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // The tag lets the fragment manager find this dialog again by name.
                fragment.show(fragmentManager, "SelectDayDialogFragment");
            }
        }
    }
}
