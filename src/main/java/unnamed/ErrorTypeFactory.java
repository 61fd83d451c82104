/*
 * Builds an error type from its kind and its argument strings.
 */
package unnamed;

public final class ErrorTypeFactory {
    public static ErrorTypeModel createErrorType(TypeErrorKind kind, String[] arguments) {
        return new ErrorTypeModel(kind, arguments);
    }
}
