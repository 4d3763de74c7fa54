/*
 * Indexes CA certificates by subject name so a certificate's issuer can be found: lookup takes the
 * CAs whose subject equals the certificate's issuer name, then returns the first whose public key
 * verifies its signature, or null.
 */
package app.security

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

class IssuerCertIndex(vararg caCerts: X509Certificate) : CertIssuerLookup {
    /**
     * Certificates sharing a subject go into one set, so equal certificates passed twice are kept
     * once.
     */
    val certsByIssuer: MutableMap<X500Principal, MutableSet<X509Certificate>> = mutableMapOf<X500Principal, MutableSet<X509Certificate>>().apply {
        for (cert in caCerts) {
            var c = get(cert.subjectX500Principal)
            if (c == null) {
                c = mutableSetOf()
                put(cert.subjectX500Principal, c)
            }
            c.add(cert)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is IssuerCertIndex && other.certsByIssuer == certsByIssuer
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }

    override fun findIssuerCert(cert: X509Certificate): X509Certificate? {
        // With no CA of that subject name, null is returned without any signature check.
        val issuerCerts = certsByIssuer[cert.issuerX500Principal] ?: return null

        // First CA whose public key verifies the certificate's signature
        return issuerCerts.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
