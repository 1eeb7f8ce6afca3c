// Stand-in for the obfuscated Compose base class of modifier nodes that CallbackEventHandler
// extends: a plain Modifier.Node.
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNodeBase extends Modifier.Node {
}
