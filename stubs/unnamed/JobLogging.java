// Stand-in for OkHttp's task log as the obfuscated copies name it: one FINE line per job event.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JobLogging {
    private JobLogging() {}

    public static void log(Logger logger, ScheduledJob job, JobQueue queue, String message) {
        logger.log(Level.FINE, queue.name + " " + message + ": " + job.name);
    }
}
