package app.model.store.entities;

import androidx.room.Entity;

/**
 * Room stores this class as the channels table; its columns come from ChannelEntity.
 */
@Entity(tableName = "channels")
public class Channel extends ChannelEntity {
    /** The name, as lists show it. */
    @Override
    public String toString() {
        return name;
    }
}
