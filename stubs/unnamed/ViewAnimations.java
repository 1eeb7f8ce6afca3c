// Stand-in for the map of view property animators that AndroidX's ViewCompat keeps (obfuscated in
// the copies).
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewAnimations() {}
}
