/*
 * Shows a single-choice dialog of the group names read from the database. The dialog's title and
 * preselected row come from the fragment's arguments. A tap passes the chosen index and group name
 * to the hosting EpgActivity, then dismisses the dialog.
 */
package com.alteren.www.viruslovetv.presentation.view.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

import java.util.List;

/**
 * Lists the channel groups and hands the pick to the guide.
 */
public class SelectGroupFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        List<String> groups = AppDatabase.getInstance(requireContext()).channelDao().groupNames();
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("selected_group"))
                .setSingleChoiceItems(groups.toArray(new String[0]), arguments.getInt("selected_group_position"), (dialog, which) -> {
                    ((EpgActivity) requireActivity()).onGroupSelected(which, groups.get(which));
                    dismiss();
                })
                .create();
    }
}
