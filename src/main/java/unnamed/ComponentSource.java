package unnamed;

/**
 * The caller's container of components.
 */
public interface ComponentSource {
    Object get(QualifiedKey key);
}
