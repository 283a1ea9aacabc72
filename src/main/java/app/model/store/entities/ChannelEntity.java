package app.model.store.entities;

import androidx.room.PrimaryKey;

/**
 * The columns of a channel row.
 */
public class ChannelEntity {
    /**
     * Not generated: the id comes from channels.json, and programmes refer to it.
     */
    @PrimaryKey
    public long id;
    public String name;
    public String groupName;
    public String url;
    public boolean locked;
    public boolean favorite;
}
