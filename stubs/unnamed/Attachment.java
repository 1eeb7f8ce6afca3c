// Stand-in for a library-internal attachment that TypedWrapper.dispose checks its target against.
package unnamed;

public interface Attachment {
}
