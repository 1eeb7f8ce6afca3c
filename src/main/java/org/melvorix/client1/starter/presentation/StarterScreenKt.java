package org.melvorix.client1.starter.presentation;

import androidx.compose.runtime.d;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.platform.s;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.melvorix.client1.app.common.viewmodel.core.udf.utils.observe.ComposeExtKt$CollectSideEffect$1$1;

import unnamed.AppTheme;
import unnamed.AppUpdateViewModel;
import unnamed.Dimensions;
import unnamed.StarterSizes;
import unnamed.StarterUiState;
import unnamed.bs2;
import unnamed.dl4;
import unnamed.eo2;
import unnamed.ff3;
import unnamed.fu3;
import unnamed.h5;
import unnamed.hd0;
import unnamed.hg0;
import unnamed.ig0;
import unnamed.ik0;
import unnamed.iw;
import unnamed.j1;
import unnamed.jd0;
import unnamed.jf1;
import unnamed.jk0;
import unnamed.k21;
import unnamed.kl1;
import unnamed.l21;
import unnamed.ld0;
import unnamed.lp;
import unnamed.lz2;
import unnamed.nc;
import unnamed.np;
import unnamed.ob2;
import unnamed.of4;
import unnamed.ot3;
import unnamed.pu2;
import unnamed.q73;
import unnamed.sl2;
import unnamed.sl4;
import unnamed.su2;
import unnamed.t75;
import unnamed.tm;
import unnamed.tm5;
import unnamed.tv4;
import unnamed.tz;
import unnamed.u25;
import unnamed.vh;
import unnamed.vr4;
import unnamed.vu4;
import unnamed.ww;
import unnamed.x25;
import unnamed.x71;
import unnamed.xz;
import unnamed.yf0;
import unnamed.yf0$a;
import unnamed.yw;
import unnamed.zf0;

public abstract class StarterScreenKt {

    /**
     * Draws the starter screen: a full-screen root box holding a centered column (image box, then
     * a loader box of the same size), plus the message text aligned to the bottom center of the
     * root box.
     */
    public static final void StarterScreen(dl4 state, zf0 composer, int changed) {
        hg0 composerImpl = (hg0) composer;
        composerImpl.Y(-1738106253);
        // Argument bits are 4 when f reports state as different and 2 otherwise, merged with the
        // caller's flags. The check below is false only when the two low bits come out as exactly
        // 2.
        int dirty = (composerImpl.f(state) ? 4 : 2) | changed;
        if (composerImpl.P(dirty & 1, (dirty & 3) != 2)) {
            q73 marker = ig0.a;
            pu2 modifier = su2.E;
            jf1 fillModifier = of4.b;
            su2 rootModifier = ob2.O(u25.k(fillModifier, AppTheme.current().colors.background, fu3.a), s.a, new t75(9));
            // Root box filling the screen
            bs2 rootPolicy = tz.d(nc.f, false);
            int rootKeyHash = Long.hashCode(composerImpl.U);
            ff3 rootLocalMap = composerImpl.l();
            su2 rootMaterialized = androidx.compose.ui.b.b(composerImpl, rootModifier);
            Function0 constructor = ComposeUiNode$Companion.b;
            // Every node block here uses the same order: a0, then k(constructor) or j0 depending
            // on T, then measure policy, locals, key hash, the deferred step and the modifier.
            // Each opened block is paired with one q(true) further down, so the calls must stay
            // balanced.
            composerImpl.a0();
            if (composerImpl.T) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            Function2 setMeasurePolicy = ComposeUiNode$Companion.f;
            eo2.I(composerImpl, rootPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode$Companion.e;
            eo2.I(composerImpl, rootLocalMap, setLocals);
            Integer boxedKeyHash = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode$Companion.g;
            eo2.v(composerImpl, boxedKeyHash, setKeyHash);
            Function1 applyDeferred = ComposeUiNode$Companion.h;
            eo2.E(composerImpl, applyDeferred);
            Function2 setModifier = ComposeUiNode$Companion.d;
            eo2.I(composerImpl, rootMaterialized, setModifier);
            xz boxScope = xz.a;
            float horizontalPadding = Dimensions.Dp48;
            k21 dpCompanion = l21.b;
            su2 columnModifier = tm5.L(modifier, horizontalPadding, 0.0F);
            ww centerHorizontally = nc.o;
            // Column holding the image and the step loader
            jd0 columnPolicy = hd0.a(lp.c, centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.U);
            ff3 columnLocalMap = composerImpl.l();
            su2 columnMaterialized = androidx.compose.ui.b.b(composerImpl, columnModifier);
            composerImpl.a0();
            if (composerImpl.T) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            eo2.I(composerImpl, columnPolicy, setMeasurePolicy);
            eo2.I(composerImpl, columnLocalMap, setLocals);
            eo2.v(composerImpl, columnKeyHash, setKeyHash);
            eo2.E(composerImpl, applyDeferred);
            eo2.I(composerImpl, columnMaterialized, setModifier);
            ld0 columnScope = ld0.a;
            // The image box and the loader box take the same StarterSizes height and width, so the
            // loader occupies a footprint equal to the image above it.
            su2 imageBoxModifier = of4.f(of4.b(modifier, StarterSizes.current(composerImpl).height), StarterSizes.current(composerImpl).width);
            bs2 imageBoxPolicy = tz.d(nc.i, false);
            int imageBoxKeyHash = Long.hashCode(composerImpl.U);
            ff3 imageBoxLocalMap = composerImpl.l();
            su2 imageBoxMaterialized = androidx.compose.ui.b.b(composerImpl, imageBoxModifier);
            composerImpl.a0();
            if (composerImpl.T) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            eo2.I(composerImpl, imageBoxPolicy, setMeasurePolicy);
            eo2.I(composerImpl, imageBoxLocalMap, setLocals);
            eo2.v(composerImpl, imageBoxKeyHash, setKeyHash);
            eo2.E(composerImpl, applyDeferred);
            eo2.I(composerImpl, imageBoxMaterialized, setModifier);
            jf1 fillMaxSize = of4.a;
            jk0 contentScale = ik0.d;
            // Only imageRes is read from the state here; the image fills its box.
            vr4.e(sl2.x(composerImpl, ((StarterUiState) state.getValue()).imageRes), fillMaxSize, null, contentScale, 0.0F, composerImpl, 25016, 104);
            composerImpl.q(true);
            su2 loaderBoxModifier = of4.f(of4.b(modifier, StarterSizes.current(composerImpl).height), StarterSizes.current(composerImpl).width);
            bs2 loaderBoxPolicy = tz.d(nc.c, false);
            int loaderBoxKeyHash = Long.hashCode(composerImpl.U);
            ff3 loaderBoxLocalMap = composerImpl.l();
            su2 loaderBoxMaterialized = androidx.compose.ui.b.b(composerImpl, loaderBoxModifier);
            composerImpl.a0();
            if (composerImpl.T) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            eo2.I(composerImpl, loaderBoxPolicy, setMeasurePolicy);
            eo2.I(composerImpl, loaderBoxLocalMap, setLocals);
            eo2.v(composerImpl, loaderBoxKeyHash, setKeyHash);
            eo2.E(composerImpl, applyDeferred);
            eo2.I(composerImpl, loaderBoxMaterialized, setModifier);
            DotStepLoader(((StarterUiState) state.getValue()).steps, composerImpl, 0);
            composerImpl.q(true);
            // There are two calls here. The first ends the loader box and the second ends the
            // column, so the text below is a child of the root box and not of the column.
            composerImpl.q(true);
            yw bottomCenter = nc.j;
            // bottomCenter alignment comes from the root box scope. Padding is HorizontalSpacing
            // and VerticalSpacing.
            su2 textModifier = tm5.L(xz.a(modifier, bottomCenter), Dimensions.HorizontalSpacing, Dimensions.VerticalSpacing);
            String message = ((StarterUiState) state.getValue()).message;
            kl1 fontFamily = x25.b;
            long textSize = Dimensions.TextSize;
            long lineHeight = Dimensions.TextLineHeight;
            tv4 textStyle = new tv4(textSize, fontFamily, lineHeight, 16646109);
            vu4.a(message, textModifier, sl4.b, null, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 384, 0, 131064);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ot3 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new iw(changed, 14, state);
        }
    }

    /**
     * Lays out one row of step items from list, all sharing a single progress value that starts at
     * 0.
     */
    public static final void DotStepLoader(List list, zf0 composer, int changed) {
        hg0 composerImpl = (hg0) composer;
        composerImpl.Y(-1877312613);
        int dirty = (composerImpl.h(list) ? 4 : 2) | changed;
        if (composerImpl.P(dirty & 1, (dirty & 3) != 2)) {
            q73 marker = ig0.a;
            // The value is built only while the slot still holds the empty marker. Later passes
            // reuse the same instance, so progress is not reset to 0 on recomposition.
            Object animatableSlot = composerImpl.M();
            yf0$a empty = yf0.b;
            if (animatableSlot == empty) {
                animatableSlot = vh.a(0.0F);
                composerImpl.g0(animatableSlot);
            }
            androidx.compose.animation.core.a progress = (androidx.compose.animation.core.a) animatableSlot;
            // The effect key is the constant Unit, so the key never differs between passes.
            Unit effectKey = Unit.INSTANCE;
            boolean progressChanged = composerImpl.h(progress);
            Object effectSlot = composerImpl.M();
            if (progressChanged || effectSlot == empty) {
                effectSlot = new StarterScreenKt$DotStepLoader$1$1(progress, null);
                composerImpl.g0(effectSlot);
            }
            x71.c(composerImpl, effectKey, (Function2) effectSlot);
            pu2 modifier = su2.E;
            su2 rowModifier = of4.b(tm5.N(modifier, 0.0F, Dimensions.Dp24Small, 0.0F, 0.0F, 13), Dimensions.LoaderHeight);
            lp arrangement = lp.a;
            float spacing = Dimensions.HorizontalSpacing;
            np spacedBy = new np(spacing, new tm(15));
            // The content lambda is rebuilt when either list or progress differs. Keying on list
            // alone would keep an old progress inside the lambda, and keying on progress alone
            // would keep an old list.
            boolean itemsChanged = composerImpl.h(list) | composerImpl.h(progress);
            Object contentSlot = composerImpl.M();
            if (itemsChanged || contentSlot == empty) {
                contentSlot = new j1(18, list, progress);
                composerImpl.g0(contentSlot);
            }
            u25.a(rowModifier, null, null, spacedBy, null, null, false, null, (Function1) contentSlot, composerImpl, 24582);
        } else {
            composerImpl.S();
        }
        ot3 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new iw(changed, 15, list);
        }
    }

    /**
     * Collects the view model state, builds a handler from onSideEffect and the view model, starts
     * an effect with that handler, and renders StarterScreen with the collected state.
     */
    public static final void CollectSideEffect(AppUpdateViewModel communicationViewModel, Function0 onSideEffect, zf0 composer, int changed) {
        hg0 composerImpl = (hg0) composer;
        composerImpl.Y(-872398349);
        // View model bits sit at 4/2 and onSideEffect bits at 32/16. Against mask 0x13, the value
        // 18 (2 + 16) is the only one passed as false.
        int dirty = (composerImpl.h(communicationViewModel) ? 4 : 2) | changed | (composerImpl.h(onSideEffect) ? 32 : 16);
        boolean changedFlag = true;
        if (composerImpl.P(dirty & 1, (dirty & 0x13) != 18)) {
            q73 marker = ig0.a;
            int viewModelDirty = dirty & 0xe;
            lz2 uiState = communicationViewModel.collectState(composerImpl);
            Object[] keys = new Object[0];
            // (dirty & 0x70) == 32 marks onSideEffect as different. Either that or a differing
            // view model rebuilds the handler.
            boolean handlerChanged = (dirty & 0x70) == 32 | composerImpl.h(communicationViewModel);
            Object handlerSlot = composerImpl.M();
            yf0 composerCompanion = zf0.a;
            rememberHandler: {
                if (!handlerChanged) {
                    if (handlerSlot != yf0.b) {
                        break rememberHandler;
                    }
                }
                handlerSlot = new j1(17, onSideEffect, communicationViewModel);
                composerImpl.g0(handlerSlot);
            }
            lz2 currentHandler = d.j((Function1) handlerSlot, composerImpl);
            // The key array is empty, so no key ever differs between passes.
            Object[] effectKeys = Arrays.copyOf(keys, 0);
            // This is true when the bits already mark the view model as different ((dirty & 6) ==
            // 4). It is also true when the bits are undecided and h reports a change. For example,
            // viewModelDirty 0 gives 0 ^ 6 = 6 > 4, so h decides. viewModelDirty 2 gives 4, so h
            // is not consulted.
            boolean viewModelChanged = ((viewModelDirty ^ 6) <= 4 || !composerImpl.h(communicationViewModel)) && (dirty & 6) != 4 ? false : changedFlag;
            boolean effectChanged = composerImpl.f(currentHandler) | viewModelChanged;
            Object effectSlot = composerImpl.M();
            rememberEffect: {
                if (!effectChanged) {
                    if (effectSlot != yf0.b) {
                        break rememberEffect;
                    }
                }
                effectSlot = new ComposeExtKt$CollectSideEffect$1$1(communicationViewModel, currentHandler, null);
                composerImpl.g0(effectSlot);
            }
            x71.d(effectKeys, (Function2) effectSlot, composerImpl);
            StarterScreen(uiState, composerImpl, 0);
        } else {
            composerImpl.S();
        }
        ot3 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new h5(communicationViewModel, onSideEffect, changed, 9);
        }
    }
}
