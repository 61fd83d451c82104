/*
 * A type's full view; by default its annotations are read from its attributes, coming back empty
 * when none are stored.
 */
package unnamed;

import java.util.List;

public interface TypeRef {
    TypeConstructorModel getConstructor();

    List<TypeProjectionModel> getArguments();

    AttributeSet getAttributes();

    boolean isMarkedNullable();

    TypeRef unwrap();

    default AnnotationGroup getAnnotations() {
        return AnnotationLookup.annotationsOf(getAttributes());
    }
}
