// Stand-in for a library type that CompositeHelper only stores or passes on (TargetOptions).
package unnamed

interface TargetOptions
