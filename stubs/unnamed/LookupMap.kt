// Stand-in for the copies' name of androidx.collection's SimpleArrayMap.
package unnamed

typealias LookupMap = androidx.collection.SimpleArrayMap<Any?, Any?>
