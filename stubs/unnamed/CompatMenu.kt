// Stand-in for the copies' name of androidx.core's SupportMenu.
package unnamed

typealias CompatMenu = androidx.core.internal.view.SupportMenu
