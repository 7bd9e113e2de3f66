package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * One trip along a route: the path and the string extras handed to the screen.
 */
public class RouteRequest {
    public final String mPath;
    public final Bundle mParams = new Bundle();

    public RouteRequest(String path) {
        this.mPath = path;
    }

    public RouteRequest addParam(String key, String value) {
        this.mParams.putString(key, value);
        return this;
    }

    /**
     * Starts the path's activity; false, with a log line, when the path leads nowhere.
     */
    public boolean navigate(Context context) {
        Class<?> clazz = RouterManager.getInstance().findActivity(this.mPath);
        if (clazz == null) {
            Logger.log("Router", "no screen for " + this.mPath);
            return false;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtras(this.mParams);
        // A context that is no activity needs a new task to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
