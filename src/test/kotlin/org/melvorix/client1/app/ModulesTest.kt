/*
 * Checks that the Koin definitions the app installs match the ones declared by ModuleDefinitions
 * and DispatchFunction. The declared ones are rebuilt into fresh, uninstalled modules. Each must
 * be found in the started graph by primary type, with the same kind. Each must also resolve to an
 * instance of that type: the same instance twice for a singleton, a new one otherwise.
 */
package org.melvorix.client1.app

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import unnamed.ConnectionObserver
import unnamed.DefinitionBlock
import unnamed.DispatchFunction
import unnamed.ModuleDefinitions

/** The app's Koin modules (ModuleDefinitions 0 and 7, DispatchFunction 3 and 19) as AppLoader installs them. */
@RunWith(RobolectricTestRunner::class)
@OptIn(KoinInternalApi::class)
internal class ModulesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyDefinitionResolvesFromTheStartedGraphWithItsKind() {
        // Getting the application context starts the app, which installs its modules in
        // GlobalContext.
        ApplicationProvider.getApplicationContext<AppLoader>()
        val koin = GlobalContext.get()
        // associate keeps the last definition for each type, so a type bound twice maps to its
        // later binding.
        val installed = koin.instanceRegistry.instances.values.associate { it.beanDefinition.primaryType to it.beanDefinition }
        val declared = listOf(
            module { ModuleDefinitions(0)(this) }, module { ModuleDefinitions(7)(this) },
            module { DispatchFunction(3)(this) }, module { DispatchFunction(19)(this) },
        ).flatMap { it.mappings.values }.map { it.beanDefinition }
        for (definition in declared) {
            val type = definition.primaryType
            // The type's name is the assertion message, so a failure shows which definition
            // differs.
            assertEquals(type.toString(), definition.kind, installed.getValue(type).kind)
            // A view model gets its SavedStateHandle from the caller, as koinViewModel hands it on.
            val get = { koin.get<Any>(type, null) { parametersOf(SavedStateHandle()) } }
            val first = get()
            assertTrue(type.isInstance(first))
            // A singleton must give back the same object on a second get; any other kind must give
            // a new one.
            if (definition.kind == Kind.Singleton) assertSame(first, get()) else assertNotSame(first, get())
        }
        // ConnectionObserver is bound twice in case 7: the later binding (DefinitionBlock 23) wins.
        assertTrue(installed.getValue(ConnectionObserver::class).definition is DefinitionBlock)
    }
}
