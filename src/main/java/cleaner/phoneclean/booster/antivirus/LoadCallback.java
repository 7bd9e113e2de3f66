/*
 * A Glide RequestListener that holds the ImageLoadTask and reads the task's listener on each
 * result; a null listener means nothing is reported.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Tells the load task's listener whether the image came.
 */
public class LoadCallback implements RequestListener<Object> {
    public final ImageLoadTask task;

    public LoadCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (this.task.listener != null) {
            this.task.listener.onResult(false);
        }
        // Both methods return false, which lets Glide go on with its own handling: the target gets
        // the error drawable on failure and the resource on success.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (this.task.listener != null) {
            this.task.listener.onResult(true);
        }
        return false;
    }
}
