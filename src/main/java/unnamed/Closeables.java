/*
 * Holds one shared logger named after this class, for use elsewhere.
 */
package unnamed;

import java.util.logging.Logger;

public final class Closeables {
    public static final Logger logger = Logger.getLogger(Closeables.class.getName());
}
