// Stand-in for the Kotlin standard library's no-argument function type (kotlin.jvm.functions.Function0),
// as Java code implements it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
