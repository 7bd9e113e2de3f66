/*
 * Declares the Room database with NotifyData as its only entity, at schema version 1 with no
 * exported schema; notifyDataDao() returns the table's access object.
 */
package cleaner.phoneclean.booster.antivirus.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cleaner.phoneclean.booster.antivirus.room.dao.NotifyDataDao;
import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

/**
 * The blocked notifications' database. Room finds NotifyDatabase_Impl by name.
 */
@Database(entities = {NotifyData.class}, version = 1, exportSchema = false)
public abstract class NotifyDatabase extends RoomDatabase {
    public static final String NAME = "notify_data.db";

    public abstract NotifyDataDao notifyDataDao();
}
