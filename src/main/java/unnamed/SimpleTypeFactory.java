package unnamed;

import java.util.List;

public final class SimpleTypeFactory {
    /**
     * The scope holds no members in this model.
     */
    public static SimpleTypeRef simpleTypeWithScope(MemberScopes scope, AttributeSet attributes, TypeConstructorModel constructor, List<TypeProjectionModel> arguments, boolean nullable) {
        return new SimpleTypeRef(constructor, arguments, attributes, nullable, null);
    }
}
