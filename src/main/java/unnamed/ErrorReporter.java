package unnamed;

import java.util.ArrayList;

/**
 * Receives the problems found while reading declarations.
 */
public interface ErrorReporter {
    void reportCannotInferVisibility(CallableDeclaration descriptor);

    void reportIncompleteHierarchy(ClassDeclaration descriptor, ArrayList<String> unresolvedSuperClasses);
}
