/*
 * OkHttp SocketAdapter that hands TLS work to a second adapter, built by a SocketAdapterFactory
 * the first time a socket the factory accepts arrives. matchesSocket asks the factory directly.
 * Configuring TLS extensions and reading the selected protocol go through getDelegate, which
 * creates and caches the delegate under this object's lock. The socket-factory methods always
 * report no match and a null trust manager, so this adapter only acts on individual sockets.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

public final class DelegatingSocketAdapter implements SocketAdapter {


    /**
     * Null until a matching socket is seen; after that the same delegate serves every later
     * socket.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory adapterFactory;

    public DelegatingSocketAdapter(SocketAdapterFactory adapterFactory) {
        Intrinsics.checkNotNullParameter(adapterFactory, "socketAdapterFactory");
        this.adapterFactory = adapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate = getDelegate(sslSocket);
        // With no delegate yet and a socket the factory rejects, configuration is skipped without
        // error.
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter delegate = getDelegate(sslSocket);
        // Null when no delegate exists.
        return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return null;
    }

    // Creates the delegate lazily, once a matching socket is seen.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // Synchronization means concurrent first calls create only one delegate. Once set, it is
        // returned even for sockets the factory would not match.
        if (this.delegate == null && this.adapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.adapterFactory.createAdapter(sslSocket);
        }
        return this.delegate;
    }

    /**
     * createAdapter is called only after matchesSocket returns true for the same socket.
     */
    public interface SocketAdapterFactory {
        SocketAdapter createAdapter(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }
}
