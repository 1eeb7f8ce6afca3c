// Stand-in for Netty's DefaultDnsQuestion: a name and type asked for, class IN.
package unnamed;

public class QuestionRecord extends RecordBase {
    public QuestionRecord(String name, int type) {
        super(name, type, 1, 0);
    }
}
