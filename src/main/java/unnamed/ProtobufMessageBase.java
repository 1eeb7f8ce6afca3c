/*
 * Declares an empty final subclass of MessageLiteBase that adds no members.
 */
package unnamed;

public final class ProtobufMessageBase extends MessageLiteBase {
}
