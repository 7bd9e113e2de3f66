package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.Binder;

/**
 * The binder that HybridService hands to the hybrid pages that bind it.
 */
public class HybridBinder {

    public static class Impl extends Binder {
        public final Context mContext;

        public Impl(Context context) {
            this.mContext = context;
        }
    }
}
