/*
 * Acts as a plain function from action to Unit, forwarding each action unchanged to the view
 * model's onAction.
 */
package org.melvorix.client1.app.presentation

import org.melvorix.client1.app.presentation.model.MainActivityAction

internal class MainActivityActionHandler(
    private val viewModel: MainActivityViewModel
) : (MainActivityAction) -> Unit {
    override fun invoke(action: MainActivityAction) {
        viewModel.onAction(action)
    }
}
