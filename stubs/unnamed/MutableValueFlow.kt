// The name under which the library copies read a SavedStateHandle state flow: kotlinx.coroutines'
// MutableStateFlow.
package unnamed

typealias MutableValueFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>
