/*
 * Predicate that reports whether it holds and yields its negated form.
 */
package unnamed;

public abstract class Condition {
    public abstract boolean isSatisfied();

    public abstract Condition negate();
}
