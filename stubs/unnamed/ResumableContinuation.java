// Stand-in for the continuation type of the obfuscated coroutine copies: a Kotlin Continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResumableContinuation extends Continuation<Object> {}
