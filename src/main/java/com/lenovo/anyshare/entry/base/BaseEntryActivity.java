/*
 * A screen base that downloads an Entry's package in the background and records progress in
 * mEntryStatus. startDownloadInBackground sets DOWNLOADING at once and copies the url's bytes into
 * the entry's file on TaskScheduler. The callback then sets DOWNLOADED, or deletes the partial
 * file and returns to INIT. Every status change goes through updateEntryStatus, which a subclass
 * can override to react to it. The error argument is not used here.
 */
package com.lenovo.anyshare.entry.base;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.TaskScheduler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * A screen for an entry that is downloaded before use; mEntryStatus tracks where it stands.
 */
public class BaseEntryActivity extends FragmentActivity {
    public Entry mEntry;
    public EntryStatus mEntryStatus = EntryStatus.INIT;

    public void updateEntryStatus(EntryStatus status, Exception error) {
        this.mEntryStatus = status;
    }

    /**
     * Downloads the entry's url into its file; the status ends DOWNLOADED, or INIT on failure.
     */
    public static void startDownloadInBackground(final BaseEntryActivity activity, final Entry entry) {
        activity.updateEntryStatus(EntryStatus.DOWNLOADING, null);
        TaskScheduler.execute(new TaskScheduler.Task() {
            @Override
            public void execute() throws Exception {
                // FileOutputStream throws when the folder does not exist, so the parent folders
                // are made first.
                entry.getFile().file.getParentFile().mkdirs();
                try (InputStream in = new URL(entry.url).openStream();
                     OutputStream out = new FileOutputStream(entry.getFile().file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream. With a non-empty buffer, a
                    // blocking stream does not return 0, so the loop stops only at the end.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }

            @Override
            public void callback(Exception e) {
                // The partly written file is removed so that isDownloaded, which only checks that
                // the file exists, cannot report a broken download as done.
                if (e != null) {
                    entry.getFile().delete();
                }
                activity.updateEntryStatus(e == null ? EntryStatus.DOWNLOADED : EntryStatus.INIT, e);
            }
        });
    }

    public enum EntryStatus {
        INIT,
        DOWNLOADING,
        DOWNLOADED,
        // installed on the device
        AZED
    }
}
