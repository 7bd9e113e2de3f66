/*
 * Click handler for a row's preview that passes the row's entry to the adapter's listener.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.deepclean.FileManagerAdapter;

/**
 * A media row's cover: asks the screen to open the file.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final FileManagerAdapter adapter;
    public final AppEntry data;

    public PreviewClickListener(FileManagerAdapter adapter, AppEntry data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is optional. When none is set, the tap does nothing.
        if (this.adapter.mListener != null) {
            this.adapter.mListener.onPreviewClick(this.data);
        }
    }
}
