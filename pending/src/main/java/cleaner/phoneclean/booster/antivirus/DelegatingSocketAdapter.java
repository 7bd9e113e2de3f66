package cleaner.phoneclean.booster.antivirus;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class DelegatingSocketAdapter implements SocketAdapter {


    /**
     * Stays null until a socket matching the factory is seen, and is then kept for good.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory adapterFactory;

    public DelegatingSocketAdapter(SocketAdapterFactory adapterFactory) {
        ParameterChecks.checkNotNull(adapterFactory, "socketAdapterFactory");
        this.adapterFactory = adapterFactory;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        ParameterChecks.checkNotNull(sslSocket, "sslSocket");
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean supportsTlsExtensions() {
        // Always reports support, even before any delegate exists.
        return true;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String str, List<? extends Protocol> list) {
        ParameterChecks.checkNotNull(sslSocket, "sslSocket");
        ParameterChecks.checkNotNull(list, "protocols");
        // Without a delegate this does nothing.
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTls(sslSocket, str, list);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        ParameterChecks.checkNotNull(sslSocket, "sslSocket");
        SocketAdapter delegate = getDelegate(sslSocket);
        // Returns null when no delegate exists.
        return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    // Creates the delegate lazily, once a matching socket is seen.
    public final synchronized SocketAdapter getDelegate(SSLSocket sSLSocket) {
        if (this.delegate == null && this.adapterFactory.matchesSocket(sSLSocket)) {
            this.delegate = this.adapterFactory.createAdapter(sSLSocket);
        }
        return this.delegate;
    }

    public interface SocketAdapterFactory {
        SocketAdapter createAdapter(SSLSocket sSLSocket);

        boolean matchesSocket(SSLSocket sSLSocket);
    }
}
