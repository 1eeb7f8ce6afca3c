// The names under which the library copies construct koin-android's inlined view model producers
// (synthetic classes there, which Kotlin cannot name), pointed at the stand-ins that do their work.
@file:Suppress("ClassName")

package unnamed

typealias `ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$1` = RetainedScopeFactoryProducer
typealias `ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$2` = RetainedScopeStoreProducer
typealias `ComponentActivityExtKt$createActivityRetainedScope$$inlined$viewModels$default$3` = RetainedScopeExtrasProducer
