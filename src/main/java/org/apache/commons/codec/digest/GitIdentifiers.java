package org.apache.commons.codec.digest;

import java.nio.file.Files;
import java.nio.file.Path;

public final class GitIdentifiers {
    private GitIdentifiers() {}

    public enum FileMode {
        DIRECTORY(new byte[0]),
        EXECUTABLE(new byte[0]),
        GIT_LINK(new byte[0]),
        REGULAR(new byte[0]),
        SYMBOLIC_LINK(new byte[]{49, 50, 48, 48, 48, 48});

        private final byte[] modeBytes;

        private FileMode(byte[] modeBytes) {
            this.modeBytes = modeBytes;
        }

        public static byte[] getModeBytes(FileMode mode) {
            return mode.modeBytes;
        }

        // Symbolic links are checked first so that a link to a directory is not reported as a directory.
        public static FileMode fromPath(Path path) {
            return Files.isSymbolicLink(path) ? SYMBOLIC_LINK : Files.isDirectory(path) ? DIRECTORY : Files.isExecutable(path) ? EXECUTABLE : REGULAR;
        }
    }
}
