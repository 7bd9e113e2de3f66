/*
 * Room database at version 1 holding the PlayerRecord table, reached through the DAO returned by
 * recordDao; no schema is exported.
 */
package com.talnero.siplayer.basic.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cleaner.phoneclean.booster.antivirus.PlayerRecordDaoImpl;

@Database(entities = {PlayerRecord.class}, version = 1, exportSchema = false)
public abstract class PlayerDatabase extends RoomDatabase {
    public abstract PlayerRecordDaoImpl recordDao();
}
