// Stand-in for a library type that CompositeHelper only stores or passes on (UiState).
package unnamed

interface UiState
