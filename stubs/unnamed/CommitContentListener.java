// Stand-in for the commit-content listener (androidx.core's InputConnectionCompat
// OnCommitContentListener) in the form ContentCommitInputConnection calls it: true consumes the
// commit.
package unnamed;

import android.os.Bundle;

public interface CommitContentListener {
    boolean onCommitContent(CommittedContentInfo contentInfo, int flags, Bundle options);
}
