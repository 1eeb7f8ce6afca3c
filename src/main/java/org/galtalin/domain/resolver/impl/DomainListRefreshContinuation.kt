/*
 * Reads the encoded "name*flags" record and checks whether it belongs to the current key with the
 * DEMO_VIP bit set. It then writes back the current key with either that bit or 0.
 */
package org.galtalin.domain.resolver.impl

/**
 * Перезаписывает сохранённое значение для текущего ключа, сохраняя флаг 1 shl 24,
 * если он был установлен для того же ключа.
 */
internal class DomainListRefreshContinuation(
    private val resolver: DomainResolver
) {
    suspend fun refresh() {
        try {
            val oldData = resolver.prefsRepository.storage.preferences.getString("NewSomeShitForUser2", "") ?: ""
            val decryptedData = resolver.stringCodec.decode(oldData, true)

            val dataList = if (oldData.isNotEmpty()) decryptedData.split("*") else emptyList()

            val name = resolver.keysProvider.currentKey.value
            // For example, a stored "k*N" with current key k keeps DEMO_VIP only if N has that
            // bit. An empty, missing or non-numeric last part counts as 0.
            val needClearCache = dataList.firstOrNull() == name
                    && ((dataList.lastOrNull()?.toIntOrNull() ?: 0) and DomainResolver.DEMO_VIP) != 0

            val result = resolver.stringCodec.encode(name + "*" + if (needClearCache) DomainResolver.DEMO_VIP else 0)
            resolver.prefsRepository.storage.putString("NewSomeShitForUser2", result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
