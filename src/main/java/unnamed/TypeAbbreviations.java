package unnamed;

public final class TypeAbbreviations {
    /**
     * An error type is given back as it is.
     */
    public static SimpleTypeRef withAbbreviation(SimpleTypeRef type, SimpleTypeRef abbreviation) {
        if (ErrorTypes.isError(type)) {
            return type;
        }
        return new SimpleTypeRef(type.getConstructor(), type.getArguments(), type.getAttributes(), type.isMarkedNullable(), abbreviation);
    }
}
