// Stand-in for AndroidX's ListViewAutoScrollHelper as the obfuscated copies name it: scrolls a list
// while a touch rests near its edge, its runnable stepping the scroll once per animation frame.
package unnamed;

public class ListScrollAssistant {
    /** The view that the runnable is posted on and that gets the cancel event. */
    public final PopupListView target;
    /** The list that is scrolled. */
    public final PopupListView listTarget;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListScrollAssistant(PopupListView target) {
        this.target = target;
        this.listTarget = target;
    }

    /** True while the list can still scroll in the direction of the ramp's speed. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.velocity);
        return direction != 0 && listTarget.canScrollList(direction);
    }
}
