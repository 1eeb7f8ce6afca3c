package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(
    with = PayloadSerializer::class
)
sealed class Payload {
    // The serialization plugin gives this companion serializer(), which returns PayloadSerializer.
    companion object
}
