// Stand-in for the copies' name of androidx.core's FontsContractCompat.FontRequestCallback.
package unnamed

typealias FontCallback = androidx.core.provider.FontsContractCompat.FontRequestCallback
