/*
 * A dialog listing seven days from the guide's current time, each labelled with its weekday, day
 * and month. Picking one calls EpgActivity.onDaySelected with its index and label, then closes.
 * The arguments current_time, selected_day and selected_position must be set.
 */
package com.alteren.www.viruslovetv.presentation.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

/**
 * Lists a week from the guide's current day and hands the pick to the guide.
 */
public class SelectDayFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        long currentTime = arguments.getLong("current_time");
        String[] days = new String[7];
        for (int i = 0; i < days.length; i++) {
            // Entry i is i days after current_time, the same offset onDaySelected applies.
            days[i] = DateFormat.format("EEE d MMM", currentTime + i * DateUtils.DAY_IN_MILLIS).toString();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("selected_day"))
                .setSingleChoiceItems(days, arguments.getInt("selected_position"), (dialog, which) -> {
                    ((EpgActivity) requireActivity()).onDaySelected(which, days[which]);
                    // Closes explicitly, because a click on a single-choice item alone leaves the
                    // dialog open.
                    dismiss();
                })
                .create();
    }
}
