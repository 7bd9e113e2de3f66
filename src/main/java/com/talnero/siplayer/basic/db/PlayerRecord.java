package com.talnero.siplayer.basic.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The player's saved state of a video, one row a url.
 */
@Entity(tableName = "tb_record", primaryKeys = "url")
public class PlayerRecord {
    public String url;
    @ColumnInfo(name = "content_id")
    public String contentId;
    public String player;
    public Long resolution;
    public String state;
    public Long position;
    public Long offset;
    public String extras;
    public Long timestamp;
}
