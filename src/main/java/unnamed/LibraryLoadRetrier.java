package unnamed;

/**
 * Gets the sources ready for another try after a native library failed to load. Answers whether
 * the load may be tried again.
 */
public interface LibraryLoadRetrier {
    boolean recover(UnsatisfiedLinkError error, SharedLibrarySource[] sources);
}
