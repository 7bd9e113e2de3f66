/*
 * Implements HeaderSource with a getHeaders that throws rather than returning a map.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class HeaderProvider implements HeaderSource {
    @Override
    @Nullable
    public HashMap<String, String> getHeaders() {
        throw null;
    }
}
