// Stand-in for androidx.core's adapter from an animator listener to a ViewAnimationListener: each
// animator event goes to the listener with the animated view.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationListenerAdapter extends AnimatorListenerAdapter {
    public final ViewAnimationListener listener;
    public final View view;

    public ViewAnimationListenerAdapter(ViewAnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }
}
