/*
 * Room insertion adapter that writes a PlayerRecord into tb_record, one column per field.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnero.siplayer.basic.db.PlayerRecord;

public class PlayerRecordInsertAdapter extends EntityInsertionAdapter<PlayerRecord> {
    public final PlayerRecordDaoImpl dao;

    public PlayerRecordInsertAdapter(PlayerRecordDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE replaces an existing row when a new row clashes with it on a key or
        // unique constraint, instead of failing.
        return "INSERT OR REPLACE INTO `tb_record` (`url`,`content_id`,`player`,`resolution`,`state`,`position`,`offset`,`extras`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PlayerRecord record) {
        // Placeholder indexes are 1-based and follow the column order of createQuery, so a new
        // column needs its own index here and in the query.
        if (record.url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.url);
        }

        if (record.contentId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record.contentId);
        }

        if (record.player == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, record.player);
        }

        // resolution, position, offset and timestamp are boxed numbers bound with bindLong, and a
        // null one is stored as SQL NULL instead of failing on unboxing.
        if (record.resolution == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, record.resolution);
        }

        if (record.state == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, record.state);
        }

        if (record.position == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6,record.position);
        }

        if (record.offset == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, record.offset);
        }

        if (record.extras == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, record.extras);
        }


        // A record with only url "a" set binds "a" at 1 and NULL at 2 through 9.
        if (record.timestamp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, record.timestamp);
        }
    }
}
