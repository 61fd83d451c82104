package unnamed;

/**
 * The annotations a type carries, as one of its attributes.
 */
public final class AnnotationsAttribute {
    public final AnnotationGroup annotations;

    public AnnotationsAttribute(AnnotationGroup annotations) {
        this.annotations = annotations;
    }
}
