package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback, passed where the Kotlin callers take a Function1. */
@SuppressWarnings("rawtypes")
public interface UnaryCallback extends Function1 {
    @Override
    Object invoke(Object value);
}
