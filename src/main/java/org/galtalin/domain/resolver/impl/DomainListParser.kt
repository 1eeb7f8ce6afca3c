package org.galtalin.domain.resolver.impl

import java.nio.charset.StandardCharsets
import io.netty.buffer.ByteBuf
import unnamed.Decryptor

class DomainListParser(
    val decryptor: Decryptor,
) {

    companion object {

        // Joins the length-prefixed character strings of a TXT record
        fun ByteBuf.readTxtRecord(): String {
            val record = duplicate()
            val stringBuilder = StringBuilder()

            while (record.isReadable()) {
                val count = record.readUnsignedByte()
                // A length byte larger than the remaining bytes ends reading, and that partial
                // string is dropped.
                if (record.readableBytes() < count) {
                    break
                }
                val bytes = ByteArray(count.toInt())
                record.readBytes(bytes)
                stringBuilder.append(String(bytes, StandardCharsets.UTF_8))
            }

            return stringBuilder.toString()
        }
    }

    suspend fun parseDomains(rawText: String): Collection<String> {
        // Empty input yields an empty set without any decryption attempt.
        if (rawText.isEmpty()) return emptySet()

        var data = rawText.replace("\"", "")
        // Text holding neither an IPv4 address nor a host name is encrypted
        if (!data.contains("\\d+\\.\\d+\\.\\d+\\.\\d+".toRegex()) && !data.contains("\\w\\.\\w".toRegex())) {
            data = decryptor.decrypt(data, decryptData = true)
        }

        // Splits on whitespace and drops trailing empty tokens, so "a.com b.com " gives ["a.com",
        // "b.com"]. Text with no tokens gives an empty list.
        return data
            .split("\\s+".toRegex())
            .indexOfLast { it.isNotEmpty() }
            .takeIf { it >= 0 }
            ?.plus(1)
            ?.let { data.split("\\s+".toRegex()).take(it) }
            ?: emptyList()
    }
}
