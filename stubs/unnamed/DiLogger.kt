// Stand-in for the copies' name of Koin's Logger.
package unnamed

typealias DiLogger = org.koin.core.logger.Logger
