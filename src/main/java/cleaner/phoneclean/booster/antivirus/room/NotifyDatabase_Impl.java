/*
 * Gives Room's runtime what it needs for notify_data: an open helper, an invalidation tracker and
 * a DAO. createOpenHelper wraps OpenDelegate in a RoomOpenHelper with a fixed identity string. The
 * delegate creates the table when the file is new and drops it when Room asks for all tables to be
 * dropped. The DAO is built lazily, once per database instance.
 */
package cleaner.phoneclean.booster.antivirus.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cleaner.phoneclean.booster.antivirus.room.dao.NotifyDataDao;

/**
 * Written by hand in place of Room's generated class: creates the notify_data table.
 */
public final class NotifyDatabase_Impl extends NotifyDatabase {
    /**
     * Column names must match NotifyData's annotations and the SQL in NotifyDataDao; id
     * autoincrements, and post_time is NOT NULL because it is filled from a long.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `notify_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `post_time` INTEGER NOT NULL, `notify_key` TEXT)";
    public volatile NotifyDataDao mNotifyDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room checks this identity string against the one stored in an existing file, so changing
        // it makes an existing database fail to open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new OpenDelegate(), "notify_data_1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only notify_data is tracked, so invalidation observers hear about changes to that table
        // alone.
        return new InvalidationTracker(this, "notify_data");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `notify_data`");
    }

    @Override
    public NotifyDataDao notifyDataDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a DAO.
        if (this.mNotifyDataDao == null) {
            synchronized (this) {
                if (this.mNotifyDataDao == null) {
                    this.mNotifyDataDao = new NotifyDataDao(this);
                }
            }
        }
        return this.mNotifyDataDao;
    }

    public static class OpenDelegate extends RoomOpenHelper.Delegate {
        public OpenDelegate() {
            // 1 is the same schema version declared on NotifyDatabase.
            super(1);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `notify_data`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }
}
