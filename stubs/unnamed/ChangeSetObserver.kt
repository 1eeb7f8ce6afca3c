// Stand-in for the observer CompositeHelper implements: told of a set of changed scopes.
package unnamed

interface ChangeSetObserver {
    fun onScopesChanged(changes: TrackedSet)
}
