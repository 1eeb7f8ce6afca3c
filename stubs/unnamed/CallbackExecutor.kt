// Stand-in for the copies' name of the executor font callbacks run on.
package unnamed

typealias CallbackExecutor = java.util.concurrent.Executor
