/*
 * Inserts one player record inside a Room transaction: begin, insert through the adapter, mark the
 * transaction successful, and end it in finally.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.room.RoomDatabase;

import com.talnero.siplayer.basic.db.PlayerRecord;

/**
 * Writes the player's records through PlayerRecordInsertAdapter.
 */
public class PlayerRecordDaoImpl {
    public final RoomDatabase db;
    public final PlayerRecordInsertAdapter insertAdapter;

    public PlayerRecordDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new PlayerRecordInsertAdapter(this, db);
    }

    public void insert(PlayerRecord record) {
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(record);
            // This line is reached only if the insert returns normally. An exception skips it, so
            // endTransaction rolls the write back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
