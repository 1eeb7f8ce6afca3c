// Stand-in for an obfuscated library helper that the copies call when a `when` matches none
// of its branches (Kotlin's NoWhenBranchMatchedException).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchErrors {
    private WhenBranchErrors() {}

    /** Always throws a NoWhenBranchMatchedException. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
