// Stand-in for the obfuscated Compose gesture event base class (androidx.compose.foundation.gestures)
// that FlingState extends; the real one is internal to the library.
package unnamed;

public abstract class GestureEvent {
    protected GestureEvent(int unused) {
    }
}
