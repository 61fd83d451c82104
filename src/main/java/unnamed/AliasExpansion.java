package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One use of an alias being expanded: the use's arguments, and each of the alias's parameters
 * mapped to its argument. parent is the expansion this one lies inside, or null.
 */
public final class AliasExpansion {
    public final AliasExpansion parent;
    public final AliasDescriptor descriptor;
    public final List<TypeProjectionModel> arguments;
    public final Map<TypeParameterModel, TypeProjectionModel> mapping;

    public AliasExpansion(AliasExpansion parent, AliasDescriptor descriptor, List<TypeProjectionModel> arguments, Map<TypeParameterModel, TypeProjectionModel> mapping) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.arguments = arguments;
        this.mapping = mapping;
    }

    public boolean isRecursion(AliasDescriptor alias) {
        for (AliasExpansion expansion = this; expansion != null; expansion = expansion.parent) {
            if (expansion.descriptor == alias) {
                return true;
            }
        }
        return false;
    }
}
