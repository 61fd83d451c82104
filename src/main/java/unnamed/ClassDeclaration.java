/*
 * A class declaration that carries only its name and can serve as a classifier.
 */
package unnamed;

public final class ClassDeclaration implements ClassifierModel, NamedDeclaration {
    private final Name name;

    public ClassDeclaration(Name name) {
        this.name = name;
    }

    @Override
    public Name getName() {
        return name;
    }
}
