// Stand-in for the marker interface that Kotlin puts on its read-only collection types
// (ExtendedList extends it). It declares nothing.
package unnamed;

public interface CollectionMarker {}
