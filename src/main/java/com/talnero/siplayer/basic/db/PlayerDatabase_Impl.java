/*
 * Supplies the Room wiring for PlayerDatabase. createOpenHelper builds the SQLite helper whose
 * delegate creates and drops tb_record, and createInvalidationTracker watches that table.
 * clearAllTables empties it, and recordDao hands out one DAO per database instance, made on first
 * use.
 */
package com.talnero.siplayer.basic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cleaner.phoneclean.booster.antivirus.PlayerRecordDaoImpl;

/**
 * The database class that Room's compiler makes from PlayerDatabase, written by hand.
 */
public final class PlayerDatabase_Impl extends PlayerDatabase {
    public volatile PlayerRecordDaoImpl recordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 matches the @Database version; the last argument is the identity hash
        // Room stores with the schema.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns mirror PlayerRecord's fields, with url as the non-null primary key,
                // so the table holds at most one row per url.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_record` (`url` TEXT NOT NULL, `content_id` TEXT, `player` TEXT, `resolution` INTEGER, `state` TEXT, `position` INTEGER, `offset` INTEGER, `extras` TEXT, `timestamp` INTEGER, PRIMARY KEY(`url`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_record`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the opened database and starting the invalidation tracker on it lets
                // Room notify observers of changes to tb_record.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "player_record_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "tb_record");
    }

    @Override
    public void clearAllTables() {
        // Removes all rows but keeps the table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tb_record`");
    }

    @Override
    public PlayerRecordDaoImpl recordDao() {
        if (this.recordDao == null) {
            this.recordDao = new PlayerRecordDaoImpl(this);
        }
        return this.recordDao;
    }
}
