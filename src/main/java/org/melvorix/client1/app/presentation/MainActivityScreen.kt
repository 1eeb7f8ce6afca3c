package org.melvorix.client1.app.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import org.koin.androidx.compose.koinViewModel

/** The main screen: MainActivityScreenContent over the main view model's state. */
@Composable
internal fun MainActivityScreen(viewModel: MainActivityViewModel = koinViewModel()) {
    val state = viewModel.state.collectAsState()
    val content = remember(state, viewModel) { MainActivityScreenContent(state, viewModel) }
    content(currentComposer, 0)
}
