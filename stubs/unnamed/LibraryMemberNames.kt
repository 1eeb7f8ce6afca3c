// The members of real library classes that TypedWrapper reaches and that the libraries keep
// private or package-private, or that hold a value of the copies' own type: a private field or
// method is reached by reflection under its real name, and a value of the copies' own type, for
// which the real class has no field, is kept beside the object.
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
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

/** CollapsingToolbarLayout.lastInsets. */
var CollapsingToolbarLayout.lastInsets: WindowInsetsCompat?
    get() = field(CollapsingToolbarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CollapsingToolbarLayout::class.java, "lastInsets").set(this, value)

/** AppBarLayout.lastInsets. */
var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = field(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(AppBarLayout::class.java, "lastInsets").set(this, value)

fun AppBarLayout.getTopInset(): Int =
    AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int

/** CoordinatorLayout.mLastInsets. */
var CoordinatorLayout.lastInsets: WindowInsetsCompat?
    get() = field(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

/** CoordinatorLayout.mDrawStatusBarBackground. */
var CoordinatorLayout.drawStatusBarBackground: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** ActionMenuView's menu callback, in the copies' own MenuBuilderCallback type. */
var ActionMenuView.menuBuilderCallback: MenuBuilderCallback?
    get() = keptValue(this, "menuBuilderCallback") as MenuBuilderCallback?
    set(value) = keep(this, "menuBuilderCallback", value)

/** ActionMenuView's item-click listener, in the copies' own type. */
var ActionMenuView.onMenuItemClickListener: Any?
    get() = keptValue(this, "onMenuItemClickListener")
    set(value) = keep(this, "onMenuItemClickListener", value)

// protobuf's CodedOutputStream.
/** Writes the message length-delimited; its own schema is the one given for a generated message. */
fun CodedOutputStream.writeMessage(fieldNumber: Int, value: MessageLite?, schema: ProtoSchema<Any?>) = writeMessage(fieldNumber, value)

/** The writer that writes groups' fields through this stream (CodedOutputStream.wrapper). */
var CodedOutputStream.wrapper: TypedWrapper?
    get() = keptValue(this, "wrapper") as TypedWrapper?
    set(value) = keep(this, "wrapper", value)
