/*
 * Pairs a declaration with its type parameters to form a type constructor; both are handed back
 * exactly as given, so the caller's parameter list is shared rather than copied.
 */
package unnamed;

import java.util.List;

public final class DeclaredTypeConstructor implements TypeConstructorModel {
    private final ClassifierModel declaration;
    private final List<TypeParameterModel> parameters;

    public DeclaredTypeConstructor(ClassifierModel declaration, List<TypeParameterModel> parameters) {
        this.declaration = declaration;
        this.parameters = parameters;
    }

    @Override
    public ClassifierModel getDeclaration() {
        return declaration;
    }

    @Override
    public List<TypeParameterModel> getParameters() {
        return parameters;
    }
}
