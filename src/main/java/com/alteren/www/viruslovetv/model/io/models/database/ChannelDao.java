/*
 * Room queries over the channel and programme tables: group names, a group's channels as a list or
 * as a paged guide with programmes, single-row updates, locking by name, and a transactional
 * replacement of all data.
 */
package com.alteren.www.viruslovetv.model.io.models.database;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.model.store.entities.Channel;
import app.model.store.entities.ChannelPrograms;
import app.model.store.entities.Program;

import java.util.Collection;
import java.util.List;

@Dao
public abstract class ChannelDao {
    /** Group names in the order their first channel appears. */
    @Query("SELECT groupName FROM channels GROUP BY groupName ORDER BY MIN(id)")
    public abstract List<String> groupNames();

    @Query("SELECT * FROM channels WHERE groupName = :group ORDER BY id")
    public abstract List<Channel> channelsOf(String group);

    /**
     * The transaction keeps each page's channels consistent with their programmes, which are
     * fetched by a separate query.
     */
    @Transaction
    @Query("SELECT * FROM channels WHERE groupName = :group ORDER BY id")
    public abstract DataSource.Factory<Integer, ChannelPrograms> guideOf(String group);

    @Update
    public abstract int updateChannel(Channel channel);

    /**
     * Returns how many rows were locked; names that are not in the table are ignored.
     */
    @Query("UPDATE channels SET locked = 1 WHERE name IN (:names)")
    public abstract int lockChannels(Collection<String> names);

    @Query("DELETE FROM channels")
    abstract void deleteChannels();

    @Query("DELETE FROM programs")
    abstract void deletePrograms();

    @Insert
    abstract void insert(Channel channel, List<Program> programs);

    /** Replaces every channel and programme with the given list. */
    @Transaction
    public void replaceAll(List<ChannelPrograms> list) {
        // Programmes are deleted first, then channels, all inside one transaction, so a failure
        // part-way rolls back to the old data.
        deletePrograms();
        deleteChannels();
        for (ChannelPrograms item : list) {
            for (Program program : item.programs) {
                // Each programme takes its channel's id, the column the guide's relation joins on.
                program.channelId = item.channel.id;
            }
            insert(item.channel, item.programs);
        }
    }
}
