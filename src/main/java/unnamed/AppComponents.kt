package unnamed

// The classes that the app's Koin modules (ModuleDefinitions cases 0 and 7) bind and that nothing
// else names: each has the constructor its definition (Definitions.kt) uses and nothing more.

class NetworkModule

class ThemeProvider

class PrefsStore

class ViewModelFactory

class Navigator

class ConfigRepository

class SessionManager

class DeepLinkHandler

class NotificationHelper

class AnalyticsTracker

class ImageLoader

class EventBus

class CacheStore

class ErrorHandler

class ResourceProvider

class RemoteConfig

class ThemeManager

class LanguageProvider

class TokenStorage

class NetworkStatus

class ScreenLocker

class UpdateChecker

class AppStarter

class PushHandler

class CrashReporter

class WebViewHelper
