// Stand-in for the adapters of an extension's value that ModuleDefinitions.kt (case 26) picks by
// the extension's object identifier: hands on to okhttp-tls's own adapters for the subject's
// alternative names and the basic constraints, which CertificateAdapters keeps private.
package unnamed;

import okhttp3.tls.internal.der.CertificateAdapters;

public final class ExtensionOids {
    private ExtensionOids() {}

    public static final Object subjectAltName = HiddenMembers.get(CertificateAdapters.INSTANCE, "subjectAlternativeName");

    public static final Object basicConstraints = HiddenMembers.get(CertificateAdapters.INSTANCE, "basicConstraints");
}
