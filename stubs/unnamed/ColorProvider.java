// Stand-in for Compose's ColorProducer under the name the library copies use: gives a packed
// colour, 16 (Color.Unspecified) when it has none.
package unnamed;

public interface ColorProvider {
    long getColor();
}
