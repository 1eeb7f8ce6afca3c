package unnamed

import org.galtalin.secret.api.Keys

// The key variants that GetDecryptedKeyUseCase picks a stored key for: the two values of
// Keys.Variant, and no value (null) for the third, which Keys.Variant does not hold.
val FirstKeyVariant: Keys.Variant? = Keys.Variant.PROD
val SecondKeyVariant: Keys.Variant? = Keys.Variant.STAGE
val ThirdKeyVariant: Keys.Variant? = null
