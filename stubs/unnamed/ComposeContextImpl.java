// Stand-in for Compose's ComposerImpl as PermissionContent calls it: each call goes to the real
// Composer it wraps.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;

public final class ComposeContextImpl extends ComposeContext {
    public final Composer composer;

    public ComposeContextImpl(Composer composer) {
        this.composer = composer;
    }

    /** Runs the body unless the parameters are unchanged and the composer skips. */
    public boolean shouldExecute(int parametersChanged, boolean needsUpdate) {
        return needsUpdate || !composer.getSkipping();
    }

    public long compoundKeyHash() {
        return composer.getCompoundKeyHash();
    }

    public boolean inserting() {
        return composer.getInserting();
    }

    public CompositionLocalMap currentLocalMap() {
        return composer.getCurrentCompositionLocalMap();
    }

    public void startReusableNode() {
        composer.startReusableNode();
    }

    public void createNode(Function0 factory) {
        composer.createNode(factory);
    }

    public void useNode() {
        composer.useNode();
    }

    public boolean changed(int value) {
        return composer.changed(value);
    }

    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public Object consume(CompositionLocal local) {
        return composer.consume(local);
    }

    /** Ends the node that startReusableNode began. */
    public void end(boolean isNode) {
        composer.endNode();
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }
}
