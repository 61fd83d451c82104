package unnamed;

import java.util.List;

/**
 * A type that stands for an error; its constructor declares a class named after the error.
 */
public final class ErrorTypeModel extends SimpleTypeRef {
    public final TypeErrorKind kind;
    public final String[] errorArguments;

    public ErrorTypeModel(TypeErrorKind kind, String[] errorArguments) {
        super(new DeclaredTypeConstructor(new ClassDeclaration(new Name("[Error type: " + kind + " " + String.join(", ", errorArguments) + "]")), List.of()),
                List.of(), AttributeRegistry.createAttributes(List.of()), false, null);
        this.kind = kind;
        this.errorArguments = errorArguments;
    }
}
