/*
 * Picks an entry's next state once a scheduled task completes. An installed entry is marked AZED.
 * A downloaded file is kept as DOWNLOADED, or deleted and fetched again if it is stale or fails
 * the MD5 check. An entry that is not yet downloaded starts a background download only while its
 * status is INIT. The exception passed in is not read.
 */
package cleaner.phoneclean.booster.antivirus;

import com.lenovo.anyshare.entry.base.BaseEntryActivity;
import com.talnero.base.core.utils.io.sfile.SFile;

public class EntryStatusCallback extends TaskScheduler.TaskCallback {
    public final BaseEntryActivity activity;

    public EntryStatusCallback(BaseEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        if (activity.mEntry.isInstalled()) {
            activity.updateEntryStatus(BaseEntryActivity.EntryStatus.AZED, null);
        } else if (activity.mEntry.isDownloaded()) {
            SFile file = activity.mEntry.getFile();
            long time = file.lastModified();
            // A lastModified later than now gives a negative delta, so in that case only the MD5
            // check can force a new download.
            long deltaTime = System.currentTimeMillis() - time;
            // files older than 14 days are downloaded again
            if (deltaTime > 1209600000L || !activity.mEntry.matchesMd5(file)) {
                file.delete();
                BaseEntryActivity.startDownloadInBackground(activity, activity.mEntry);
            } else {
                activity.updateEntryStatus(BaseEntryActivity.EntryStatus.DOWNLOADED, null);
            }
        } else {
            // Any status other than INIT leaves the entry unchanged.
            if (activity.mEntryStatus == BaseEntryActivity.EntryStatus.INIT) {
                BaseEntryActivity.startDownloadInBackground(activity, activity.mEntry);
            }
        }
    }
}
