/*
 * Casts a type to its simple form and makes copies with new arguments or new attributes, keeping
 * the constructor, nullability and abbreviation.
 */
package unnamed;

import java.util.List;

public final class SimpleTypes {
    public static SimpleTypeRef asSimpleType(TypeRef type) {
        // Throws ClassCastException if unwrap yields something other than a SimpleTypeRef.
        return (SimpleTypeRef) type.unwrap();
    }

    public static SimpleTypeRef replaceArguments(SimpleTypeRef type, List<TypeProjectionModel> arguments) {
        return new SimpleTypeRef(type.getConstructor(), arguments, type.getAttributes(), type.isMarkedNullable(), type.abbreviation);
    }

    public static SimpleTypeRef replaceAttributes(SimpleTypeRef type, AttributeSet attributes) {
        return new SimpleTypeRef(type.getConstructor(), type.getArguments(), attributes, type.isMarkedNullable(), type.abbreviation);
    }
}
