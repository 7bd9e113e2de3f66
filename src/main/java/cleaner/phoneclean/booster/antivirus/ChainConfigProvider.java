/*
 * Gives one shared instance through a lazily loaded holder class, and loads chain config by
 * looking up an IChainOffLineVideoConfigMethod in MethodRegistry and calling it.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.entity.ChainConfigItems;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.request.ChainConfigMethodImpl;
import com.talnero.request.IChainOffLineVideoConfigMethod;

import java.util.List;

public class ChainConfigProvider implements ChainConfigSource {

    public ChainConfigProvider(){}

    private static final class InstanceHolder {
        public static final ChainConfigProvider INSTANCE = new ChainConfigProvider();

        public static ChainConfigProvider getInstance() {
            return INSTANCE;
        }
    }

    public static synchronized ChainConfigProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    static {
        MethodRegistry.register(IChainOffLineVideoConfigMethod.class, ChainConfigMethodImpl.class);
    }

    @Override
    public ChainConfigItems loadChainConfig(List<String> ids) throws MobileClientException {
        // Any MobileClientException from the registered implementation is passed straight on to
        // the caller.
        return MethodRegistry.getInstance().getMethod(IChainOffLineVideoConfigMethod.class).loadChainConfig(ids);
    }
}
