/*
 * One class serves several unrelated roles through two shared fields, data and value, whose
 * meaning is set by the constructor used. The roles are a state set parsed from layout XML, a seed
 * source, a bottom-sheet state command, a bounded task queue, a shuffled pool of shorts, an
 * alert-dialog builder and a keyed hash. Each method casts data to the type its role needs, so it
 * works only on an instance built for that role and otherwise throws ClassCastException. The queue
 * methods lock on the instance itself; the other roles take no lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.netty.util.internal.PlatformDependent;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;

import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.Xof;
import org.spongycastle.crypto.prng.SP800SecureRandom;
import org.spongycastle.crypto.prng.X931SecureRandom;
import org.spongycastle.pqc.crypto.xmss.XMSSUtil;
import org.xmlpull.v1.XmlPullParserException;

public final class StateSetParser implements SeedSource, ViewCommand, TaskQueue {

    /**
     * Role-specific payload: a SparseArray of states, a random provider, a behavior, an
     * ArrayDeque, a short array, dialog parameters, a connection result or a digest.
     */
    public Object data;

    /**
     * Role-specific integer: default state id, seed bit count, target sheet state, queue capacity,
     * filled length of the short array, dialog theme, sub-error code or hash output length in
     * bytes.
     */
    public int value;
    /**
     * Reads the defaultState attribute, then walks the parser from its current event, collecting
     * State entries keyed by id with their Variant children, and stops at the closing StateSet tag
     * or at end of document.
     */
    public StateSetParser(Context context, XmlResourceParser parser) {
        // -1 means no default state; getResourceId falls back to it when the attribute is missing.
        this.value = -1;
        this.data = new SparseArray<>();
        new SparseArray<>();
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.StateSet);
        int indexCount = array.getIndexCount();

        for(int i = 0; i < indexCount; ++i) {
            int attribute = array.getIndex(i);
            if (attribute == Styleables.StateSet_defaultState) {
                this.value = array.getResourceId(attribute, this.value);
            }
        }
        // The TypedArray is recycled once its values have been read.
        array.recycle();

        try {
            int eventType = parser.getEventType();
            LayoutState state = null;

            // 0 = start of document, 1 = end of document, 2 = start tag, 3 = end tag
            for (; eventType != 1; eventType = parser.next()) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(parser.getName())) {
                            return;
                        }
                    } else {
                        String name = parser.getName();
                        switch (name) {
                            case "State":
                                // Each State becomes the current state, so the Variant tags that
                                // follow attach to it; a later State with the same id replaces the
                                // earlier one in the map.
                                state = new LayoutState(context, parser);
                                ((SparseArray) this.data).put(state.id, state);
                                continue;
                            case "LayoutDescription":
                                continue;
                            case "StateSet":
                                continue;
                            case "Variant": {
                                LayoutVariant variant = new LayoutVariant(context, parser);
                                // A Variant seen before any State is still parsed but then
                                // dropped.
                                if (state != null) {
                                    state.variants.add(variant);
                                }
                                continue;
                            }
                            default:
                                break;
                        }
                        // Only unrecognized start tags reach here; they are logged at verbose
                        // level and skipped.
                        Log.v("ConstraintLayoutStates", "unknown tag " + name);
                    }
                } else {
                    parser.getName();
                }
            }
        } catch (XmlPullParserException e) {
            // Parse failures are printed and the constructor returns normally, keeping whatever
            // states were read so far.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public byte[] getSeed() {
        int bits = this.value;
        SecureRandom random = ((RandomSeedProvider) this.data).random;
        // SP800 and X9.31 generators supply their bytes through nextBytes; any other SecureRandom
        // is asked for generateSeed. Adding 7 before dividing by 8 rounds the bit count up to
        // whole bytes: 256 bits give 32 bytes and 257 bits give 33.
        if (!(random instanceof SP800SecureRandom) && !(random instanceof X931SecureRandom)) {
            bits += 7;
            return random.generateSeed(bits / 8);
        }
        bits += 7;
        byte[] seed = new byte[bits / 8];
        random.nextBytes(seed);
        return seed;
    }

    @Override
    public int getBitCount() {
        return this.value;
    }

    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior) this.data).setState(this.value);
        return true;
    }

    @Override
    public synchronized void clear() {
        ((ArrayDeque) this.data).clear();
    }

    @Override
    public boolean offer(QueuedTask task) {
        synchronized (this) {
            // Bounded offer: when the deque already holds value tasks it refuses with false, so
            // capacity 3 accepts three tasks and rejects the fourth until one is polled.
            if (((ArrayDeque) this.data).size() == this.value)
                return false;
            return ((ArrayDeque) this.data).offer(task);
        }
    }

    @Override
    public int drain(TaskConsumer consumer, int limit) {
        int count;

        for(count = 0; count < limit; ++count) {
            Object task;
            synchronized(this) {
                // The lock is held only for each poll, not while the consumer runs, so other
                // threads can offer during consumption. The returned count is the number of tasks
                // handed over, less than limit when the queue empties first; a limit of 0 or below
                // consumes nothing.
                task = ((ArrayDeque)this.data).poll();
            }

            if (task == null) {
                break;
            }

            consumer.accept(task);
        }

        return count;
    }

    @Override
    public Object relaxedPoll() {
        synchronized(this) {
            return ((ArrayDeque)this.data).poll();
        }
    }

    /**
     * Wraps a non-null connection result with its sub-error code; the null check runs before
     * anything is stored.
     */
    public StateSetParser(ConnectionResult errorCode, int subErrorCode) {
        NullChecks.requireNonNull(errorCode);
        this.data = errorCode;
        this.value = subErrorCode;
    }

    public StateSetParser(int number, Object target) {
        this.data = target;
        this.value = number;
    }

    @Override
    public synchronized Object poll() {
        return ((ArrayDeque) this.data).poll();
    }

    /**
     * Mode 7 makes a task queue whose capacity is first; any other mode builds a pool holding
     * first to first+16383 in random order. The short cast keeps only the low 16 bits, so values
     * past 32767 wrap to negatives.
     */
    public StateSetParser(int first, int mode) {
        switch (mode) {
            case 7 -> {
                this.value = first;
                this.data = new ArrayDeque<>();
            }
            default -> {
                this.data = new short[16384];
                // value starts at 0, so each addShuffled call inserts into the filled prefix and
                // the loop fills all 16384 slots exactly.
                for (int index = 0; index < 16384; ++index) {
                    this.addShuffled(first + index);
                }
            }
        }
    }

    public StateSetParser(Context context) {
        // The theme resolved from 0 is resolved again when the context is wrapped, and the first
        // result is kept in value for create.
        int theme = SimpleAlertDialog.resolveTheme(context, 0);
        this.data = new DialogParams(new ContextThemeWrapper(context, SimpleAlertDialog.resolveTheme(context, theme)));
        this.value = theme;
    }

    /**
     * Both modes store the list; value ends up 0 either way, because mode 8 leaves the int field
     * at its default.
     */
    public StateSetParser(int mode, ArrayList items) {
        switch(mode) {
            default:
                this.value = 0;
                this.data = items;
                break;
            case 8:
                this.data = items;
        }

    }

    public StateSetParser() {}

    /**
     * Needs data to hold DialogParams, as set by the Context constructor, and builds the dialog in
     * the stored theme.
     */
    public SimpleAlertDialog create() 
    {

        // Step 1: Create the dialog using the stored context and theme
        SimpleAlertDialog dialog = new SimpleAlertDialog(((DialogParams) this.data).context, this.value);

        // Step 2: Handle custom title view
        View customView = ((DialogParams) this.data).customTitleView;
        // A custom title view takes precedence: when it is set, the title text and icon are not
        // applied.
        if (customView != null) 
        {
            dialog.controller.customTitleView = customView;
        } 
        else 
        {
            // Step 3: Set title
            CharSequence title = ((DialogParams) this.data).title;
            if (title != null) 
            {
                dialog.controller.title = title;
                TextView titleView = dialog.controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            // Step 4: Set icon
            Drawable icon = ((DialogParams) this.data).icon;
            if (icon != null) 
            {
                dialog.controller.icon = icon;
                ImageView iconView = dialog.controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(icon);
                }
            }
        }

        // Step 5: Handle list view for items
        if (((DialogParams) this.data).adapter != null) 
        {
            ListView listView = (ListView) ((DialogParams) this.data)
                    .inflater.inflate(dialog.controller.listLayout, null);

            int listItemLayoutId = ((DialogParams) this.data).singleChoice
                    ? dialog.controller.singleChoiceItemLayout
                    : dialog.controller.listItemLayout;

            ListAdapter adapter = ((DialogParams) this.data).adapter;
            if (adapter == null) {
                adapter = new ChoiceItemAdapter(((DialogParams) this.data).context, listItemLayoutId, android.R.id.text1, null);
            }

            dialog.controller.adapter = adapter;
            dialog.controller.checkedItem = ((DialogParams) this.data).checkedItem;

            // Item clicks are wired only when a click listener was supplied; without one the list
            // shows but does not react.
            if (((DialogParams) this.data).clickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(((DialogParams) this.data), dialog.controller));
            }

            // Single choice mode
            if (((DialogParams) this.data).singleChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }

            dialog.controller.listView = listView;
        }

        // Step 6: Set other dialog properties
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        if (((DialogParams) this.data).keyListener != null) {
            dialog.setOnKeyListener(((DialogParams) this.data).keyListener);
        }

        return dialog;
    }

    // Inserts the value at a random position of the filled part of the array.
    public void addShuffled(int number) {
        // Inside-out shuffle step: a slot in 0..value is picked, its element moves to the end, and
        // the new number takes its place; when the pick equals value, the number simply lands at
        // the end. For example with [5, 9] filled and pick 0, adding 7 gives [7, 9, 5].
        if (this.value < ((short[])this.data).length) {
            int position = PlatformDependent.threadLocalRandom().nextInt(this.value + 1);
            short[] values = (short[])this.data;
            values[this.value] = values[position];
            values[position] = (short)number;
            ++this.value;
        } else {

            // A full array reports an illegal state instead of writing past its end.
            Failures.illegalState("overflow");
        }
    }

    // Variant bounds are checked against a width and height of -1.
    public int resolveConstraintId(int stateId) 
    {
        // For stateId -1 the first state in the map is used and -1 is returned unless one of its
        // variants matches; for any other id the state under that id is used, falling back to its
        // own constraint id when no variant matches. A missing state gives -1. For example a
        // variant with minWidth NaN, minHeight -5 and both maxima NaN matches, while one with
        // minWidth 0 does not.
        if ((-1 == stateId)) 
        {
            LayoutState state;

            if (stateId == -1)
                state = (LayoutState)((SparseArray) this.data).valueAt(0);
            else
                state = (LayoutState)((SparseArray) this.data).get(-1);

            if (state != null) 
            {
                int match = -1;

                for(int index = 0, size = state.variants.size(); index < size; ++index) 
                {
                    LayoutVariant variant = (LayoutVariant)state.variants.get(index);
                    float maxHeight = variant.maxHeight;
                    float maxWidth = variant.maxWidth;
                    float minHeight = variant.minHeight;
                    float minWidth = variant.minWidth;
                    if ((Float.isNaN(minWidth) || !(-1.0F < minWidth)) && (Float.isNaN(minHeight) || !(-1.0F < minHeight))
                            && (Float.isNaN(maxWidth) || !(-1.0F > maxWidth)) && (Float.isNaN(maxHeight) || !(-1.0F > maxHeight))) {
                        match = index;
                        break;
                    }
                }

                if (-1 == match) {
                    return -1;
                }

                return match == -1 ? state.constraintId : ((LayoutVariant)state.variants.get(match)).constraintId;
            }
        } else {
            LayoutState state = (LayoutState)((SparseArray) this.data).get(stateId);
            if (state != null) 
            {
                int match = -1;
                for(int index = 0, size = state.variants.size(); index < size; ++index) 
                {
                    LayoutVariant variant = (LayoutVariant)state.variants.get(index);
                    float maxHeight = variant.maxHeight;
                    float maxWidth = variant.maxWidth;
                    float minHeight = variant.minHeight;
                    float minWidth = variant.minWidth;
                    if ((Float.isNaN(minWidth) || !(-1.0F < minWidth)) && (Float.isNaN(minHeight) || !(-1.0F < minHeight))
                            && (Float.isNaN(maxWidth) || !(-1.0F > maxWidth)) && (Float.isNaN(maxHeight) || !(-1.0F > maxHeight)))
                    {
                        match = index;
                        break;
                    }
                }

                if (match == -1) 
                {
                    return state.constraintId;
                }

                return ((LayoutVariant)state.variants.get(match)).constraintId;
            }
        }

        return -1;
    }



    public byte[] hashWithAddress(byte[] key, byte[] address) {
        byte[] result;
        // Requires a key of exactly value bytes and a 32-byte address, then hashes them under
        // domain 3; either length mismatch reports an illegal argument.
        if (key.length == this.value) {
            if (address.length == 32) {
                result = this.hash(3, key, address);
            } else {

                Failures.illegalArgument("wrong address length");
                result = null;
            }

            return result;
        } else {

            Failures.illegalArgument("wrong key length");
            result = null;
        }
        return result;
    }

    public byte[] hash(int domain, byte[] key, byte[] address) {
        // The domain number is encoded as a value-byte big-endian block, so with value 32 and
        // domain 3 the prefix is 31 zero bytes then 3. Prefix, key and address are fed in that
        // order, and changing the order changes the hash.
        byte[] prefix = XMSSUtil.toBytesBigEndian(domain, this.value);
        Digest digest = (Digest)this.data;
        digest.update(prefix, 0, prefix.length);
        digest.update(key, 0, key.length);
        digest.update(address, 0, address.length);
        int length = this.value;
        byte[] output = new byte[length];
        // An extendable-output digest is asked for exactly value bytes; a plain digest writes its
        // own fixed output size from offset 0.
        if (digest instanceof Xof) {
            ((Xof)digest).doFinal(output, 0, length);
        } else {
            digest.doFinal(output, 0);
        }
        return output;
    }

}
