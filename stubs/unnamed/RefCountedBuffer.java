// Stand-in for an obfuscated Netty buffer type of the pipeline copies: a reference-counted message
// that is retained, as a slice of itself, when it is queued for writing.
package unnamed;

public interface RefCountedBuffer {
    /** A slice of the whole readable part that holds its own reference. */
    Object retainedSlice();
}
