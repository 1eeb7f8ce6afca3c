// Stand-in for a library type that CompositeHelper only stores or passes on (RequestState).
package unnamed

interface RequestState
