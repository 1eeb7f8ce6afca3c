/*
 * Immutable value holding a certificate's to-be-signed part, signature algorithm and signature
 * bits. Equality, hashing and the text form are all built from these three fields.
 */
package unnamed;

import okhttp3.tls.internal.der.AlgorithmIdentifier;
import okhttp3.tls.internal.der.BitString;
import okhttp3.tls.internal.der.TbsCertificate;

public final class Certificate {

    public final TbsCertificate tbsCertificate;

    public final AlgorithmIdentifier signatureAlgorithm;

    public final BitString signatureValue;

    public Certificate(TbsCertificate tbsCertificate, AlgorithmIdentifier signatureAlgorithm, BitString signatureValue) {
        this.tbsCertificate = tbsCertificate;
        this.signatureAlgorithm = signatureAlgorithm;
        this.signatureValue = signatureValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof Certificate) {
                Certificate that = (Certificate) o;
                // All three fields must be equal. Fields are dereferenced without null checks, so
                // a null field throws here and also in hashCode.
                if (this.tbsCertificate.equals(that.tbsCertificate) &&
                        this.signatureAlgorithm.equals(that.signatureAlgorithm) &&
                        this.signatureValue.equals(that.signatureValue)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as 961a + 31b + c. For example, hashes 1, 2 and 3 give 961 +
        // 62 + 3 = 1026.
        return 31 * (31 * this.tbsCertificate.hashCode() + this.signatureAlgorithm.hashCode()) +
                this.signatureValue.hashCode();
    }

    @Override
    public final String toString() {
        return "Certificate(tbsCertificate=" + this.tbsCertificate +
                ", signatureAlgorithm=" + signatureAlgorithm +
                ", signatureValue=" + signatureValue + ")";
    }
}
