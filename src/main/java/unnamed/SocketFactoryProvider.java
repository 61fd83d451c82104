package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Makes the adapter for a platform TLS socket.
 */
public interface SocketFactoryProvider {
    SslSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
