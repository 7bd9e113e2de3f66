/*
 * Supplies headers as a map from name to value.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.HashMap;

public interface HeaderSource {
    HashMap<String, String> getHeaders();
}
