package org.melvorix.client1.analytics

/** The name under which the conversion listener (TypedWrapper) reaches AppsFlyerLogger. */
typealias ConversionTracker = AppsFlyerLogger
