// Stand-in for OkHttp's task log as the obfuscated copies name it: one FINE line per job event,
// with durations formatted by OkHttp's own formatDuration.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.TaskLoggerKt;

public final class JobLogging {
    private JobLogging() {}

    public static void log(Logger logger, ScheduledJob job, JobQueue queue, String message) {
        logger.log(Level.FINE, queue.name + " " + message + ": " + job.name);
    }

    /** Such as " 12 ms". */
    public static String formatDuration(long nanos) {
        return TaskLoggerKt.formatDuration(nanos);
    }
}
