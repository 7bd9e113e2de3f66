/*
 * Picks a string resource by the build type stored under override_build_type, using release when
 * the value is unset or BuildType cannot parse it. Debug, dev and wtest builds get the debug
 * resource unchanged; alpha, release and any other type get the release resource passed through
 * StringTransformer, keeping the first part of its result. Without an application context each
 * path returns an empty string.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import androidx.annotation.StringRes;

import com.talnero.base.core.utils.app.BuildType;
import com.talnero.base.core.utils.lang.ObjectStore;

public class BuildStringResolver {
    public static String getContextString(@StringRes int resId) {
        Context context = ObjectStore.getContext();
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }

    public static String getReleaseString(@StringRes int resId) {
        Context context = ObjectStore.getContext();
        if (context == null) {
            return "";
        }
        return StringTransformer.transform(context.getString(resId), false).first;
    }

    public static String resolveString(@StringRes int debugResId, @StringRes int releaseResId) {
        BuildType fromString = BuildType.fromString(Prefs.getPrefString("override_build_type", "release"));
        if (fromString == null) {
            fromString = BuildType.fromString("release");
        }
        switch (fromString) {
            case DEBUG:
            case DEV:
            case WTEST:
                return getContextString(debugResId);
            case ALPHA:
            case RELEASE:
                return getReleaseString(releaseResId);
            default:
                return getReleaseString(releaseResId);
        }
    }
}
