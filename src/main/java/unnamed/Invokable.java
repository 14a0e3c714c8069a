package unnamed;

import kotlin.jvm.functions.Function1;

/** A Java class that Kotlin code calls as a one-argument function. */
@SuppressWarnings("rawtypes")
public interface Invokable extends Function1 {
}
