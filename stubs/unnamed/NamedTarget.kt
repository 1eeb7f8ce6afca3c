// Stand-in for a library type that CompositeHelper only stores or passes on (NamedTarget).
package unnamed

interface NamedTarget
