/*
 * Shows a paged guide for one channel group. onCreate wires the list and buttons to listener
 * objects and starts on the first stored group. refreshGuide resets to the current time and
 * reloads, reloadGuide rebuilds the paged LiveData for selectedGroup, and the group and day
 * pickers report back through onGroupSelected and onDaySelected. The public fields hold the state
 * those listeners read and write.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.store.ParentalControl;
import app.model.store.entities.ChannelPrograms;
import app.view.adapters.EpgAdapter;
import app.view.listeners.*;

import com.alteren.www.viruslovetv.R;
import com.alteren.www.viruslovetv.model.io.models.database.AppDatabase;
import com.alteren.www.viruslovetv.presentation.view.custom.LeanbackRecyclerView;

import java.util.List;

/**
 * The programme guide: the channels of one group with their programmes in a time window.
 */
public class EpgActivity extends AppCompatActivity {
    public EpgAdapter epgAdapter;
    public TextView currentChannel;
    /**
     * The moment of the last refresh; each day choice is an offset from it.
     */
    public long currentTime;
    public String selectedDay;
    public int selectedDayPosition;
    public String selectedGroup;
    public int selectedGroupPosition;
    public String loadedGroup;
    private View options;
    private LiveData<PagedList<ChannelPrograms>> guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        currentChannel = findViewById(R.id.current_channel);
        options = findViewById(R.id.options);
        epgAdapter = new EpgAdapter();
        LeanbackRecyclerView list = findViewById(R.id.guide);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(epgAdapter);
        list.selectionListener = new EpgChannelFocusListener(this);
        list.itemClickListener = new EpgItemClickListener(this);
        list.setOnKeyListener(new EpgKeyNavListener(this));
        findViewById(R.id.options_button).setOnClickListener(new EpgOptionsClick(this));
        findViewById(R.id.group_button).setOnClickListener(new EpgGroupSelectClick(this));
        findViewById(R.id.day_button).setOnClickListener(new EpgDaySelectClick(this));
        findViewById(R.id.refresh_button).setOnClickListener(new EpgRefreshClick(this));
        List<String> groups = AppDatabase.getInstance(this).channelDao().groupNames();
        // With no groups, selectedGroup stays null, and the query groupName = NULL matches no
        // rows, so the guide is empty.
        if (!groups.isEmpty()) {
            selectedGroup = groups.get(0);
        }
        refreshGuide();
    }

    public boolean canStartPlayback() {
        // True when the group is not locked, and also when no group is selected.
        return !ParentalControl.getInstance().lockedGroups.contains(selectedGroup);
    }

    public void showOptions() {
        options.setVisibility(View.VISIBLE);
    }

    /** Back to the current time, then reload. */
    public void refreshGuide() {
        currentTime = System.currentTimeMillis();
        selectedDay = null;
        selectedDayPosition = 0;
        // The window is set before reloading, so the first binds already use it.
        epgAdapter.showWindow(currentTime);
        reloadGuide();
    }

    public void reloadGuide() {
        if (guide != null) {
            // The old source is dropped, so only one query feeds the adapter.
            guide.removeObservers(this);
        }
        // Pages of 20 channels.
        guide = new LivePagedListBuilder<>(AppDatabase.getInstance(this).channelDao().guideOf(selectedGroup), 20).build();
        guide.observe(this, new EpgGroupObserver(this));
    }

    public void onGroupSelected(int position, String group) {
        selectedGroupPosition = position;
        selectedGroup = group;
        // The refresh is posted, so it runs after the current callback returns.
        currentChannel.post(new EpgRefresher(this));
    }

    /** The same time of day on the picked day. */
    public void onDaySelected(int position, String day) {
        selectedDayPosition = position;
        selectedDay = day;
        // Example: position 2 with currentTime at 14:30 puts the window at 14:30 two days later;
        // position 0 stays on today.
        epgAdapter.showWindow(currentTime + position * DateUtils.DAY_IN_MILLIS);
        currentChannel.post(new EpgRefresher(this));
    }
}
