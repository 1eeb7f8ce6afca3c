/*
 * Runs one of twenty-nine unrelated computations, picked by an integer fixed at construction,
 * against a single untyped target that each branch casts to the type it needs. Most branches are
 * one-step lookups or factory calls. A few carry real logic: creating or reusing per-activity
 * dependency scopes, reading a saved "screen" value with recovery from a wrong type, and building
 * a file system over classpath directories and jars by parsing zip end records and central
 * directories. Branches run only for their side effects return Unit or true, so every call yields
 * a value.
 */
@file:OptIn(
    org.koin.core.annotation.KoinInternalApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class,
    kotlinx.serialization.InternalSerializationApi::class,
)

package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okio.Path.Companion.toPath
import okio.buffer
import okhttp3.internal.http2.ErrorCode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.component.getScopeId
import org.melvorix.client1.app.presentation.model.ScreenType
import org.melvorix.client1.starter.data.datasources.DomainResolverAdditionalDataSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Runs one of several small deferred computations on [target], selected by [caseIndex].
 */
class TargetDispatchFunction(val caseIndex: Int, val target: Any?) : () -> Any? {
    /**
     * Since caseIndex is a val, every call on one instance takes the same branch; indexes outside
     * 0..28, negatives included, reach the else branch. All casts are unchecked, so a target of
     * the wrong type throws ClassCastException from invoke.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (target as ClickableNode).onClick.invoke()
            // The branch returns true whatever the invoked function gave back.
            true
        }

        1 -> {
            val scheduler = (target as SchedulerHolder).scheduler
            // The read of scheduler.current happens while holding the monitor of scheduler.lock,
            // and that value is the result.
            synchronized(scheduler.lock) {
                scheduler.current
            }
        }

        2 -> {
            TaskRunner.execute(target as PendingTask)
            Unit
        }

        3 -> {
            // Kotlin's nullable-string plus yields "null_2" when the setting lookup returns null,
            // so this branch never returns null.
            Settings.Secure.getString((target as DeviceInfo).context.contentResolver, "android_id") + "_2"
        }

        4 -> {
            ServiceScope.get(target as ServiceScope, ScopedService::class) as ScopedService
        }

        5 -> {
            (target as Array<*>).asList()
        }

        6 -> {
            val counter = (target as AtomicIdGenerator).counter
            // Zero is never handed out as an id.
            var nextIndex = counter.getAndIncrement()
            // If the counter holds 0, the first read returns 0 and is discarded, and the next call
            // returns 1.
            while (nextIndex == 0L) {
                nextIndex = counter.getAndIncrement()
            }
            nextIndex
        }

        7 -> {
            target as CapturedInstance
        }

        8 -> {
            val activity = target as ScopeActivity
            val koin = activity.getKoin()
            val scopeId = activity.getScopeId()
            // The registry is checked first, so repeated calls for one activity reuse the scope
            // stored under its scope id.
            var scope = koin.getScopeOrNull(scopeId)
            if (scope == null) {
                val archetype = ScopeArchetypes.activityArchetype
                scope = activity.getKoin().createScope(
                    activity.getScopeId(),
                    TypeQualifier(activity::class),
                    activity,
                    archetype
                )
                // The close callback and the observer are attached only when this branch creates
                // the scope, so each is registered once per scope.
                scope.registerCallback(ScopeCloseCallback())
                activity.lifecycle.addObserver(ScopeLifecycleObserver(scope))
            }
            scope
        }

        9 -> {
            val activity = target as RetainedScopeActivity
            val factoryProducer = RetainedScopeFactoryProducer(activity)
            val storeProducer = RetainedScopeStoreProducer(activity)
            val extrasProducer = RetainedScopeExtrasProducer(null, activity)
            // The producers run in the order store, factory, extras, and their results go to
            // ViewModelProvider.create.
            val store = storeProducer.invoke()
            val factory = factoryProducer.invoke()
            val extras = extrasProducer.invoke()
            val viewModel = ViewModelProvider.create(store, factory, extras).get(ScopeHandlerViewModel::class)
            // The scope lives on the view model, so it is created only while the view model holds
            // none, and later calls return the same scope. Unlike branch 8, no source object is
            // passed, only the retained archetype.
            if (viewModel.scope == null) {
                viewModel.scope = activity.getKoin().createScope(
                    activity.getScopeId(),
                    TypeQualifier(activity::class),
                    null,
                    ScopeArchetypes.retainedArchetype
                )
            }
            viewModel.scope!!
        }

        10 -> {
            ((target as CertificateSource).load() as Iterable<*>).map {
                it as X509Certificate
            }
        }

        11 -> ConnectionObserverCallback(target as ConnectionObserver)

        12 -> {
            val layouts = (target as LayoutTracker).layouts
            var result: Any? = null
            val first = (layouts.firstLayout as ObservableState).value as LayoutCoordinates?
            if (first != null && first.isAttached) {
                val second = (layouts.secondLayout as ObservableState).value as LayoutCoordinates?
                if (second != null && second.isAttached) {
                    val third = (layouts.thirdLayout as ObservableState).value as LayoutCoordinates?
                    if (third != null && third.isAttached) {
                        result = layouts.result.value
                    }
                }
            }
            result
        }

        13 -> {
            (target as DomainResolverAdditionalDataSource).networkClient.create(Loader::class.java) as Loader
        }

        14 -> {
            val loader = target as () -> Any?
            try {
                // Only SSLPeerUnverifiedException becomes an empty list. Other exceptions from the
                // loader, or a result that is not a List, propagate.
                loader.invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }

        15 -> target as List<*>

        16 -> {
            val view = (target as DelegatableNode).requireView()
            // At API level 34 and above the Api34 controller is built; below that, the base
            // controller is built from the same view.
            if (Build.VERSION.SDK_INT >= 34) InputMethodControllerApi34(view) else InputMethodControllerBase(view)
        }

        17 -> {
            val session = target as Http2Session
            try {
                // A write failure does not escape. It fails the session with PROTOCOL_ERROR as
                // both codes and the exception as cause, and the branch returns Unit either way.
                session.frameWriter.ping(2, 0, false)
            } catch (e: IOException) {
                val code = ErrorCode.PROTOCOL_ERROR
                session.failConnection(code, code, e)
            }
            Unit
        }

        18 -> {
            (target as InputMethodHost).view.context
                .getSystemService("input_method") as InputMethodManager
        }

        19 -> {
            BaseInputConnection((target as InputConnectionHost).view as View, false)
        }

        20 -> {
            val handle = target as SavedStateHolder
            val store = handle.store
            val regular = store.regular
            val flows = store.flows
            val screenType: ScreenType? = try {
                // The flow entry wins, but when it exists and holds null, the regular entry is
                // used.
                val flow = flows.get("screen") as MutableStateFlow<Any?>?
                (if (flow != null) {
                    (flow as MutableStateFlow<Any?>).value ?: regular.get("screen")
                } else {
                    regular.get("screen")
                }) as ScreenType?
            } catch (e: ClassCastException) {
                // A wrong-typed "screen" value is removed from all three maps so later reads don't
                // hit it again, and the state falls back to the default.
                regular.remove("screen")
                store.providers.remove("screen")
                flows.remove("screen")
                null
            }
            // A null value, including one just removed, becomes ScreenType.START.
            MainActivityState(false, screenType ?: ScreenType.START)
        }

        21 -> {
            ComponentResolver.resolve((target as ComponentOwner).component()) as FeatureComponent
        }

        22 -> {
            val serializer = target as SingletonSerializer
            // The descriptor is named kotlin.Unit, has object kind and no child descriptors, and
            // gets DispatchAction(22, serializer) as its last argument.
            buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, *emptyArray(), builder = DispatchAction(22, serializer))
        }

        23 -> {
            SerializerOwnerDescriptor(target as SerializerOwner)
        }

        24 -> {
            val serializer = target as PolymorphicValueSerializer
            // The open polymorphic descriptor has no child descriptors and is then wrapped
            // together with the serializer's baseClass.
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                *emptyArray(),
                builder = DispatchAction(26, serializer)
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }

        25 -> {
            Settings.Secure.getString((target as Context).contentResolver, "android_id") + "_2"
        }

        26 -> {
            val fileSystem = target as ClasspathFileSystem
            val classLoader = fileSystem.classLoader
            val systemFileSystem = fileSystem.systemFileSystem
            // Only resources using the file protocol are kept, each paired with the system file
            // system and its path.
            val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    Pair(systemFileSystem, File(url.toURI()).toString().toPath())
                }
            }
            // Jars are found through their manifest resource, so a jar without
            // META-INF/MANIFEST.MF is not listed.
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) {
                    return@mapNotNull null
                }
                // For "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF", substring(4, suffixStart)
                // drops "jar:" and everything from the last "!", leaving "file:/app/lib.jar" for
                // URI and File to turn into a path.
                val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toString().toPath()
                val fileHandle = systemFileSystem.openReadOnly(zipPath)
                val zipFileSystem = try {
                    val size = fileHandle.size()
                    // The end record takes at least 22 bytes, so a shorter file cannot hold one;
                    // for a 100-byte file, the scan starts at 78.
                    var scanOffset = size - 22L
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The record's trailing comment length is an unsigned 16-bit field, at most
                    // 65535, so the signature can start no earlier than size minus 65558. For a
                    // 100-byte file, this bound clamps to 0.
                    val stopOffset = Math.max(size - 65558L, 0L)

                    // Scan backwards for the end of central directory record.
                    var record: EndOfCentralDirectory? = null
                    var commentByteCount = 0
                    while (true) {
                        val source = fileHandle.source(scanOffset).buffer()
                        try {
                            if (source.readIntLe() == 101010256) {
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // The entry count on this disk must equal the total, and both disk
                                // numbers must be 0; otherwise the archive is refused as spanned.
                                if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                    diskNumber != 0 || diskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Skips the central directory size, which the reading below does
                                // not use.
                                source.skip(4L)
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                source.readUtf8(commentByteCount.toLong())
                            }
                        } finally {
                            // Each probe opens a new source at its offset, and finally closes it
                            // whether or not the signature matched.
                            source.close()
                        }
                        if (record != null) {
                            break
                        }
                        scanOffset -= 1L
                        // The scan moves back one byte at a time and throws once it passes
                        // stopOffset.
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    var centralDirectory = record!!

                    // A zip64 locator, if present, replaces the entry count and directory offset.
                    val zip64LocatorOffset = scanOffset - 20L
                    // The zip64 locator occupies the 20 bytes just before the end record, and it
                    // is probed only when that offset is positive.
                    if (zip64LocatorOffset > 0L) {
                        fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithCentralDir = locator.readIntLe()
                                val zip64RecordOffset = locator.readLongLe()
                                val numDisks = locator.readIntLe()
                                // Only a single disk, numbered 0, is accepted.
                                if (numDisks != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                fileHandle.source(zip64RecordOffset).buffer().use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipFiles.toHexString(101075792) +
                                                " but was " + ZipFiles.toHexString(signature)
                                        )
                                    }
                                    // Skips the record's size field and its two version fields to
                                    // reach the disk numbers.
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithDirectory = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 64-bit directory size. The 64-bit offset and count
                                    // then replace the end record's values, while the comment
                                    // length is kept.
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    centralDirectory =
                                        EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                }
                            }
                        }
                    }

                    val entries = ArrayList<ZipEntryRecord>()
                    fileHandle.source(centralDirectory.centralDirectoryOffset).buffer().use { source ->
                        val entryCount = centralDirectory.entryCount
                        var index = 0L
                        while (index < entryCount) {
                            val entry = ZipFiles.readEntry(source)
                            // One entry whose local header starts at or after the central
                            // directory fails the whole archive.
                            if (entry.offset >= centralDirectory.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries whose canonical path keepPath rejects are read past but not
                            // indexed.
                            if (ClasspathFileSystemCompanion.keepPath(ClasspathFileSystem.companion, entry.canonicalPath)) {
                                entries.add(entry)
                            }
                            index += 1L
                        }
                    }
                    ZipArchiveFileSystem(zipPath, systemFileSystem, ZipFiles.buildIndex(entries))
                } catch (e: Throwable) {
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                try {
                    fileHandle.close()
                } catch (e: Throwable) {
                    // A failure while closing after a successful read is ignored.
                }
                // Each jar is exposed from ClasspathFileSystem.root of its own zip file system.
                Pair(zipFileSystem, ClasspathFileSystem.root)
            }
            // Directory roots come before jar roots in the returned list.
            directoryRoots + jarRoots
        }

        27 -> {
            val classLoader = (target as WindowExtensionsLoader).classLoader
            // Reflection throws if either class or the method is missing. The result is true only
            // when the method is public and returns exactly the WindowExtensions class.
            val providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
            getWindowExtensions.returnType == extensionsClass && Modifier.isPublic(getWindowExtensions.modifiers)
        }

        28 -> {
            val slot = target as LazyValueSlot
            val factory = slot.factory
            val value = slot.value
            // The factory runs only with a non-null value, and it also receives the slot itself.
            if (value != null) {
                factory.create(slot, value)
            } else {
                Failures.illegalState("Value should be initialized")
                null
            }
        }

        else -> {
            val saver = (target as StateSaverHost).saver
            // Without a saver, the branch returns null and builds nothing.
            if (saver != null) {
                val map = emptyMap<String, Any?>() as Map<*, *>
                // Every key must be a String, and the pairs seed the bundle before the saver
                // writes into it.
                val pairs = if (map.isEmpty()) {
                    arrayOf<Pair<String, Any?>>()
                } else {
                    map.entries.map { Pair(it.key as String, it.value) }.toTypedArray()
                }
                val bundle = bundleOf(*pairs)
                saver.saveState(bundle)
                // A bundle still empty after saving is reported as null.
                if (!bundle.isEmpty) bundle else null
            } else {
                null
            }
        }
    }
}
