package unnamed

import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectStreamWrapper
import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectWrapper
import android.content.Context
import kotlinx.serialization.Serializable
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.melvorix.client1.R
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.starter.data.datasources.DomainResolverAdditionalDataSource
import org.melvorix.client1.starter.data.datasources.StarterDataSource
import org.melvorix.client1.starter.presentation.StarterViewModel
import org.melvorix.client1.starter.presentation.models.LoadStep
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

// The starter's state, its layers and their Koin definitions (DispatchFunction case 3).

/** The loading state that DispatchFunction case 7 maps to the screen's LoadingUiState. */
internal open class LoadingState(@JvmField val text: String, @JvmField val steps: List<StepItem>, @JvmField val currentStep: Int)

internal class StepItem(@JvmField val index: Int, @JvmField val step: LoadStep)

/** The starter view model's state: count is the number of finished load steps (0 to 8). */
internal data class StarterState(
    val message: String,
    val isResolvingDomain: Boolean = true,
    val count: Int = 0,
    override val sideEffectStream: SideEffectStreamWrapper = SideEffectStreamWrapper(),
) : LoadingState(message, LoadStep.entries.map { StepItem(it.ordinal, it) }, count), SideEffectWrapper<Any?>

/** Sent when the load sequence has stepped through all eight steps. */
object LoadingFinished

/** The working domain the starter resolved last. */
object SafeDomainHolder {
    @Volatile
    var safeDomain: String = ""
}

/** The app's main domain; the setting melvorix.domain points it elsewhere (tests: a local server). */
object DomainDefaults {
    val domain: String get() = System.getProperty("melvorix.domain", "https://default-domain.example")
}

typealias NetworkClient = Retrofit

/** `<domain>/status.json`: whether the domain is available. */
interface StatusService {
    @GET
    suspend fun get(@Url url: String): Response<DomainAvailability>
}

@Serializable
class DomainAvailability(val available: Boolean = false)

val <T> Response<T>.rawResponse: okhttp3.Response get() = raw()
val <T> Response<T>.body: T? get() = body()

internal interface StarterStateSource {
    fun initial(): StarterState
}

/** Gives the starter's first state, with the message the screen shows. */
internal class StarterUseCase(private val context: Context) : StarterStateSource {
    override fun initial() = StarterState(context.getString(R.string.starter_message))
}

class StarterRepository(val domainDataSource: StarterDataSource, val preferencesDataSource: PreferencesStorage)

class StarterInteractor(val domainRepository: StarterRepository)

class StarterAnalytics(val conversionDataSource: AppsFlyerLogger)

class StarterRouter

/** Lambdas the view models hand on, selected by id: 1 gives the first state of a StarterStateSource. */
class IndexedLambda(private val source: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        1 -> (source as StarterStateSource).initial()
        else -> error("IndexedLambda $id")
    }
}

class StarterDataSourceProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        DomainResolverAdditionalDataSource(EventRouter(), scope.get<Lock>().retrofit(OkHttpClient(), DomainDefaults.domain + "/"))
}

class IndexedDefinitionProvider(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        11 -> StarterRepository(scope.get(), scope.get())
        16 -> appUpdateRepository(scope)
        else -> error("no indexed definition $index")
    }
}

class StarterInteractorProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = StarterInteractor(scope.get())
}

class StarterUseCaseProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = StarterUseCase(scope.androidContext())
}

class StarterViewModelProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = StarterViewModel(
        scope.get(), scope.get<StarterUseCase>(), scope.get(), scope.get(), scope.get(), scope.get(),
        StarterRouter(), StarterAnalytics(scope.get()),
    )
}
