/*
 * What types are built from: a declaration plus its ordered type parameters.
 */
package unnamed;

import java.util.List;

public interface TypeConstructorModel {
    ClassifierModel getDeclaration();

    List<TypeParameterModel> getParameters();
}
