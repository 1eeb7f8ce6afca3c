// Stand-in for a library-internal owner of a serializer (the copies' own name), whose descriptor a
// SerializerOwnerDescriptor stands for.
package unnamed

interface SerializerOwner
