// Stand-in for the descriptor that a library-internal serializer owner builds (the copies' own
// name): it records its owner.
package unnamed

class SerializerOwnerDescriptor(val owner: SerializerOwner)
