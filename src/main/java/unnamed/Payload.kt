package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(
    with = PayloadSerializer::class
)
sealed class Payload {
    companion object {
        /**
         * Same serializer the annotation names, so explicit and annotation-driven lookups agree.
         */
        fun serializer(): KSerializer<Payload> {
            return PayloadSerializer.instance
        }
    }
}
