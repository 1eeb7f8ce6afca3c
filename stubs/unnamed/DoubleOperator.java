// Stand-in for an obfuscated function interface on doubles (Compose's DoubleFunction-like
// operator) that Preconditions implements.
package unnamed;

public interface DoubleOperator {
    double identity(double value);
}
