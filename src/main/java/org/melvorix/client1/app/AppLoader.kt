/*
 * Starts the application: its creation step starts Koin with four modules, then sets up and starts
 * the AppsFlyer SDK, and last resolves referral data. Every AppsFlyer callback is forwarded
 * unchanged to the AppsFlyerLogger taken from Koin. The referral is looked up in order:
 * ReferralStorage's in-memory value, then the string saved under REFERRAL_KEY, then the bundled
 * asset file, and each decoded result is cached back into ReferralStorage. Dependencies are
 * reached through lazy properties resolved from Koin, so Koin has to be started before any of them
 * is first read.
 */
package org.melvorix.client1.app

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.melvorix.client1.analytics.AppsFlyerLogger
import unnamed.DispatchFunction
import unnamed.ModuleDefinitions
import unnamed.PreferencesStorage
import unnamed.ReferralSettings
import unnamed.ReferralSettingsImpl
import unnamed.ReferralStorage

class AppLoader : Application(), KoinComponent {

    override fun onCreate() {
        super.onCreate()
        // This must come first, because the logger and settings read just below are resolved
        // through Koin.
        startKoin {
            androidContext(this@AppLoader)
            // The app's modules (ModuleDefinitions cases 0 and 7), the starter's and the app
            // update's.
            modules(module { ModuleDefinitions(0)(this) }, module { ModuleDefinitions(7)(this) }, module {
                // The starter's module (DispatchFunction case 3).
                DispatchFunction(3).invoke(this)
            }, module {
                // The app update's module (DispatchFunction case 19).
                DispatchFunction(19).invoke(this)
            })
        }

        // Инициализация appsflyer
        val logger = analyticsLazy.value
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setHost("", "appsflyersdk.com")
        // The listener object captures the logger read above, so callbacks that arrive later still
        // reach that same instance.
        val lib = appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                logger.onConversionDataSuccess(data)
            }

            override fun onConversionDataFail(error: String?) {
                logger.onConversionDataFail(error)
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                logger.onAppOpenAttribution(data)
            }

            override fun onAttributionFailure(error: String?) {
                logger.onAttributionFailure(error)
            }
        }, logger.context)
        lib.setCollectAndroidID(true)
        lib.setAndroidIdData(logger.deviceInfo.androidId)
        // initialized is set only after init and the Android ID setup, and before start() is
        // called.
        logger.initialized = true
        // analyticsLazy was already read above, so this returns the same logger instance.
        analyticsLazy.value.start()

        // Реферальные данные: из кеша, из сохранённых настроек или из файла "referal" в assets
        val settings = settingsLazy.value as ReferralSettingsImpl
        val json = settings.json
        // Any exception during lookup, asset reading or JSON decoding is printed and replaced with
        // a default Referral().
        val referral = try {
            run referral@{
                val app = instance
                val stored = app.getKoin().get<PreferencesStorage>().preferences
                    .getString("REFERRAL_KEY", "") ?: ""
                val cached = ReferralStorage.referral
                // A cached referral that is non-null and not EMPTY takes priority over both
                // preferences and the asset.
                if (cached != null && cached != ReferralStorage.Referral.EMPTY) {
                    return@referral ReferralStorage.referral ?: ReferralStorage.Referral()
                }
                // A non-empty stored string is decoded and cached, so later lookups return it from
                // the first branch unless it decodes to EMPTY.
                if (stored.length > 0) {
                    val parsed = if (stored.length > 0) {
                        json.decodeFromString(ReferralStorage.Referral.serializer(), stored)
                    } else {
                        ReferralStorage.Referral()
                    }
                    ReferralStorage.referral = parsed
                    return@referral parsed
                }
                // This is reached only when nothing is stored; a cached EMPTY value stops the
                // asset from being read again.
                val cachedEmpty = ReferralStorage.referral
                if (cachedEmpty != null && cachedEmpty == ReferralStorage.Referral.EMPTY) {
                    return@referral ReferralStorage.referral ?: ReferralStorage.Referral()
                }
                // Each line is appended with '\n', so the lines "a" and "b" give "a\nb\n". The raw
                // text is saved under REFERRAL_KEY before decoding, so it stays stored even if
                // decoding throws.
                BufferedReader(InputStreamReader(app.resources.assets.open("referal"))).use { reader ->
                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                        builder.append('\n')
                    }
                    val text = builder.toString()
                    app.getKoin().get<PreferencesStorage>().putString("REFERRAL_KEY", text)
                    // An empty asset gives a default Referral() and skips decoding.
                    val parsed = if (text.length > 0) {
                        json.decodeFromString(ReferralStorage.Referral.serializer(), text)
                    } else {
                        ReferralStorage.Referral()
                    }
                    ReferralStorage.referral = parsed
                    parsed
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReferralStorage.Referral()
        }
        if ((referral.link ?: "").length == 0) {
            settings.storage.preferences.getString("referral_dl", "")
        }
    }

    companion object {
        // Текущий экземпляр приложения
        lateinit var instance: AppLoader

        private const val magic: Int = 3
    }


    /**
     * The init block runs during construction, before onCreate, so instance is already set when
     * onCreate reads it.
     */
    init {
        instance = this
    }


    /**
     * These lazies assume startKoin has already run; a synchronized lazy resolves its value once
     * and reuses it afterwards.
     */
    val analyticsLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<AppsFlyerLogger>() }
    val settingsLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<ReferralSettings>() }
    val preferencesLazy = lazy { get<PreferencesStorage>() }
    /**
     * The root scope is read through Koin's internal scope registry, which is why the opt-in is
     * needed.
     */
    @OptIn(KoinInternalApi::class)
    val rootScopeLazy = lazy { getKoin().scopeRegistry.rootScope }
    val koinLazy = lazy { getKoin() }

}
