// Stand-in for the base class of messages in the protobuf runtime that Tink shades
// (AbstractMessageLite in the published runtime, under another name). ProtobufMessageBase extends
// it and calls none of its members.
package unnamed;

public abstract class MessageLiteBase {}
