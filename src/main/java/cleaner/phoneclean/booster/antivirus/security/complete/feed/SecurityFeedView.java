/*
 * A FrameLayout that inflates a RecyclerView with a LinearLayoutManager and fills it through
 * SecurityResultAdapter. showFeed stores the flag, then bindAdapter creates the adapter, attaches
 * a click listener carrying the portal and schedules updateCallback on TaskScheduler. release
 * detaches the layout manager, adapter and view pool.
 */
package cleaner.phoneclean.booster.antivirus.security.complete.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.FeedItemClickListener;
import cleaner.phoneclean.booster.antivirus.FeedUpdateCallback;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

@SuppressLint("ModuleApiLint")
public class SecurityFeedView extends FrameLayout {

    public RecyclerView recyclerView;
    public SecurityResultAdapter adapter;

    public boolean showClean;
    public LinearLayoutManager layoutManager;

    /**
     * Built at field initialisation with this view and handed to TaskScheduler in bindAdapter.
     */
    public TaskScheduler.TaskCallback updateCallback = new FeedUpdateCallback(this);
    /**
     * Only the two attribute constructors call initViews; a view built with this one has no
     * RecyclerView, so showFeed needs one of the others.
     */
    public SecurityFeedView(@NonNull Context context) {
        super(context);
    }

    /**
     * Static accessor that exposes the adapter to code holding only the view.
     */
    public static SecurityResultAdapter getAdapter(SecurityFeedView view) {
        return view.adapter;
    }

    public SecurityFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SecurityFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Does nothing when the RecyclerView was never created.
     */
    public void release() {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
            recyclerView.setRecycledViewPool(null);
        }
    }

    public void initViews() {
        View rootView = inflate(getContext(), R.layout.speed_complete_recommend, this);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Without an item animator, card updates appear without change animations.
        recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    public void bindAdapter(String portal) {
        adapter = new SecurityResultAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new FeedItemClickListener(this, portal));
        TaskScheduler.schedule(updateCallback, 0l, 100l);
    }

    public void showFeed(boolean showClean, String portal) {
        // The flag is stored before binding, so it is already in place when the scheduled update
        // starts.
        this.showClean = showClean;
        this.bindAdapter(portal);
    }
}
