/*
 * Checks type-alias expansion and erased type projections on a small hand-built type model.
 * Helpers build types with no attributes, aliases standing for List of their parameter, and
 * annotation sets. Results are compared through show(), which renders a type as text such as
 * "List<out String>?". The tests expand aliases for nullability, use-site projections,
 * self-reference, annotation order and nesting depth, and check computeProjection for each
 * combination of variance, bound and raw erasure.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class TypeModelTest {
    /**
     * The empty attribute set is used wherever a type needs no annotations.
     */
    private static final AttributeSet NONE = AttributeRegistry.createAttributes(List.of());
    private final ViewHelper helper = ViewHelper.INSTANCE_MODE_2;
    /**
     * e is List's only parameter, and the erasure tests also pass it as an invariant parameter.
     */
    private final TypeParameterModel e = new TypeParameterModel(ProjectionVariance.INVARIANT);
    private final DeclaredTypeConstructor list = new DeclaredTypeConstructor(new ClassDeclaration(new Name("List")), List.of(e));
    private final SimpleTypeRef string = type(new DeclaredTypeConstructor(new ClassDeclaration(new Name("String")), List.of()));

    /**
     * Builds a non-nullable type with no attributes and a null last argument from a constructor
     * and its arguments in order.
     */
    private static SimpleTypeRef type(TypeConstructorModel constructor, TypeProjectionModel... arguments) {
        return new SimpleTypeRef(constructor, List.of(arguments), NONE, false, null);
    }

    private static TypeProjectionModel invariant(TypeRef type) {
        return new SimpleTypeProjection(type, ProjectionVariance.INVARIANT);
    }

    private static AttributeSet annotated(String... names) {
        List<AnnotationEntry> entries = new ArrayList<>();
        for (String name : names) {
            entries.add(new AnnotationEntry(name));
        }
        return AttributeRegistry.createAttributes(List.of(new AnnotationsAttribute(new AnnotationGroup(entries))));
    }

    /**
     * An alias of one parameter, standing for List of that parameter, marked nullable if asked.
     */
    private AliasDescriptor listAlias(String name, boolean nullableArgument, AttributeSet attributes) {
        // Each alias gets its own parameter t, which the underlying List<t> refers to through a
        // constructor declared by t.
        TypeParameterModel t = new TypeParameterModel(ProjectionVariance.INVARIANT);
        AliasDescriptor alias = new AliasDescriptor(new Name(name), List.of(t));
        SimpleTypeRef parameter = new SimpleTypeRef(new DeclaredTypeConstructor(t, List.of()), List.of(), NONE, nullableArgument, null);
        alias.underlyingType = new SimpleTypeRef(list, List.of(invariant(parameter)), attributes, false, null);
        return alias;
    }

    /**
     * Pairs the alias's parameters with the given arguments by position and expands starting at
     * depth 0.
     */
    private SimpleTypeRef expand(AliasDescriptor alias, AttributeSet attributes, boolean nullable, TypeProjectionModel... arguments) {
        List<TypeProjectionModel> used = List.of(arguments);
        AliasExpansion expansion = new AliasExpansion(null, alias, used,
                MapConversions.toMap(ListOperations.zip(alias.typeConstructor.getParameters(), used)));
        return helper.expandRecursively(expansion, attributes, nullable, 0, true);
    }

    /**
     * A declaration without a name, such as a type parameter, is shown as "T", a star projection
     * as "*", and empty argument lists are left out, so String prints as "String" rather than
     * "String<>".
     */
    private static String show(TypeRef type) {
        ClassifierModel declaration = type.getConstructor().getDeclaration();
        String name = declaration instanceof NamedDeclaration ? ((NamedDeclaration) declaration).getName().value : "T";
        String arguments = type.getArguments().stream().map(argument -> argument.isStarProjection() ? "*"
                : (argument.getProjectionKind() == ProjectionVariance.OUT_VARIANCE ? "out " : "") + show(argument.getType()))
                .collect(Collectors.joining(", ", "<", ">"));
        return name + (type.getArguments().isEmpty() ? "" : arguments) + (type.isMarkedNullable() ? "?" : "");
    }

    @Test
    public void expandsAliasWithAbbreviationAndNullability() {
        AliasDescriptor l = listAlias("L", false, NONE);
        // L<String> expands to List<String> and keeps L<String> as its abbreviation.
        SimpleTypeRef expanded = expand(l, NONE, false, invariant(string));
        assertEquals("List<String>", show(expanded));
        assertEquals("L<String>", show(expanded.abbreviation));

        // Nullability requested at the use site marks both the expansion and its abbreviation.
        SimpleTypeRef nullable = expand(l, NONE, true, invariant(string));
        assertEquals("List<String>?", show(nullable));
        assertEquals("L<String>?", show(nullable.abbreviation));

        // A nullable parameter reference in the alias body stays nullable after substitution,
        // giving List<String?>.
        assertEquals("List<String?>", show(expand(listAlias("N", true, NONE), NONE, false, invariant(string))));
    }

    @Test
    public void useSiteProjectionReachesArgument() {
        AliasDescriptor l = listAlias("L", false, NONE);
        // The use-site out projection of the argument replaces the invariant one in the body.
        assertEquals("List<out String>", show(expand(l, NONE, false, new SimpleTypeProjection(string, ProjectionVariance.OUT_VARIANCE))));
        assertEquals("List<*>", show(expand(l, NONE, false, TypeUtilities.makeStarProjection(null))));
    }

    @Test
    public void recursiveAliasBecomesErrorType() {
        // R has no parameters, and its underlying type List<R> refers back to R.
        AliasDescriptor r = new AliasDescriptor(new Name("R"), List.of());
        r.underlyingType = type(list, invariant(type(r.typeConstructor)));
        SimpleTypeRef expanded = expand(r, NONE, false);
        // The outer List still expands, but the inner self-reference becomes an error type of kind
        // RECURSIVE_TYPE_ALIAS that carries the alias name "R".
        ErrorTypeModel error = (ErrorTypeModel) expanded.getArguments().get(0).getType();
        assertEquals(list, expanded.getConstructor());
        assertEquals(TypeErrorKind.RECURSIVE_TYPE_ALIAS, error.kind);
        assertArrayEquals(new String[] {"R"}, error.errorArguments);
    }

    @Test
    public void useAnnotationsComeFirst() {
        // Annotations written at the use site come before those on the alias's underlying type.
        SimpleTypeRef expanded = expand(listAlias("L", false, annotated("Under")), annotated("Use"), false, invariant(string));
        List<String> names = new ArrayList<>();
        expanded.getAnnotations().forEach(entry -> names.add(entry.getFqName()));
        assertEquals(List.of("Use", "Under"), names);
    }

    @Test
    public void tooDeepNestingThrows() {
        AliasDescriptor next = null;
        // A0 stands for String and each later alias for the previous one, so expanding A101 means
        // nesting 102 levels, which exceeds the expansion's depth limit.
        for (int level = 0; level < 102; level++) {
            AliasDescriptor alias = new AliasDescriptor(new Name("A" + level), List.of());
            alias.underlyingType = next == null ? string : type(next.typeConstructor);
            next = alias;
        }
        AliasDescriptor chain = next;
        AssertionError error = assertThrows(AssertionError.class, () -> expand(chain, NONE, false));
        assertTrue(error.getMessage().startsWith("Too deep recursion while expanding type alias A"));
    }

    @Test
    public void computesErasedProjection() {
        // The second argument is false here and true for the raw case below.
        ErasureAttributes plain = new ErasureAttributes(FlexibilityKind.FLEXIBLE_LOWER_BOUND, false);
        // An in-variant parameter under non-raw erasure projects to an invariant Nothing.
        TypeProjectionModel nothing = ViewHelper.computeProjection(new TypeParameterModel(ProjectionVariance.IN_VARIANCE), plain, null, string);
        assertEquals("Nothing", show(nothing.getType()));
        assertEquals(ProjectionVariance.INVARIANT, nothing.getProjectionKind());

        // An invariant parameter whose given type has arguments projects to an out projection of
        // that type.
        TypeProjectionModel out = ViewHelper.computeProjection(e, plain, null, type(list, invariant(string)));
        assertEquals("List<String>", show(out.getType()));
        assertEquals(ProjectionVariance.OUT_VARIANCE, out.getProjectionKind());
        // With a given type that has no arguments, the same parameter gives a star projection
        // instead.
        assertTrue(ViewHelper.computeProjection(e, plain, null, string).isStarProjection());

        ErasureAttributes raw = new ErasureAttributes(FlexibilityKind.FLEXIBLE_LOWER_BOUND, true);
        // Under raw erasure the in-variant parameter gets the given type itself, invariantly, in
        // place of Nothing.
        TypeProjectionModel bound = ViewHelper.computeProjection(new TypeParameterModel(ProjectionVariance.IN_VARIANCE), raw, null, string);
        assertEquals(string, bound.getType());
        assertEquals(ProjectionVariance.INVARIANT, bound.getProjectionKind());
    }

    @Test
    public void getTypeIsNotForCalling() {
        // getType is not meant to be called on the helper and throws IllegalStateException.
        assertThrows(IllegalStateException.class, helper::getType);
    }
}
