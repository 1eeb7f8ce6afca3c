/*
 * Wraps an InputConnection so content committed by the input method reaches a listener first; only
 * commits the listener declines go to the wrapped connection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final CommitContentListener commitListener;

    public ContentCommitInputConnection(InputConnection inputConnection, CommitContentListener listener) {
        // false makes the wrapper's target fixed after construction.
        super(inputConnection, false);
        this.commitListener = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle options) {
        CommittedContentInfo contentInfo = null;
        // On API levels below 25, or for null input, the listener receives null instead of wrapped
        // content info.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new CommittedContentInfo(new PlatformContentInfo(inputContentInfo), false);
        }
        // A true result consumes the commit and skips the wrapped connection.
        if (this.commitListener.onCommitContent(contentInfo, flags, options)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, options);
    }
}
