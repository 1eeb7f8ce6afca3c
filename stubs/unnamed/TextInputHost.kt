// Stand-in for a library type that CompositeHelper only stores or passes on (TextInputHost).
package unnamed

interface TextInputHost
