// Stand-in for an obfuscated androidx.collection array map whose entries ArrayMapEntryIterator
// walks as ArrayMapEntry objects.
package unnamed;

public class ArrayMapCollection extends ArrayMapBase {}
