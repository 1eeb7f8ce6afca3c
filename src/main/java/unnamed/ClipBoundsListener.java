/*
 * Keeps a view's clip bounds consistent through a transition. Pausing saves the current clip in a
 * view tag and applies clipStart; resuming restores the saved clip and clears the tag. When the
 * animation ends, clipStart or clipEnd is applied depending on direction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.R;
import androidx.transition.Transition;

public final class ClipBoundsListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public final View view;
    public final Rect clipEnd;
    public final Rect clipStart;

    public ClipBoundsListener(View view, Rect clipEnd, Rect clipStart) {
        this.view = view;
        this.clipEnd = clipEnd;
        this.clipStart = clipStart;
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        Rect clipBounds = view.getClipBounds();
        if (clipBounds == null) {
            // A view with no clip bounds is recorded as ChangeClipBounds.NO_CLIP, so after resume
            // it gets NO_CLIP rather than null.
            clipBounds = ChangeClipBounds.NO_CLIP;
        }
        view.setTag(R.id.transition_clip, clipBounds);
        view.setClipBounds(this.clipStart);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionResume() {
        View view = this.view;
        view.setClipBounds((Rect) view.getTag(R.id.transition_clip));
        // Clearing the tag lets the next pause store a fresh value.
        view.setTag(R.id.transition_clip, null);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean reverse) {
        View view = this.view;
        // A forward end applies clipStart and a reversed end applies clipEnd.
        if (!reverse) {
            view.setClipBounds(this.clipStart);
        } else {
            view.setClipBounds(this.clipEnd);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The one-argument form is handled as a forward end.
        onAnimationEnd(animator, false);
    }
}
