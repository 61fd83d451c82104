/*
 * Builds star projections, searches a type and its arguments depth-first for a match, and makes
 * nullable copies of simple types.
 */
package unnamed;

import java.util.function.Predicate;

public final class TypeUtilities {
    /**
     * A star argument: it has no type and reports OUT_VARIANCE as its kind.
     */
    private static final class StarProjection implements TypeProjectionModel {
        @Override
        public boolean isStarProjection() {
            return true;
        }

        @Override
        public TypeRef getType() {
            // Null, so callers must check isStarProjection before using the type, as
            // containsMatching does.
            return null;
        }

        @Override
        public ProjectionVariance getProjectionKind() {
            return ProjectionVariance.OUT_VARIANCE;
        }
    }

    /**
     * The parameter is not consulted; each call returns a fresh star.
     */
    public static TypeProjectionModel makeStarProjection(TypeParameterModel parameter) {
        return new StarProjection();
    }

    /**
     * Gives the same result as makeStarProjection; neither the parameter nor the erasure
     * attributes change it.
     */
    public static TypeProjectionModel makeErasedStarProjection(TypeParameterModel parameter, ErasureAttributes attributes) {
        return new StarProjection();
    }

    /**
     * True when the predicate holds for the type or for a type inside its arguments, stars
     * aside. context carries nothing in this model.
     */
    public static boolean containsMatching(TypeRef type, Predicate<TypeRef> predicate, Object context) {
        if (predicate.test(type)) {
            return true;
        }
        for (TypeProjectionModel argument : type.getArguments()) {
            // Stars are skipped because their type is null; the search goes depth-first and stops
            // at the first match.
            if (!argument.isStarProjection() && containsMatching(argument.getType(), predicate, context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An error type is given back as it is.
     */
    public static SimpleTypeRef makeSimpleNullableIfNeeded(SimpleTypeRef type, boolean nullable) {
        // A copy is made only when nullability is asked for and missing; for example
        // nullable=false, or a type already marked nullable, returns the same instance.
        if (!nullable || type.isMarkedNullable() || ErrorTypes.isError(type)) {
            return type;
        }
        return new SimpleTypeRef(type.getConstructor(), type.getArguments(), type.getAttributes(), true, type.abbreviation);
    }

    public static TypeRef makeNullableIfNeeded(TypeRef type, boolean nullable) {
        // Unwraps first, so a non-simple result of unwrap throws ClassCastException.
        return makeSimpleNullableIfNeeded(SimpleTypes.asSimpleType(type), nullable);
    }
}
