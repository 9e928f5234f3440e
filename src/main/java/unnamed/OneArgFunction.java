package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The Kotlin standard library's one-argument function type, as Java code implements it.
 */
public interface OneArgFunction extends Function1<Object, Object> {
}
