/*
 * Marker interface joining List with CollectionMarker; it declares no methods.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ExtendedList extends List, Collection, CollectionMarker {
}
