package unnamed;

/**
 * Makes a component out of what a container holds.
 */
public interface ExecutorProvider {
    Object create(ComponentSource container);
}
