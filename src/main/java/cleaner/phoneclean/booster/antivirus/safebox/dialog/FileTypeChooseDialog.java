/*
 * Shows a dialog with photo, video and cancel entries whose click listeners each receive this
 * fragment. A pick goes through onOk, which passes the chosen ContentType to the listener set with
 * setSelectListener and then closes the dialog. If no listener was set, a pick only closes the
 * dialog.
 */
package cleaner.phoneclean.booster.antivirus.safebox.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.TypeCancelClickListener;
import cleaner.phoneclean.booster.antivirus.PhotoTypeClickListener;
import cleaner.phoneclean.booster.antivirus.VideoTypeClickListener;

import com.talnero.tools.core.lang.ContentType;
import com.talnero.widget.dialog.base.BaseDialogFragment;

@SuppressLint("ModuleApiLint")
public class FileTypeChooseDialog extends BaseDialogFragment {

    /**
     * Null until setSelectListener is called, so it should be set before the dialog is shown.
     */
    public ContentTypeSelectListener mSelectListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_choose_type, parent, false);
        final View mPictureSelectView = layoutView.findViewById(R.id.tv_select_photo);
        final View mVideoSelectView = layoutView.findViewById(R.id.tv_select_video);
        final View cancelView = layoutView.findViewById(R.id.cancel);
        mPictureSelectView.setOnClickListener(new PhotoTypeClickListener(this));
        mVideoSelectView.setOnClickListener(new VideoTypeClickListener(this));
        cancelView.setOnClickListener(new TypeCancelClickListener(this));
        return  layoutView;
    }

    /**
     * The listener is called before dismiss(), so it runs while the dialog is still attached.
     */
    public final void onOk(ContentType selectType) {
        if (mSelectListener != null) {
            mSelectListener.onContentTypeSelected(selectType);
        }
        dismiss();
    }

    public void setSelectListener(ContentTypeSelectListener listener) {
        this.mSelectListener = listener;
    }

    public interface ContentTypeSelectListener {
        void onContentTypeSelected(ContentType selectType);
    }
}
