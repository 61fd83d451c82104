package unnamed;

import java.util.List;

/**
 * A type alias. Its underlying type is written with the alias's own parameters, and is set once
 * the alias exists, so that it may name the alias itself.
 */
public final class AliasDescriptor implements ClassifierModel, NamedDeclaration {
    private final Name name;
    public final DeclaredTypeConstructor typeConstructor;
    public SimpleTypeRef underlyingType;

    public AliasDescriptor(Name name, List<TypeParameterModel> parameters) {
        this.name = name;
        this.typeConstructor = new DeclaredTypeConstructor(this, parameters);
    }

    @Override
    public Name getName() {
        return name;
    }

    public SimpleTypeRef getUnderlyingType() {
        return underlyingType;
    }
}
