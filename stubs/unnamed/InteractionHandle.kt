// Stand-in for a library type that CompositeHelper only stores or passes on (InteractionHandle).
package unnamed

interface InteractionHandle
