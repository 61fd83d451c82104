/*
 * Finds the annotations stored among a type's attributes, giving a new empty group when the set
 * holds no annotations attribute.
 */
package unnamed;

import java.util.List;

public final class AnnotationLookup {
    public static AnnotationGroup annotationsOf(AttributeSet set) {
        AnnotationsAttribute attribute = (AnnotationsAttribute) set.entries.get(AttributeSet.registry.ids.get(AnnotationsAttribute.class));
        return attribute != null ? attribute.annotations : new AnnotationGroup(List.of());
    }
}
