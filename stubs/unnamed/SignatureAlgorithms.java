// Stand-in for the adapters of an algorithm's parameters that ModuleDefinitions.kt (case 21) picks
// by the algorithm's object identifier: hands on to okhttp-tls's own ASN.1 adapters (NULL for RSA,
// OBJECT_IDENTIFIER for an EC public key's curve).
package unnamed;

import okhttp3.tls.internal.der.Adapters;

public final class SignatureAlgorithms {
    private SignatureAlgorithms() {}

    public static final Object rsaSignature = Adapters.INSTANCE.getNULL();

    public static final Object ecPublicKey = Adapters.INSTANCE.getOBJECT_IDENTIFIER();
}
