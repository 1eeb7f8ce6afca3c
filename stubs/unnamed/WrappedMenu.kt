// Stand-in for the copies' name of AppCompat's MenuWrapperICS, a platform Menu over a SupportMenu.
package unnamed

typealias WrappedMenu = androidx.appcompat.view.menu.MenuWrapperICS
