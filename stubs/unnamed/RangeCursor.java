// Stand-in for a library-internal cursor over a range (the copies' own name): it is exhausted when
// position reaches end.
package unnamed;

public class RangeCursor {
    public int position;
    public int end;

    public RangeCursor(int position, int end) {
        this.position = position;
        this.end = end;
    }
}
