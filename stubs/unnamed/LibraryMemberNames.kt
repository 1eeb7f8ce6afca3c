// Stand-in for the obfuscated names (from the minified build the library copies came from) under
// which TypedWrapper reaches members of real library classes. Each hands on to the real member: a
// renamed method by its real name, a private field or method by reflection. A value of the
// copies' own type, for which the real class has no field, is kept beside the object.
package unnamed

import android.graphics.drawable.Drawable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.MessageLite
import java.lang.reflect.Field
import java.util.WeakHashMap
import androidx.appcompat.widget.ActionMenuView

private fun field(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }

private val kept = WeakHashMap<Any, HashMap<String, Any?>>()

private fun keptValue(owner: Any, name: String): Any? = synchronized(kept) { kept[owner]?.get(name) }

private fun keep(owner: Any, name: String, value: Any?) {
    synchronized(kept) { kept.getOrPut(owner) { HashMap() }[name] = value }
}

// Window insets: WindowInsetsCompat's Impl is not public, so the insets stand for it.
val WindowInsetsCompat.impl: WindowInsetsCompat get() = this

@Suppress("DEPRECATION")
fun WindowInsetsCompat.systemWindowInsetTop(): Int = getSystemWindowInsetTop()

@Suppress("DEPRECATION")
fun WindowInsetsCompat.consumeSystemInsets(): WindowInsetsCompat = consumeSystemWindowInsets()

/** CollapsingToolbarLayout.lastInsets. */
var CollapsingToolbarLayout.N0: WindowInsetsCompat?
    get() = field(CollapsingToolbarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CollapsingToolbarLayout::class.java, "lastInsets").set(this, value)

/** AppBarLayout.lastInsets. */
var AppBarLayout.g: WindowInsetsCompat?
    get() = field(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(AppBarLayout::class.java, "lastInsets").set(this, value)

/** AppBarLayout.statusBarForeground. */
val AppBarLayout.q: Drawable? get() = statusBarForeground

fun AppBarLayout.getTopInset(): Int =
    AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int

/** CoordinatorLayout.mLastInsets. */
var CoordinatorLayout.n: WindowInsetsCompat?
    get() = field(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

/** CoordinatorLayout.mDrawStatusBarBackground. */
var CoordinatorLayout.o: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** ActionMenuView's menu callback, in the copies' own MenuBuilderCallback type. */
var ActionMenuView.K0: MenuBuilderCallback?
    get() = keptValue(this, "K0") as MenuBuilderCallback?
    set(value) = keep(this, "K0", value)

/** ActionMenuView's item-click listener, in the copies' own type. */
var ActionMenuView.P0: Any?
    get() = keptValue(this, "P0")
    set(value) = keep(this, "P0", value)

// protobuf's CodedOutputStream.
fun CodedOutputStream.A(fieldNumber: Int, wireType: Int) = writeTag(fieldNumber, wireType)
fun CodedOutputStream.B(fieldNumber: Int, value: Int) = writeUInt32(fieldNumber, value)
fun CodedOutputStream.D(value: Long, fieldNumber: Int) = writeUInt64(fieldNumber, value)
fun CodedOutputStream.o(fieldNumber: Int, value: Boolean) = writeBool(fieldNumber, value)
fun CodedOutputStream.p(fieldNumber: Int, value: ByteString) = writeBytes(fieldNumber, value)
fun CodedOutputStream.q(fieldNumber: Int, value: Int) = writeFixed32(fieldNumber, value)
fun CodedOutputStream.s(value: Long, fieldNumber: Int) = writeFixed64(fieldNumber, value)
fun CodedOutputStream.u(fieldNumber: Int, value: Int) = writeInt32(fieldNumber, value)

/** Writes the message length-delimited; its own schema is the one given for a generated message. */
fun CodedOutputStream.w(fieldNumber: Int, value: MessageLite?, schema: ProtoSchema<Any?>) = writeMessage(fieldNumber, value)

/** The writer that writes groups' fields through this stream (CodedOutputStream.wrapper). */
var CodedOutputStream.a: TypedWrapper?
    get() = keptValue(this, "a") as TypedWrapper?
    set(value) = keep(this, "a", value)
