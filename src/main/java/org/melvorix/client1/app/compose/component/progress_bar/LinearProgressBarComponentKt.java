package org.melvorix.client1.app.compose.component.progress_bar;

import androidx.compose.ui.b;
import androidx.compose.ui.node.ComposeUiNode$Companion;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.AnimatableFactory;
import unnamed.BoxLayoutKt;
import unnamed.BoxScopeInstance;
import unnamed.Canvases;
import unnamed.Color;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocal;
import unnamed.CompositionLocalMap;
import unnamed.CompositionLocals;
import unnamed.Dimensions;
import unnamed.EffectsKt;
import unnamed.EmptyValue;
import unnamed.LinearGradient;
import unnamed.Lists;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.Modifiers;
import unnamed.Offset;
import unnamed.Palette;
import unnamed.ProgressBarTheme;
import unnamed.ProgressDrawer;
import unnamed.ProgressUpdateBlock;
import unnamed.ScopeUpdateScope;
import unnamed.TextAlign;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextStyles;
import unnamed.Updater;

public abstract class LinearProgressBarComponentKt {
    public static final void LinearProgressBarComponent(int progress, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1003202593);
        int dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CompositionLocal compositionLocal = CompositionLocals.current;
            float fraction = progress / 100.0F;
            // Gradient between the theme's two progress colours
            Color[] colors = new Color[2];
            long startColor = ProgressBarTheme.current().colors.progressStart;
            colors[0] = new Color(startColor);
            long endColor = ProgressBarTheme.current().colors.progressEnd;
            colors[1] = new Color(endColor);
            List colorList = Lists.listOf(colors);
            long end = Offset.INFINITE;
            LinearGradient gradient = new LinearGradient(colorList, 0L, end);
            long trackColor = Palette.trackColor;
            long textColor = Palette.textColor;
            Object rememberedAnimatable = composerImpl.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(rememberedAnimatable);
            }
            androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) rememberedAnimatable;
            Float boxedFraction = fraction;
            // Animates towards the new fraction whenever the progress changes
            boolean invalid = composerImpl.changedInstance(animatable) | composerImpl.changed(fraction);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                effect = new LinearProgressBarComponentKt$LinearProgressBarComponent$1$1(animatable, fraction, null);
                composerImpl.updateRememberedValue(effect);
            }
            EffectsKt.launchedEffect(composerImpl, boxedFraction, (Function2) effect);
            // Box holding the bar canvas and the percentage label
            Alignment alignment = Alignments.center;
            ModifierCompanion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxLayoutKt.boxMeasurePolicy(alignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = b.b(composerImpl, modifier);
            Function0 factory = ComposeUiNode$Companion.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, ComposeUiNode$Companion.f);
            Updater.set(composerImpl, localMap, ComposeUiNode$Companion.e);
            Updater.setKeyHash(composerImpl, hashCode, ComposeUiNode$Companion.g);
            Updater.update(composerImpl, ComposeUiNode$Companion.h);
            Updater.set(composerImpl, materialized, ComposeUiNode$Companion.d);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier canvasModifier = Modifiers.padding(
                    Modifiers.height(modifier, Dimensions.barHeight).then(Modifiers.fillMaxWidth), Dimensions.barPadding);
            boolean drawInvalid = composerImpl.changed(trackColor) | composerImpl.changedInstance(animatable)
                    | composerImpl.changed(gradient);
            Object drawBlock = composerImpl.rememberedValue();
            if (drawInvalid || drawBlock == empty) {
                drawBlock = new ProgressDrawer(trackColor, animatable, gradient);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Canvases.canvas(canvasModifier, (Function1) drawBlock, composerImpl, 6);
            TextStyle style = TextStyles.small();
            TextAlign textAlign = TextAlign.DEFAULT;
            TextKt.text(String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1)), null, textColor, null, 0L, 0L,
                    null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressUpdateBlock(progress, changed, 1);
        }
    }
}
