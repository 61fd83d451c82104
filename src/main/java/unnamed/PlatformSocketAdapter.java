package unnamed;

/**
 * The adapter for sockets of the platform's OpenSSLSocketImpl class.
 */
public final class PlatformSocketAdapter implements SslSocketAdapter {
    public final Class<?> socketClass;

    public PlatformSocketAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
