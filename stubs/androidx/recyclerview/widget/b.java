// Stand-in for RecyclerView's package-private FastScroller under the obfuscated name that the
// copies give it: the animator that shows and hides the scroll bar and its animation state
// (0 hidden, 1 showing, 2 shown, 3 hiding). The short names are the copies'.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class b {
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
    public int A;
}
