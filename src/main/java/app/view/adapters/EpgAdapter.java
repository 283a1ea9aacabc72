/*
 * Pages guide rows, each a channel with its programmes, and shows only the programmes that overlap
 * a two-hour window starting at windowStart. showWindow moves the window and rebinds every row
 * with a payload, and scrollTimeline moves it half an hour either way. Binding filters programmes
 * against the current window, so changing windowStart alone shows nothing until the rows are
 * rebound.
 */
package app.view.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.store.entities.ChannelPrograms;
import app.model.store.entities.Program;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide rows: a channel's name and the titles of its programmes within the shown time window.
 */
public class EpgAdapter extends PagedListAdapter<ChannelPrograms, RecyclerView.ViewHolder> {
    public enum Direction { BACKWARD, FORWARD }

    /**
     * Half an hour is 1,800,000 ms, and WINDOW, two hours, is 7,200,000 ms.
     */
    private static final long STEP = 30 * 60 * 1000L;
    private static final long WINDOW = 2 * 60 * 60 * 1000L;

    /**
     * In milliseconds, the same unit as a Program's start and end.
     */
    public long windowStart;

    private static final DiffUtil.ItemCallback<ChannelPrograms> DIFF = new DiffUtil.ItemCallback<ChannelPrograms>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChannelPrograms a, @NonNull ChannelPrograms b) {
            // A row's identity is the channel id, the table's primary key.
            return a.channel.id == b.channel.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChannelPrograms a, @NonNull ChannelPrograms b) {
            // A reload re-reads the programmes, so each row is bound again
            return false;
        }
    };

    public EpgAdapter() {
        super(DIFF);
    }

    /** The item at a position, or null where there is none. */
    public ChannelPrograms getItemAt(int position) {
        return position >= 0 && position < getItemCount() ? getItem(position) : null;
    }

    public void showWindow(long start) {
        windowStart = start;
        // A payload rebinds each row in place, so the focused row keeps its focus
        notifyItemRangeChanged(0, getItemCount(), WINDOW);
    }

    public void scrollTimeline(Direction direction) {
        // Example: a window starting at 18:00 moves to 18:30 going forward or to 17:30 going back.
        showWindow(windowStart + (direction == Direction.FORWARD ? STEP : -STEP));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        view.setBackgroundResource(android.R.drawable.list_selector_background);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder row, int position) {
        ChannelPrograms item = getItem(position);
        List<String> titles = new ArrayList<>();
        // A null item, a placeholder not yet paged in, binds as an empty row.
        if (item != null) {
            for (Program program : item.programs) {
                // Overlap test: a programme from 17:30 to 18:15 shows in an 18:00–20:00 window,
                // but one ending exactly at 18:00 or starting exactly at 20:00 does not.
                if (program.start < windowStart + WINDOW && program.end > windowStart) {
                    titles.add(program.title);
                }
            }
        }
        ((TextView) row.itemView.findViewById(android.R.id.text1)).setText(item != null ? item.channel.name : "");
        ((TextView) row.itemView.findViewById(android.R.id.text2)).setText(TextUtils.join(" | ", titles));
    }
}
