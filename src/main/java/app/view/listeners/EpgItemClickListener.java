/*
 * Starts playback from a guide row. When a row is clicked and the guide allows playback, it builds
 * an intent for the playback screen carrying the row position and the selected group position. It
 * then stores the row's channel in PlaybackActivity's static selectedChannel field, starts that
 * screen and closes the guide.
 */
package app.view.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.model.store.entities.ChannelPrograms;
import app.view.adapters.EpgAdapter;

import com.google.android.exoplayer2.util.Util;
import com.alteren.www.viruslovetv.presentation.view.activity.EpgActivity;
import com.alteren.www.viruslovetv.presentation.view.activity.PlaybackActivity;
import com.alteren.www.viruslovetv.presentation.view.custom.LeanbackRecyclerView;

public final /* synthetic */ class EpgItemClickListener implements LeanbackRecyclerView.LeanbackItemClickListener {
    public final /* synthetic */ EpgActivity activity;

    public /* synthetic */ EpgItemClickListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        EpgActivity epgActivity = this.activity;
        // When canStartPlayback returns false, the click does nothing at all.
        if (epgActivity.canStartPlayback()) {
            Intent intent = new Intent(epgActivity, PlaybackActivity.class);
            intent.putExtra("playlist_position", position);
            intent.putExtra("group_position", epgActivity.selectedGroupPosition);
            EpgAdapter adapter = epgActivity.epgAdapter;
            if (adapter != null) {
                ChannelPrograms item = adapter.getItemAt(position);
                if (item != null) {
                    // The channel is handed over through a static field, not the intent. If the
                    // adapter or the item is null, whatever value was there before stays.
                    PlaybackActivity.selectedChannel = item.channel;
                }
            }
            epgActivity.startActivity(intent);
            // On Lollipop (API 21) and later, finishAfterTransition lets any exit transition run
            // before the guide closes. Older versions fall back to a plain finish.
            if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                epgActivity.finishAfterTransition();
            } else {
                epgActivity.finish();
            }
        }
    }
}
