// Stand-in for the transition listener interface (androidx.transition) in the form the
// ClipBoundsListener copy implements: pause and resume carry no transition.
package unnamed;

import androidx.transition.Transition;

public interface TransitionCallbacks {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause();

    void onTransitionResume();
}
