/*
 * Serves one shared lookup for every type parameter and builds Nothing types on request.
 */
package unnamed;

import java.util.List;

/**
 * The built-in types a declaration sees.
 */
public final class BuiltInsLookup {
    private static final BuiltInsLookup instance = new BuiltInsLookup();
    private final ClassDeclaration nothing = new ClassDeclaration(new Name("Nothing"));

    /**
     * The parameter is not consulted; every caller gets the same instance.
     */
    public static BuiltInsLookup builtInsOf(TypeParameterModel parameter) {
        return instance;
    }

    public SimpleTypeRef getNothingType() {
        // Each call makes a new type over the one shared Nothing declaration: no arguments, no
        // attributes, not nullable, no abbreviation.
        return new SimpleTypeRef(new DeclaredTypeConstructor(nothing, List.of()), List.of(), AttributeRegistry.createAttributes(List.of()), false, null);
    }
}
