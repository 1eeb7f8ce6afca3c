// Stand-in for Kotlin's Intrinsics.stringPlus under the name the library copies use: a null first
// part becomes "null".
package unnamed;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String first, Object second) {
        return first + second;
    }
}
