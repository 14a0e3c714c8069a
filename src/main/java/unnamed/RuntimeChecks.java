/*
 * Static helpers that check values for null, throw Java and Kotlin exceptions with fixed message
 * formats, and compare boxed numbers and objects. Nearly every throwing path goes through
 * sanitize, which trims the stack trace so that it starts at the caller, not inside this class.
 * throwUnsupported is the one throw that skips this trimming.
 */
package unnamed;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.SinceKotlin;
import kotlin.UninitializedPropertyAccessException;

/**
 * The private constructor means the class is never instantiated; all of its members are static.
 */
public class RuntimeChecks {
    private RuntimeChecks() {
    }

    /**
     * The NullPointerException message is the parameter name alone, with no wording added.
     */
    public static void checkNotNull(Object obj, String parameterName) {
        if (obj == null) {
            throwNpe(parameterName);
        }
    }

    // Drops all stack frames up to and including the last one of the given class
    public static <T extends Throwable> T sanitizeStackTrace(T t, String className) {
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        int position = -1;
        // The loop runs to the end so that it keeps the last matching frame, not the first. For
        // example, with frames [RuntimeChecks, RuntimeChecks, Caller, Main], position becomes 1.
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                position = i;
            }
        }
        // In the example this copies indices 2 to 4, which gives [Caller, Main]. With no match,
        // position is -1 and the whole trace is kept. If the last frame matches, the trace becomes
        // empty.
        t.setStackTrace(Arrays.copyOfRange(stackTrace, position + 1, length));
        return t;
    }

    public static void checkFieldNotNull(Object value, String className, String fieldName) {
        if (value == null) {
            throw sanitize(new IllegalStateException("Field specified as non-null is null: " + className + '.' + fieldName));
        }
    }

    /**
     * Passing this class's name removes every helper frame, however deep the call went inside the
     * class.
     */
    private static <T extends Throwable> T sanitize(T exception) {
        return sanitizeStackTrace(exception, RuntimeChecks.class.getName());
    }

    public static void throwIllegalStateDefault() {
        throw sanitize(new IllegalStateException());
    }

    /**
     * Plain string concatenation, so a null for either argument appears as "null" in the result.
     */
    public static String concat(String s, Object obj) {
        return s + obj;
    }

    /**
     * Ignores both arguments and always ends in an UnsupportedOperationException.
     */
    public static void checkReified(int typeParameterNumber, String typeParameterName) {
        reifiedTypeError();
    }

    /**
     * The message names the calling method, which paramNotNullMessage finds by its position on the
     * stack.
     */
    public static void checkArgumentNotNull(Object value, String parameterName) {
        if (value == null) {
            throwIllegalArgumentParam(parameterName);
        }
    }

    public static void throwKotlinNpe(String message) {
        throw sanitize(new KotlinNullPointerException(message));
    }

    private static void throwParamNpe(String parameterName) {
        throw sanitize(new NullPointerException(paramNotNullMessage(parameterName)));
    }

    @SinceKotlin(version = "1.4")
    public static void throwNpe(String message) {
        throw sanitize(new NullPointerException(message));
    }

    /**
     * Turns a slash-separated name into a dotted one before loading it; Class.forName also
     * initializes the class when it finds it.
     */
    public static void checkClassExists(String className) throws ClassNotFoundException {
        String dottedClassName = className.replace('/', '.');
        try {
            Class.forName(dottedClassName);
        } catch (ClassNotFoundException cause) {
            throw sanitize(new ClassNotFoundException("Class " + dottedClassName + " is not found. Please update the Kotlin runtime to the latest version", cause));
        }
    }

    /**
     * The message is prefixed with "lateinit property" and ends with "has not been initialized".
     */
    public static void throwNotInitialized(String variableName) {
        throwUninitializedProperty("lateinit property " + variableName + " has not been initialized");
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatEquals(Float f, float f2) {
        return f != null && f.floatValue() == f2;
    }

    @SinceKotlin(version = "1.4")
    public static void throwNpeDefault() {
        throw sanitize(new NullPointerException());
    }

    public static void throwUninitializedProperty(String message) {
        throw sanitize(new UninitializedPropertyAccessException(message));
    }

    private static void throwIllegalArgumentParam(String parameterName) {
        throw sanitize(new IllegalArgumentException(paramNotNullMessage(parameterName)));
    }

    public static void throwAssertionError() {
        throw sanitize(new AssertionError());
    }

    /**
     * Only the method name reaches the exception; the type parameter arguments are dropped.
     */
    public static void unsupportedIndexed(int typeParameterNumber, String typeParameterName, String methodName) {
        throwUnsupported(methodName);
    }

    public static void unsupported(String methodName) {
        throwUnsupported(methodName);
    }

    public static void reifiedCheck() {
        reifiedTypeError();
    }

    public static void throwIllegalArgument(String message) {
        throw sanitize(new IllegalArgumentException(message));
    }

    public static void reifiedTypeError() {
        throwUnsupported("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void requireNonNull(Object value, String parameterName) {
        if (value == null) {
            throw sanitize(new NullPointerException(parameterName + " must not be null"));
        }
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatEquals(float f, Float f2) {
        return f2 != null && f == f2.floatValue();
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatEquals(Float f, Float f2) {
        // Two nulls count as equal, while one null against a value does not.
        return f == null ? f2 == null : f2 != null && f.floatValue() == f2.floatValue();
    }

    public static void requireNotNull(Object obj) {
        if (obj == null) {
            throwNpeDefault();
        }
    }

    @SinceKotlin(version = "1.1")
    public static boolean doubleEquals(Double d, Double d2) {
        // Uses the same null rules as the float version, with double == semantics for the values.
        return d == null ? d2 == null : d2 != null && d.doubleValue() == d2.doubleValue();
    }

    public static void throwAssertion(String message) {
        throw sanitize(new AssertionError(message));
    }

    public static void throwIllegalArgumentEmpty() {
        throw sanitize(new IllegalArgumentException());
    }

    // Frame 4 is the method whose parameter was null
    private static String paramNotNullMessage(String parameterName) {
        // The fixed index counts four frames above the caller: getStackTrace, this method, the
        // throw helper and the check method. Calling this from any other depth would name the
        // wrong method.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + '.' + caller.getMethodName() + ", parameter " + parameterName;
    }

    /**
     * The version appears only in the message; nothing compares it against the runtime.
     */
    public static void checkClassVersion(String className, String version) throws ClassNotFoundException {
        String dottedClassName = className.replace('/', '.');
        try {
            Class.forName(dottedClassName);
        } catch (ClassNotFoundException cause) {
            throw sanitize(new ClassNotFoundException("Class " + dottedClassName + " is not found: this code requires the Kotlin runtime of version at least " + version, cause));
        }
    }

    public static void requireNonNullState(Object obj, String message) {
        if (obj == null) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    public static void checkParamNotNull(Object obj, String parameterName) {
        if (obj == null) {
            throwParamNpe(parameterName);
        }
    }

    @SinceKotlin(version = "1.1")
    public static boolean doubleEquals(Double d, double d2) {
        return d != null && d.doubleValue() == d2;
    }

    public static void throwKotlinNpeEmpty() {
        throw sanitize(new KotlinNullPointerException());
    }

    /**
     * Adds " must not be null" to the message, unlike requireNonNullState and
     * requireNonNullMessage, which use the message as it is.
     */
    public static void checkStateNotNull(Object obj, String message) {
        if (obj == null) {
            throw sanitize(new IllegalStateException(message + " must not be null"));
        }
    }

    @SinceKotlin(version = "1.1")
    public static boolean doubleEquals(double d, Double d2) {
        return d2 != null && d == d2.doubleValue();
    }

    /**
     * Not passed through sanitize, so its stack trace still contains this class's frames.
     */
    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void requireNonNullMessage(Object obj, String message) {
        if (obj == null) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    public static void throwIllegalState(String message) {
        throw sanitize(new IllegalStateException(message));
    }

    /**
     * Uses obj's own equals, so the result follows that class's rules; two nulls count as equal.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static void checkReturnNotNull(Object result, String className, String methodName) {
        if (result == null) {
            throw sanitize(new IllegalStateException("Method specified as non-null returned null: " + className + '.' + methodName));
        }
    }

    /**
     * Compares the values and never subtracts them, so no overflow can occur. Only -1, 0 or 1 is
     * returned.
     */
    public static int compareLong(long arg1, long arg2) {
        return arg1 < arg2 ? -1 : arg1 == arg2 ? 0 : 1;
    }

    /**
     * For example, compareInt(Integer.MIN_VALUE, 1) returns -1, whereas subtracting would overflow
     * to a positive number.
     */
    public static int compareInt(int arg1, int arg2) {
        return arg1 < arg2 ? -1 : arg1 == arg2 ? 0 : 1;
    }

    @SinceKotlin(version = "1.4")
    public static class Utils {
        private Utils() {
        }
    }
}
