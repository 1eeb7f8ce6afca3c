// Stand-in for androidx.transition's R.id as the ClipBoundsListener copy names it.
package unnamed;

public final class TransitionIds {
    private TransitionIds() {}

    public static final int transition_clip = androidx.transition.R.id.transition_clip;
}
