package unnamed;

import java.util.Map;

public final class SubstitutorFactory {
    /**
     * The type's parameters, each mapped to its argument.
     */
    public static Map<TypeParameterModel, TypeProjectionModel> create(TypeRef type) {
        return MapConversions.toMap(ListOperations.zip(type.getConstructor().getParameters(), type.getArguments()));
    }
}
