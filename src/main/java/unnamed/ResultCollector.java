package unnamed;

/**
 * Releases a value once it is no longer needed.
 */
public interface ResultCollector {
    void release(Object value);
}
