/*
 * Shows one kind of analysis result as a row of tabs above a BrowserView. initData builds one tab
 * per entry of mTabs, and clicking a tab calls loadPage with that tab's index. loadPage reads the
 * analysis result of the matching entry of mTypes and fills the browser, either grouped or as one
 * flat list. The browser reports check and edit events back through FileOperateListener, and the
 * page passes them to its ContentPageListener as selection changes.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.ui.brower.BrowserView;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs by content type over one kind of analysis result; each tab lists its files in a
 * BrowserView, flat or in groups.
 */
public class ContentPage extends LinearLayout implements FileOperateListener {
    public interface LoadDataDoneCallBack {
        void onLoadDataDone();
    }

    public final int mTitleRes;
    /**
     * mTabs and mTypes are indexed in parallel, so mTypes needs an entry for every tab index that
     * loadPage receives.
     */
    public final ContentType[] mTabs;
    public final AnalyzeType[] mTypes;
    public final boolean mGrouped;
    public final LinearLayout mTabBar;
    public final BrowserView mBrowserView;
    public ContentPageListener mListener;
    public LoadDataDoneCallBack mLoadDoneCallback;
    public String mInitPageId;
    public int mCurrentIndex;
    public boolean mIsEditable;

    public ContentPage(Context context, int titleRes, ContentType[] tabs, AnalyzeType[] types, boolean grouped) {
        super(context);
        setOrientation(VERTICAL);
        this.mTitleRes = titleRes;
        this.mTabs = tabs;
        this.mTypes = types;
        this.mGrouped = grouped;
        this.mTabBar = new LinearLayout(context);
        // The tab bar takes its own height, and the browser below it has a height of 0 with weight
        // 1 so that it fills the rest.
        addView(this.mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.mBrowserView = new BrowserView(context);
        // The page listens to its own browser, which is how file checks reach onItemCheck.
        this.mBrowserView.setOperateListener(this);
        addView(this.mBrowserView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setListener(ContentPageListener listener) {
        this.mListener = listener;
    }

    public void setLoadDataDoneCallBack(LoadDataDoneCallBack callback) {
        this.mLoadDoneCallback = callback;
    }

    /**
     * Builds one tab per content type.
     */
    public void initData(ContentLoadOptions options) {
        // Old tabs are removed first, so calling initData again does not duplicate them; the
        // options argument is not read.
        this.mTabBar.removeAllViews();
        // A padding of 12 dp in pixels; for example, a density of 2.0 gives 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < this.mTabs.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(this.mTabs[i].toString());
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClickListener(this, i));
            this.mTabBar.addView(tab);
        }
    }

    public void setInitPageId(String pageId) {
        this.mInitPageId = pageId;
    }

    /**
     * Matches the saved page id against the same toString label used for the tab text, and returns
     * tab 0 when the id is null or matches no tab.
     */
    public int getInitPageIndex() {
        for (int i = 0; i < this.mTabs.length; i++) {
            if (this.mTabs[i].toString().equals(this.mInitPageId)) {
                return i;
            }
        }
        return 0;
    }

    public void loadPage(int index) {
        // The previous tab's selection is cleared before its data is replaced.
        clearAllSelected();
        this.mCurrentIndex = index;
        for (int i = 0; i < this.mTabBar.getChildCount(); i++) {
            // Only the tab at the given index gets the highlight background, and every other tab
            // is made transparent.
            this.mTabBar.getChildAt(i).setBackgroundResource(i == index ? R.color.deep_tile_bg : android.R.color.transparent);
        }
        AnalyzeResult result = new AnalyzeDataLoader(this.mTypes[index]).loadResult();
        // A missing result gives an empty list, so the browser is still set up with no rows.
        List<AnalyzeResult> groups = result == null ? new ArrayList<AnalyzeResult>() : result.getChildren();
        this.mBrowserView.setIsEditable(this.mIsEditable);
        if (this.mGrouped) {
            // The grouped adapter starts with an empty list, and the groups are passed to
            // setExpandData separately.
            this.mBrowserView.setExpandData(new ExpandableAdapter(getContext(), this.mTabs[index], new ArrayList<AnalyzeResult>()),
                    CleanConfig.getInstance().getContentConfig(), groups, true);
        } else {
            // The flat view joins the entries of every group in order into one list.
            List<FileItem> files = new ArrayList<>();
            for (AnalyzeResult group : groups) {
                files.addAll(group.<FileItem>getEntries());
            }
            this.mBrowserView.setFileData(new BigFileAdapter(getContext(), this.mTabs[index], files),
                    CleanConfig.getInstance().getContentConfig(), files);
        }
        // Called synchronously once the browser's data is set.
        if (this.mLoadDoneCallback != null) {
            this.mLoadDoneCallback.onLoadDataDone();
        }
    }

    public String getTitle() {
        return getContext().getString(this.mTitleRes);
    }

    public boolean isEditable() {
        return this.mIsEditable;
    }

    public void setEditable(boolean editable) {
        this.mIsEditable = editable;
        this.mBrowserView.setIsEditable(editable);
    }

    public int getItemCount() {
        // Counts only the items the browser reports as selectable.
        return this.mBrowserView.getAllSelectable().size();
    }

    public int getSelectedItemCount() {
        return this.mBrowserView.getSelectedItemCount();
    }

    public List<FileItem> getSelectedItems() {
        return this.mBrowserView.getSelectedItems();
    }

    public void selectAll() {
        this.mBrowserView.selectAll();
    }

    public void clearAllSelected() {
        this.mBrowserView.clearAllSelected();
    }

    public void removeItems(List<FileItem> removed) {
        this.mBrowserView.removeItems(removed);
    }

    public void onPageResume() {
        this.mBrowserView.refresh();
    }

    public void onPagePause() {
    }

    public void onPageDestroy() {
        clearAllSelected();
    }

    @Override
    public void onItemCheck() {
        if (this.mListener != null) {
            this.mListener.onSelectChanged();
        }
    }

    /**
     * The page is always edited, so a tap checks a file instead of opening it.
     */
    @Override
    public void onItemOpen(FileItem item) {
    }

    @Override
    public void onEditRequest(FileItem item) {
        // Switching to edit mode is followed by a selection-change report so the listener updates
        // its counts.
        setEditable(true);
        onItemCheck();
    }

    public static class TabClickListener implements View.OnClickListener {
        public final ContentPage page;
        public final int index;

        public TabClickListener(ContentPage page, int index) {
            this.page = page;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            this.page.loadPage(this.index);
            // Loading a tab clears the selection, so the listener is told that the selection
            // changed.
            this.page.onItemCheck();
        }
    }
}
