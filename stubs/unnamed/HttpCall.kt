// Stand-in for a library type that CompositeHelper only stores or passes on (HttpCall).
package unnamed

interface HttpCall
