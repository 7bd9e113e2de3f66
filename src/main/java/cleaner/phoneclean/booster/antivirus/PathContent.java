package cleaner.phoneclean.booster.antivirus;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content that gives its outline as a path.
 */
public interface PathContent extends Content {
    Path getPath();
}
