/*
 * Gathers static helpers and interface callbacks in one class, with the mode field choosing how
 * getReturnType and convert behave. Touch helpers decide whether one node cancels or waits for
 * another, hit-test a view in its own coordinates and map a parent point into a child's space.
 * Type helpers expand type aliases: expandRecursively sends an alias body through
 * expandProjection, which substitutes mapped arguments and recurses into nested aliases and
 * generic types via expandArguments, counting depth and merging annotation attributes on the way.
 * Other members parse overflow strings, build descriptor and qualified-name strings, close
 * resources, wait on library unpack locks and adapt SSL sockets.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class ViewHelper implements PlatformSocketSupport, ErrorReporter, ResultCollector, TypedSource, LibraryLoadRetrier, ScrollListener, ScrollProgressListener, ValueConverter, ExecutorProvider, SocketFactoryProvider {

    public static ViewHelper sharedInstance;
    public static ViewHelper secondaryInstance;
    public static final EmptyHolder EMPTY_HOLDER = new EmptyHolder();
    /**
     * These shared instances differ only in mode; modes 4 and 5 make convert and getReturnType
     * handle boolean and int arrays, while the rest treat values as URLs and report STRING.
     */
    public static final ViewHelper INSTANCE_MODE_2 = new ViewHelper(2);
    public static final ViewHelper INSTANCE_MODE_3 = new ViewHelper(3);
    public static final ViewHelper BOOLEAN_ARRAY_CONVERTER = new ViewHelper(4);
    public static final ViewHelper INT_ARRAY_CONVERTER = new ViewHelper(5);
    public static final ViewHelper INSTANCE_MODE_6 = new ViewHelper(6);
    public static final ViewHelper INSTANCE_MODE_7 = new ViewHelper(7);
    public static final ViewHelper INSTANCE_MODE_8 = new ViewHelper(8);
    public static final ViewHelper INSTANCE_MODE_10 = new ViewHelper(10);
    /**
     * Fixed at construction and read by getReturnType and convert, the only shown members that
     * branch on it.
     */
    public final int mode;

    /**
     * Always takes mode 12 and does not keep the owner, so it behaves like any other non-array
     * mode.
     */
    public ViewHelper(Owner owner) {
        mode = 12;
    }

    /**
     * Scans pointer slots in order and decides at the first slot both nodes track, ignoring later
     * slots; with no such slot the result is false. Example: ids {-1, 3} and {-1, 5} skip slot 0
     * and decide at slot 1.
     */
    public static final boolean shouldBeCancelledBy(ViewNode viewNode, ViewNode viewNode2) {
        int[] ids = viewNode.ids;
        int size = ids.length;
        for (int index = 0; index < size; index++) {
            // Only nodes that track a common pointer can cancel each other
            if (ids[index] != -1 && viewNode2.ids[index] != -1) {
                // The same node, or a pair where either node overlaps the other, never cancels.
                if (viewNode != viewNode2 && !viewNode.overlaps(viewNode2) && !viewNode2.overlaps(viewNode)) {
                    // A fixed node, or one of node type 4, cancels only when isBefore holds; any
                    // other qualifying pair cancels.
                    if (viewNode.isFixed || viewNode.nodeType == 4) {
                        return viewNode.isBefore(viewNode2);
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * True when b's id appears in the row that a's id map holds for a.id, or when b is a child of
     * a; a node never waits for itself.
     */
    public static final boolean shouldWaitFor(ViewNode a, ViewNode b) {
        if (a != b) {
            IdMap table = a.idMap;
            // A missing map or missing row skips straight to the child check.
            if (table != null) {
                int[] row = (int[]) table.map.get(a.id);
                if (row != null) {
                    for (int id : row) {
                        if (id == b.id) {
                            return true;
                        }
                    }
                }
            }
            if (!b.isChildOf(a)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Expects coords in the view's own space, since isPointInView compares them against 0 and the
     * view's size.
     */
    public static final boolean isViewHit(View view, float[] coords) {
        boolean isLayout = view instanceof ViewGroup;
        boolean hasBackground = view.getBackground() != null;
        boolean isEmptyChild = view.getParent() instanceof ParentMarker;
        boolean hitCheck = isPointInView(view, coords[0], coords[1]);

        // A non-group view, a group with a background, or a child of a ParentMarker is hit by its
        // bounds; any other ViewGroup reports no hit even when the point lies inside it.
        return !isLayout || hasBackground || isEmptyChild ? hitCheck : false;
    }

    /**
     * Attributes that are not raw are first replaced by an inflexible copy. A flexible lower bound
     * yields the erased upper bound as an invariant projection. The other kinds yield Nothing
     * when the parameter cannot appear in out position, an out projection when the bound's
     * constructor has parameters, and otherwise a star projection.
     */
    public static TypeProjectionModel computeProjection(TypeParameterModel parameter, ErasureAttributes attributes, AttributeRegistry upperBoundEraser, TypeRef erasedUpperBound) {
        if (!attributes.isRaw) {
            attributes = attributes.withFlexibility(FlexibilityKind.INFLEXIBLE);
        }
        FlexibilityKind flexibility = attributes.flexibility;
        ProjectionVariance invariant = ProjectionVariance.INVARIANT;
        // Inflexible and upper-bound flexibility share the variance-based path below; lower bound
        // returns early, and any other kind reaches noWhenBranchMatched.
        if (flexibility != FlexibilityKind.INFLEXIBLE && flexibility != FlexibilityKind.FLEXIBLE_UPPER_BOUND) {
            if (flexibility == FlexibilityKind.FLEXIBLE_LOWER_BOUND) {
                return new SimpleTypeProjection(erasedUpperBound, invariant);
            }
            Unreachable.noWhenBranchMatched();
            return null;
        }
        if (!parameter.getVariance().allowsOutPosition) {
            return new SimpleTypeProjection(BuiltInsLookup.builtInsOf(parameter).getNothingType(), invariant);
        }
        Collection parameters = erasedUpperBound.getConstructor().getParameters();
        if (!parameters.isEmpty()) {
            return new SimpleTypeProjection(erasedUpperBound, ProjectionVariance.OUT_VARIANCE);
        }
        return TypeUtilities.makeErasedStarProjection(parameter, attributes);
    }

    /**
     * Builds one constructor descriptor per parameter list in input order, e.g. "I" becomes
     * "<init>(I)V" and "" becomes "<init>()V"; no arguments give an empty array.
     */
    public static String[] constructorSignatures(String... parameterLists) {
        ArrayList list = new ArrayList<>(parameterLists.length);
        int length = parameterLists.length;
        for (int index = 0; index < length; index++) {
            list.add("<init>(" + parameterLists[index] + ")V");
        }
        return (String[]) list.toArray(new String[0]);
    }

    /**
     * Matches case-insensitively through Locale.ROOT lower-casing, so "SCROLL" gives SCROLL
     * whatever the default locale is; null and unknown values such as "auto" return fallback.
     */
    public static OverflowMode parseOverflow(String value, OverflowMode fallback) {
        String lowerCase;
        if (value != null) {
            lowerCase = value.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase != null) {
            // Each hash constant is only a quick filter and is confirmed with equals, so another
            // string with the same hash still falls through to fallback.
            int hashCode = lowerCase.hashCode();
            if (hashCode != -1217487446) {
                if (hashCode != -907680051) {
                    if (hashCode == 466743410 && lowerCase.equals("visible")) {
                        return OverflowMode.VISIBLE;
                    }
                } else if (lowerCase.equals("scroll")) {
                    return OverflowMode.SCROLL;
                }
            } else if (lowerCase.equals("hidden")) {
                return OverflowMode.HIDDEN;
            }
        }
        return fallback;
    }

    /**
     * The helper argument is not read; null or unknown input maps to VISIBLE.
     */
    public static OverflowMode parseOverflowOrVisible(ViewHelper helper, String value) {
        return parseOverflow(value, OverflowMode.VISIBLE);
    }

    /**
     * Joins owner and member with a dot, e.g. owner "a/B" and member "c" give "a/B.c"; the set
     * keeps first-seen order and drops repeated members.
     */
    public static LinkedHashSet qualifiedNames(String owner, String... members) {
        LinkedHashSet set = new LinkedHashSet<>();
        int length = members.length;
        for (int index = 0; index < length; index++) {
            set.add(owner + "." + members[index]);
        }
        return set;
    }

    /**
     * Prefixes the owner with the java/lang package path, so javaLang("Object", "hashCode") yields
     * "java/lang/Object.hashCode".
     */
    public static LinkedHashSet javaLang(String owner, String... members) {
        return qualifiedNames("java/lang/".concat(owner), members);
    }

    public static LinkedHashSet javaUtil(String owner, String... members) {
        return qualifiedNames("java/util/".concat(owner), members);
    }

    /**
     * Both edges are inclusive, so x equal to the width still counts as inside.
     */
    public static boolean isPointInView(View view, float x, float y) {
        return 0.0F <= x && x <= view.getWidth() && 0.0F <= y && y <= view.getHeight();
    }

    /**
     * Converts a parent-space point to child space; e.g. x 10 with parent scrollX 5 and child left
     * 12 gives 3 before any transform is undone.
     */
    public static void transformPointToChildCoords(float x, float y, ViewGroup parent, View child, PointF out) {
        float childX = x + parent.getScrollX() - child.getLeft();
        float childY = y + parent.getScrollY() - child.getTop();
        Matrix matrix = child.getMatrix();
        // Only a non-identity child matrix is undone, by mapping the point through its inverse.
        if (!matrix.isIdentity()) {
            // The coordinates array and inverse matrix are static scratch shared by every call, so
            // calls must not overlap.
            float[] coordinates = PointCache.coordinates;
            coordinates[0] = childX;
            coordinates[1] = childY;
            Matrix inverse = PointCache.inverseMatrix;
            matrix.invert(inverse);
            inverse.mapPoints(coordinates);
            childX = coordinates[0];
            childY = coordinates[1];
        }
        out.set(childX, childY);
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches purely on the package prefix of the socket's runtime class name.
        return socket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }

    @Override
    public void release(Object value) {
        // Expects a Closeable or null; null is ignored, and an IOException from close is logged at
        // WARNING and swallowed while other exceptions propagate.
        Closeable closeable = (Closeable) value;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Closeables.logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
            }
        }
    }

    @Override
    public void reportCannotInferVisibility(CallableDeclaration descriptor) {
        // Only validates the argument: null throws IllegalArgumentException, and any other
        // descriptor returns with no action.
        if (descriptor == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor",
                    "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1",
                    "reportCannotInferVisibility");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public SslSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        // Walks up from the socket's runtime class to the first ancestor whose simple name is
        // OpenSSLSocketImpl and builds the adapter for that ancestor; running out of superclasses
        // raises AssertionError.
        Class current;
        Class socketClass = current = socket.getClass();
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new PlatformSocketAdapter(current);
    }

    @Override
    public void reportIncompleteHierarchy(ClassDeclaration descriptor, ArrayList unresolvedSuperClasses) {}

    @Override
    public ReturnKind getReturnType() {
        // Mirrors convert: modes 4 and 5 produce boolean and int arrays, and every other mode, 12
        // included, produces strings.
        switch (mode) {
            case 4:
                return ReturnKind.BOOLEAN_ARRAY;
            case 5:
                return ReturnKind.INT_ARRAY;
            default:
                return ReturnKind.STRING;
        }
    }

    @Override
    public TypeRef getType() {
        // Always throws IllegalStateException, so callers must not ask this source for its type.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean recover(UnsatisfiedLinkError error, SharedLibrarySource[] sources) {
        // Skips sources that are not unpacking sources, waits on each unpacking one in order, and
        // always returns true.
        for (SharedLibrarySource source : sources) {
            if (source instanceof UnpackingLibrarySource) {
                DirectoryLibrarySource unpacking = (UnpackingLibrarySource) source;
                Log.e("SoLoader", "Waiting on SoSource ".concat(source.describe()));
                File directory = unpacking.directory;
                File lockFile = new File(directory, "dso_lock");
                // Blocks until a running unpack releases its lock
                try {
                    // The acquired lock is closed at once, so it is held only long enough to wait;
                    // any failure is logged and the loop goes on to the next source.
                    FileLocks.acquire(directory, lockFile).close();
                } catch (Exception e) {
                    Log.e("fb-UnpackingSoSource",
                            "Encountered exception during wait for unpacking trying to acquire file lock for "
                            + unpacking.getClass().getName() + " (" + directory + "): ", e);
                }
            }
        }
        return true;
    }

    public void checkRepeatedAnnotations(AnnotationGroup existing, AnnotationGroup added) {
        HashSet names = new HashSet<>();
        Iterator existingIterator = existing.iterator();
        while (existingIterator.hasNext()) {
            names.add(((AnnotationEntry) existingIterator.next()).getFqName());
        }
        Iterator addedIterator = added.iterator();
        while (addedIterator.hasNext()) {
            names.contains(((AnnotationEntry) addedIterator.next()).getFqName());
        }
    }

    @Override
    public Object create(ComponentSource container) {
        // Fetches the Executor registered under ExecutorQualifier and wraps it; a value that is
        // not an Executor fails the cast.
        Object value = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        Executor executor = (Executor) value;
        return new ExecutorWrapper(executor);
    }

    /**
     * Expands the alias held in expansion: its underlying type goes through expandProjection, then
     * receives the merged attributes, the requested nullability and, if asked, an abbreviation.
     */
    public SimpleTypeRef expandRecursively(AliasExpansion expansion, AttributeSet attributes, boolean nullable, int depth, boolean withAbbreviation) {
        AttributeSet combined = attributes;
        AliasDescriptor descriptor = (AliasDescriptor) expansion.descriptor;
        SimpleTypeRef underlying = descriptor.getUnderlyingType();
        ProjectionVariance invariant = ProjectionVariance.INVARIANT;
        // Wrapping the underlying type as an invariant projection lets expandProjection substitute
        // it like any argument, and the null parameter counts as invariant there.
        TypeProjectionModel expandedProjection = expandProjection(new SimpleTypeProjection(underlying, invariant), expansion, null, depth);
        TypeRef type = expandedProjection.getType();
        SimpleTypeRef expandedType = SimpleTypes.asSimpleType(type);
        // Error results are returned as they are, skipping attribute merging, nullability and
        // abbreviation.
        if (ErrorTypes.isError(expandedType)) {
            return expandedType;
        }
        checkRepeatedAnnotations(expandedType.getAnnotations(), AnnotationLookup.annotationsOf(attributes));
        AttributeSet existing = expandedType.getAttributes();
        AttributeRegistry registry = AttributeSet.registry;
        // Merges the attributes of both sets, id by id
        if (!attributes.isEmpty() || !existing.isEmpty()) {
            ArrayList list = new ArrayList<>();
            // Visits every registered attribute id and casts each entry to AnnotationsAttribute,
            // so all registered attributes must be of that type.
            Collection collection = ((ConcurrentHashMap) registry.ids).values();
            for (Number number : (Collection<Number>) collection) {
                int id = number.intValue();
                AnnotationsAttribute first = (AnnotationsAttribute) attributes.entries.get(id);
                AnnotationsAttribute second = (AnnotationsAttribute) existing.entries.get(id);
                // When both sets hold an id, their annotations are joined caller first and an
                // empty side is dropped; a lone entry is kept as is. Example: caller [A] with
                // expanded [B] gives a composite [A, B], while [A] with [] gives [A].
                if (first != null) {
                    if (second != null) {
                        AnnotationGroup merged = first.annotations;
                        AnnotationGroup addition = second.annotations;
                        if (merged.isEmpty()) {
                            merged = addition;
                        } else if (!addition.isEmpty()) {
                            AnnotationGroup[] parts = {merged, addition};
                            merged = new CompositeAnnotationGroup(parts);
                        }
                        first = new AnnotationsAttribute(merged);
                    }
                    second = first;
                }
                if (second != null) {
                    list.add(second);
                }
            }
            combined = AttributeRegistry.createAttributes(list);
        }
        // If both sets were empty the merge was skipped and combined is still the caller's set.
        expandedType = SimpleTypes.replaceAttributes(expandedType, combined);
        SimpleTypeRef result = TypeUtilities.makeSimpleNullableIfNeeded(expandedType, nullable);
        // Nested expansions from expandProjection pass false and attach their own abbreviation;
        // here the abbreviation uses the alias's own constructor and arguments with an empty
        // member scope.
        if (withAbbreviation) {
            DeclaredTypeConstructor typeConstructor = descriptor.typeConstructor;
            List arguments = (List) expansion.arguments;
            result = TypeAbbreviations.withAbbreviation(result, SimpleTypeFactory.simpleTypeWithScope(MemberScopes.empty, attributes, typeConstructor, arguments, nullable));
        }
        return result;
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {}

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {}

    /**
     * Substitutes alias parameters and expands nested aliases inside one projection; depth rises
     * by one per nested argument or alias, and any depth above 100 throws AssertionError.
     */
    public TypeProjectionModel expandProjection(TypeProjectionModel projection, AliasExpansion expansion, TypeParameterModel parameter, int depth) {
        NamedDeclaration descriptor = (AliasDescriptor) expansion.descriptor;
        if (depth > 100) {
            String message = "Too deep recursion while expanding type alias " + descriptor.getName();
            throw new AssertionError(message);
        }
        // A star stays a star, rebuilt for the parameter it now fills.
        if (projection.isStarProjection()) {
            return TypeUtilities.makeStarProjection(parameter);
        }
        TypeRef type = projection.getType();
        TypeConstructorModel constructor = type.getConstructor();
        ClassifierModel classifier = constructor.getDeclaration();
        TypeProjectionModel argument;
        // Only a type whose classifier is a type parameter can be replaced from the expansion's
        // mapping; a parameter absent from the mapping falls through like any other type.
        if (classifier instanceof TypeParameterModel) {
            argument = (TypeProjectionModel) ((Map) expansion.mapping).get(classifier);
        } else {
            argument = null;
        }
        int index = 0;
        ProjectionVariance variance = ProjectionVariance.INVARIANT;
        if (argument == null) {
            SimpleTypeRef simpleType = SimpleTypes.asSimpleType(projection.getType().unwrap());
            // Error types, and types containing nothing that needs expansion, are returned
            // unchanged.
            if (!ErrorTypes.isError(simpleType) && TypeUtilities.containsMatching(simpleType, TypePredicates.needsExpansion, null)) {
                TypeConstructorModel simpleConstructor = simpleType.getConstructor();
                ClassifierModel simpleClassifier = simpleConstructor.getDeclaration();
                if (!(simpleClassifier instanceof TypeParameterModel)) {
                    if (simpleClassifier instanceof AliasDescriptor) {
                        AliasDescriptor alias = (AliasDescriptor) simpleClassifier;
                        // An alias already on this expansion's chain becomes a recursive-alias
                        // error type instead of being expanded again.
                        if (expansion.isRecursion(alias)) {
                            String[] errorArguments = {alias.getName().value};
                            ErrorTypeModel errorType = ErrorTypeFactory.createErrorType(TypeErrorKind.RECURSIVE_TYPE_ALIAS, errorArguments);
                            return new SimpleTypeProjection(errorType, variance);
                        }
                        Iterable arguments = simpleType.getArguments();
                        int argumentIndex = 0;
                        int capacity = IterableSizes.sizeOrDefault(arguments);
                        ArrayList expandedArguments = new ArrayList<>(capacity);
                        // Each argument is expanded against the nested alias's parameter at the
                        // same position, one level deeper.
                        for (Object element : arguments) {
                            int nextIndex = argumentIndex + 1;
                            // A negative index arises only after the counter overflows int, which
                            // is reported as an index overflow.
                            if (argumentIndex < 0) {
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }
                            expandedArguments.add(expandProjection((TypeProjectionModel) element, expansion, (TypeParameterModel) simpleConstructor.getParameters().get(argumentIndex), depth + 1));
                            argumentIndex = nextIndex;
                        }
                        Iterable parameters = alias.typeConstructor.getParameters();
                        int parameterCount = IterableSizes.sizeOrDefault(parameters);
                        ArrayList originals = new ArrayList<>(parameterCount);
                        for (TypeParameterModel typeParameter : (Iterable<TypeParameterModel>) parameters) {
                            originals.add(typeParameter.getOriginal());
                        }
                        // Pairs each of the alias's original parameters with its expanded argument
                        // to form the nested mapping.
                        Map mapping = MapConversions.toMap(ListOperations.zip(originals, expandedArguments));
                        // The nested body is expanded with the use site's attributes and
                        // nullability, and the use site with its arguments expanded is kept as the
                        // abbreviation; the projection kind carries over.
                        SimpleTypeRef expanded = TypeAbbreviations.withAbbreviation(expandRecursively(new AliasExpansion(expansion, alias, expandedArguments, mapping), simpleType.getAttributes(), simpleType.isMarkedNullable(), depth + 1, false), expandArguments(simpleType, expansion, depth));
                        ProjectionVariance projectionKind = projection.getProjectionKind();
                        return new SimpleTypeProjection(expanded, projectionKind);
                    }
                    // A non-alias class type keeps its constructor and only has its arguments
                    // expanded.
                    TypeRef substituted = expandArguments(simpleType, expansion, depth);
                    for (Object element : substituted.getArguments()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjectionModel substitutedArgument = (TypeProjectionModel) element;
                        if (!substitutedArgument.isStarProjection()) {
                            TypeRef argumentType = substitutedArgument.getType();
                            if (!TypeUtilities.containsMatching(argumentType, TypePredicates.isAliasParameter, null)) {
                                TypeProjectionModel unsubstitutedArgument = (TypeProjectionModel) simpleType.getArguments().get(index);
                                TypeParameterModel typeParameter = (TypeParameterModel) simpleType.getConstructor().getParameters().get(index);
                            }
                        }
                        index = nextIndex;
                    }
                    ProjectionVariance projectionKind = projection.getProjectionKind();
                    return new SimpleTypeProjection(substituted, projectionKind);
                }
            }
            return projection;
        }
        // A star argument yields a star for the parameter, whatever the use site's variance.
        if (argument.isStarProjection()) {
            return TypeUtilities.makeStarProjection(parameter);
        }
        TypeRef argumentType = argument.getType().unwrap();
        ProjectionVariance argumentVariance = argument.getProjectionKind();
        ProjectionVariance useSiteVariance = projection.getProjectionKind();
        // An invariant argument takes a non-invariant use-site variance, e.g. use site OUT with
        // argument INVARIANT gives OUT; two differing non-invariant kinds keep the argument's.
        if (useSiteVariance != argumentVariance && useSiteVariance != variance && argumentVariance == variance) {
            argumentVariance = useSiteVariance;
        }
        ProjectionVariance parameterVariance;
        // A null parameter, as in the top-level call from expandRecursively, or a null variance
        // counts as invariant.
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = variance;
        }
        // The only case that skips this assignment has argumentVariance already INVARIANT, equal
        // to variance, so the result always ends up as argumentVariance.
        if (parameterVariance == argumentVariance || parameterVariance == variance || argumentVariance != variance) {
            variance = argumentVariance;
        }
        checkRepeatedAnnotations(type.getAnnotations(), argumentType.getAnnotations());
        // The use site's nullable mark is applied to the substituted argument.
        SimpleTypeRef substitutedType = TypeUtilities.makeSimpleNullableIfNeeded(SimpleTypes.asSimpleType(argumentType), type.isMarkedNullable());
        AttributeSet attributes = type.getAttributes();
        // Error types skip the attribute merge and keep their own attributes.
        if (!ErrorTypes.isError(substitutedType)) {
            AttributeSet existing = substitutedType.getAttributes();
            AttributeRegistry registry = AttributeSet.registry;
            // Merges the attributes of both sets, id by id
            if (!attributes.isEmpty() || !existing.isEmpty()) {
                ArrayList list = new ArrayList<>();
                Collection collection = ((ConcurrentHashMap) registry.ids).values();
                for (Number number : (Collection<Number>) collection) {
                    int id = number.intValue();
                    AnnotationsAttribute first = (AnnotationsAttribute) attributes.entries.get(id);
                    AnnotationsAttribute second = (AnnotationsAttribute) existing.entries.get(id);
                    // Use-site annotations come first in a joined group, followed by the
                    // argument's.
                    if (first != null) {
                        if (second != null) {
                            AnnotationGroup merged = first.annotations;
                            AnnotationGroup addition = second.annotations;
                            if (merged.isEmpty()) {
                                merged = addition;
                            } else if (!addition.isEmpty()) {
                                AnnotationGroup[] parts = {merged, addition};
                                merged = new CompositeAnnotationGroup(parts);
                            }
                            first = new AnnotationsAttribute(merged);
                        }
                        second = first;
                    }
                    if (second != null) {
                        list.add(second);
                    }
                }
                attributes = AttributeRegistry.createAttributes(list);
            }
            substitutedType = SimpleTypes.replaceAttributes(substitutedType, attributes);
        }
        return new SimpleTypeProjection(substitutedType, variance);
    }

    @Override
    public Object convert(Object value) {
        int index = 0;
        Object result = null;
        WritableArray array;
        // Mode 4 expects boolean[] and mode 5 int[], each copied in order into a new bridge array;
        // any other mode expects a URL and returns its string. Null input gives null, while an
        // empty array gives an empty bridge array.
        switch (this.mode) {
            case 4:
                {
                    boolean[] values = (boolean[]) value;
                    if (values != null) {
                        array = Arguments.createArray();
                        result = array;
                        int length = values.length;
                        for (; index < length; index++) {
                            array.pushBoolean(values[index]);
                        }
                    }
                    return result;
                }
            case 5:
                {
                    int[] values = (int[]) value;
                    if (values != null) {
                        array = Arguments.createArray();
                        result = array;
                        int length = values.length;
                        for (; index < length; index++) {
                            array.pushInt(values[index]);
                        }
                    }
                    return result;
                }
            default:
                {
                    URL url = (URL) value;
                    if (url != null) {
                        result = url.toString();
                    }
                    return result;
                }
        }
    }

    /**
     * Expands each argument against the constructor parameter at its position, one level deeper,
     * and returns the type with the new arguments in the same order.
     */
    public SimpleTypeRef expandArguments(SimpleTypeRef type, AliasExpansion expansion, int depth) {
        TypeConstructorModel constructor = type.getConstructor();
        Iterable arguments = type.getArguments();
        int capacity = IterableSizes.sizeOrDefault(arguments);
        ArrayList list = new ArrayList<>(capacity);
        int index = 0;
        for (Object element : arguments) {
            int nextIndex = index + 1;
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            TypeProjectionModel original = (TypeProjectionModel) element;
            TypeProjectionModel expanded = expandProjection(original, expansion, (TypeParameterModel) constructor.getParameters().get(index), depth + 1);
            // Non-star results get the original argument's nullable mark applied again; stars pass
            // through as returned.
            if (!expanded.isStarProjection()) {
                ProjectionVariance variance = expanded.getProjectionKind();
                TypeRef nullableType = TypeUtilities.makeNullableIfNeeded(expanded.getType(), original.getType().isMarkedNullable());
                expanded = new SimpleTypeProjection(nullableType, variance);
            }
            list.add(expanded);
            index = nextIndex;
        }
        return SimpleTypes.replaceArguments(type, list);
    }

    /**
     * Any mode other than 4 and 5 behaves as the URL-to-string mode in getReturnType and convert.
     */
    public ViewHelper(int mode) {
        this.mode = mode;
    }
}
