// Stand-in for the function CompositeHelper applies to a request state with its source.
package unnamed

interface RequestTransformer {
    fun combine(source: RequestSource, state: RequestState): Any?
}
