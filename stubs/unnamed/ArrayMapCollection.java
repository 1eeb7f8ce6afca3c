// Stand-in for an obfuscated androidx.collection array map whose entries NodeIterator2 walks as
// ArrayMapEntry objects.
package unnamed;

public class ArrayMapCollection extends ArrayMapBase {}
