/*
 * Feeds paged guide rows into the guide adapter whenever the observed data changes. After each
 * delivery it copies selectedGroup into loadedGroup, so it tracks which channel group the adapter
 * currently shows.
 */
package app.view.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.store.entities.ChannelPrograms;

import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;

import java.util.Objects;

public final /* synthetic */ class EpgGroupObserver implements Observer<PagedList<ChannelPrograms>> {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgGroupObserver(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onChanged(PagedList<ChannelPrograms> list) {
        EpgActivity epgActivity = this.activity;
        // Clear the old list first when the group has changed
        if (!Objects.equals(epgActivity.loadedGroup, epgActivity.selectedGroup)) {
            // Submitting null first drops the old group's rows, so the new list is not diffed
            // against unrelated channels. Objects.equals treats two null groups as equal.
            epgActivity.epgAdapter.submitList(null);
        }
        // This is recorded before the list is submitted, so the next delivery for the same group
        // skips the clearing step.
        epgActivity.loadedGroup = epgActivity.selectedGroup;
        epgActivity.epgAdapter.submitList(list);
    }
}
