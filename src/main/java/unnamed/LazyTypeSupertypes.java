/*
 * Computes the direct supertypes, type parameters, loop checker and display name for one class,
 * which is either read from serialized class metadata or backed by a reflected Java class. The
 * kind field picks the branch in every method, and owner is cast to the matching entity type. Each
 * constructor hands the owner's storage manager to the base class and wraps a parameter loader in
 * a LazyValue, which getParameters reads. computeSupertypes builds the supertype list, reports any
 * missing classes to the components' error reporter, and still returns the types that point at
 * missing classes.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class LazyTypeSupertypes extends BaseTypeConstructor {
    // 0 for a deserialized class, 1 for a Java class.
    public final int kind;
    /**
     * A DeserializedClassEntity when kind is 0 and a JavaClassEntity when kind is 1; every method
     * casts by kind, so the two fields must always be set together.
     */
    public final BaseClassEntity owner;
    /**
     * Wraps a parameter loader built over the owner, created with the same storage manager that is
     * passed to the base class.
     */
    public final LazyValue lazyParameters;

    /**
     * Uses the class context's DecodingComponents for both the base storage manager and the
     * parameter loader.
     */
    public LazyTypeSupertypes(DeserializedClassEntity deserializedClass) {
        super(((DecodingComponents) deserializedClass.context.components).storageManager);
        this.kind = 0;
        this.owner = deserializedClass;
        ClassContext m = deserializedClass.context;
        LazyStorage a = ((DecodingComponents) m.components).storageManager;
        DeserializedParameterLoader loader = new DeserializedParameterLoader(deserializedClass, 0);
        this.lazyParameters = new LazyValue(a, loader);
    }

    /**
     * For kind 0, supertypes come from the class proto and the supertype provider; for kind 1,
     * from reflection plus the related class and the mapped built-in type, with Any as the
     * fallback.
     */
    @Override
    public final Collection computeSupertypes() {
        int kind = this.kind;
        BaseClassEntity owner = this.owner;
        // Only the Java branch assigns this, from relatedClass.
        TypeRef extraSupertype = null;
        switch (kind) {
            case 0: {
                DeserializedClassEntity deserializedClass = (DeserializedClassEntity) owner;
                ClassProto proto = deserializedClass.classProto;
                ClassContext context = deserializedClass.context;
                ProtoTypeTable typeTable = (ProtoTypeTable) context.typeTable;
                List supertypes = proto.supertypeList;
                // An empty supertypeList counts as absent, so the id list is used instead; for
                // example ids [3, 5] give typeTable.get(3) and typeTable.get(5), in that order.
                if (supertypes.isEmpty()) {
                    supertypes = null;
                }
                if (supertypes == null) {
                    // Resolve supertypes through the type table when only ids are stored.
                    Iterable ids = proto.supertypeIdList;
                    ArrayList resolvedTypes = new ArrayList<>(IterableUtils.sizeOrDefault(ids, 10));
                    supertypes = resolvedTypes;
                    for (Integer id : (Iterable<Integer>) ids) {
                        resolvedTypes.add(typeTable.get(id.intValue()));
                    }
                }
                // Each TypeProto becomes a TypeRef through the context's type deserializer,
                // keeping proto order.
                ArrayList types = new ArrayList<>(IterableUtils.sizeOrDefault(supertypes, 10));
                for (TypeProto typeProto : (List<TypeProto>) supertypes) {
                    types.add(((ProtoTypeReader) context.typeDeserializer).toType(typeProto));
                }
                // Supertypes from the components' supertype provider are appended after the
                // declared ones.
                ArrayList allTypes = CollectionOps.plus(types, ((DecodingComponents) context.components).supertypeProvider.supertypesFor(deserializedClass));
                ArrayList missing = new ArrayList<>();
                // Collects each supertype whose classifier is a MissingClass; those types stay in
                // allTypes.
                for (TypeRef type : (ArrayList<TypeRef>) allTypes) {
                    Classifier classifier = type.getConstructor().getClassifier();
                    MissingClass missingClass;
                    if (classifier instanceof MissingClass) {
                        missingClass = (MissingClass) classifier;
                    } else {
                        missingClass = null;
                    }
                    if (missingClass != null) {
                        missing.add(missingClass);
                    }
                }
                if (!missing.isEmpty()) {
                    HierarchyErrorReporter reporter = ((DecodingComponents) context.components).errorReporter;
                    ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(missing, 10));
                    Iterator iterator = missing.iterator();
                    while (iterator.hasNext()) {
                        BaseClassEntity entity = (MissingClass) iterator.next();
                        // A class with a locator is reported by its full dotted name; otherwise
                        // only its own name is used.
                        ClassLocator locator = EntityNames.locatorOf(entity);
                        names.add(locator != null ? locator.toDottedName().asString() : entity.getName().asString());
                    }
                    reporter.reportIncompleteHierarchy(deserializedClass, names);
                }
                // Missing classes were only reported, so the returned list holds every type,
                // including the unresolved ones.
                return CollectionOps.toList(allTypes);
            }
            default: {
                JavaClassEntity javaEntity = (JavaClassEntity) owner;
                JavaContext context = javaEntity.context;
                Class klass = javaEntity.reflectSource.klass;
                Type type = Object.class;
                // java.lang.Object gets an empty reflected list, so unless later steps add
                // something it ends with the Any fallback.
                boolean isObject = Intrinsics.areEqual(klass, Object.class);
                EmptyCollection empty = EmptyCollection.INSTANCE;
                Collection collection;
                if (isObject) {
                    collection = empty;
                } else {
                    // Order is the generic superclass first, then the interfaces as declared; for
                    // example class Foo extends Bar<String> implements Runnable gives
                    // [Bar<String>, Runnable].
                    SpreadList spread = new SpreadList(2);
                    ArrayList items = (ArrayList) spread.items;
                    Type genericSuperclass = klass.getGenericSuperclass();
                    // getGenericSuperclass returns null for interfaces, so an interface gets
                    // Object in first place.
                    spread.add(genericSuperclass != null ? genericSuperclass : type);
                    Type[] genericInterfaces = klass.getGenericInterfaces();
                    spread.addAll(genericInterfaces);
                    Iterable iterable = CollectionsKt.listOf(items.toArray(new Type[items.size()]));
                    ArrayList javaTypes = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
                    collection = javaTypes;
                    for (Type type1 : (Iterable<Type>) iterable) {
                        javaTypes.add(new JavaTypeRef(type1));
                    }
                }
                int size = collection.size();
                ArrayList result = new ArrayList<>(size);
                // Holds the reflected types whose resolved classifier is missing, to be named in
                // the report at the end.
                ArrayList unresolved = new ArrayList<>(0);
                AnnotationLookup annotations = javaEntity.annotations;
                DottedName annotationName = AnnotationNames.supertypeAnnotation;
                AnnotationEntry annotation = annotations.find(annotationName);
                DottedName declared;
                // Accept the annotation value only if it is a well-formed dotted identifier.
                found: {
                    invalid: {
                        if (annotation != null) {
                            // Only the first argument of the annotation is read, and only when it
                            // is a StringValue.
                            Object value = CollectionOps.firstOrNull(annotation.getArguments().values());
                            ConstantValue constant;
                            if (value instanceof StringValue) {
                                constant = (StringValue) value;
                            } else {
                                constant = null;
                            }
                            if (constant != null) {
                                String text = (String) constant.value;
                                if (text != null) {
                                    // Checks the text segment by segment; "a.b" goes BEGINNING,
                                    // MIDDLE, AFTER_DOT, MIDDLE and is accepted, "a..b" fails on
                                    // the second dot because a dot is not an identifier part, and
                                    // "a." ends in AFTER_DOT.
                                    NameParseState state = NameParseState.BEGINNING;
                                    for (int i = 0; i < text.length(); i++) {
                                        char charAt = text.charAt(i);
                                        switch (state) {
                                            case BEGINNING:
                                            case AFTER_DOT:
                                                if (!Character.isJavaIdentifierPart(charAt)) {
                                                    break invalid;
                                                }
                                                state = NameParseState.MIDDLE;
                                                break;
                                            case MIDDLE:
                                                if (charAt == '.') {
                                                    state = NameParseState.AFTER_DOT;
                                                    break;
                                                }
                                                if (!Character.isJavaIdentifierPart(charAt)) {
                                                    break invalid;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // A trailing dot is the only end state that is rejected.
                                    if (state != NameParseState.AFTER_DOT) {
                                        declared = new DottedName(text);
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when there is no annotation, the value is not a string or is null,
                    // or the text has a bad character or a trailing dot.
                    declared = null;
                }
                // A declared name is kept only if it is not the root and lies under the built-in
                // package.
                if (declared == null || declared.isRoot() || !declared.startsWith(BuiltInNames.builtInPackage)) {
                    declared = null;
                }
                TypeRef mappedSupertype;
                mapped: {
                    DottedName target;
                    // With no declared name, the class's own dotted name is looked up in
                    // SupertypeMappings.byName; no entry means no mapped supertype.
                    if (declared == null) {
                        LinkedHashMap mappings = SupertypeMappings.mappings;
                        DottedName ownName = EntityNames.dottedNameOf(javaEntity);
                        target = (DottedName) SupertypeMappings.byName.get(ownName);
                        if (target == null) {
                            mappedSupertype = null;
                            break mapped;
                        }
                    } else {
                        target = declared;
                    }
                    ModuleEntity module = ((JavaComponents) context.components).module;
                    LookupSource source = LookupSource.FROM_JAVA_LOADER;
                    int marker = EntityNames.marker;
                    target.isRoot();
                    // The target class is looked up by short name in the member scope of its
                    // parent package.
                    ScopeMembers scope = module.getPackage(target.parent()).memberScope;
                    ShortName shortName = target.shortName();
                    Classifier classifier = scope.findClassifier(shortName, source);
                    ClassEntity targetClass;
                    if (classifier instanceof ClassEntity) {
                        targetClass = (ClassEntity) classifier;
                    } else {
                        targetClass = null;
                    }
                    if (targetClass != null) {
                        // Type arguments for the target are taken from this class's own
                        // parameters, so the two parameter counts decide what can be built.
                        int targetCount = targetClass.getTypeConstructor().getParameters().size();
                        List parameters = javaEntity.typeConstructor.getParameters();
                        int ownCount = parameters.size();
                        ArrayList arguments;
                        filled: {
                            if (ownCount != targetCount) {
                                // A single own parameter is repeated for every parameter of the target.
                                if (ownCount == 1 && targetCount > 1 && declared == null) {
                                    // For example 1 own parameter T and a target with 3 parameters
                                    // gives [T, T, T], each T an invariant projection of its
                                    // default type; the range from 1 to targetCount yields exactly
                                    // targetCount items.
                                    ProjectionKind invariant = ProjectionKind.INVARIANT;
                                    SimpleTypeRef defaultType = ((TypeParameter) CollectionOps.first(parameters)).getDefaultType();
                                    Projection projection = new Projection(defaultType, invariant);
                                    NumberProgression range = new NumberRange(1, targetCount, 1);
                                    arguments = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                                    Iterator iterator = range.iterator();
                                    while (true) {
                                        ProgressionIterator progression = (ProgressionIterator) iterator;
                                        if (!progression.hasMore) {
                                            break filled;
                                        }
                                        progression.nextInt();
                                        arguments.add(projection);
                                    }
                                }
                                // Any other count mismatch, including a single parameter when the
                                // name came from the annotation, leaves no mapped supertype.
                                mappedSupertype = null;
                                break mapped;
                            }
                            // With equal counts, each own parameter's default type becomes one
                            // invariant argument, in parameter order.
                            arguments = new ArrayList<>(IterableUtils.sizeOrDefault(parameters, 10));
                            Iterator iterator = parameters.iterator();
                            while (iterator.hasNext()) {
                                Classifier parameter = (TypeParameter) iterator.next();
                                ProjectionKind invariant = ProjectionKind.INVARIANT;
                                SimpleTypeRef defaultType = parameter.getDefaultType();
                                arguments.add(new Projection(defaultType, invariant));
                            }
                        }
                        mappedSupertype = TypeFactory.createSimpleType(AttributeSet.empty, targetClass, arguments);
                    } else {
                        mappedSupertype = null;
                    }
                }
                for (JavaTypeRef javaType : (Collection<JavaTypeRef>) collection) {
                    // Each reflected type is resolved in supertype usage and then passed to the
                    // type enhancer.
                    TypeRef resolved = ((JavaTypeMapper) context.typeResolver).resolve(javaType, TypeUsageAttrs.create(UsageKind.SUPERTYPE, false, null, 7));
                    TypeEnhancer enhancer = ((JavaComponents) context.components).typeEnhancer;
                    UseSite useSite = UseSite.TYPE_USE;
                    TypeRef enhanced = enhancer.enhance(new EnhancementScope(null, false, context, useSite, true), resolved, empty, null, false);
                    // A null from the enhancer means no enhanced form, so the resolved type is
                    // used as is.
                    if (enhanced == null) {
                        enhanced = resolved;
                    }
                    // A missing classifier is only recorded; the type still goes through the
                    // filter below and can still be added to the result.
                    if (enhanced.getConstructor().getClassifier() instanceof MissingClass) {
                        unresolved.add(javaType);
                    }
                    // Skips a reflected supertype whose constructor equals the mapped one, because
                    // the mapped type is added after the loop. The built-in Any type is dropped too;
                    // it comes back as the fallback when nothing else is left.
                    if (!Intrinsics.areEqual(enhanced.getConstructor(), mappedSupertype != null ? mappedSupertype.getConstructor() : null) && !Intrinsics.areEqual(enhanced.getConstructor(), ((JavaComponents) context.components).module.getBuiltIns().getAnyType().getConstructor())) {
                        result.add(enhanced);
                    }
                }
                ClassEntity relatedClass = javaEntity.relatedClass;
                if (relatedClass != null) {
                    // The related class's default type has its type parameters replaced by this
                    // class's matching parameters.
                    Substitution substitution = Substitutions.mapParameters(relatedClass, javaEntity);
                    extraSupertype = new TypeReplacer(substitution).substitute(relatedClass.getDefaultType(), ProjectionKind.INVARIANT);
                }
                // Final order is filtered reflected supertypes, then the related class type, then
                // the mapped type.
                if (extraSupertype != null) {
                    result.add(extraSupertype);
                }
                if (mappedSupertype != null) {
                    result.add(mappedSupertype);
                }
                if (!unresolved.isEmpty()) {
                    HierarchyErrorReporter reporter = ((JavaComponents) context.components).errorReporter;
                    ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(unresolved, 10));
                    // Unresolved types are reported by the string form of their reflected Type.
                    for (JavaTypeNode node : (ArrayList<JavaTypeNode>) unresolved) {
                        names.add(((JavaTypeRef) node).reflectType.toString());
                    }
                    reporter.reportIncompleteHierarchy(javaEntity, names);
                }
                // An empty result, for example when every reflected supertype was dropped as Any,
                // becomes a list holding only Any.
                return !result.isEmpty() ? CollectionOps.toList(result) : CollectionsKt.listOf(((JavaComponents) context.components).module.getBuiltIns().getAnyType());
            }
        }
    }

    /**
     * The owner itself serves as the classifier in both kinds.
     */
    @Override
    public final Classifier getClassifier() {
        switch (this.kind) {
            case 0:
                return (DeserializedClassEntity) this.owner;
            default:
                return (JavaClassEntity) this.owner;
        }
    }

    @Override
    public final boolean isExpressible() {
        return true;
    }

    /**
     * Deserialized classes use LoopChecker.none; Java classes use the loop checker from their
     * components.
     */
    @Override
    public final LoopChecker getLoopChecker() {
        LoopChecker loopChecker;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                loopChecker = LoopChecker.none;
                break;
            default:
                loopChecker = ((JavaComponents) ((JavaClassEntity) obj).context.components).loopChecker;
                break;
        }
        return loopChecker;
    }

    /**
     * Returns the same owner object as getClassifier.
     */
    @Override
    public final ClassEntity getClassDeclaration() {
        switch (this.kind) {
            case 0:
                return (DeserializedClassEntity) this.owner;
            default:
                return (JavaClassEntity) this.owner;
        }
    }

    /**
     * Deserialized classes use the raw value of their name, and Java classes use asString.
     */
    @Override
    public final String toString() {
        String name;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                name = ((DeserializedClassEntity) obj).getName().value;
                break;
            default:
                name = ((JavaClassEntity) obj).getName().asString();
                break;
        }
        return name;
    }

    /**
     * Mirrors the deserialized constructor, taking the storage manager and parameter loader from
     * JavaComponents.
     */
    public LazyTypeSupertypes(JavaClassEntity javaEntity) {
        super(((JavaComponents) javaEntity.context.components).storageManager);
        this.kind = 1;
        this.owner = javaEntity;
        JavaContext context = javaEntity.context;
        LazyStorage a = ((JavaComponents) context.components).storageManager;
        JavaParameterLoader loader = new JavaParameterLoader(javaEntity, 0);
        this.lazyParameters = new LazyValue(a, loader);
    }

    /**
     * Both kinds read the same lazy parameter list built by the constructor.
     */
    @Override
    public final List getParameters() {
        int i = this.kind;
        LazyValue parameters = this.lazyParameters;
        switch (i) {
            case 0:
                return (List) parameters.invoke();
            default:
                return (List) parameters.invoke();
        }
    }
}
