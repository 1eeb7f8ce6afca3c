// Stand-in for the copies' name of AppCompat's ActionMode.
package unnamed

typealias CompatActionMode = androidx.appcompat.view.ActionMode
