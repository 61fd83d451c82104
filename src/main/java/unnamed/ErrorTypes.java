/*
 * A type counts as an error only when it is an ErrorTypeModel.
 */
package unnamed;

public final class ErrorTypes {
    public static boolean isError(TypeRef type) {
        return type instanceof ErrorTypeModel;
    }
}
