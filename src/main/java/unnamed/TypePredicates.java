/*
 * Tests used with TypeUtilities.containsMatching: needsExpansion matches aliases and type
 * parameters, isAliasParameter only type parameters.
 */
package unnamed;

import java.util.function.Predicate;

public final class TypePredicates {
    public static final Predicate<TypeRef> needsExpansion = type -> type.getConstructor().getDeclaration() instanceof AliasDescriptor
            || type.getConstructor().getDeclaration() instanceof TypeParameterModel;
    public static final Predicate<TypeRef> isAliasParameter = type -> type.getConstructor().getDeclaration() instanceof TypeParameterModel;
}
