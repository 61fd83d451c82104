package unnamed;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The annotations of its parts, in order.
 */
public final class CompositeAnnotationGroup extends AnnotationGroup {
    public CompositeAnnotationGroup(AnnotationGroup[] parts) {
        super(Arrays.stream(parts).flatMap(part -> part.entries.stream()).collect(Collectors.toList()));
    }
}
