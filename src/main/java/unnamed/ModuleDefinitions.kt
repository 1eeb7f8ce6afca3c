/*
 * Implements one Function1 whose fixed caseIndex picks which of many unrelated lambdas runs on the
 * incoming value. Cases 0 and 7 fill a Koin Module with bean definitions, and the file-level OptIn
 * lets those direct registration calls use Koin members marked KoinInternalApi. Cases 4 and 5
 * convert between a packed CompactVector and an AnimationVector4D. Cases 18 to 28 and the else
 * branch either flatten records into ASN.1 sequences through Asn1Sequences.fromArray or rebuild
 * them from decoded lists, and two cases map object identifier strings to constants. The class
 * holds no state but caseIndex, and most branches cast value to the type they expect, so a wrong
 * argument type throws ClassCastException.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import okio.ByteString
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.presentation.MainActivityViewModel
import org.melvorix.client1.app_update.data.mappers.AppUpdateMapper
import org.melvorix.client1.app_update.data.repositories.DownloadRepository
import org.melvorix.client1.app_update.domain.DownloadInteractorImpl
import org.galtalin.domain.resolver.api.domain.model.PartnerType

/**
 * caseIndex is set once at construction, so an instance always runs the same branch of invoke; any
 * index outside 0 to 28 falls to the else branch, which expects a Generic.
 */
class ModuleDefinitions(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit from the side-effect branches, the built object from the conversion branches, a
     * Boolean from case 6, and null from cases 21 and 26 when the identifier is not recognised;
     * case 1 never returns normally.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Registers seven definitions: AppConfig, NetworkModule, ThemeProvider and
                // PrefsStore as singletons, then ViewModelFactory, Navigator and PlatformAdapter
                // as factories.
                val module = value as Module
                // Every bean in this branch shares the root scope qualifier, so each is resolved
                // from the root scope by its class key alone.
                val scopeQualifier = Qualifiers.rootScope
                val singleton = Kind.Singleton
                // Kind.Singleton makes Koin build an instance once and reuse it, while
                // Kind.Factory makes it run the definition again on every resolution.
                val factory = Kind.Factory
                // With no secondary types, indexPrimaryType binds each bean only under its primary
                // class, so asking for a supertype or interface finds nothing.
                val secondaryTypes = emptyList<Nothing>()
                val bean = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(AppConfig::class.java),
                    DefinitionBlock(
                        0
                    ),
                    singleton,
                    secondaryTypes,
                )
                // Every definition in this file is wrapped to match its kind:
                // SingleInstanceFactory for Kind.Singleton and FactoryInstanceFactory for
                // Kind.Factory.
                module.indexPrimaryType(SingleInstanceFactory(bean))
                val bean1 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(NetworkModule::class.java),
                    DefinitionBlock(
                        1
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean1))
                val bean2 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ThemeProvider::class.java),
                    DefinitionBlock(
                        2
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean2))
                val bean3 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(PrefsStore::class.java),
                    DefinitionBlock(
                        3
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean3))
                // ViewModelFactory is a factory, so each resolution gets a new object and nothing
                // from a previous one is shared.
                val bean4 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ViewModelFactory::class.java),
                    DefinitionBlock(
                        4
                    ),
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean4))
                val bean5 = BeanDefinition(scopeQualifier, Keys.keyOf(Navigator::class.java), DefinitionBlock(5), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean5))
                // PlatformAdapter is built by its own definition object rather than by a numbered
                // DefinitionBlock like the six beans before it.
                val platformAdapter = PlatformAdapterDefinition()
                val bean6 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(PlatformAdapter::class.java),
                    platformAdapter,
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean6))
                return Unit
            }

            // Always ends in an exception: ClassCastException if value is not a LongHolder,
            // otherwise NullPointerException.
            1 -> {
                val holderValue = (value as LongHolder).value
                throw NullPointerException()
            }

            2 -> {
                // Cases 2 and 3 only check that value is a Long and return Unit; a null or
                // non-Long value throws.
                value as Long
                return Unit
            }

            3 -> {
                value as Long
                return Unit
            }

            4 -> {
                // Inverse of case 5. For example packed 0x3F80000040000000 gives the bit patterns
                // 0x3F800000 and 0x40000000, that is 1.0f as the second component and 2.0f as the
                // third, with first and last copied as they are.
                val compact = value as CompactVector
                val converters = VectorConverters.instance
                val first = compact.first
                val packed = compact.packedPair
                // the two middle components are stored as raw float bits in the high and low halves
                return AnimationVector4D(
                    first,
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xFFFFFFFFL).toInt()),
                    compact.last,
                )
            }

            5 -> {
                val vector = value as AnimationVector4D
                val converters = VectorConverters.instance
                val first = vector.v1
                val second = vector.v2
                val third = vector.v3
                // toRawBits keeps every bit of the float, including NaN payloads and the sign of
                // -0.0, so case 4 restores exactly the same values.
                val high = second.toRawBits().toLong()
                // The mask on the third component is required because toLong sign-extends: for
                // -1.0f (bits 0xBF800000) the unmasked value would fill the high half with ones
                // and wipe out the second component. The shift needs no mask, since shl 32 drops
                // the extended upper bits of high. With 1.0f and 2.0f the result is
                // 0x3F80000040000000.
                val packed = (third.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
                val space = VectorSpaces.Default
                val last = vector.v4
                // The constructor order is (first, last, packed), not the AnimationVector4D order.
                // Keep the arguments in this order.
                return CompactVector(first, last, packed)
            }

            6 -> {
                // Gives true for any BaseMessage that is not a ProtoMessage and false for a
                // ProtoMessage.
                return (value as BaseMessage) !is ProtoMessage
            }

            7 -> {
                // Registers 45 definitions in the root scope: 33 singletons and 12 factories, all
                // keyed by their primary class with no secondary types.
                val module = value as Module
                val scopeQualifier = Qualifiers.rootScope
                val singleton = Kind.Singleton
                val factory = Kind.Factory
                val secondaryTypes = emptyList<Nothing>()
                val bean = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ConfigRepository::class.java),
                    ConfigRepositoryDefinition(),
                    singleton,
                    secondaryTypes,
                )
                // ConfigRepository, SessionManager and Lock each use a dedicated definition class,
                // while most other beans use a numbered DefinitionBlock or ServiceDefinition.
                module.indexPrimaryType(SingleInstanceFactory(bean))
                val bean1 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(SessionManager::class.java),
                    SessionManagerDefinition(),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean1))
                val bean2 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(AppsFlyerLogger::class.java),
                    DefinitionBlock(
                        16
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean2))
                val bean3 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(DeepLinkHandler::class.java),
                    DefinitionBlock(
                        8
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean3))
                val bean4 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(NotificationHelper::class.java),
                    DefinitionBlock(
                        20
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean4))
                val bean5 = BeanDefinition(scopeQualifier, Keys.keyOf(Lock::class.java), LockDefinition(), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean5))
                // The ServiceDefinition numbers 0 to 14 each appear once in this branch, and
                // across cases 0 and 7 the DefinitionBlock numbers 0 to 29 each appear once, so
                // every bean has a distinct creation block.
                val bean6 = BeanDefinition(scopeQualifier, Keys.keyOf(Registry::class.java), ServiceDefinition(1), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean6))
                val bean7 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ConnectionObserver::class.java),
                    ServiceDefinition(2),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean7))
                val bean8 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(AnalyticsTracker::class.java),
                    ServiceDefinition(3),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean8))
                val bean9 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ImageLoader::class.java),
                    ServiceDefinition(4),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean9))
                val bean10 = BeanDefinition(scopeQualifier, Keys.keyOf(EventBus::class.java), ServiceDefinition(5), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean10))
                val bean11 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(CacheStore::class.java),
                    ServiceDefinition(6),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean11))
                val bean12 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ErrorHandler::class.java),
                    ServiceDefinition(7),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean12))
                // ResolverDispatcher is a factory, so each resolution runs DefinitionBlock 27
                // again, while the ResolverLogger registered next is built once and reused.
                val bean13 = BeanDefinition(scopeQualifier, Keys.keyOf(ResolverDispatcher::class.java), DefinitionBlock(27), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean13))
                val bean14 = BeanDefinition(scopeQualifier, Keys.keyOf(ResolverLogger::class.java), ServiceDefinition(8), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean14))
                val bean15 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ResourceProvider::class.java),
                    ServiceDefinition(9),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean15))
                // AppUpdateMapper, like DownloadInteractorImpl and UpdateChecker below, uses its
                // own definition object and is registered as a factory.
                val appUpdateMapper = AppUpdateMapperDefinition()
                val bean16 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(AppUpdateMapper::class.java),
                    appUpdateMapper,
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean16))
                val bean17 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(PreferencesStorage::class.java),
                    ServiceDefinition(10),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean17))
                // SafeDomainResolver, Monitor and Gateway are factories, so callers never share an
                // instance of them.
                val bean18 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(SafeDomainResolver::class.java),
                    ServiceDefinition(11),
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean18))
                val bean19 = BeanDefinition(scopeQualifier, Keys.keyOf(Monitor::class.java), ServiceDefinition(12), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean19))
                val bean20 = BeanDefinition(scopeQualifier, Keys.keyOf(Gateway::class.java), ServiceDefinition(13), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean20))
                val downloadInteractor = DownloadInteractorDefinition()
                val bean21 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(DownloadInteractorImpl::class.java),
                    downloadInteractor,
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean21))
                val bean22 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ComponentHost::class.java),
                    ServiceDefinition(14),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean22))
                val bean23 = BeanDefinition(scopeQualifier, Keys.keyOf(RemoteConfig::class.java), DefinitionBlock(6), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean23))
                val bean24 = BeanDefinition(scopeQualifier, Keys.keyOf(PartnerType::class.java), DefinitionBlock(7), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean24))
                val bean25 = BeanDefinition(scopeQualifier, Keys.keyOf(ThemeManager::class.java), DefinitionBlock(9), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean25))
                val bean26 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(LanguageProvider::class.java),
                    DefinitionBlock(
                        10
                    ),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean26))
                val bean27 = BeanDefinition(scopeQualifier, Keys.keyOf(ReferralSettings::class.java), DefinitionBlock(11), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean27))
                val bean28 = BeanDefinition(scopeQualifier, Keys.keyOf(Source::class.java), DefinitionBlock(12), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean28))
                val bean29 = BeanDefinition(scopeQualifier, Keys.keyOf(ApiService::class.java), DefinitionBlock(13), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean29))
                val bean30 = BeanDefinition(scopeQualifier, Keys.keyOf(TokenStorage::class.java), DefinitionBlock(14), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean30))
                val bean31 = BeanDefinition(scopeQualifier, Keys.keyOf(TierPrefixSettings::class.java), DefinitionBlock(15), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean31))
                val bean32 = BeanDefinition(scopeQualifier, Keys.keyOf(NetworkStatus::class.java), DefinitionBlock(17), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean32))
                val bean33 = BeanDefinition(scopeQualifier, Keys.keyOf(ScreenLocker::class.java), DefinitionBlock(18), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean33))
                val bean34 = BeanDefinition(scopeQualifier, Keys.keyOf(DeviceInfo::class.java), DefinitionBlock(19), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean34))
                val bean35 = BeanDefinition(scopeQualifier, Keys.keyOf(DownloadRepository::class.java), DefinitionBlock(21), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean35))
                val updateChecker = UpdateCheckerDefinition()
                val bean36 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(UpdateChecker::class.java),
                    updateChecker,
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean36))
                val bean37 = BeanDefinition(scopeQualifier, Keys.keyOf(AppStarter::class.java), DefinitionBlock(22), factory, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bean37))
                val bean38 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(ConnectionObserver::class.java),
                    DefinitionBlock(23),
                    singleton,
                    secondaryTypes,
                )
                module.indexPrimaryType(SingleInstanceFactory(bean38))
                val bean39 = BeanDefinition(scopeQualifier, Keys.keyOf(PushHandler::class.java), DefinitionBlock(24), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean39))
                val bean40 = BeanDefinition(scopeQualifier, Keys.keyOf(CrashReporter::class.java), DefinitionBlock(25), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean40))
                val bean41 = BeanDefinition(scopeQualifier, Keys.keyOf(WebViewHelper::class.java), DefinitionBlock(26), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean41))
                val bean42 = BeanDefinition(scopeQualifier, Keys.keyOf(KeysProvider::class.java), DefinitionBlock(28), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean42))
                val bean43 = BeanDefinition(scopeQualifier, Keys.keyOf(StringCodec::class.java), DefinitionBlock(29), singleton, secondaryTypes)
                module.indexPrimaryType(SingleInstanceFactory(bean43))
                // MainActivityViewModel is registered as a plain factory keyed by its class, so
                // each resolution calls ServiceDefinition 0 and yields a new instance.
                val bean44 = BeanDefinition(
                    scopeQualifier,
                    Keys.keyOf(MainActivityViewModel::class.java),
                    ServiceDefinition(0),
                    factory,
                    secondaryTypes,
                )
                module.indexPrimaryType(FactoryInstanceFactory(bean44))
                return Unit
            }

            8 -> {
                // Copies mode, enabled and debug from the Config into a new ConfigResult in that
                // order.
                val config = value as Config
                val mode = config.mode
                val enabled = config.enabled
                val debug = config.debug
                return ConfigResult(mode, enabled, debug)
            }

            // Cases 9 and 10 print the throwable's stack trace to standard error and return Unit;
            // a value that is not a Throwable throws ClassCastException.
            9 -> {
                (value as Throwable).printStackTrace()
                return Unit
            }

            10 -> {
                (value as Throwable).printStackTrace()
                return Unit
            }

            11 -> {
                // Returns the same value typed as Long; a null or non-Long value throws.
                return value as Long
            }

            12 -> {
                // Delegates the whole conversion to RequestMapper.map; value must be a Request.
                return RequestMapper.map(value as Request)
            }

            13 -> {
                // Cases 13 and 14 only cast the placement scope and return Unit, placing nothing.
                value as androidx.compose.ui.layout.Placeable.PlacementScope
                return Unit
            }

            14 -> {
                value as androidx.compose.ui.layout.Placeable.PlacementScope
                return Unit
            }

            15 -> {
                // currentValueOf reads LocalContext at the node's position in the composition, so
                // this must run while the node is attached.
                val scope = value as Modifier.Node
                val contextLocal = androidx.compose.ui.platform.LocalContext
                // TV devices (leanback) get their own device type
                return if (((scope as CompositionLocalConsumerModifierNode).currentValueOf(contextLocal) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    // Chosen only when the package manager reports the leanback system feature;
                    // any other device gets HandheldDeviceType.
                    TvDeviceType.instance
                } else
                    HandheldDeviceType.instance
            }

            // Sets the semantics role to Role.Button so accessibility services announce the
            // element as a button.
            16 -> {
                (value as SemanticsPropertyReceiver).role = androidx.compose.ui.semantics.Role.Button
                return Unit
            }

            17 -> {
                (value as Modifier.Node as androidx.compose.ui.node.i).a()
                return Unit
            }

            18 -> {
                // Encodes a Validity as (notBefore, notAfter). Case 20 reads positions 0 and 1 back
                // in the same order, so the two must change together.
                return Asn1Sequences.fromArray(
                    (value as Validity).notBefore,
                    value.notAfter
                )
            }

            19 -> {
                // The list needs at least three elements in the order Long, AlgorithmIdentifier,
                // ByteString. Fewer elements throw IndexOutOfBoundsException.
                val items = value as List<*>
                // Elements past index 2 are ignored, and a wrong type at any of the first three
                // positions throws ClassCastException.
                return PrivateKeyInfo(
                    items[0] as Long,
                    items[1] as AlgorithmIdentifier,
                    items[2] as ByteString
                )
            }

            20 -> {
                // Both positions must hold non-null Longs; a null or other type throws.
                val items = value as List<*>
                // Decoding side of case 18. Position 0 becomes notBefore and position 1 becomes
                // notAfter.
                return Validity(
                    items[0] as Long,
                    items[1] as Long
                )
            }

            // Any other identifier string, or a value that is not a String at all, falls through
            // to null because the equality checks simply fail.
            21 -> {
                // both RSA object identifiers map to the same algorithm
                return if (value == "1.2.840.113549.1.1.11") {
                    SignatureAlgorithms.rsaSignature
                } else if (value == "1.2.840.113549.1.1.1") {
                    SignatureAlgorithms.rsaSignature
                } else if (value == "1.2.840.10045.2.1") {
                    SignatureAlgorithms.ecPublicKey
                } else null
            }

            22 -> {
                // Encodes an AlgorithmIdentifier with algorithm first and parameters second.
                return Asn1Sequences.fromArray(
                    (value as AlgorithmIdentifier).algorithm,
                    value.parameters
                )
            }

            23 -> {
                // Position 0 must be a String and becomes the constructor's second argument;
                // position 1 is passed uncast as the first argument, so it may be null or of any
                // type.
                val items = value as List<*>
                return AlgorithmIdentifier(
                    items[1],
                    items[0] as String
                )
            }

            24 -> {
                // Encodes a BasicConstraints as (ca, maxIntermediateCas). Case 25 reads the same
                // positions back.
                return Asn1Sequences.fromArray(
                    (value as BasicConstraints).ca,
                    value.maxIntermediateCas
                )
            }

            25 -> {
                // Position 0 must be a non-null Boolean, while position 1 may be null because it
                // is cast to Long?.
                val items = value as List<*>
                return BasicConstraints(
                    items[0] as Boolean,
                    items[1] as Long?
                )
            }

            // Maps the two extension identifiers to their ExtensionOids constants; any other
            // value, including one that is not a String, gives null.
            26 -> {
                return if (value == "2.5.29.17") {
                    ExtensionOids.subjectAltName
                } else if (value == "2.5.29.19") {
                    ExtensionOids.basicConstraints
                } else null
            }

            27 -> {
                val extension = value as Extension
                // Encodes an Extension as (id, critical, value). Case 28 reads the same three
                // positions back.
                return Asn1Sequences.fromArray(
                    extension.id,
                    extension.critical,
                    extension.value
                )
            }

            28 -> {
                // Positions 0 and 1 are cast, so an id that is not a String, or a critical flag
                // that is null or not a Boolean, throws.
                val items = value as List<*>
                // The value at index 2 is passed through uncast, so it may be of any type,
                // including null.
                return Extension(
                    items[0] as String,
                    items[1] as Boolean,
                    items[2]
                )
            }

            else -> {
                // Reached for every caseIndex outside 0 to 28, including negative ones; it encodes
                // the Generic's first and second values in that order.
                val pair = value as Generic
                return Asn1Sequences.fromArray(
                    pair.first,
                    pair.second
                )
            }
        }
    }
}
