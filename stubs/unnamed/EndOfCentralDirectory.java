// Stand-in for okio's EocdRecord (internal there): a zip's entry count, the offset of its central
// directory and the length of its trailing comment.
package unnamed;

public final class EndOfCentralDirectory {
    public final long entryCount;
    public final long centralDirectoryOffset;
    public final int commentByteCount;

    public EndOfCentralDirectory(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        this.entryCount = entryCount;
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.commentByteCount = commentByteCount;
    }
}
