package unnamed;

/**
 * What a type constructor declares: a class, a type parameter or an alias.
 */
public interface ClassifierModel {
}
