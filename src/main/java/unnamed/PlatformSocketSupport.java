package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Tells whether a socket belongs to the platform's own TLS provider.
 */
public interface PlatformSocketSupport {
    boolean matchesSocket(SSLSocket socket);
}
