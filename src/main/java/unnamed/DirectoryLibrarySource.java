/*
 * A library source for a directory; describe gives the runtime class's simple name followed by the
 * directory in square brackets.
 */
package unnamed;

import java.io.File;

/**
 * Native libraries kept in a directory.
 */
public class DirectoryLibrarySource extends SharedLibrarySource {
    public final File directory;

    public DirectoryLibrarySource(File directory) {
        this.directory = directory;
    }

    @Override
    public String describe() {
        return getClass().getSimpleName() + "[" + directory + "]";
    }
}
