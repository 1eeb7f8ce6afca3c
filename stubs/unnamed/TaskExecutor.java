// Stand-in for Netty's EventExecutor as the obfuscated copies name it; they only print its name.
package unnamed;

public interface TaskExecutor {}
