// Stand-in for an obfuscated library base class of request handlers (BaseRequestHandler extends
// it). No member of it is called.
package unnamed;

public abstract class RequestHandler {}
