// Stand-in for androidx.core's InputContentInfoCompat as ContentCommitInputConnection builds it:
// the wrapped platform content and a flag passed along with it.
package unnamed;

public final class CommittedContentInfo {
    public final PlatformContentInfo impl;
    public final boolean flag;

    public CommittedContentInfo(PlatformContentInfo impl, boolean flag) {
        this.impl = impl;
        this.flag = flag;
    }
}
