/*
 * Shows one analysis result screen, either large files or duplicate files, depending on the "type"
 * intent extra. Creation, resume and startActivityForResult are passed to
 * BigContentLifecycleHooks, and the matching *Impl methods call the superclass versions.
 * parseIntent reads the extras. initView wires the toolbar, and addContainerView builds a
 * BigFilePage or DuplicateContentPage into the content container; loadData then starts that page.
 * Toolbar clicks, page events, load completion and delete confirmation go through listener objects
 * that hold this activity. Selection state lives in isAllSelected and drives the title and bottom
 * bar, while edit-view refreshes and deletion are queued as tasks on TaskScheduler.
 */
package com.talnero.cleanui.clean.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.ContentPage;
import cleaner.phoneclean.booster.antivirus.ContentPageEventListener;
import cleaner.phoneclean.booster.antivirus.ContentPageListener;
import cleaner.phoneclean.booster.antivirus.DeleteConfirmListener;
import cleaner.phoneclean.booster.antivirus.DeleteItemsTask;
import cleaner.phoneclean.booster.antivirus.DialogBuilder;
import cleaner.phoneclean.booster.antivirus.DialogFactory;
import cleaner.phoneclean.booster.antivirus.DuplicateContentPage;
import cleaner.phoneclean.booster.antivirus.EditableViewUpdateTask;
import cleaner.phoneclean.booster.antivirus.BigContentLifecycleHooks;
import cleaner.phoneclean.booster.antivirus.BigFilePage;
import cleaner.phoneclean.booster.antivirus.ImageResourceUtils;
import cleaner.phoneclean.booster.antivirus.LoadDataDoneCallback;
import cleaner.phoneclean.booster.antivirus.ProgressBgClickListener;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.ToolbarClickListener;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.base.activity.BaseActivity;
import com.talnero.cleanui.R;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

public class BigContentActivity extends BaseActivity {
    public static final String TAG = "DuplicateContentActivity";
    /**
     * Set only from a non-empty "type" extra; if it is still null after parsing, onCreateImpl
     * finishes before any layout is set.
     */
    public AnalyzeType mAnalyzeType;
    /**
     * Read from the "portal_from" extra and passed to the delete confirmation dialog when it is
     * shown.
     */
    public String mPortal;
    public String mPortalFrom;
    public TextView mTitleView;
    public View mProgressView;
    public View mProgressBgView;
    public ViewStub mProgressStub;
    public Button mLeftButton;
    public ImageView mRightButton;
    public Button mCheckButton;
    public LinearLayout mBottomLayout;
    public View mBtnDelete;
    public FrameLayout mContainerView;
    /**
     * The single page shown in mContainerView; it stays null when the type matches none of the
     * big-file or duplicate cases, so most methods check it first.
     */
    public ContentPage mLocalPage;

    /**
     * Set after the first showProgressView call even when the stub is null, so inflation is tried
     * at most once; a ViewStub cannot be inflated twice.
     */
    public boolean isProgressInited = false;
    /**
     * Toggled by clickCheckView and recomputed by updateSelectedStatus; it picks the check
     * button's icon in updateTitleLayout.
     */
    public boolean isAllSelected = false;
    /**
     * Starts as the "item_id" extra, may be replaced in addContainerView for some types, and is
     * handed to the page in loadData.
     */
    public String mInitPageId = null;

    public final void handleBackKey() {
        finish();
    }

    @Override
    public void onBackPressedEx() {
        handleBackKey();
    }

    /**
     * One listener instance serves the back, edit, check and delete views set up in initView.
     */
    public View.OnClickListener mOnClickListener = new ToolbarClickListener(this);

    /**
     * Attached to the page in addContainerView so page events reach this activity.
     */
    public ContentPageListener mLocalViewListener = new ContentPageEventListener(this);

    @Override
    public String getFeatureId() {
        // The same id is returned for both big-file and duplicate screens.
        return "duplicateContent";
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    // Routed through BigContentLifecycleHooks.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BigContentLifecycleHooks.onCreate(this, savedInstanceState);
    }

    /**
     * This method does the creation work, and onCreate hands off to BigContentLifecycleHooks. The intent
     * must be parsed before initView, which switches on the type.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        // The superclass must be created before finish or setContentView are called below.
        super.onCreate(savedInstanceState);

        parseIntent();

        if (mAnalyzeType == null) {
            finish();
            return;
        }

        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_analyze_duplicate_content);

        initView();

        // Runs after initView because it needs the page that addContainerView created.
        loadData();
    }

    @Override
    public void onResume() {
        BigContentLifecycleHooks.onResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();

        // The page can be null when the type matched no supported case.
        if (mLocalPage != null) {
            mLocalPage.onPageResume();
        }
    }

    @Override
    public void onPause() {
        // Unlike onResume, pause calls the superclass directly rather than going through the
        // hooks.
        super.onPause();

        if (mLocalPage != null) {
            mLocalPage.onPagePause();
        }
    }

    @Override
    public void onDestroy() {
        // The null check also covers the early finish in onCreateImpl, which happens before any
        // page exists.
        super.onDestroy();
        if (mLocalPage != null) {
            mLocalPage.onPageDestroy();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        BigContentLifecycleHooks.startActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // An empty or missing type leaves mAnalyzeType at its initial null.
        if (!TextUtils.isEmpty(type)) {
            mAnalyzeType = AnalyzeType.fromString(type);
        }
        mPortal = intent.getStringExtra("portal_from");
        mInitPageId = intent.getStringExtra("item_id");
    }

    public void initView() {
        mTitleView = findViewById(R.id.title_text);
        mTitleView.setTextColor(getResources().getColor(R.color.color_191919));
        mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The progress layout is only inflated on demand, not here.
        mProgressStub = findViewById(R.id.base_progress_layout);
        mLeftButton = findViewById(R.id.return_view);
        mRightButton = findViewById(R.id.right_button);
        mRightButton.setImageResource(R.drawable.title_icon_edit_black);
        mCheckButton = findViewById(R.id.check_view);
        mBottomLayout = findViewById(R.id.bottom_control);
        mBtnDelete = findViewById(R.id.bottom_btn_delete);
        mContainerView = findViewById(R.id.content_view);

        // Builds the page before the listeners are set; it also calls setEditable(true), which
        // queues an editable-view refresh.
        addContainerView();

        mLeftButton.setOnClickListener(mOnClickListener);
        mRightButton.setOnClickListener(mOnClickListener);
        mCheckButton.setOnClickListener(mOnClickListener);
        mBtnDelete.setOnClickListener(mOnClickListener);
    }


    private void addContainerView() {
        // mAnalyzeType is non-null here because onCreateImpl finishes before initView when it
        // is null; a switch on a null enum would throw NullPointerException.
        switch (mAnalyzeType) {
            case BIG_FILE:
            case BIGFILE_PHOTO:
            case BIGFILE_VIDEO:
            case BIGFILE_MUSIC:
            // For example, BIGFILE_VIDEO sets the start page id to the VIDEO content type, while
            // BIG_FILE and BIGFILE_PHOTO keep the "item_id" extra as the id.
            case BIGFILE_OTHER: {
                mLocalPage = new BigFilePage(this);
                if (mAnalyzeType == AnalyzeType.BIGFILE_VIDEO) {
                    mInitPageId = ContentType.VIDEO.toString();
                }
                if (mAnalyzeType == AnalyzeType.BIGFILE_MUSIC){
                    mInitPageId = ContentType.MUSIC.toString();
                }
                if (mAnalyzeType == AnalyzeType.BIGFILE_OTHER){
                    mInitPageId = ContentType.DOCUMENT.toString();
                }
            }
            break;
            case DUPLICATE_FILES:
            case DUPLICATE_PHOTOS:
            case DUPLICATE_MUSICS:
            // DUPLICATE_FILES and DUPLICATE_PHOTOS keep the "item_id" extra, while music and video
            // force their content type.
            case DUPLICATE_VIDEOS: {
                mLocalPage = new DuplicateContentPage(this);
                if (mAnalyzeType == AnalyzeType.DUPLICATE_MUSICS) {
                    mInitPageId = ContentType.MUSIC.toString();
                }
                if (mAnalyzeType == AnalyzeType.DUPLICATE_VIDEOS) {
                    mInitPageId = ContentType.VIDEO.toString();
                }
            }
            break;
            // Other types leave mLocalPage null: no view is added, and loadData returns at once.
            default:
                break;
        }
        if (mLocalPage != null) {
            mLocalPage.setListener(mLocalViewListener);
            mContainerView.addView(mLocalPage);
            // The page starts in edit mode.
            setEditable(true);
        }
    }

    private void loadData() {
        if (mLocalPage == null) {
            return;
        }
        mLocalPage.initData(null);
        // The id is stored before getInitPageIndex is queried on the next lines, so that query
        // runs with the id already set.
        mLocalPage.setInitPageId(mInitPageId);
        mLocalPage.setLoadDataDoneCallBack(new LoadDataDoneCallback(this));
        mLocalPage.loadPage(mLocalPage.getInitPageIndex());
        updateEditableView();
    }

    /**
     * Does nothing outside edit mode. Otherwise it flips between select-all and clear-all; for
     * example, false becomes true, selectAll runs, the check icon turns blue and delete is enabled
     * when any item is selected.
     */
    public final void clickCheckView() {
        if (isEditable()) {
            if (mLocalPage != null) {
                if (isAllSelected) {
                    isAllSelected = false;
                    mLocalPage.clearAllSelected();
                } else {
                    isAllSelected = true;
                    mLocalPage.selectAll();
                }
                updateTitleLayout(true);
                updateBottomLayout(true);
            }
        }
    }

    /**
     * Deletion itself only starts from DeleteConfirmListener once the dialog's OK is pressed; the
     * dialog is shown with the tag "deleteItem" and the portal value.
     */
    public final void clickDelete() {
        DialogBuilder builder = DialogFactory.createBuilder();
        builder.setMessage(getString(R.string.history_files_check_delete));
        builder.setOnOkListener(new DeleteConfirmListener(this));
        ((ConfirmDialogFragment.Builder) builder).show(this, "deleteItem", mPortal);
    }

    private void showProgressView(boolean show) {
        if (!isProgressInited) {
            if(mProgressStub != null) {
                mProgressView = mProgressStub.inflate();
                mProgressBgView = mProgressView.findViewById(R.id.view_bg);
                mProgressBgView.setOnClickListener(new ProgressBgClickListener(this));
            }
            isProgressInited = true;
        }

        if (mProgressView != null) {
            mProgressView.setVisibility((show) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without a page, the screen is never editable.
     */
    public final boolean isEditable() {
        return mLocalPage == null ? false : mLocalPage.isEditable();
    }

    public final void setEditable(boolean editable) {
        if (mLocalPage != null) {
            mLocalPage.setEditable(editable);
        }
        updateEditableView();
    }

    /**
     * The refresh is queued on TaskScheduler instead of running inline, so callers return before
     * the views change.
     */
    public final void updateEditableView() {
        TaskScheduler.execute(new EditableViewUpdateTask(this));
    }

    /**
     * With 3 of 3 items selected this gives true and with 2 of 3 it gives false; zero selected
     * always gives false, so an empty list never counts as all selected.
     */
    public final void updateSelectedStatus() {
        if ( mLocalPage != null && isEditable() && mLocalPage.getSelectedItemCount() > 0) {
            isAllSelected = (mLocalPage.getSelectedItemCount() == mLocalPage.getItemCount());
        } else {
            isAllSelected = false;
        }
    }

    /**
     * In edit mode the title follows the selected count: above 1 it uses the plural format (5
     * gives local_files_selected_number with 5), exactly 1 uses the singular format, and 0 shows
     * the plain select prompt.
     */
    public final void updateTitleLayout(boolean editable) {
        if (editable) {
            mLeftButton.setBackgroundResource(R.drawable.common_titlebar_close_bg_black);
            mRightButton.setVisibility(View.GONE);
            mCheckButton.setVisibility(View.VISIBLE);

            int stringId;
            int resId;
            if (isAllSelected) {
                resId = R.drawable.common_button_file_select_all_blue;
            } else {
                resId = R.drawable.common_button_file_select_all_normal_black;
            }
            ImageResourceUtils.setImageResource(mCheckButton, resId);

            if (mLocalPage != null && mLocalPage.getSelectedItemCount() > 0) {
                stringId = (mLocalPage.getSelectedItemCount() > 1) ? R.string.local_files_selected_number : R
                        .string.localcommon_check_select_num;
                mTitleView.setText(getString(stringId,
                        mLocalPage.getSelectedItemCount()));
            } else {
                stringId = R.string.localcommon_check_select;
                mTitleView.setText(getString(stringId));
            }
        } else {
            // Outside edit mode the page title is shown and the check button is hidden; the right
            // button is hidden in both branches.
            mLeftButton.setBackgroundResource(R.drawable.common_titlebar_close_bg_black);
            mTitleView.setText(mLocalPage.getTitle());
            mRightButton.setVisibility(View.GONE);
            mCheckButton.setVisibility(View.GONE);
        }
    }

    /**
     * The bottom bar is shown only in edit mode, and delete is enabled only while at least one
     * item is selected.
     */
    public final void updateBottomLayout(boolean editable) {
        if (editable) {
            mBottomLayout.setVisibility(View.VISIBLE);
            boolean enableDelete = false;
            if (mLocalPage != null
                	&& mLocalPage.getSelectedItemCount() > 0) {
                enableDelete = true;
            }
            mBtnDelete.setEnabled(enableDelete);
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    public final void doDeleteSelectItems() {
        // Removal runs as a queued DeleteItemsTask holding this activity, not on the calling
        // thread's stack.
        TaskScheduler.execute(new DeleteItemsTask(this));
    }

}
