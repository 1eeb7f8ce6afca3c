// Stand-in for a library type that CompositeHelper only stores or passes on (Accumulator).
package unnamed

interface Accumulator
