/*
 * Keeps the guide's current-channel label in step with list selection. When a new position is
 * selected, it looks up that row in the guide adapter and writes the row's channel name into the
 * label.
 */
package app.view.listeners;

import app.model.store.entities.ChannelPrograms;
import app.view.adapters.EpgAdapter;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.LeanbackRecyclerView;

public final /* synthetic */ class EpgChannelFocusListener implements LeanbackRecyclerView.LeanbackSelectionListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgChannelFocusListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        EpgActivity epgActivity = this.activity;
        EpgAdapter adapter = epgActivity.epgAdapter;
        // Selection can arrive before the adapter or the label exists, so both are checked, and
        // nothing happens if either is null.
        if (adapter != null && epgActivity.currentChannel != null) {
            ChannelPrograms item = adapter.getItemAt(position);
            // A null item leaves the label showing its previous text.
            if (item != null) {
                epgActivity.currentChannel.setText(item.channel.name);
            }
        }
    }
}
