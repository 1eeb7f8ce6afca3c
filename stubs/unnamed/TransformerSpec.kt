// Stand-in for the transformer CompositeHelper is built with; it is the RequestTransformer that
// map() applies.
package unnamed

interface TransformerSpec : RequestTransformer
