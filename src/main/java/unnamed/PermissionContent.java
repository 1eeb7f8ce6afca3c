/*
 * Composable body that draws a rounded, surface-coloured card. The card is an outer layout node
 * holding a weighted, scrollable inner node with a caution title and a read-files permission
 * message, followed by a divider and an open-settings text button that runs onOpenSettings.
 * Composition calls the lambda with a composer and a changed-flags int, and the body either emits
 * the whole tree or skips to the group end. Both nodes are emitted the same way: start a reusable
 * node, create or reuse it, then push measure policy, local map, key hash, tag and modifier
 * through the node updaters in that order.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.melvorix.client1.R;

public final class PermissionContent implements Function2 {

    /**
     * Size handed to SizeModifiers.padding to build the card's outer modifier.
     */
    public final float padding;

    /**
     * Passed to the text button; this class never calls it itself.
     */
    public final Function0 onOpenSettings;

    public PermissionContent(float padding, Function0 onOpenSettings) {
        this.padding = padding;
        this.onOpenSettings = onOpenSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext scope = (ComposeContext) obj;
        int intValue = ((Integer) obj2).intValue();
        // A changed value whose low two bits are 2 gives needsUpdate false. For example, flags 2
        // give needsUpdate false and bit 0, and flags 3 give true and 1. shouldExecute then
        // decides whether to emit.
        boolean needsUpdate = (intValue & 3) != 2;
        int bit = intValue & 1;
        ComposeContextImpl composer = (ComposeContextImpl) scope;
        if (composer.shouldExecute(bit, needsUpdate)) {
            CompositionMarker defaultKey = CompositionMarkers.defaultMarker;
            Modifier.Companion modifier = Modifier.Companion;
            float padding = this.padding;
            Modifier paddedModifier = SizeModifiers.padding(modifier, padding);
            Dimensions.INSTANCE.getClass();
            float width = Dimensions.Dp512;
            // Bounds the padded modifier with 0 and Dp512 as limits.
            Modifier sizedModifier = SizeModifiers.widthIn(paddedModifier, 0.0F, width, 1);
            ScrollStateHolder.instance.getClass();
            long bgColor = ScrollStateHolder.getState().palette.surface;
            CornerSize padding20 = Dimensions.Padding20;
            int defaultMode = RoundedShapes.mode;
            // All four corners use Padding20, so the rounding is uniform, and the fill is the
            // theme palette's surface colour.
            Modifier backgroundModifier = BackgroundModifiers.background(sizedModifier, bgColor, new RoundedCornerShape(padding20, padding20, padding20, padding20));
            Arrangement.INSTANCE.getClass();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignments.companion.getClass();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy rowMeasure = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer.composer, 6);
            // The compound key hash marks this node's place in the composition and is stored on
            // the node by setKeyHash below.
            int compositionId = Long.hashCode(composer.compoundKeyHash());
            CompositionLocalMap applier = composer.currentLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer.composer, backgroundModifier);
            UiNodes.companion.getClass();
            Function0 ctor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a new node is built from ctor; on later passes the existing
            // node is reused and only its properties are updated.
            if (composer.inserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each Updater call applies one property to the node just created or reused, so these
            // calls must come after the node is started and before its matching end.
            Updater.set(composer.composer, rowMeasure, setMeasurePolicy);
            Function2 setApplier = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer.composer, applier, setApplier);
            Integer boxedCompositionId = compositionId;
            Function2 setCompositionId = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.setKeyHash(composer.composer, boxedCompositionId, setCompositionId);
            Function1 setTag = UiNodes.setTag;
            Updaters.applyOnNode(composer, setTag);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer.composer, rowModifier, setModifier);
            ColumnScopeInstance.INSTANCE.getClass();
            LayoutWeight weight = new LayoutWeight(1.0f, false);
            Object[] emptyArgs = new Object[0];
            ScrollState.Companion.getClass();
            Saver keyFn = ScrollState.Companion.getSaver();
            boolean invalidated = composer.changed(0);
            Object cached = composer.rememberedValue();
            // The factory is rebuilt only when changed(0) reports a change or the remembered slot
            // still holds the empty marker. Otherwise the instance saved by updateRememberedValue
            // on an earlier pass is reused, so rememberSaveable gets the same factory on every
            // recomposition.
            rememberFactory: {
                if (!invalidated) {
                    Composer.Companion.getClass();
                    if (cached != Composer.Companion.getEmpty()) {
                        break rememberFactory;
                    }
                }
                cached = new DefaultValueFactory(21);
                composer.updateRememberedValue(cached);
            }
            // The scroll state comes from rememberSaveable with the ScrollState saver, and the
            // weight of 1 without fill sizes the inner node within the outer one.
            Modifier columnModifier = LayoutModifiers.scroll(weight, (ScrollState) Saveables.rememberSaveable(emptyArgs, keyFn, (Function0) cached, composer, 0));
            MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer.composer, 0);
            int columnCompositionId = Long.hashCode(composer.compoundKeyHash());
            CompositionLocalMap columnApplier = composer.currentLocalMap();
            Modifier columnModifierWithLayout = ComposedModifierKt.materializeModifier(composer.composer, columnModifier);
            // The inner node repeats the outer emission sequence with its own measure policy, key
            // hash, local map and modifier.
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            Updater.set(composer.composer, columnMeasure, setMeasurePolicy);
            Updater.set(composer.composer, columnApplier, setApplier);
            Updater.setKeyHash(composer.composer, columnCompositionId, setCompositionId);
            Updaters.applyOnNode(composer, setTag);
            Updater.set(composer.composer, columnModifierWithLayout, setModifier);
            float spacing = Dimensions.Dp16Small;
            Modifier spacedModifier = LayoutModifiers.padding(modifier, spacing, spacing, spacing, Dimensions.Dp8Small);
            Modifier startAlignment = SizeModifiers.fillMaxWidth;
            Modifier captionModifier = spacedModifier.then(startAlignment);
            String caution = StringResources_androidKt.stringResource(R.string.caution, composer.composer, 0);
            TextStyles.instance.getClass();
            FontFamily fontFamily = FontFamily.Companion.getDefault();
            long titleSize = Dimensions.Sp20;
            long titleLineHeight = Dimensions.Sp24;
            TextStyleSpec titleStyle;
            titleStyle = new TextStyleSpec(titleSize, fontFamily, titleLineHeight, 16646109);
            Themes.instance.getClass();
            CompositionLocal contentColorKey = ColorLocals.current;
            // The title keeps titleStyle's sizes but takes primaryText from the palette read
            // through ColorLocals.current, so it follows the current theme.
            TextStyleSpec captionStyle = TextStyleSpec.copy(titleStyle, ((ColorPalette) composer.consume(contentColorKey)).primaryText, 0L, null, null, 0L, 0L, null, null, 16777214);
            TextAlignSpec.companion.getClass();
            int maxLines = TextAlignSpec.start;
            TextViews.text(caution, captionModifier, 0L, null, 0L, 0L, new TextAlignSpec(maxLines), 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 130044);
            Modifier bodyModifier = LayoutModifiers.paddingDefault(modifier, spacing, 0.0f, spacing, Dimensions.Dp24Small, 2).then(startAlignment);
            String bodyText = StringResources_androidKt.stringResource(R.string.permission_message_read_files, composer.composer, 0);
            TextStyleSpec bodyStyle = TextStyleSpec.copy(TextStyles.body(), ((ColorPalette) composer.consume(contentColorKey)).secondaryText, 0L, null, null, 0L, 0L, null, null, 16777214);
            AutoSizeSpec fontWeight = AutoSizes.instance;
            long bodyFontSize = Dimensions.Sp8;
            long bodyLineHeight = Dimensions.Sp16;
            long bodyLetterSpacing = Dimensions.Sp1;
            fontWeight.getClass();
            // The body text is coloured secondaryText and gets a StepAutoSize built from Sp8, Sp16
            // and Sp1.
            TextViews.text(bodyText, bodyModifier, 0L, new StepAutoSize(bodyFontSize, bodyLineHeight, bodyLetterSpacing), 0L, 0L, new TextAlignSpec(maxLines), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130036);
            // Closes the inner node, so the divider and button below become children of the outer
            // node. Leaving this out would unbalance the group nesting.
            composer.end(true);
            float dividerThickness = Dimensions.Dp1;
            Modifier dividerModifier = SizeModifiers.height(modifier, dividerThickness);
            Dividers.horizontal(dividerModifier, 0.0F, ScrollStateHolder.getState().palette.divider, composer, 6);
            String open_settings = StringResources_androidKt.stringResource(R.string.open_settings, composer.composer, 0);
            Buttons.textButton(open_settings, this.onOpenSettings, composer, 0);
            // Closes the outer node opened by the first startReusableNode.
            composer.end(true);
        } else {
            // Skipping leaves the tree emitted on the previous pass in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
