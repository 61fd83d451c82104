/*
 * Holds one annotation, identified only by the name string it was built with.
 */
package unnamed;

public final class AnnotationEntry {
    private final String fqName;

    public AnnotationEntry(String fqName) {
        this.fqName = fqName;
    }

    public String getFqName() {
        return fqName;
    }
}
