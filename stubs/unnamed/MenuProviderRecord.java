// Stand-in for an entry of AndroidX's MenuHostHelper: a menu provider that may consume an item
// selection.
package unnamed;

public class MenuProviderRecord {
    public final Provider provider;

    public MenuProviderRecord(Provider provider) {
        this.provider = provider;
    }

    public interface Provider {
        boolean consumesSelection();
    }
}
