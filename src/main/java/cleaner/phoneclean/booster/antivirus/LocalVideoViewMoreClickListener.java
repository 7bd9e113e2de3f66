/*
 * Click listener for the view-more item of a local video list: a click on the view_more view is
 * passed to the holder's item click listener as child event 6, and clicks on other views are
 * ignored.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.lenovo.anyshare.main.media.holder.LocalVideoViewMoreViewHolder;

public class LocalVideoViewMoreClickListener implements View.OnClickListener {
    public final LocalVideoViewMoreViewHolder localVideoViewMoreHolder;

    public LocalVideoViewMoreClickListener(LocalVideoViewMoreViewHolder localVideoViewMoreHolder) {
        this.localVideoViewMoreHolder = localVideoViewMoreHolder;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == com.talnero.frame.R.id.view_more){
            localVideoViewMoreHolder.getOnHolderItemClickListener().onHolderChildViewEvent(localVideoViewMoreHolder, 6);
        }
    }
}
