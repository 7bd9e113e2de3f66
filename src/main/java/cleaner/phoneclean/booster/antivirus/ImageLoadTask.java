/*
 * Loads an image into an ImageView through Glide in two steps that share resolvedUrl. execute
 * replaces resolvedUrl with the result of UrlResolver.resolve(url). callBackOnUIThread then builds
 * a request, as a GIF or a drawable depending on ImageLoader.isGif, and loads resolvedUrl into the
 * target with a LoadCallback listener. resolvedUrl starts as url, so if callBackOnUIThread runs
 * without execute, the unresolved URL is loaded.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadTask extends TaskHelper.Task {
    public final Context context;
    public final ImageView target;
    public final String url;
    public String resolvedUrl;
    public final int placeholderRes;
    public final ImageLoader loader;
    public final ImageLoader.LoadListener listener;

    public ImageLoadTask(ImageLoader loader, final String url,
                         final Context context, final int res,
                         final ImageLoader.LoadListener callback,
                         final ImageView target) {
        super();
        this.loader = loader;
        this.url = url;
        this.context = context;
        this.placeholderRes = res;
        this.listener = callback;
        this.target = target;
        // Default so the load step still has a URL if execute never replaces it.
        this.resolvedUrl = url;
    }

    @Override
    public void execute() {
        resolvedUrl = UrlResolver.resolve(url);
    }

    @Override
    public void callBackOnUIThread() {
        try {
            final RequestManager requestManager = ImageLoader.getRequestManager(context);
            final RequestBuilder requestBuilder;
            // isGif decides which builder the request starts from.
            if (ImageLoader.isGif(loader, resolvedUrl)) {
                requestBuilder = requestManager.asGif();
            } else {
                requestBuilder = requestManager.asDrawable();
            }

            // A zero resource id means no options are applied, so the request gets no placeholder,
            // no AUTOMATIC disk cache strategy and no 3000 ms timeout.
            if (placeholderRes != 0) {
                final RequestOptions options = new RequestOptions()
                        .placeholder(placeholderRes)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                        .timeout(3000);
                requestBuilder.apply(options);
            }

            requestBuilder.load(resolvedUrl)
                    .listener(new LoadCallback(this))
                    .into(target);
        } catch (Exception e) {
            DebugLog.logException("San.ImageLoader", "load url failed: ", e);
        }
    }
}
