package cleaner.phoneclean.booster.antivirus;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.safebox.adapter.LocalAdapter;

import com.bumptech.glide.Glide;

/**
 * Holds thumbnail loads back while a media list flings, and lets them go when it settles.
 */
public class AdapterScrollListener extends RecyclerView.OnScrollListener {
    public final LocalAdapter adapter;

    public AdapterScrollListener(LocalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView).pauseRequests();
        } else {
            Glide.with(recyclerView).resumeRequests();
        }
    }
}
