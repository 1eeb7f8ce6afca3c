// Stand-in for a library-internal captured instance (the copies' own name) that a deferred
// computation hands back.
package unnamed;

public class CapturedInstance {
}
