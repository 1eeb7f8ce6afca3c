// Stand-in for RecyclerView's package-private FastScroller, which the copies name: the animator
// that shows and hides the scroll bar and its animation state (0 hidden, 1 showing, 2 shown,
// 3 hiding).
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class FastScrollerState {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
