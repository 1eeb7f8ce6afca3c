package unnamed

/** What the main screen sends to MainActivityViewModel. */
sealed interface MainActivityEvent

/** An app update is available: the main screen switches to the update screen. */
data object UpdateAvailableEvent : MainActivityEvent
