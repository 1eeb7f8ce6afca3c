// Stand-in for a Compose node interface that ModuleDefinitions.kt (case 17) names only by its
// obfuscated name: a node with one callback, a(), that the copy's lambda runs.
package androidx.compose.ui.node;

public interface i {
    void a();
}
