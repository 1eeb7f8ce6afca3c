// Stand-in for kotlinx.coroutines' EventLoop base class (obfuscated in the copies) that
// ThreadEventLoop extends. No member of it is called.
package unnamed;

public abstract class EventLoopBase {}
