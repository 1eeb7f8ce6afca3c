// Stand-in for a library type that CompositeHelper only stores or passes on (RequestSource).
package unnamed

interface RequestSource
