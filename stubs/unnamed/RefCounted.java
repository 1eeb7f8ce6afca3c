// Stand-in for Netty's ReferenceCounted as the obfuscated library copies name it.
package unnamed;

public interface RefCounted {
    RefCounted retain();

    RefCounted touch();

    RefCounted touch(Object hint);
}
