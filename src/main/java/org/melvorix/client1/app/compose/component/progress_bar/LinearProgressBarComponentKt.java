/*
 * Renders a horizontal progress bar from an integer progress value. The value is turned into a
 * fraction, and a launched effect animates a remembered Animatable toward it. Inside a centred
 * box, a canvas draws from the track colour, that Animatable and a gradient built from the theme's
 * two colours, and a text label is stacked on top. Remembered slots are read in a fixed order
 * (Animatable, effect, draw block) that must stay the same on every composition.
 */
package org.melvorix.client1.app.compose.component.progress_bar;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Alignments;
import unnamed.AnimatableFactory;
import unnamed.BoxLayoutKt;
import unnamed.Canvases;
import unnamed.Color;
import unnamed.Dimensions;
import unnamed.EffectsKt;
import unnamed.LinearGradient;
import unnamed.Modifiers;
import unnamed.Offset;
import unnamed.Palette;
import unnamed.ProgressBarTheme;
import unnamed.ProgressDrawer;
import unnamed.ProgressUpdateBlock;
import unnamed.TextKt;
import unnamed.TextStyles;
import unnamed.Updater;

public abstract class LinearProgressBarComponentKt {
    public static final void LinearProgressBarComponent(int progress, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1003202593);
        // Bit 4 marks progress as changed and bit 2 as unchanged, merged with the caller's flags.
        // With progress unchanged and changed = 0, dirty is 2.
        int dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        // Only when progress is known unchanged and the composer allows skipping is the whole body
        // skipped.
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            // There is no clamping: 50 gives 0.5 and 150 gives 1.5.
            float fraction = progress / 100.0F;
            // Gradient between the theme's two progress colours
            Color[] colors = new Color[2];
            long startColor = ProgressBarTheme.current().colors.progressStart;
            colors[0] = new Color(startColor);
            long endColor = ProgressBarTheme.current().colors.progressEnd;
            colors[1] = new Color(endColor);
            List colorList = CollectionsKt.listOf(colors);
            // The gradient runs from offset 0 to Offset.INFINITE.
            long end = Offset.INFINITE;
            LinearGradient gradient = new LinearGradient(colorList, 0L, end);
            long trackColor = Palette.trackColor;
            long textColor = Palette.textColor;
            Object rememberedAnimatable = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot holds the empty marker, so a new Animatable starting
            // at 0 is stored. The bar therefore animates up from zero the first time.
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(rememberedAnimatable);
            }
            Animatable animatable = (Animatable) rememberedAnimatable;
            // Animates towards the new fraction whenever the progress changes
            boolean invalid = composerImpl.changedInstance(animatable) | composerImpl.changed(fraction);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                effect = ProgressEffects.animateTo(animatable, fraction);
                composerImpl.updateRememberedValue(effect);
            }
            // Keyed on fraction, so a new progress value cancels the running animation and starts
            // one toward the new target.
            EffectsKt.launchedEffect(composerImpl, fraction, (Function2) effect);
            // Box holding the bar canvas and the percentage label
            Alignment alignment = Alignments.center;
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxLayoutKt.boxMeasurePolicy(alignment, false);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The first composition creates the layout node and later ones reuse it. This must be
            // paired with endNode below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals, key hash and modifier are applied to the node before its
            // children are emitted.
            Updater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.setKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Height is applied first, then full width, and padding is added last around that
            // size.
            Modifier canvasModifier = Modifiers.padding(
                    Modifiers.height(modifier, Dimensions.barHeight).then(Modifiers.fillMaxWidth), Dimensions.barPadding);
            // The remembered draw block is replaced only when one of its three inputs changes.
            boolean drawInvalid = composerImpl.changed(trackColor) | composerImpl.changedInstance(animatable)
                    | composerImpl.changed(gradient);
            Object drawBlock = composerImpl.rememberedValue();
            if (drawInvalid || drawBlock == empty) {
                drawBlock = new ProgressDrawer(trackColor, animatable, gradient);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Canvases.canvas(canvasModifier, (Function1) drawBlock, composerImpl, 6);
            TextStyle style = TextStyles.small();
            // The progress integer is the single format argument. 131066 marks which optional text
            // parameters take their defaults.
            TextKt.text(String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1)), null, textColor, null, 0L, 0L,
                    null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
            // Closes the box node opened by startReusableNode.
            composerImpl.endNode();
        } else {
            // Keeps the previous output when the body is skipped.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The scope is null when nothing observable was read. Otherwise the block re-invokes this
        // function with the same progress and flags on recomposition.
        if (scope != null) {
            scope.updateScope(new ProgressUpdateBlock(progress, changed, 1));
        }
    }
}
