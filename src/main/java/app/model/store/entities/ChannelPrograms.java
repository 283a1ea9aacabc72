package app.model.store.entities;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A channel with its programmes, as the guide shows it and as channels.json holds it.
 */
public class ChannelPrograms {
    @Embedded
    public Channel channel;
    /**
     * Room fills this by matching each Program.channelId to this channel's id.
     */
    @Relation(parentColumn = "id", entityColumn = "channelId")
    public List<Program> programs;
}
