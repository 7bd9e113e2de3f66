/*
 * Loads chain config items for a list of ids; loading may fail with MobileClientException.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.entity.ChainConfigItems;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

public interface ChainConfigSource {
    ChainConfigItems loadChainConfig(List<String> ids) throws MobileClientException;
}
