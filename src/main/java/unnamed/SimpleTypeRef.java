/*
 * Holds a type's constructor, arguments, attributes and nullability as given; every field is
 * final, so SimpleTypes, TypeUtilities and TypeAbbreviations build new instances whenever any part
 * changes.
 */
package unnamed;

import java.util.List;

/**
 * A concrete type. abbreviation, when not null, is the alias use it was expanded from.
 */
public class SimpleTypeRef implements TypeRef {
    private final TypeConstructorModel constructor;
    private final List<TypeProjectionModel> arguments;
    private final AttributeSet attributes;
    private final boolean nullable;
    /**
     * Public so that the copying helpers can carry it over to each new instance; withAbbreviation
     * is the one that sets a new value.
     */
    public final SimpleTypeRef abbreviation;

    public SimpleTypeRef(TypeConstructorModel constructor, List<TypeProjectionModel> arguments, AttributeSet attributes, boolean nullable, SimpleTypeRef abbreviation) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.attributes = attributes;
        this.nullable = nullable;
        this.abbreviation = abbreviation;
    }

    @Override
    public TypeConstructorModel getConstructor() {
        return constructor;
    }

    @Override
    public List<TypeProjectionModel> getArguments() {
        return arguments;
    }

    @Override
    public AttributeSet getAttributes() {
        return attributes;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    /**
     * Already concrete, so unwrap returns itself; SimpleTypes.asSimpleType relies on this for its
     * cast.
     */
    @Override
    public TypeRef unwrap() {
        return this;
    }
}
