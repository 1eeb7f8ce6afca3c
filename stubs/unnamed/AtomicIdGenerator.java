// Stand-in for a library-internal id source (the copies' own name): a shared counter.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicIdGenerator {
    public final AtomicLong counter = new AtomicLong();
}
