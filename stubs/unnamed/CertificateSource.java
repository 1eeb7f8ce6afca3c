// Stand-in for a library-internal source of certificates (the copies' own name), such as a
// certificate chain cleaner's input.
package unnamed;

public interface CertificateSource {
    Object load();
}
