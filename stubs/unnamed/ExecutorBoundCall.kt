// Stand-in for Retrofit's ExecutorCallbackCall: a call whose callbacks run on an executor.
package unnamed

import java.util.concurrent.Executor

class ExecutorBoundCall(@JvmField val callbackExecutor: Executor, @JvmField val delegate: HttpCallImpl) : HttpCall
