package unnamed;

/**
 * Hears the progress of scrolling.
 */
public interface ScrollProgressListener {
    void onScrollProgress(int i, int i1, int i2, int i3);
}
