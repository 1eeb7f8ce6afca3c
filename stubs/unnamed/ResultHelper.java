// Stand-in for Kotlin's Result helpers as the obfuscated copies name them. Hands on to the
// standard library.
package unnamed;

import kotlin.ResultKt;

public final class ResultHelper {
    private ResultHelper() {}

    /** The value of a failed Result (Result.failure(exception), unboxed). */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
