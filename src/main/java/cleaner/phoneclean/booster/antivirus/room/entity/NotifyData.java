/*
 * Holds one row of notify_data. Room maps each public field to a column and renames the camel-case
 * fields through @ColumnInfo. The getters only return the fields.
 */
package cleaner.phoneclean.booster.antivirus.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A blocked notification: its app, title, text, post time and the system's key for it.
 */
@Entity(tableName = "notify_data")
public class NotifyData {
    /**
     * With autoGenerate, an id of 0 means not yet inserted; NotifyDataDao.insert fills it from the
     * new row.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "package_name")
    public String packageName;
    public String title;
    public String content;
    @ColumnInfo(name = "post_time")
    public long postTime;
    @ColumnInfo(name = "notify_key")
    public String notifyKey;

    public long getId() {
        return this.id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public long getPostTime() {
        return this.postTime;
    }

    public String getNotifyKey() {
        return this.notifyKey;
    }
}
