/*
 * A custom FrameLayout that inflates view_recommend and fills it with a header, a list backed by
 * RecommendAdapter, and action and count texts. initView wires the list item click, the action
 * click and a TaskScheduler callback, each built from a helper class that receives this view. The
 * static accessors give those helpers the list, adapter, header and protect listener. setCountText
 * picks the action text by count.
 */
package cleaner.phoneclean.booster.antivirus.lock.remomend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.RecommendItemClickListener;
import cleaner.phoneclean.booster.antivirus.ProtectTaskCallback;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RecommendAdapter;
import cleaner.phoneclean.booster.antivirus.SummaryClickListener;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

/**
 * Recommend lock view
 */
@SuppressLint("ModuleApiLint")
public class RecommendView extends FrameLayout {

    public Context mContext;

    public ListView mListView;

    public View mHeaderView;
    public TextView mActionText;
    public TextView mCountText;

    public RecommendAdapter mAdapter;

    /**
     * Set by the host; RecommendActivity passes a ProtectClickListener. It stays null until
     * setProtectListener runs.
     */
    public ProtectListener mProtectListener;

    public void setProtectListener(ProtectListener listener) {
        mProtectListener = listener;
    }

    public RecommendView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public static ListView getListView(RecommendView view) {
        return view.mListView;
    }

    public static RecommendAdapter getAdapter(RecommendView view) {
        return view.mAdapter;
    }

    public static ProtectListener getProtectListener(RecommendView view) {
        return view.mProtectListener;
    }

    public static View getHeaderView(RecommendView view) {
        return view.mHeaderView;
    }

    public static void updateCount(RecommendView view, int count) {
        view.setCountText(count);
    }

    public final void initView(Context context) {
        this.mContext = context;
        // Inflating with this view as root attaches view_recommend's children directly to this
        // FrameLayout.
        View rootView = inflate(mContext, R.layout.view_recommend, this);

        mHeaderView = rootView.findViewById(R.id.recommend_header);
        mHeaderView.setVisibility(View.VISIBLE);

        mListView = rootView.findViewById(R.id.recommend_list);
        mActionText = rootView.findViewById(R.id.recommend_action);
        mCountText = rootView.findViewById(R.id.recommend_count);

        mActionText.setOnClickListener(mActionClickListener);

        mAdapter = new RecommendAdapter(mContext);
        // The list starts INVISIBLE, so it keeps its layout space while hidden.
        mListView.setVisibility(View.INVISIBLE);
        mListView.setAdapter(mAdapter);
        // mTaskCallback is already set here, even though it is declared below, because field
        // initialisers run right after super() and before initView.
        TaskScheduler.schedule(mTaskCallback, 0L, 1L);

        mListView.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    public TaskScheduler.TaskCallback mTaskCallback = new ProtectTaskCallback(this);

    /**
     * Example: count 0 shows lock_protect_none, and count 3 shows lock_protect_count formatted
     * with 3. The count text always shows lock_recommend_count with the number, zero included.
     */
    public final void setCountText(int count) {
        if (count == 0) {
            mActionText.setText(mContext.getString(R.string.lock_protect_none));
        } else {
            mActionText.setText(mContext.getString(R.string.lock_protect_count, count));
        }
        mCountText.setText(mContext.getString(R.string.lock_recommend_count, count));
    }

    public View.OnClickListener mActionClickListener = new SummaryClickListener(this);

    /**
     * Callback type for a changed count. This class only stores the listener and hands it out
     * through getProtectListener.
     */
    public interface ProtectListener {
        void onCountChanged(int count);
    }
}
