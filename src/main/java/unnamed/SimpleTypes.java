package unnamed;

import java.util.List;

public final class SimpleTypes {
    public static SimpleTypeRef asSimpleType(TypeRef type) {
        return (SimpleTypeRef) type.unwrap();
    }

    /**
     * A copy with the arguments replaced unless bit 0 of mask is set, and the attributes replaced
     * unless bit 1 is set.
     */
    public static SimpleTypeRef replaceDefault(SimpleTypeRef type, List<TypeProjectionModel> arguments, AttributeSet attributes, int mask) {
        return new SimpleTypeRef(type.getConstructor(), (mask & 1) != 0 ? type.getArguments() : arguments,
                (mask & 2) != 0 ? type.getAttributes() : attributes, type.isMarkedNullable(), type.abbreviation);
    }
}
