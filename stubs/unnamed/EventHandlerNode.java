// Stand-in for the obfuscated Compose node interface that CallbackEventHandler implements: a node
// that is handed each event of its kind.
package unnamed;

public interface EventHandlerNode {
    void onEvent(EventScope scope);
}
