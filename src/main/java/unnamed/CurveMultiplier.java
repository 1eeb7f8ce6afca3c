package unnamed;

import java.math.BigInteger;

/**
 * Base class for an elliptic curve Point multiplier.
 */
public abstract class CurveMultiplier {
    /**
     * Multiply the given Point by k.
     *
     * @param k
     *            The multiplicator.
     * @return <code>k * point</code>
     */
    public abstract CurvePoint multiply(CurvePoint point, BigInteger k);
}
