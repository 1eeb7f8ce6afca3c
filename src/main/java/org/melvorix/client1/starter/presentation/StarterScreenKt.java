/*
 * Builds the starter screen through direct calls on the Compose Composer. CollectSideEffect is the
 * entry point: it collects the view model's state, keeps the latest side-effect handler in a
 * State, launches a coroutine effect from StarterScreenEffects.collectSideEffects and then
 * composes StarterScreen with the collected state. StarterScreen lays out a full-screen box
 * holding a centered column and a message text pinned to the bottom. The column holds an image box
 * and a loader box, and the loader box hosts DotStepLoader, which remembers one Animatable,
 * launches a rotation effect on it and shows the steps in a LazyRow. Each function opens a restart
 * group, may skip when its arguments are unchanged, and registers a recomposer object so the
 * runtime can call it again.
 */
package org.melvorix.client1.starter.presentation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.melvorix.client1.R;

import unnamed.AppTheme;
import unnamed.SideEffectViewModel;
import unnamed.Dimensions;
import unnamed.Modifiers;
import unnamed.StarterScreenEffects;
import unnamed.StarterSizes;
import unnamed.StarterUiState;
import unnamed.Texts;
import unnamed.Updater;
import unnamed.SideEffectRecomposer;
import unnamed.StarterRecomposer;
import unnamed.IndexedCallback;

/**
 * Holds only static composable functions; being abstract, it cannot be instantiated directly.
 */
public abstract class StarterScreenKt {

    /**
     * Reads state.getValue() three times inside the restart group, for imageRes, steps and
     * message, so a change to the held StarterUiState invalidates this scope; changed is the
     * caller's bit mask and is OR-ed into the bits computed here.
     */
    public static final void StarterScreen(State state, Composer composer, int changed) {
        // The integer is this group's key; the group opened here is closed by endRestartGroup at
        // the end whether the body runs or is skipped.
        Composer composerImpl = composer.startRestartGroup(-1738106253);
        // Argument bits are 4 when changed reports state as different and 2 otherwise, merged with
        // the caller's flags. The check below is false only when the two low bits come out as exactly
        // 2.
        int dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        // Skipping also needs the composer to allow it, and it does not while inserting, so on the
        // first composition the body runs even with unchanged bits; changed compares by equals,
        // unlike the changedInstance identity checks in the other two functions.
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            // Background is applied before systemBarsPadding, so the theme color covers the whole
            // screen, including behind the system bars, while the content is inset.
            Modifier rootModifier = WindowInsetsPadding_androidKt.systemBarsPadding(Modifiers.background(fillModifier, AppTheme.current().colors.background));
            // Root box filling the screen
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Hash, locals and materialized modifier are captured before startReusableNode and
            // written into the node by the Updater calls once the node exists.
            int rootKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rootLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
            // One constructor is fetched once and reused for all four nodes created below.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every node block here uses the same order: startReusableNode, then
            // createNode(constructor) or useNode depending on getInserting, then measure policy,
            // locals, key hash and the modifier. Each opened block is paired with one endNode
            // further down, so the calls must stay balanced.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // These four setters are fetched once here and reused for the column and both inner
            // boxes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composerImpl, rootPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composerImpl, rootLocalMap, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.setKeyHash(composerImpl, rootKeyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composerImpl, rootMaterialized, setModifier);
            // boxScope is kept for align on the bottom text later, which only places direct
            // children of this root box.
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            float horizontalPadding = Dimensions.Dp48;
            // Dimensions.Dp48 and 0 are the two padding values given to the column.
            Modifier columnModifier = Modifiers.padding(modifier, horizontalPadding, 0.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Column holding the image and the step loader
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Updater.set(composerImpl, columnLocalMap, setLocals);
            Updater.setKeyHash(composerImpl, columnKeyHash, setKeyHash);
            Updater.set(composerImpl, columnMaterialized, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The image box takes its height and width from StarterSizes.current; the loader box
            // below uses the same two calls, so the two boxes get the same size.
            Modifier imageBoxModifier = Modifiers.width(Modifiers.height(modifier, StarterSizes.current(composerImpl).height), StarterSizes.current(composerImpl).width);
            MeasurePolicy imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int imageBoxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap imageBoxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier imageBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, imageBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, imageBoxPolicy, setMeasurePolicy);
            Updater.set(composerImpl, imageBoxLocalMap, setLocals);
            Updater.setKeyHash(composerImpl, imageBoxKeyHash, setKeyHash);
            Updater.set(composerImpl, imageBoxMaterialized, setModifier);
            Modifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
            ContentScale contentScale = ContentScale.Companion.getFit();
            // The drawable id comes from the current state's imageRes and the content description
            // from the app_name string; ContentScale.Fit scales the image uniformly so all of it
            // stays inside the box, drawn at alpha 1.
            ImageKt.Image(PainterResources_androidKt.painterResource(((StarterUiState) state.getValue()).imageRes, composerImpl, 0), StringResources_androidKt.stringResource(R.string.app_name, composerImpl, 0), fillMaxSize, null, contentScale, 1.0F, null, composerImpl, 25016, 104);
            // Closes the image box; the next two endNode calls close the loader box and then the
            // column, in reverse order of opening.
            composerImpl.endNode();
            Modifier loaderBoxModifier = Modifiers.width(Modifiers.height(modifier, StarterSizes.current(composerImpl).height), StarterSizes.current(composerImpl).width);
            // Top-center alignment keeps the loader row at the top of its box, while the image box
            // centers its content.
            MeasurePolicy loaderBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            int loaderBoxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap loaderBoxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier loaderBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, loaderBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, loaderBoxPolicy, setMeasurePolicy);
            Updater.set(composerImpl, loaderBoxLocalMap, setLocals);
            Updater.setKeyHash(composerImpl, loaderBoxKeyHash, setKeyHash);
            Updater.set(composerImpl, loaderBoxMaterialized, setModifier);
            // Passing 0 as changed leaves DotStepLoader to compare the steps list itself, by
            // identity.
            DotStepLoader(((StarterUiState) state.getValue()).steps, composerImpl, 0);
            composerImpl.endNode();
            composerImpl.endNode();
            Alignment bottomCenter = Alignment.Companion.getBottomCenter();
            // align(bottomCenter) is a BoxScope modifier, so the text sits at the bottom of the
            // root box, outside the column, padded by HorizontalSpacing and VerticalSpacing.
            Modifier textModifier = Modifiers.padding(boxScope.align(modifier, bottomCenter), Dimensions.HorizontalSpacing, Dimensions.VerticalSpacing);
            String message = ((StarterUiState) state.getValue()).message;
            FontFamily fontFamily = FontFamily.Companion.getDefault();
            long textSize = Dimensions.TextSize;
            long lineHeight = Dimensions.TextLineHeight;
            TextStyle textStyle = Texts.style(textSize, fontFamily, lineHeight);
            // Text color is fixed ARGB white (0xFFFFFFFF), whatever the theme background is.
            Texts.text(message, textModifier, ColorKt.Color(0xFFFFFFFF), textStyle, composerImpl, 0);
            // Closes the root box, the first node opened.
            composerImpl.endNode();
        } else {
            // A skipped body leaves its previous nodes and slots untouched.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the scope is not needed for recomposition; otherwise
        // StarterRecomposer is stored so the runtime can rerun this function with the same changed
        // and state.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StarterRecomposer(changed, 14, state));
        }
    }

    /**
     * The list is compared by identity, so a new list instance, even one with equal contents,
     * makes the body run and rebuilds the row content.
     */
    public static final void DotStepLoader(List list, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1877312613);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            // Remembered slots are read in a fixed order: the Animatable, then the effect block,
            // then the row content; each rememberedValue reads the next slot, so adding or
            // reordering these calls would hand cached objects to the wrong reads.
            Object animatableSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (animatableSlot == empty) {
                // Starts at 0 with a visibility threshold of 0.01 and is created only when the
                // slot is empty, so the same instance survives recompositions and keeps its
                // animated value.
                animatableSlot = AnimatableKt.Animatable(0.0F, 0.01F);
                composerImpl.updateRememberedValue(animatableSlot);
            }
            Animatable progress = (Animatable) animatableSlot;
            Unit effectKey = Unit.INSTANCE;
            boolean progressChanged = composerImpl.changedInstance(progress);
            Object effectSlot = composerImpl.rememberedValue();
            if (progressChanged || effectSlot == empty) {
                effectSlot = StarterScreenEffects.dotRotation(progress);
                composerImpl.updateRememberedValue(effectSlot);
            }
            // Keyed on Unit, the effect starts when the loader enters composition and keeps
            // running across recompositions until the loader leaves.
            EffectsKt.LaunchedEffect(effectKey, (Function2) effectSlot, composerImpl, 6);
            Modifier.Companion modifier = Modifier.Companion;
            // Padding values are 0, Dimensions.Dp24Small, 0 and 0, and the row height is fixed at
            // Dimensions.LoaderHeight.
            Modifier rowModifier = Modifiers.height(Modifiers.padding(modifier, 0.0F, Dimensions.Dp24Small, 0.0F, 0.0F), Dimensions.LoaderHeight);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = Dimensions.HorizontalSpacing;
            Arrangement.HorizontalOrVertical spacedBy = Modifiers.spacedBy(spacing);
            // The bitwise | runs both changedInstance checks on every pass; either a new list or a
            // new Animatable rebuilds the content callback.
            boolean itemsChanged = composerImpl.changedInstance(list) | composerImpl.changedInstance(progress);
            Object contentSlot = composerImpl.rememberedValue();
            if (itemsChanged || contentSlot == empty) {
                contentSlot = new IndexedCallback(18, list, progress);
                composerImpl.updateRememberedValue(contentSlot);
            }
            // LazyRow composes the items through the remembered content callback, built from the
            // list and the Animatable, with items spaced by spacedBy(HorizontalSpacing).
            LazyDslKt.LazyRow(rowModifier, null, null, false, spacedBy, null, null, false, (Function1) contentSlot, composerImpl, 0, 238);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores the list and changed so the runtime can rerun the loader alone when its scope
            // is invalidated.
            scope.updateScope(new StarterRecomposer(changed, 15, list));
        }
    }

    public static final void CollectSideEffect(SideEffectViewModel viewModel, Function0 onSideEffect, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-872398349);
        // viewModel takes bits 1-2 of dirty and onSideEffect bits 4-5: 4 or 32 when
        // changedInstance reports a new instance, and 2 or 16 otherwise.
        int dirty = (composerImpl.changedInstance(viewModel) ? 4 : 2) | changed | (composerImpl.changedInstance(onSideEffect) ? 32 : 16);
        boolean changedFlag = true;
        // Skipping needs bit 0 clear and bits 1 and 4 set. With both arguments unchanged and
        // changed 0, dirty is 2|16 = 18 and the mask gives 18, so the body may skip. With a new
        // onSideEffect, dirty is 2|32 = 34 and the mask gives 2, so the body runs.
        if ((dirty & 0x13) != 18 || !composerImpl.getSkipping()) {
            int viewModelDirty = dirty & 0xe;
            State uiState = viewModel.collectState(composerImpl, 0);
            Object[] keys = new Object[0];
            // (dirty & 0x70) == 32 holds only when the onSideEffect bits mark it as changed; the
            // bitwise | still calls changedInstance(viewModel) every pass, and a new view model
            // instance also rebuilds the handler.
            boolean handlerChanged = (dirty & 0x70) == 32 | composerImpl.changedInstance(viewModel);
            Object handlerSlot = composerImpl.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            rememberHandler: {
                if (!handlerChanged) {
                    if (handlerSlot != composerCompanion.getEmpty()) {
                        break rememberHandler;
                    }
                }
                handlerSlot = new IndexedCallback(17, onSideEffect, viewModel);
                composerImpl.updateRememberedValue(handlerSlot);
            }
            // rememberUpdatedState keeps one State and replaces its value with the newest handler
            // on each pass, so the running effect can reach the current callback without being
            // relaunched.
            State currentHandler = SnapshotStateKt.rememberUpdatedState((Function1) handlerSlot, composerImpl, 0);
            // An empty key array means the effect is launched when this call enters composition
            // and is not relaunched by later passes.
            Object[] effectKeys = Arrays.copyOf(keys, 0);
            // This is true when the bits already mark the view model as different ((dirty & 6) ==
            // 4). It is also true when the bits are undecided and changedInstance reports a change.
            // For example, viewModelDirty 0 gives 0 ^ 6 = 6 > 4, so changedInstance decides.
            // viewModelDirty 2 gives 4, so changedInstance is not consulted.
            boolean viewModelChanged = ((viewModelDirty ^ 6) <= 4 || !composerImpl.changedInstance(viewModel)) && (dirty & 6) != 4 ? false : changedFlag;
            // The effect block is rebuilt when the handler State instance or the view model
            // changes.
            boolean effectChanged = composerImpl.changed(currentHandler) | viewModelChanged;
            Object effectSlot = composerImpl.rememberedValue();
            rememberEffect: {
                if (!effectChanged) {
                    if (effectSlot != composerCompanion.getEmpty()) {
                        break rememberEffect;
                    }
                }
                // The block receives the State rather than the handler itself, so it can read the
                // newest handler through it.
                effectSlot = StarterScreenEffects.collectSideEffects(viewModel, currentHandler);
                composerImpl.updateRememberedValue(effectSlot);
            }
            EffectsKt.LaunchedEffect(effectKeys, (Function2) effectSlot, composerImpl, 0);
            // Passing 0 as changed lets StarterScreen decide, through its own equals check,
            // whether the collected State differs.
            StarterScreen(uiState, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // SideEffectRecomposer keeps both arguments and changed so the runtime can rerun this
            // function when its scope is invalidated.
            scope.updateScope(new SideEffectRecomposer(viewModel, onSideEffect, changed, 9));
        }
    }
}
