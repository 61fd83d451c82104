package unnamed;

/**
 * A source of native libraries.
 */
public abstract class SharedLibrarySource {
    public abstract String describe();
}
