// Stand-in for an obfuscated Netty buffer type of the pipeline copies: a reference-counted message
// that is touched (its leak record marked) when it is queued for writing.
package unnamed;

public interface RefCountedBuffer {
    /** Records this access for leak detection and returns the message itself. */
    Object touch();
}
