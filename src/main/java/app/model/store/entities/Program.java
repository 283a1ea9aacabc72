package app.model.store.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One programme of a channel; start and end are in milliseconds.
 */
@Entity(tableName = "programs")
public class Program {
    /**
     * Room assigns a new id when the value is 0 at insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long channelId;
    public String title;
    public long start;
    public long end;
}
