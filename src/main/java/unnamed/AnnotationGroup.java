/*
 * Wraps a list of annotation entries so a type's annotations can be iterated and tested for
 * emptiness; the list is used as given, not copied.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The annotations of a type, in order.
 */
public class AnnotationGroup implements Iterable<AnnotationEntry> {
    public final List<AnnotationEntry> entries;

    public AnnotationGroup(List<AnnotationEntry> entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<AnnotationEntry> iterator() {
        return entries.iterator();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
