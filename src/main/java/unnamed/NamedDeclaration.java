/*
 * Anything that exposes a Name, such as class and alias declarations.
 */
package unnamed;

public interface NamedDeclaration {
    Name getName();
}
