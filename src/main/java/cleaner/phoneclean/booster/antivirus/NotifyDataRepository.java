/*
 * Inserts and deletes blocked notification rows and keeps ConfigManager's per-package pending set
 * matching them. A single repository instance comes from the holder, and each call builds or
 * reuses its one database.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import androidx.room.Room;

import cleaner.phoneclean.booster.antivirus.room.NotifyDatabase;
import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The blocked notifications, kept in the Room database; ConfigManager's pending list follows the
 * apps that still have rows.
 */
public class NotifyDataRepository {
    public NotifyDatabase mDatabase;
    public Context mContext;

    public static class DataRepositoryHolder {
        public static final NotifyDataRepository INSTANCE = new NotifyDataRepository();

        public static NotifyDataRepository getInstance() {
            return INSTANCE;
        }
    }

    public synchronized NotifyDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // The database is rebuilt when it is missing or when it was built for a different
        // application context. The method is synchronized, so two threads calling at once cannot
        // each build a database.
        if (this.mDatabase == null || this.mContext != app) {
            this.mContext = app;
            // allowMainThreadQueries lets every DAO call here run on whichever thread calls in,
            // the main thread included.
            this.mDatabase = Room.databaseBuilder(app, NotifyDatabase.class, NotifyDatabase.NAME)
                    .allowMainThreadQueries().build();
        }
        return this.mDatabase;
    }

    public List<NotifyData> getLockedNotifyData(Context context) {
        return getDatabase(context).notifyDataDao().getAll();
    }

    public void addLockedNotifyData(Context context, NotifyData data) {
        getDatabase(context).notifyDataDao().insert(data);
        // Adding a package that is already in the set leaves the set unchanged. The pending flag
        // is turned on by every insert.
        Set<String> pending = ConfigManager.pendingNotifyList();
        pending.add(data.packageName);
        ConfigManager.savePendingNotifyList(pending);
        ConfigManager.setPendingNotify(true);
    }

    public void deleteLockedNotifyData(Context context, List<Long> ids) {
        getDatabase(context).notifyDataDao().delete(ids);
        // The set is rebuilt from the rows left after the delete, so a package drops out only when
        // none of its rows remain. For example, deleting one of a package's two rows keeps that
        // package listed.
        Set<String> pending = new HashSet<>();
        for (NotifyData data : getLockedNotifyData(context)) {
            pending.add(data.packageName);
        }
        ConfigManager.savePendingNotifyList(pending);
    }
}
