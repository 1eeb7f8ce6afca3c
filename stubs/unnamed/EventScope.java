// Stand-in for the obfuscated Compose type of the events an EventHandlerNode receives.
package unnamed;

public interface EventScope {
}
