// Stand-in for the obfuscated name of okio's Path.get (String.toPath), to which it hands on.
package unnamed;

import okio.Path;

public final class FsPathParser {
    private FsPathParser() {}

    public static Path parse(String path) {
        return Path.get(path);
    }
}
