/*
 * Shows one category of analyzed storage content (photos, videos, music, duplicates, screenshots
 * or big files) in a BrowserView and lets the user select and delete items. onCreateImpl reads the
 * category, title, display mode and portal from intent extras, builds the views, applies the
 * display mode, then loads an AnalyzeResult and picks an adapter by category in setData. Edit mode
 * shows the bottom delete bar and turns the right title button into a select-all toggle, and
 * updateSelected keeps that button, the delete label and mIsSelectedAll in step with the browser's
 * selection. Deletion goes through a confirm dialog and ContentDeleteTask, and finish announces
 * changes when mIsDelete is set.
 */
package com.talnero.cleanui.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.ActivityHooks;
import cleaner.phoneclean.booster.antivirus.AnalysisManager;
import cleaner.phoneclean.booster.antivirus.AnalyzeDataLoader;
import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.BigFileAdapter;
import cleaner.phoneclean.booster.antivirus.BaseFileAdapter;
import cleaner.phoneclean.booster.antivirus.BottomDeleteClickListener;
import cleaner.phoneclean.booster.antivirus.CleanConfig;
import cleaner.phoneclean.booster.antivirus.DialogBuilder;
import cleaner.phoneclean.booster.antivirus.DialogFactory;
import cleaner.phoneclean.booster.antivirus.DuplicateMusicAdapter;
import cleaner.phoneclean.booster.antivirus.DuplicateVideoAdapter;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.ExpandableAdapter;
import cleaner.phoneclean.booster.antivirus.ExpandListener;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.FileOperateListener;
import cleaner.phoneclean.booster.antivirus.FileOperateListenerImpl;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.ImageResourceUtils;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.MusicAdapter;
import cleaner.phoneclean.booster.antivirus.PhotosAdapter;
import cleaner.phoneclean.booster.antivirus.PhotosExpandListener;
import cleaner.phoneclean.booster.antivirus.ScreenshotsAdapter;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.VideosAdapter;
import cleaner.phoneclean.booster.antivirus.ConfirmDeleteListener;
import cleaner.phoneclean.booster.antivirus.ContentDeleteTask;
import cleaner.phoneclean.booster.antivirus.AnalysisCallbackImpl;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.disclean.data.ContentDisplayMode;
import com.talnero.cleanui.clean.ui.brower.BrowserView;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the client of mMsConnection: once connected it scans mScanPath, and a completed
 * scan opens the resulting Uri in a viewer.
 */
public class ContentActivity extends BaseTitleActivity
		implements MediaScannerConnection.MediaScannerConnectionClient {

	public static final String TAG = "ContentActivity";

	/**
	 * Defaults that stay in effect when the intent lacks the matching extra or parsing it throws.
	 */
	public AnalyzeType mAnalyzeType = AnalyzeType.PHOTOS;
	public ContentDisplayMode mDisplayMode = ContentDisplayMode.NORMAL;
	/**
	 * Extra keys written by startContentActivity and read back in onCreateImpl.
	 */
	public static final String PORTAL = "portal";
	public static final String CONTENT_DISPLAY_MODE = "mode";
    public static final String ANALYZE_TYPE = "type";
    public static final String ANALYZE_TITLE = "title";
	public static final String ANALYZE_PORTAL_FM_SHAREIT_PREFIX = "analyze_fm_shareit_";

	public BrowserView mFileManageView;
	public TextView mBottomDelete;
	public FrameLayout mContentView;
	public View mControlView;

	public String mTitleStr = null;
	/**
	 * Recomputed only by updateSelected; it picks the right button's check icon and whether that
	 * button clears or selects everything.
	 */
	public boolean mIsSelectedAll = false;
	public boolean mIsEditable = false;
	/**
	 * Cleared only by the BROWSE display mode; setData reads it, so displayMode has to run before
	 * initData.
	 */
	public boolean mSupportLongClickChild = true;
	public ExpandableAdapter expandAdapter = null;
	public AnalyzeDataLoader mDataLoader;
	public MediaScannerConnection mMsConnection;
	/**
	 * Must hold the path before mMsConnection connects, since onMediaScannerConnected passes it
	 * straight to scanFile with FILE_TYPE.
	 */
	public String mScanPath;
	public static final String FILE_TYPE = "image/*";
	/**
	 * When set, finish sends the content-update event once and resets the flag.
	 */
	public boolean mIsDelete;
	public String mPortal;
	public String mPortalFrom;
	/**
	 * Matched in onActivityResult to pick up selections returned from the photo preview.
	 */
	public static final int REQUEST_CODE_PREVIEW_PHOTO = 23;


	/**
	 * These listener objects are built during field initialization and receive this activity, so
	 * they can call back into its public members.
	 */
	public View.OnClickListener mOnClickListener =
			new BottomDeleteClickListener(ContentActivity.this);

	/**
	 * Called from updateSelected with true exactly when at least one item is selected.
	 */
	public final void enableBottomBtn(boolean enable) {
		mBottomDelete.setEnabled(enable);
	}


	public FileOperateListener mDataListener =
			new FileOperateListenerImpl(ContentActivity.this);

	public AnalysisManager.AnalysisCallback mAnalysisCallback =
			new AnalysisCallbackImpl(ContentActivity.this);


	@Override
	public boolean isUseWhiteTheme() {
		return true;
	}

	@Override
	public boolean isShowTitleViewBottomLine() {
		return false;
	}

	@Override
	public String getFeatureId() {
		return "Analyze";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This override only hands off to ActivityHooks. The setup itself is in
		// onCreateImpl, which calls super.onCreate.
		ActivityHooks.onCreate(this, savedInstanceState);
	}
	/**
	 * Order matters: super.onCreate first, then the layout, then extras. All extras are parsed in
	 * one try block, so a throw while parsing the type also skips the title, mode and portal,
	 * leaving their defaults or null.
	 */
	public final void onCreateImpl(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_analyze_content);
		Intent intent = getIntent();
		if (intent != null){
			try {
				if (!TextUtils.isEmpty(intent.getStringExtra(
						ANALYZE_TYPE))){
					mAnalyzeType = AnalyzeType.fromString(
                            intent.getStringExtra(ANALYZE_TYPE));
				}

                mTitleStr = intent.getStringExtra(ANALYZE_TITLE);
				if (!TextUtils.isEmpty(intent.getStringExtra(
						CONTENT_DISPLAY_MODE))) {
					mDisplayMode = ContentDisplayMode.fromString(
							intent.getStringExtra(CONTENT_DISPLAY_MODE));
				}

				// Falls back to "unknown" only when the extra is absent; a present extra with a
				// null value stays null.
				mPortal = getIntent().hasExtra(PORTAL) ? 
						getIntent().getStringExtra(PORTAL) : "unknown";
				mPortalFrom = intent.getStringExtra("portal_from");
			} catch (Exception e) {
			}
		}

		// Registered before any view exists and removed again in onDestroy.
		AnalysisManager.getInstance().addCallback(mAnalysisCallback);
		
		// initView must come first because displayMode and setEditable use mFileManageView,
		// mContentView and mControlView; initData comes last because setData reads mDisplayMode
		// and mSupportLongClickChild.
		initView();

		displayMode();

		initData();
		// Only created here; a scan starts when the connection is connected and
		// onMediaScannerConnected fires.
		mMsConnection = new MediaScannerConnection(this, this);
	}

	public void initData() {

		mDataLoader = new AnalyzeDataLoader(mAnalyzeType);
		setData(mDataLoader.loadResult());
	}

	/**
	 * BROWSE hides the right button and turns editing off in the browser; EDIT enters edit mode
	 * for the whole session; NORMAL applies mIsEditable, which is still false here, so it shows
	 * the edit icon.
	 */
	private void displayMode() {
		switch (mDisplayMode) {
			case BROWSE:
				mSupportLongClickChild = false;
				getRightButton().setVisibility(View.INVISIBLE);
				mFileManageView.setIsEditable(false);
				break;
			case EDIT:
				mIsEditable = true;
				setEditable(true);
				break;
			case NORMAL:
				setEditable(mIsEditable);
		}
	}

	/**
	 * The BrowserView is created in code and added to the content frame; file operations report to
	 * mDataListener and the bottom delete button to mOnClickListener.
	 */
	private void initView() {
		setTitleText(mTitleStr);
		getRightButton().setVisibility(View.VISIBLE);

		mContentView = findViewById(R.id.fl_file_content_main_content);
		mFileManageView = new BrowserView(this);
		mContentView.addView(mFileManageView);
		mFileManageView.setOperateListener(mDataListener);
		mFileManageView.setObjectFrom("analyze");
		
		mControlView = findViewById(R.id.ll_explore_content_bottom_control);
		mBottomDelete = findViewById(R.id.btn_explore_content_bottom_delete);
		mBottomDelete.setOnClickListener(mOnClickListener);
	}

	/**
	 * The right button is visible only when the result has children and the mode is not BROWSE.
	 * For example, two groups in NORMAL give VISIBLE, the same groups in BROWSE give GONE, and a
	 * null result gives an empty group list and GONE.
	 */
	private void setData(AnalyzeResult resultGroups) {
		List<AnalyzeResult> groups = null;
		
		if (resultGroups != null) {
			groups = resultGroups.getChildren();
			getRightButton().setVisibility(groups != null && !groups.isEmpty()
					&& mDisplayMode != ContentDisplayMode.BROWSE ? View.VISIBLE : View.GONE);
		} else {
			groups = new ArrayList<AnalyzeResult>();
			getRightButton().setVisibility(View.GONE);
		}
		
		// Every expandable adapter receives this empty list; the real groups are handed over later
		// through setExpandData.
		List<AnalyzeResult> childList = new ArrayList<AnalyzeResult>();
        switch (mAnalyzeType) {
        case PHOTOS:
        case ALL_PHOTOS:
            expandAdapter = new PhotosAdapter(this, null, childList);
            expandAdapter.setItemListener(new PhotosExpandListener(this));
            mFileManageView.setExpandType(3);
            
            break;

        case VIDEOS:
            expandAdapter = new VideosAdapter(this, null, childList);
            mFileManageView.setExpandType(3);
            
            break;

        case MUSICS:
            expandAdapter = new MusicAdapter(this, null, childList);
            mFileManageView.setExpandType(3);
            
            break;

        case DUPLICATE_MUSICS:
            expandAdapter = new DuplicateMusicAdapter(this, null, childList);
            mFileManageView.setExpandType(3);
            
            break;

        case DUPLICATE_VIDEOS:
            expandAdapter = new DuplicateVideoAdapter(this, null, childList);
            mFileManageView.setExpandType(3);
            
            break;
            
		case DUPLICATE_PHOTOS:
		case SIMILAR_PHOTOS:
		case SCREENSHOTS:
			expandAdapter = new ScreenshotsAdapter(this, null, childList);
            expandAdapter.setItemListener(new ExpandListener(this));
            mFileManageView.setExpandType(3);

            break;

        // Big files use a flat file adapter and never assign expandAdapter. Only the first group's
        // entries are shown, and an empty group list gives an empty file list.
        case BIG_FILE:
        	final BaseFileAdapter adapter = new BigFileAdapter(
        			this,
        			ContentType.FILE,
        			new ArrayList<>());
        	adapter.setFileCheckMode(1);
        	if (!mSupportLongClickChild) {
        	    adapter.setFileLongClickEnabled(false);
        	}
        	
        	final List<FileItem> emptyFiles = new ArrayList<FileItem>();
        	// the big files are the items of the first group
        	final List<FileItem> bigFiles = groups != null && groups.size() > 0
        			? groups.get(0).<FileItem>getEntries() : emptyFiles;
        	
        	mFileManageView.setFileData(adapter,
        			CleanConfig.getInstance().getContentConfig(),
        			bigFiles);
        	break;

        // Other categories get no adapter, so nothing is bound to the browser.
        default:
            break;
		}

		// Shared setup for every expandable category: long click off when BROWSE cleared
		// mSupportLongClickChild, and check mode 1 before the groups are bound.
		if (expandAdapter != null){
			if (!mSupportLongClickChild){
				expandAdapter.setLongClickEnabled(false);
			}

			expandAdapter.setCheckMode(1);
			mFileManageView.setExpandData(expandAdapter,
					CleanConfig.getInstance().getContentConfig(),
					groups,
					true);
		}
	}

	/**
	 * While editing, the content frame gets a bottom margin equal to the bottom bar height so the
	 * list is not covered by mControlView; otherwise the margin is 0 and the bar is GONE. Entering
	 * edit mode refreshes selection state; leaving it restores the edit icon.
	 */
	public final void setEditable(boolean edit) {
		mIsEditable = edit;

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0,
				      0,
				      0,
				      (int) (mIsEditable ? getResources().getDimension(
					R.dimen.share_content_bottom_bar_height) : 0));

		mContentView.setLayoutParams(lp);

		mControlView.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
		mFileManageView.setIsEditable(mIsEditable);


		if (mIsEditable){

			ImageResourceUtils.setImageResource(getLeftButton(), R.drawable.common_titlebar_return_bg_black);

			updateSelected();
		}else {

			ImageResourceUtils.setImageResource(getLeftButton(), R.drawable.common_titlebar_return_bg_black);

			setSelectEditBtn();
		}
	}

	/**
	 * Outside edit mode the right button shows the edit icon; in edit mode it shows a checked or
	 * unchecked box according to mIsSelectedAll. Its size is reset to the 18dp dimension each
	 * time.
	 */
	public final void setSelectEditBtn(){
		int id = R.drawable.title_icon_edit_black;

		if (mIsEditable){
			id = mIsSelectedAll ? R.drawable.common_check_on : R.drawable.common_check_normal;
		}

		final ViewGroup.LayoutParams lp = getRightButton().getLayoutParams();

		lp.width = (int) getResources().getDimension(R.dimen.common_dimens_18dp);
		lp.height =  (int) getResources().getDimension(R.dimen.common_dimens_18dp);

		getRightButton().setLayoutParams(lp);

		ImageResourceUtils.setImageResource(getRightButton(), id);
	}

	/**
	 * In edit mode the selection is always cleared; EDIT and BROWSE sessions then close, while
	 * NORMAL returns to view mode. Outside edit mode the browser gets the first chance, and the
	 * activity finishes only when the browser reports the back press was not handled.
	 */
	private void handleBackEvent() {
		if (mIsEditable) {
			mFileManageView.clearAllSelected();
			mIsSelectedAll = false;

			if (mDisplayMode == ContentDisplayMode.EDIT
					|| mDisplayMode == ContentDisplayMode.BROWSE){
				finish();
			}else if (mDisplayMode == ContentDisplayMode.NORMAL) {
				setEditable(false);
			}
		} else {
			if (!mFileManageView.handleBackPressed()) {
				finish();
			}
		}
	}

	/**
	 * type and displayManageMode are parsed with fromString on arrival; null or empty values keep
	 * the PHOTOS and NORMAL defaults.
	 */
	public static void startContentActivity(
		Context context,
		String type,
		String title,
		String displayManageMode,
		String portal) {
		Intent intent = new Intent(context, ContentActivity.class);
		intent.putExtra(ANALYZE_TYPE, type);
		intent.putExtra(ANALYZE_TITLE, title);
		intent.putExtra(CONTENT_DISPLAY_MODE, displayManageMode);
		intent.putExtra(PORTAL, portal);
		context.startActivity(intent);
	}

	/**
	 * Select-all needs at least one selected item, so an empty list (0 of 0) is not shown as all
	 * selected. 3 of 3 gives true and 2 of 3 gives false.
	 */
	public final void updateSelected() {
		int selectedCount = mFileManageView.getSelectedItemCount();
		int totalItemCount = mFileManageView.getAllSelectable().size();

		if (selectedCount > 0 && selectedCount == totalItemCount) {
			mIsSelectedAll = true;
		} else {
			mIsSelectedAll = false;
		}

		setSelectEditBtn();
		enableBottomBtn(selectedCount != 0);
		updateSelectedSize();
	}

	/**
	 * With nothing selected the label is the plain delete string; otherwise the formatted size is
	 * appended in parentheses after a space.
	 */
	private void updateSelectedSize() {
		long selectedSize = mFileManageView.getSelectedItemSize();

		final String deleteAction = getResources().getString(R.string.delete);
		if (selectedSize == 0) {
			mBottomDelete.setText(deleteAction);
		} else {
			String sizeText = ""
					+ " ("
					+ SizeFormatter.format(selectedSize)
					+ ")";

			mBottomDelete.setText(deleteAction + sizeText);
		}
	}

	/**
	 * The confirm dialog's OK button goes to ConfirmDeleteListener, and mPortal is passed along
	 * with the "deleteItem" tag.
	 */
	public final void deleteSelectItems() {
		final ConfirmDeleteListener listener =
				new ConfirmDeleteListener(ContentActivity.this);

		DialogBuilder builder = DialogFactory.createBuilder();
		builder.setMessage(getString(R.string.history_files_check_delete));
		builder.setOnOkListener(listener);
		((ConfirmDialogFragment.Builder) builder).show(ContentActivity.this, "deleteItem", mPortal);
	}


	/**
	 * The deletion runs as a ContentDeleteTask handed to TaskScheduler rather than inline in this
	 * method.
	 */
	public final void doDeleteSelectItems() {
		TaskScheduler.execute(new ContentDeleteTask(ContentActivity.this));
	}

	/**
	 * The update event is sent after super.finish and only when a deletion set mIsDelete.
	 */
	@Override
	public void finish() {
		super.finish();
		if (mIsDelete){
			mIsDelete = false;
			EventNotifier.getInstance().notifyListeners("clean_feed_content_update");
		}
	}

	/**
	 * The preview screen returns a key into ObjectStore; each returned item's checked state is
	 * copied from CheckStateHelper into the browser, then counts and labels are refreshed. A null
	 * or empty list changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_PREVIEW_PHOTO
				&& resultCode == RESULT_OK) {
			String checkedItemsKey =
					data.getStringExtra("key_checked_items");
			List<FileItem> checkedItems =
					(ArrayList<FileItem>) ObjectStore.get(checkedItemsKey);

			if (checkedItems != null && !checkedItems.isEmpty()) {
				for (FileItem item : checkedItems) {
					boolean isChecked = CheckStateHelper.isChecked(item);
					mFileManageView.setItemChecked(item, isChecked);
				}
				updateSelected();
			}
		}

		// Reached for every request code, including ones this method ignores.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Undoes the callback registration from onCreateImpl and drops the scanner connection.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		AnalysisManager.getInstance().removeCallback(mAnalysisCallback);

		if (mMsConnection != null){
			mMsConnection.disconnect();
			mMsConnection = null;
		}
	}

	/**
	 * Back is always consumed here and routed to handleBackEvent; every other key returns false
	 * without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackEvent();
			return true;
		}
		
		return false;
	}

	/**
	 * In edit mode the button toggles between clearing and selecting everything; outside it, the
	 * button switches into edit mode.
	 */
	@Override
	public void onRightButtonClick() {
		if (mIsEditable){
			if (mIsSelectedAll){
				mFileManageView.clearAllSelected();
			}else {
				mFileManageView.selectAll();
			}
			
			updateSelected();
		}else {
			setEditable(!mIsEditable);
		}
	}

	@Override
	public void onLeftButtonClick() {
		handleBackEvent();
	}

    @Override
    public void onMediaScannerConnected() {
        mMsConnection.scanFile(mScanPath, FILE_TYPE);
      }

    /**
     * The finally block disconnects the scanner even if starting the viewer throws; a null Uri
     * opens nothing.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        try {
            if (uri != null) {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(uri);
              startActivity(intent);
            }
          } finally {
              mMsConnection.disconnect();
          }
    }
    
    @Override
    public void onResume() {
        // Routed through ActivityHooks. The Impl method below holds the super call.
        ActivityHooks.onResume(this);
    }
    /**
     * The only place in this class that reaches super.onResume.
     */
    public final void onResumeImpl() {
    	super.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
    	// Routed through ActivityHooks. The plain super call is in the Impl method below.
    	ActivityHooks.startActivityForResult(this, intent, requestCode);
    }
    /**
     * The only place in this class that reaches super.startActivityForResult.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
    	super.startActivityForResult(intent, requestCode);
    }
}
