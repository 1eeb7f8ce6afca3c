/*
 * Forwards alpha, translation, duration, listener and cancel calls to a view's property animator
 * while holding the view only through a weak reference, so each call does nothing once the view
 * has been garbage-collected.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

public final class ViewAnimator {

    /**
     * Weak so that this wrapper never keeps a view alive.
     */
    public final WeakReference view;

    public ViewAnimator(View view) {
        this.view = new WeakReference(view);
    }

    public final void alpha(float value) {
        View target = (View)this.view.get();
        if (target != null) {
            target.animate().alpha(value);
        }

    }

    public final void cancel() {
        View target = (View)this.view.get();
        if (target != null) {
            target.animate().cancel();
        }

    }

    public final void setDuration(long duration) {
        View target = (View)this.view.get();
        if (target != null) {
            target.animate().setDuration(duration);
        }

    }

    public final void setListener(ViewPropertyAnimatorListener listener) {
        View target = (View)this.view.get();
        if (target != null) {
            if (listener != null) {
                // The listener is wrapped together with the view it applies to; null clears any
                // listener set before.
                target.animate().setListener(new ViewAnimationListenerAdapter(listener, target));
            } else {
                target.animate().setListener(null);
            }
        }

    }

    public final void translationY(float value) {
        View target = (View)this.view.get();
        if (target != null) {
            target.animate().translationY(value);
        }

    }

}
