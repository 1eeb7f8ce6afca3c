package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A payload of text. */
data class TextPayload(val text: String) : Payload()

/** Payload's serializer: a payload is written and read as its text. */
object PayloadSerializer : KSerializer<Payload> {
    override val descriptor = PrimitiveSerialDescriptor("unnamed.Payload", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Payload) = when (value) {
        is TextPayload -> encoder.encodeString(value.text)
    }

    override fun deserialize(decoder: Decoder): Payload = TextPayload(decoder.decodeString())
}

/** Holds a payload (CloneableWrapper's delegate); copyOf makes a holder of a copy. */
class PayloadSource(@JvmField val payload: Payload) {
    companion object {
        @JvmStatic
        fun copyOf(payload: Payload) = PayloadSource(when (payload) {
            is TextPayload -> payload.copy()
        })
    }
}
