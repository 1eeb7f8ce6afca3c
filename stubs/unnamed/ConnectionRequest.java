// Stand-in for a Play services connection request (obfuscated in the copies) that the merged
// runnable (TaskRunnable, kind 27) carries. No member of it is called.
package unnamed;

public class ConnectionRequest {}
