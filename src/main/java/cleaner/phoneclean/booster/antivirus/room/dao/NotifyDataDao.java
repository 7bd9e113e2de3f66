/*
 * Accesses notify_data through hand-compiled statements on a Room database. insert and delete each
 * run in a transaction, and getAll copies cursor rows into new NotifyData objects. bind turns null
 * strings into SQL NULL, so every String field may be null.
 */
package cleaner.phoneclean.booster.antivirus.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes notify_data; every value goes in as a bound parameter.
 */
public class NotifyDataDao {
    public final RoomDatabase mDatabase;

    public NotifyDataDao(RoomDatabase database) {
        this.mDatabase = database;
    }

    public long insert(NotifyData data) {
        SupportSQLiteStatement stmt = this.mDatabase.compileStatement(
                "INSERT INTO `notify_data` (`package_name`, `title`, `content`, `post_time`, `notify_key`) VALUES (?, ?, ?, ?, ?)");
        bind(stmt, 1, data.packageName);
        bind(stmt, 2, data.title);
        bind(stmt, 3, data.content);
        stmt.bindLong(4, data.postTime);
        bind(stmt, 5, data.notifyKey);
        this.mDatabase.beginTransaction();
        try {
            // The new row id is written back into the caller's object as well as returned.
            data.id = stmt.executeInsert();
            this.mDatabase.setTransactionSuccessful();
            return data.id;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; if executeInsert
            // throws, the insert is rolled back and the exception propagates.
            this.mDatabase.endTransaction();
        }
    }

    /**
     * Newest first.
     */
    public List<NotifyData> getAll() {
        List<NotifyData> result = new ArrayList<>();
        // Rows with the same post_time come back in no fixed order.
        Cursor cursor = this.mDatabase.query("SELECT `id`, `package_name`, `title`, `content`, `post_time`, `notify_key` FROM `notify_data` ORDER BY `post_time` DESC", null);
        try {
            while (cursor.moveToNext()) {
                NotifyData data = new NotifyData();
                // These indexes follow the SELECT's column list, not the table's declaration
                // order.
                data.id = cursor.getLong(0);
                data.packageName = cursor.getString(1);
                data.title = cursor.getString(2);
                data.content = cursor.getString(3);
                data.postTime = cursor.getLong(4);
                data.notifyKey = cursor.getString(5);
                result.add(data);
            }
        } finally {
            // Closed in finally, so a failing read still releases the cursor.
            cursor.close();
        }
        return result;
    }

    /**
     * All deletes share one transaction, so an exception partway rolls back the earlier ones. An
     * id with no row changes nothing, and an empty list commits an empty transaction.
     */
    public void delete(List<Long> ids) {
        SupportSQLiteStatement stmt = this.mDatabase.compileStatement("DELETE FROM `notify_data` WHERE `id` = ?");
        this.mDatabase.beginTransaction();
        try {
            for (Long id : ids) {
                // The one compiled statement is rebound for each id; a null element fails when it
                // is unboxed to long.
                stmt.bindLong(1, id);
                stmt.executeUpdateDelete();
            }
            this.mDatabase.setTransactionSuccessful();
        } finally {
            this.mDatabase.endTransaction();
        }
    }

    private static void bind(SupportSQLiteStatement stmt, int index, String value) {
        // bindString does not accept null, so nulls go through bindNull instead.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
