package unnamed;

/**
 * Works a platform TLS socket.
 */
public interface SslSocketAdapter {
}
