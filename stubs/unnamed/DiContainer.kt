// Stand-in for Koin's resolver owner as CompositeHelper reads it: the registry of definitions.
package unnamed

class DiContainer(@JvmField val registry: DiRegistry)
