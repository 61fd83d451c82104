package unnamed;

import java.io.File;

/**
 * Native libraries unpacked into its directory while the lock file dso_lock there is held.
 */
public class UnpackingLibrarySource extends DirectoryLibrarySource {
    public UnpackingLibrarySource(File directory) {
        super(directory);
    }
}
