// Stand-in for Netty's InternalLogger as the obfuscated executor copies name it. Hands on to
// Netty's logger of the given class.
package unnamed;

import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

public final class EventLogger {
    private final InternalLogger logger;

    public EventLogger(Class<?> type) {
        this.logger = InternalLoggerFactory.getInstance(type);
    }

    public boolean isWarnEnabled() {
        return logger.isWarnEnabled();
    }

    public boolean isErrorEnabled() {
        return logger.isErrorEnabled();
    }

    public void warn(String message) {
        logger.warn(message);
    }

    public void warn(String message, Throwable cause) {
        logger.warn(message, cause);
    }

    public void error(String message) {
        logger.error(message);
    }
}
