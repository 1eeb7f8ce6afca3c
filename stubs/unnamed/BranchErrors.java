// Stand-in for the obfuscated Kotlin helper that a decompiled `when` calls when no branch
// matched; it throws, as the compiled `when` does.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {}

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
