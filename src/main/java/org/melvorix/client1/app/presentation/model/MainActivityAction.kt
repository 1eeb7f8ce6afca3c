package org.melvorix.client1.app.presentation.model

/** The main screen's actions are its view model's events. */
typealias MainActivityAction = unnamed.MainActivityEvent
