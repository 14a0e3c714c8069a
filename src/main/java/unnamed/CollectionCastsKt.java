/*
 * Gives Java code the cast checks Kotlin applies to collection and function types. An object
 * carrying KMappedMarker is a Kotlin collection view: the as* and checked* methods reject it
 * unless it also carries the matching KMutable* marker, and then perform the plain Java cast. The
 * isReadOnly* methods return that same test as a boolean. Function arity comes from FunctionBase
 * or from whichever FunctionN interface the object implements. Every ClassCastException, whether
 * built here or raised by a cast, leaves through sanitizeCce, which passes it with this class's
 * name to RuntimeChecks.sanitizeStackTrace before throwing it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.*;

public class CollectionCastsKt
{
    public static Map.Entry checkedMapEntry(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asMapEntry(obj);
    }

    /**
     * A null obj fails the instanceof test, so the result is false for any n.
     */
    public static boolean isFunctionOfArity(Object obj, int n) {
        return obj instanceof Function && CollectionCastsKt.getFunctionArity(obj) == n;
    }

    public static ListIterator checkedListIterator(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableListIterator)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asListIterator(obj);
    }

    /**
     * FunctionBase reports its own arity. Otherwise the FunctionN interfaces are tried from 0
     * upward and the first match wins, so an object implementing both Function1 and Function2
     * gives 1. An object matching none gives -1, which isFunctionOfArity never equals for a
     * non-negative n.
     */
    public static int getFunctionArity(Object obj) {
        int n = -1;
        if (obj instanceof FunctionBase) {
            n = ((FunctionBase)obj).getArity();
        }
        else {
            if (obj instanceof Function0) {
                return 0;
            }
            if (obj instanceof Function1) {
                return 1;
            }
            if (obj instanceof Function2) {
                return 2;
            }
            if (obj instanceof Function3) {
                return 3;
            }
            if (obj instanceof Function4) {
                return 4;
            }
            if (obj instanceof Function5) {
                return 5;
            }
            if (obj instanceof Function6) {
                return 6;
            }
            if (obj instanceof Function7) {
                return 7;
            }
            if (obj instanceof Function8) {
                return 8;
            }
            if (obj instanceof Function9) {
                return 9;
            }
            if (obj instanceof Function10) {
                return 10;
            }
            if (obj instanceof Function11) {
                return 11;
            }
            if (obj instanceof Function12) {
                return 12;
            }
            if (obj instanceof Function13) {
                return 13;
            }
            if (obj instanceof Function14) {
                return 14;
            }
            if (obj instanceof Function15) {
                return 15;
            }
            if (obj instanceof Function16) {
                return 16;
            }
            if (obj instanceof Function17) {
                return 17;
            }
            if (obj instanceof Function18) {
                return 18;
            }
            if (obj instanceof Function19) {
                return 19;
            }
            if (obj instanceof Function20) {
                return 20;
            }
            if (obj instanceof Function21) {
                return 21;
            }
            if (obj instanceof Function22) {
                return 22;
            }
        }
        return n;
    }

    public static boolean isReadOnlyMap(Object o) {
        // True when o is a Map that may be treated as mutable: either it has no Kotlin marker, as
        // with a java.util.HashMap, or it carries KMutableMap as well; null gives false.
        return o instanceof Map && (!(o instanceof KMappedMarker) || o instanceof KMutableMap);
    }

    public static Iterator asIterator(Object obj) {
        try {
            // The cast is the only step that can throw; null passes through, and a wrong type is
            // rethrown through sanitizeCce. The other unchecked as* methods follow the same shape.
            return (Iterator)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static boolean isReadOnlyCollection(Object o) {
        return o instanceof Collection && (!(o instanceof KMappedMarker) || o instanceof KMutableCollection);
    }

    public static Map.Entry asMapEntry(Object obj) {
        try {
            return (Map.Entry)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    /**
     * A null template is allowed and returned unchanged. For arity 3, anything for which
     * getFunctionArity does not return 3 fails with a message naming
     * kotlin.jvm.functions.Function3.
     */
    public static Object asFunctionOfArity(Object template, int arity) {
        if (template != null && !CollectionCastsKt.isFunctionOfArity(template, arity)) {
            CollectionCastsKt.throwCastError(template, "kotlin.jvm.functions.Function" + arity);
        }
        return template;
    }

    public static void throwCastError(Object obj, String kClassName) {
        // The message reads "<runtime class name> cannot be cast to <kClassName>", using the
        // literal null when obj is null.
        String objString = (obj == null) ? "null" : obj.getClass().getName();
        throwClassCastException(objString + " cannot be cast to " + kClassName);
    }

    private static <T extends Throwable> T stripStackTrace(T t) {
        // Hands the throwable and this class's name to RuntimeChecks.sanitizeStackTrace and
        // returns whatever it gives back.
        return RuntimeChecks.sanitizeStackTrace(t, CollectionCastsKt.class.getName());
    }

    public static Map asMutableMap(Object template) {
        // Only marked Kotlin objects are checked; a Java Map without KMappedMarker is accepted
        // with no further test.
        if (template instanceof KMappedMarker && !(template instanceof KMutableMap)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableMap");
        }
        return CollectionCastsKt.asMap(template);
    }

    public static Iterator asMutableIterator(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableIterator)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableIterator");
        }
        return CollectionCastsKt.asIterator(template);
    }

    public static boolean isReadOnlySet(Object o) {
        return o instanceof Set && (!(o instanceof KMappedMarker) || o instanceof KMutableSet);
    }

    public static void throwClassCastException(String message) {
        // The exception is built here but thrown by sanitizeCce itself, so this method never
        // returns normally.
        throw CollectionCastsKt.sanitizeCce(new ClassCastException(message));
    }

    public static boolean isReadOnlyIterable(Object o) {
        return o instanceof Iterable && (!(o instanceof KMappedMarker) || o instanceof KMutableIterable);
    }

    public static Set asSet(final Object obj) {
        try {
            return (Set)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static Map asMap(Object obj) {
        try {
            return (Map)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static boolean isReadOnlyListIterator(Object o) {
        return o instanceof ListIterator && (!(o instanceof KMappedMarker) || o instanceof KMutableListIterator);
    }

    public static Set asMutableSet(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableSet)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableSet");
        }
        return CollectionCastsKt.asSet(template);
    }

    public static Collection checkedMutableCollection(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableCollection)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asCollection(obj);
    }

    public static Iterator checkedMutableIterator(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterator)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asIterator(obj);
    }

    public static Map.Entry asMutableMapEntry(Object obj) {
        // Same marker rule applied to map entries: a Kotlin entry view must also be
        // KMutableMap.Entry.
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
            throwCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
        }
        return CollectionCastsKt.asMapEntry(obj);
    }

    public static Iterable checkedMutableIterable(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterable)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asIterable(obj);
    }

    public static boolean isReadOnlyIterator(Object template) {
        // True for any Java Iterator without the Kotlin marker, and for a marked one only if it is
        // also KMutableIterator.
        return template instanceof Iterator && (!(template instanceof KMappedMarker) || template instanceof KMutableIterator);
    }

    public static boolean isReadOnlyList(Object o) {
        return o instanceof List && (!(o instanceof KMappedMarker) || o instanceof KMutableList);
    }

    public static List asList(Object obj) {
        try {
            return (List)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static Map checkedMap(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asMap(obj);
    }

    public static Iterable asIterable(Object obj) {
        try {
            return (Iterable)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }

    public static ListIterator asMutableListIterator(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableListIterator)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableListIterator");
        }
        return CollectionCastsKt.asListIterator(template);
    }

    public static Set checkedSet(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableSet)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asSet(obj);
    }

    public static Iterable asMutableIterable(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableIterable)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableIterable");
        }
        return CollectionCastsKt.asIterable(template);
    }

    /**
     * The return type lets callers write throw sanitizeCce(e), which the compiler accepts as
     * ending the method; the body itself always throws the result of stripStackTrace.
     */
    public static ClassCastException sanitizeCce(ClassCastException thrown) {
        throw stripStackTrace(thrown);
    }

    public static List checkedList(Object obj, String TODO) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
            throwClassCastException(TODO);
        }
        return CollectionCastsKt.asList(obj);
    }

    public static Collection asMutableCollection(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableCollection)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableCollection");
        }
        return CollectionCastsKt.asCollection(template);
    }

    public static Object checkedFunctionArity(Object obj, int arity, String TODO) {
        if (obj != null && !CollectionCastsKt.isFunctionOfArity(obj, arity)) {
            CollectionCastsKt.throwClassCastException(TODO);
        }
        return obj;
    }

    public static boolean isReadOnlyMapEntry(Object template) {
        // A value that is not a Map.Entry, including null, gives false whatever markers it has.
        return template instanceof Map.Entry && (!(template instanceof KMappedMarker) || template instanceof KMutableMap.Entry);
    }

    public static List asMutableList(Object template) {
        if (template instanceof KMappedMarker && !(template instanceof KMutableList)) {
            CollectionCastsKt.throwCastError(template, "kotlin.collections.MutableList");
        }
        return CollectionCastsKt.asList(template);
    }

    public static Collection asCollection(Object obj) {
        // Both asMutableCollection and checkedMutableCollection end here, so a wrong type from
        // either reaches the caller through sanitizeCce.
        try {
            return (Collection)obj;
        }
        catch (ClassCastException classCastException) {
            throw CollectionCastsKt.sanitizeCce(classCastException);
        }
    }
}
