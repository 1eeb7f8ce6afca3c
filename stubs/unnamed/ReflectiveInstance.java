// Stand-in for the channel class whose public no-argument constructor Netty's
// ReflectiveChannelFactory holds.
package unnamed;

public class ReflectiveInstance {
    public ReflectiveInstance() {
    }
}
