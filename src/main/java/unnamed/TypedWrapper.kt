/*
 * Wraps one target object with an integer type code and implements many unrelated callback and
 * codec interfaces over it. Each constructor stores a fixed code and builds or checks the target.
 * The methods then cast that target to the kind they expect: a protobuf CodedOutputStream, a
 * ByteArrayOutputStream for DER bytes, a Parcel, a DNS record encoder writing into a ByteBuf,
 * views and menus, or a conversion tracker. Only onApplyWindowInsets and toString branch on the
 * code. Any other method called on a wrapper built around a different kind of target fails at its
 * cast, so callers must pair each method with the matching constructor.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import java.util.TreeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.appsflyer.AppsFlyerConversionListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

import io.netty.buffer.ByteBuf
import io.netty.handler.codec.UnsupportedMessageTypeException
import io.netty.handler.codec.dns.DefaultDnsRecordEncoder
import io.netty.handler.codec.dns.DnsOptPseudoRecord
import io.netty.handler.codec.dns.DnsPtrRecord
import io.netty.handler.codec.dns.DnsQuery
import io.netty.handler.codec.dns.DnsQuestion
import io.netty.handler.codec.dns.DnsRawRecord
import io.netty.handler.codec.dns.DnsRecord
import io.netty.handler.codec.dns.DnsRecordEncoder
import io.netty.handler.codec.dns.DnsSection
import io.netty.resolver.DefaultAddressResolverGroup
import io.netty.util.internal.StringUtil

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.net.ProtocolException
import java.net.SocketAddress
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects

import org.json.JSONObject
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import com.google.crypto.tink.shaded.protobuf.MessageLite
import io.netty.util.internal.ObjectUtil
import org.melvorix.client1.analytics.ConversionTracker

/**
 * The type code is set by the constructor used and never changes; target may be null only where a
 * constructor lets a null argument through, as the Serializable one does.
 */
open class TypedWrapper(
    @JvmField val type: Int,
    @JvmField val target: Any?,
) :
    MenuPresenterCallback,
    MenuBuilderCallback,
    MenuHoverListener,
    BaseGmsClient.ConnectionProgressReportCallbacks,
    AppsFlyerConversionListener,
    ViewCommand,
    PageChangeListener,
    InsetsListener,
    HolderProvider,
    ColorProvider,
    ListCodec,
    BooleanSource {

    /**
     * The target comes from createTarget: a depth-ordered TreeSet for 23, and a reflective
     * constructor for every other code.
     */
    constructor(type: Int) : this(type, createTarget(type))

    /**
     * Type 11; a null client throws at construction rather than at the first callback.
     */
    constructor(client: RemoteServiceClient?) : this(
        11,
        Objects.requireNonNull(client)
    )

    /**
     * Type 26, used by writeDnsMessage; the encoder is checked for null before it is stored.
     */
    constructor(recordEncoder: DnsRecordEncoder?) : this(
        26,
        recordEncoder.also { ObjectUtil.checkNotNull(it, "recordEncoder") }
    )

    constructor(serializable: Serializable?) : this(5, serializable)

    /**
     * Type 16; every protobuf write method here, writeGroup included, expects a wrapper built this
     * way, because only this constructor sets output.wrapper.
     */
    constructor(output: CodedOutputStream?) : this(
        16,
        output.also { NullChecks.checkNotNull(it, "output") }
    ) {
        // Links the stream back to this wrapper. writeGroup hands output.wrapper to the schema, so
        // nested fields are written through it.
        output!!.wrapper = this
    }

    /**
     * Type 29 stores an emoji helper built over the view, so target is the helper and not the
     * TextView itself.
     */
    constructor(view: TextView) : this(29, EmojiTextViewHelper(view))

    /**
     * Type 28, with an emoji helper built over the EditText in the same way.
     */
    constructor(text: EditText) : this(28, EmojiEditTextHelper(text))

    /**
     * Type 1 keeps config.manager as the target; the rest of the body only validates the config
     * and opens a preferences editor.
     */
    constructor(config: KeysetConfig) : this(1, config.manager) {
        val context: Context = config.context
        val keysetName: String? = config.keysetName
        val prefFileName: String? = config.prefFileName
        // A missing keyset name is reported as an illegal argument, and the NullPointerException
        // that follows ends construction.
        if (keysetName == null) {
            Failures.illegalArgument("keysetName cannot be null")
            throw NullPointerException()
        }
        val applicationContext = context.getApplicationContext()
        // A null file name selects the app's default shared preferences; otherwise the named file
        // is opened in private mode (0).
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
    }

    /**
     * Type 20 decodes Base64 with default flags into a fresh Parcel. Rewinding to position 0 lets
     * readTime and readDuration start at the first decoded byte.
     */
    constructor(encoded: String) : this(20, Parcel.obtain()) {
        val bytes = Base64.decode(encoded, 0)
        (target as Parcel).unmarshall(bytes, 0, bytes.size)
        (target as Parcel).setDataPosition(0)
    }

    /**
     * Type 25 stores whatever ConnectFutures.create returns for this bootstrap and address.
     */
    constructor(bootstrap: ClientBootstrap, address: SocketAddress) : this(
        25,
        ConnectFutures.create(bootstrap, address)
    )

    /**
     * Type 17 treats the target as a CollapsingToolbarLayout and type 7 as an AppBarLayout. Every
     * other code, not just one, treats it as a CoordinatorLayout.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat?): WindowInsetsCompat? =
        when (type) {
            17 -> {
                val collapsingToolbarLayout: CollapsingToolbarLayout = target as CollapsingToolbarLayout
                // Views that do not fit system windows record null, so a later switch of that flag
                // also counts as a change.
                val newInsets =
                    if (collapsingToolbarLayout.getFitsSystemWindows()) insets else null
                // Layout is requested only when the stored insets actually change, which avoids a
                // relayout on each identical dispatch.
                if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
                    collapsingToolbarLayout.lastInsets = newInsets
                    collapsingToolbarLayout.requestLayout()
                }
                // The toolbar consumes the system window insets, so nothing nested below it
                // receives them.
                insets!!.impl.consumeSystemWindowInsets()
            }

            7 -> {
                val appBarLayout: AppBarLayout = target as AppBarLayout
                val newInsets =
                    if (appBarLayout.getFitsSystemWindows()) insets else null
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets
                    // The layout draws only when statusBarForeground is set and there is a top
                    // inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0))
                    appBarLayout.requestLayout()
                }
                // Insets are returned unchanged, so the app bar does not consume them.
                insets
            }

            else -> {
                // Unlike the two branches above, a null insets argument fails here at once.
                val windowInsets: WindowInsetsCompat = insets!!
                var impl: WindowInsetsCompat = windowInsets.impl
                val coordinatorLayout: CoordinatorLayout = target as CoordinatorLayout
                // When the new insets equal the stored ones, no flags change, no child is
                // dispatched to and no layout is requested; the unchanged impl is returned.
                if (!Objects.equals(coordinatorLayout.lastInsets, windowInsets)) {
                    coordinatorLayout.lastInsets = windowInsets
                    // For example, a top inset of 24 enables the status bar background, and a top
                    // inset of 0 disables it.
                    coordinatorLayout.drawStatusBarBackground = windowInsets.systemWindowInsetTop > 0
                    // The layout skips drawing only when it has neither a status bar background
                    // nor a view background.
                    coordinatorLayout.setWillNotDraw(!coordinatorLayout.drawStatusBarBackground && coordinatorLayout.getBackground() == null)
                    // Each child that fits system windows and has a behavior gets the insets that
                    // the behaviors before it left; dispatch stops once they are consumed.
                    if (!impl.isConsumed()) {
                        var i = 0
                        val childCount: Int = coordinatorLayout.getChildCount()
                        while (true) {
                            if (i >= childCount) {
                                break
                            }
                            val childAt: View = coordinatorLayout.getChildAt(i)
                            if (childAt.getFitsSystemWindows()) {
                                val params: CoordinatorLayout.LayoutParams = childAt.getLayoutParams() as CoordinatorLayout.LayoutParams
                                val behavior = params.behavior
                                if (behavior != null) {
                                    // Each behavior receives what the earlier behaviors returned,
                                    // not the original insets.
                                    impl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl)
                                    if (impl.isConsumed()) break
                                }
                            }
                            i++
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                // The returned value is what the behaviors left, so it may be partly or fully
                // consumed.
                impl
            }
        }

    /**
     * Schedules a hover action for the menu after the given one among the showing cascade, 200 ms
     * from now.
     */
    override fun dispatchNext(menu: MenuModel?, item: MenuItemModel?) {
        val popup: CascadingPopup = target as CascadingPopup
        val handler: Handler = popup.hoverHandler
        // A null token clears every pending hover message, whichever menu posted it, so at most
        // one scheduled hover from here survives.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var i = 0
        // Linear search by identity for the menu's index; -1 means it is not showing, and then
        // nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (menu === showingMenus[i].menu) {
                break
            } else {
                i++
            }
        }
        if (i == -1) {
            return
        }
        val next = i + 1
        // With three showing menus and the hovered one at index 2, next is 3, so the pending
        // action gets null as its next menu. The menu is the token that cancelPending removes.
        handler.postAtTime(
            PendingHover(
                this,
                if (next < showingMenus.size) showingMenus[next] else null,
                item,
                menu
            ), menu, SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * The key is ignored; the target itself is returned as the holder.
     */
    override fun getHolder(holder: HolderKey?): ResourceHolder? {
        return target as ResourceHolder?
    }

    /**
     * Removes only the messages posted with this menu as their token, leaving other menus' pending
     * hovers in place.
     */
    override fun cancelPending(menu: MenuModel?, item: MenuItem?) {
        val popup: CascadingPopup = target as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(menu)
    }

    fun dispose() {
        target as Attachment
    }

    override fun close() {
        ((target as ResourceHolder).resource() as ReleasableResource).release()
    }

    /**
     * True once the cursor's position equals its end, for example position 5 with end 5; a
     * position past the end gives false.
     */
    override fun get(): Boolean {
        val cursor = target as RangeCursor
        return cursor.position == cursor.end
    }

    @Throws(EOFException::class, ProtocolException::class)
    override fun readList(reader: FieldReader): Any {
        // Decodes elements until peek returns null; an empty source yields an empty list rather
        // than an error.
        val list = ArrayList<Any?>()
        while (reader.peek() != null) {
            list.add((target as FieldAdapter).decode(reader))
        }
        return list
    }

    /**
     * value must be a List; each element, null included, is handed to the adapter in order.
     */
    override fun writeList(writer: FieldWriter, value: Any?) {
        val list = value as List<*>
        list.forEach { element ->
            (target as FieldAdapter).encode(writer, element)
        }
    }

    fun newWriter(): TypedWrapper {
        return DerWriter(target as ByteArrayOutputStream?, 1)
    }

    fun createEncoder(): DerWriter = DerWriter(target as ByteArrayOutputStream?, 0)

    /**
     * A double is written as its IEEE 754 bit pattern in a fixed 64-bit field.
     */
    fun writeDouble(value: Double, fieldNumber: Int) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value.toRawBits())
    }

    /**
     * ZigZag encoding maps small magnitudes to small varints: -1 becomes 1, 1 becomes 2, and -2
     * becomes 3.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeUInt32(fieldNumber, (value shr 31) xor (value shl 1))
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    /**
     * Walks the visit target's root with this wrapper as the visitor; a null target is only
     * reported.
     */
    fun writeTo(visitTarget: VisitTarget?) {
        if (visitTarget != null) {
            visitTarget.root().visit(this)
        } else {
            NullReports.report("null object detected")
        }
    }

    /**
     * Nodes must be attached before they join the depth-ordered set built by createTarget for type
     * 23.
     */
    fun addNode(layoutNode: LayoutNode) {
        if (!layoutNode.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as TreeSet<LayoutNode>).add(layoutNode)
    }

    /**
     * Returns whether the node was present; attachment is checked the same way as in addNode.
     */
    fun removeNode(layoutNode: LayoutNode): Boolean {
        if (!layoutNode.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as TreeSet<LayoutNode>).remove(layoutNode)
    }

    /**
     * A signed long is written as an unsigned varint, so a negative value takes the full ten-byte
     * varint.
     */
    fun writeInt64(value: Long, fieldNumber: Int) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    // Long form: a count byte with the high bit set, then the length big-endian
    fun writeLength(value: Int) {
        // For example, 300 needs two bytes, so 0x82 is written and then 0x01 and 0x2C; any value
        // up to 127 is a single byte.
        if (value > 127) {
            var rest = value
            var byteCount = 0
            do {
                rest = rest ushr 8
                byteCount++
            } while (rest != 0)
            writeByte((byteCount or 128).toByte().toInt())
            for (i in byteCount - 1 downTo 0) {
                writeByte((value shr (8 * i)).toByte().toInt())
            }
        } else {
            writeByte(value.toByte().toInt())
        }
    }

    /**
     * Resolves a color in three steps: the node's own provider, then the override color local,
     * then the content color local. A value of 16 at either of the first two steps falls through
     * to the next one.
     */
    override fun getColor(): Long {
        val node = target as TintedNode
        val color: Long = node.colorProvider.getColor()
        if (color != 16L) {
            return color
        }
        val overrideColor = LocalValues.read(node, OverrideColorLocal.KEY) as OverrideColor?
        if (overrideColor != null) {
            val value: Long = overrideColor.value
            if (value != 16L) {
                return value
            }
        }
        // The content color local is read and cast without a null check, so it must always be
        // present.
        return (LocalValues.read(node, ContentColorLocal.KEY) as PackedColor).value
    }

    fun writeUInt64(value: Long, fieldNumber: Int) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    /**
     * The nested element writes into the same byte stream through a separate DerOutput that is
     * marked as nested.
     */
    fun writeWith(element: DerElement) {
        val output = DerOutput(2, target as ByteArrayOutputStream?)
        output.nested = true
        element.encodeTo(output)
    }

    fun writeByte(value: Int) {
        (target as ByteArrayOutputStream).write(value)
    }

    // Tag numbers of 31 and above follow a 0x1f marker, base-128 when 128 or above
    fun writeTag(tagClass: Int, tagNumber: Int) {
        // For example, tag number 200 writes class|31 and then 0x81 0x48: the seven-bit groups
        // come most significant first, with the high bit set on every byte but the last.
        if (tagNumber < 31) {
            (target as ByteArrayOutputStream).write(tagClass or tagNumber)
        } else {
            (target as ByteArrayOutputStream).write(tagClass or 31)
            if (tagNumber < 128) {
                writeByte(tagNumber)
            } else {
                var v = tagNumber
                // Five bytes hold the 35 bits that a full int needs in seven-bit groups; the array
                // is filled from the end backward.
                val bs = ByteArray(5)
                var pos = 4
                bs[pos--] = (v and 0x7F).toByte()
                while (v > 127) {
                    v = v shr 7
                    bs[pos--] = ((v and 0x7F) or 0x80).toByte()
                }
                (target as ByteArrayOutputStream).write(bs, pos + 1, bs.size - pos - 1)
            }
        }
    }

    /**
     * The tag goes out as one raw byte, not through writeTag, so it must already be a complete tag
     * byte under 256.
     */
    fun writeByteArray(tag: Int, bytes: ByteArray) {
        writeByte(tag)
        writeLength(bytes.size)
        (target as ByteArrayOutputStream).write(bytes)
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), then the message fields, then an
     * end-group tag (wire type 4) with the same field number.
     */
    fun writeGroup(
        fieldNumber: Int,
        value: Any?,
        schema: ProtoSchema<Any?>,
    ) {
        val output = target as CodedOutputStream
        val message = value as MessageLite?
        output.writeTag(fieldNumber, 3)
        // The schema gets the stream's wrapper, so nested fields reach the same CodedOutputStream
        // through this class's write methods.
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    fun writeMessage(
        fieldNumber: Int,
        value: Any?,
        schema: ProtoSchema<Any?>,
    ) {
        (target as CodedOutputStream).writeMessage(fieldNumber, value as MessageLite?, schema)
    }

    /**
     * Enums are written as int32 varints, so a negative enum value takes ten bytes.
     */
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).writeBool(fieldNumber, value)
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeUInt32(fieldNumber, value)
    }

    fun translate(dx: Float, dy: Float) {
        (target as DrawingContext).transform().translate(dx, dy)
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin to (left, top). The size
     * packs width bits in its high 32 bits and height bits in its low 32.
     */
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as DrawingContext
        val transform = context.transform()
        // For example, a width of 100 with left 10 and right 20 leaves 70.
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // A negative result or NaN fails this check, because any comparison with NaN is false.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ArgumentErrors.illegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(packed)
        // The translation comes after the resize, so drawing coordinates then start at the inset
        // corner.
        transform.translate(left, top)
    }

    // Values whose low six bits are 16 or more get those bits incremented
    fun readTime(): Long {
        // For example, 80 has low bits 16 and becomes 81. A value of 63 becomes 64, carrying into
        // bit 6; values whose low bits are below 16 pass through unchanged.
        val readLong: Long = (target as Parcel).readLong()
        val low = 0x3fL and readLong
        return if (low >= 16L) (readLong and 0x3fL.inv()) or (low + 1L) else readLong
    }

    /**
     * Scales around the pivot: it moves the origin to the pivot, scales there, then moves back.
     * The pivot's x and y are float bits packed high and low.
     */
    fun applyPivotTransform(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as DrawingContext).transform()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        transform.translate(Float.fromBits(pivotXBits), Float.fromBits(pivotYBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    /**
     * Reads one kind byte. Kind 1 and kind 2 then read a float and pack it with their unit; any
     * other kind returns UNSPECIFIED without reading the float, so the Parcel must have been
     * written the same way.
     */
    fun readDuration(): Long {
        val parcel = target as Parcel
        val kindByte: Byte = parcel.readByte()
        val unitType: Long
        if (kindByte.toInt() == 1) {
            unitType = UnitKind.SCALED
        } else if (kindByte.toInt() == 2) {
            unitType = UnitKind.RELATIVE
        } else {
            unitType = 0L
        }
        return if (UnitKind.same(unitType, 0L)) SizedUnit.UNSPECIFIED else UnitPacking.pack(parcel.readFloat(), unitType)
    }

    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (target as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    /**
     * A float is written as its IEEE 754 bit pattern in a fixed 32-bit field.
     */
    fun writeFloat(fieldNumber: Int, value: Float) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value.toRawBits())
    }

    /**
     * 64-bit ZigZag: -1 becomes 1 and 1 becomes 2, written as an unsigned varint.
     */
    fun writeSInt64(value: Long, fieldNumber: Int) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }

    /**
     * Fixed64 and sfixed64 share the same eight little-endian bytes, so both methods make the same
     * call.
     */
    fun writeFixed64(value: Long, fieldNumber: Int) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    fun writeSFixed64(value: Long, fieldNumber: Int) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    /**
     * Writes a query in DNS wire form: the 12-byte header, then the questions, then the additional
     * records.
     */
    fun writeDnsMessage(message: DnsQuery, out: ByteBuf) {
        val encoder = target as DnsRecordEncoder

        out.writeShort(message.id())

        // The opcode byte is shifted left 14, and recursion-desired adds 0x100 to the flags.
        val flags = (message.opCode().byteValue().toInt() and 0xff) shl 14
        out.writeShort(if (message.isRecursionDesired) flags or 0x100 else flags)

        out.writeShort(message.count(DnsSection.QUESTION))

        // No answer or authority records are written
        out.writeShort(0)
        out.writeShort(0)

        out.writeShort(message.count(DnsSection.ADDITIONAL))

        // Questions carry only a name, type and class, with no TTL or data length.
        val questionCount: Int = message.count(DnsSection.QUESTION)
        for (i in 0 until questionCount) {
            val record = message.recordAt<DnsRecord>(DnsSection.QUESTION, i) as DnsQuestion
            encoder as DefaultDnsRecordEncoder
            DomainNames.write(record.name(), out)
            out.writeShort(record.type().intValue())
            out.writeShort(record.dnsClass())
        }

        val additionalCount: Int = message.count(DnsSection.ADDITIONAL)
        for (i in 0 until additionalCount) {
            val resource = message.recordAt<DnsRecord>(DnsSection.ADDITIONAL, i)
            encoder as DefaultDnsRecordEncoder
            when (resource) {
                is DnsQuestion -> {
                    DomainNames.write(resource.name(), out)
                    out.writeShort(resource.type().intValue())
                    out.writeShort(resource.dnsClass())
                }

                is DnsPtrRecord -> {
                    StandardRecordWriter.writeHeader(resource, out)
                    // Two bytes are skipped for RDLENGTH. The hostname is then written, and its
                    // length is filled in afterwards; an encoded name of 12 bytes stores 12 at
                    // lengthIndex.
                    val lengthIndex = out.writerIndex()
                    val contentStart = lengthIndex + 2
                    out.writerIndex(contentStart)
                    DomainNames.write(resource.hostname(), out)
                    out.setShort(lengthIndex, out.writerIndex() - contentStart)
                }

                is DnsOptPseudoRecord -> {
                    StandardRecordWriter.writeHeader(resource, out)
                    // An OPT pseudo-record gets its header and a zero RDLENGTH, so none of its
                    // options are written.
                    out.writeShort(0)
                }

                is DnsRawRecord -> {
                    StandardRecordWriter.writeHeader(resource, out)
                    val content: ByteBuf = resource.content()
                    val length = content.readableBytes()
                    out.writeShort(length)
                    // This form of writeBytes copies by index, so the raw record's content keeps
                    // its reader index and can be encoded again.
                    out.writeBytes(content, content.readerIndex(), length)
                }

                else -> {
                    // Any additional record of another kind stops the encoding with an exception;
                    // by then, bytes already written stay in out.
                    throw UnsupportedMessageTypeException(resource, *StandardRecordWriter.EXPECTED_TYPES)
                }
            }
        }
    }

    /**
     * For a submenu, remembers its item id as the open submenu and lets the presenter's callback
     * decide. The root menu, or a missing callback, gives false.
     */
    override fun onPrepareMenu(menu: MenuModel?): Boolean {
        val presenter = target as ActionMenuPresenterModel
        if (menu !== presenter.menu) {
            presenter.openSubMenuId = (menu as SubMenuModel).item.itemId
            val callback: MenuPresenterCallback? = presenter.callback
            if (callback != null) {
                return callback.onPrepareMenu(menu)
            }
        }
        return false
    }

    /**
     * A submenu closes its whole root menu before the presenter's callback hears of the change.
     */
    override fun onMenuVisibilityChanged(menu: MenuModel?, closeAllMenus: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback: MenuPresenterCallback? = (target as ActionMenuPresenterModel).callback
        callback?.onMenuVisibilityChanged(menu, closeAllMenus)
    }

    /**
     * On success, the remote service is requested with the client's scopes. On failure, the
     * registered listener, if any, is told, and nothing is retried.
     */
    override fun onReportServiceBinding(result: ConnectionResult) {
        val success = result.isSuccess
        val client = target as RemoteServiceClient
        if (success) {
            client.getRemoteService(null, (client as ScopedServiceClient).scopes)
            return
        }
        val failureListener = client.failureListener
        if (failureListener != null) {
            (failureListener.listener as ConnectionFailureHandler).onConnectionFailed(result)
        }
    }

    override fun onMenuClosed(menu: MenuModel?) {
        (target as ActionMenuView).menuBuilderCallback?.onMenuClosed(menu)
    }

    /**
     * Returns true as soon as any registered menu provider consumes the selection. The clicked
     * item is not passed to them, and without a listener the result is false.
     */
    override fun onMenuItemClick(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).onMenuItemClickListener
        if (listener != null) {
            for (entry in (listener as ToolbarClickListener).toolbar.menuHostHelper.menuProviders) {
                if (entry.provider.consumesSelection()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onScrolled(position: Int, offset: Float) {
    }

    override fun onScrollStateChanged(state: Int) {
    }

    /**
     * Closes the drawer only if it is open and its lock mode is not 2; the result tells the caller
     * whether a close happened.
     */
    override fun closeDrawerFor(view: View): Boolean {
        val drawerLayout = target as DrawerLayout
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view)
            return true
        }
        return false
    }

    /**
     * Null data returns at once without completing the tracker. Otherwise the tracker is completed
     * on both paths, after the referral values are stored when this is a first launch.
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        if (conversionData != null) {
            val tracker = target as ConversionTracker
            val referralRepository = tracker.referralRepository
            val firstLaunch: Any? = conversionData["is_first_launch"]
            // A missing first-launch flag counts as not the first launch.
            if (firstLaunch != null && firstLaunch as Boolean) {
                val campaign: Any? =
                    conversionData[if (conversionData["af_status"] == "Organic") "tag" else "campaign"]
                val referral: String? = campaign?.toString()
                if (referral != null && referral.length != 0) {
                    (referralRepository.value as ReferralSettingsImpl).storage.put("referral_dl", referral)
                }

                // Every value is flattened to a string, with null becoming "", so the
                // sub-parameter lookups below never see null.
                val values = LinkedHashMap<String, String>(MapCapacity.of(conversionData.size))
                for (entry in conversionData.entries) {
                    values[entry.key] = entry.value?.toString() ?: ""
                }

                val pb: String = values["af_sub1"] ?: ""
                val clickId: String = values["af_sub2"] ?: ""
                val siteIdSub: String = values["af_sub3"] ?: ""
                val partnerId: String = values["af_sub4"] ?: ""
                val other: String = values["af_sub5"] ?: ""
                val qTag: String = values["af_sub6"] ?: ""
                val subId: String = values["af_sub7"] ?: ""

                val postBack: String
                // A post-back is built only when pb, QTag or Subid is present. With only af_sub1 =
                // "x", it is {"pb":"x"}. With only af_sub2 set, post_back is stored as "", and the
                // click id is dropped.
                if (pb.length > 0 || qTag.length > 0 || subId.length > 0) {
                    val json = JSONObject()
                    putIfNotEmpty(json, "pb", pb)
                    putIfNotEmpty(json, "click_id", clickId)
                    putIfNotEmpty(json, "site_id", siteIdSub)
                    putIfNotEmpty(json, "partner_id", partnerId)
                    putIfNotEmpty(json, "other", other)
                    putIfNotEmpty(json, "QTag", qTag)
                    putIfNotEmpty(json, "Subid", subId)
                    postBack = json.toString()
                } else {
                    postBack = ""
                }
                (referralRepository.value as ReferralSettingsImpl).storage.put("post_back", postBack)

                // siteId is stored even when empty, replacing any earlier value.
                val siteId: String = values["af_siteid"] ?: ""
                (referralRepository.value as ReferralSettingsImpl).storage.put("siteId", siteId)
                ConversionTracker.complete(tracker)
                return
            }
            ConversionTracker.complete(tracker)
        }
    }

    /**
     * A failed lookup still completes the tracker, so whatever waits on it is released.
     */
    override fun onConversionDataFail(error: String?) {
        ConversionTracker.complete(target as ConversionTracker?)
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
    }

    /**
     * Type 0 prints the declaring class of the constructor, type 13 the bootstrap summary plus
     * resolver, and type 23 the node set; any other code uses Object.toString.
     */
    override fun toString(): String {
        return when (type) {
            0 -> StringUtil.simpleClassName(TypedWrapper::class.java) + '(' +
                    StringUtil.simpleClassName((target as Constructor<*>).declaringClass) + ".class)"

            13 -> {
                val sb = StringBuilder(describe())
                // Drops the closing parenthesis from describe so the resolver can be added inside
                // it before closing again.
                sb.setLength(sb.length - 1)
                DefaultAddressResolverGroup.INSTANCE?.also {
                    sb.append(", resolver: ").append(it)
                }
                sb.append(')').toString()
            }

            23 -> (target as TreeSet<LayoutNode>).toString()

            else -> super.toString()
        }
    }

    /**
     * Builds "Name(group: G, options: {...})" from whichever parts are set. Each part ends in ",
     * ", and the last of these is turned into ")" at the end.
     */
    fun describe(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append(StringUtil.simpleClassName(this))
        sb.append('(')
        val bootstrap = target as ClientBootstrap
        bootstrap.group?.also {
            sb.append("group: ").append(StringUtil.simpleClassName(it)).append(", ")
        }
        bootstrap.channelFactory?.also {
            sb.append("channelFactory: ").append(it).append(", ")
        }
        // Options are copied while holding the map's own lock, so the description sees a
        // consistent snapshot; attrs below are copied without a lock.
        val options: Map<*, *> = synchronized(bootstrap.options) {
            val current = bootstrap.options
            if (current.isEmpty()) {
                Collections.EMPTY_MAP
            } else {
                Collections.unmodifiableMap(HashMap(current))
            }
        }
        if (!options.isEmpty()) {
            sb.append("options: ").append(options).append(", ")
        }
        val currentAttrs = bootstrap.attrs
        val attrs: Map<*, *> = if (currentAttrs.isEmpty()) {
            Collections.EMPTY_MAP
        } else {
            Collections.unmodifiableMap(HashMap(currentAttrs))
        }
        if (!attrs.isEmpty()) {
            sb.append("attrs: ").append(attrs).append(", ")
        }
        bootstrap.handler?.also {
            sb.append("handler: ").append(it).append(", ")
        }
        // With nothing appended, "Name(" becomes "Name()". Otherwise "Name(group: G, " has its
        // comma replaced by ')' and the trailing space cut, giving "Name(group: G)".
        if (sb.get(sb.length - 1) == '(') {
            sb.append(')')
        } else {
            sb.setCharAt(sb.length - 2, ')')
            sb.setLength(sb.length - 1)
        }
        return sb.toString()
    }

    companion object {

        @JvmField
        val LOCK: Any = Any()

        /**
         * Type 23 gets a TreeSet ordered by node depth. Every other code gets ReflectiveInstance's
         * public no-arg constructor, and building fails if that constructor is missing.
         */
        private fun createTarget(type: Int): Any {
            return when (type) {
                23 -> TreeSet(NodeDepthComparator.INSTANCE)
                else -> {
                    try {
                        ReflectiveInstance::class.java.getConstructor()
                    } catch (e: NoSuchMethodException) {
                        throw IllegalArgumentException(
                            "Class " + StringUtil.simpleClassName(ReflectiveInstance::class.java) + " does not have a public non-arg constructor",
                            e
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun putIfNotEmpty(jsonObject: JSONObject, key: String?, value: String) {
            if (value.length > 0) {
                jsonObject.put(key, value)
            }
        }
    }
}
