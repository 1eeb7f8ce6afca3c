// Stand-in for the callback CompositeHelper runs when it is cancelled.
package unnamed

fun interface CancelCallback {
    fun invoke()
}
