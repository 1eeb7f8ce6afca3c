// Stand-in for Netty's MessageSizeEstimator.Handle as the obfuscated copies name it: estimates a
// message's size in bytes.
package unnamed;

public interface SizeEstimatorHandle {
    int size(Object message);
}
