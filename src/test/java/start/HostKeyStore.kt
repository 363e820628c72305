/*
 * Registers a JCA provider named AndroidKeyStore that serves a KeyStore and an EC
 * KeyPairGenerator. Both work on one process-wide map from alias to entry. Generating with a spec
 * that names an alias yields a software P-256 pair, whose private key and a certificate wrapping
 * its public key are stored under that alias. Later KeyStore lookups by that alias read the same
 * map. The map belongs to an object, so entries last for the whole JVM, across tests and key store
 * instances; load and store do nothing.
 */
package start

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * Test host stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks: an
 * in-memory key store for this JVM and an EC key-pair generator that stores the pair under the
 * alias of the KeyGenParameterSpec it is given, as the device does. No hardware, no persistence.
 */
object HostKeyStore {
    /**
     * Callers reach this provider only by this exact name.
     */
    private const val NAME = "AndroidKeyStore"

    /**
     * A null key marks a certificate-only entry. The creation date is taken when the entry is
     * built, so replacing an alias resets its date.
     */
    private class Entry(val key: Key?, val certificate: Certificate?, val created: Date = Date())

    /**
     * Synchronized so that generators and key stores on different threads share it. The
     * LinkedHashMap keeps aliases in first-insertion order for enumeration.
     */
    private val entries = Collections.synchronizedMap(LinkedHashMap<String, Entry>())

    /**
     * Repeated calls find the provider by name and add nothing. addProvider appends it at the end
     * of the provider list, so only lookups that name AndroidKeyStore reach it.
     */
    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(HostProvider())
    }

    private class HostProvider : java.security.Provider(NAME, "1.0", "test host key store") {
        init {
            // The overridden newInstance builds the private engine classes directly instead of
            // loading them by class name.
            putService(object : Service(this, "KeyStore", NAME, HostKeyStoreSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = HostKeyStoreSpi()
            })
            putService(object : Service(this, "KeyPairGenerator", "EC", HostEcKeyPairGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = HostEcKeyPairGenerator()
            })
        }
    }

    /** The public half of a stored pair, as the key store hands it out. */
    private class HostCertificate(private val key: PublicKey) : Certificate("host") {
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Always throws, because the certificate carries no signature to check.
         */
        override fun verify(key: PublicKey?) = throw java.security.SignatureException("host certificate is not signed")
        override fun verify(key: PublicKey?, sigProvider: String?) = verify(key)
        override fun toString(): String = "HostCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    private class HostEcKeyPairGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null

        /**
         * Size-only initialisation is refused, because the alias can only come from a spec.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) {
            throw java.security.InvalidParameterException("a KeyGenParameterSpec with an alias is needed")
        }

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The alias is read by reflection. A spec without getKeystoreAlias throws
            // NoSuchMethodException, and a null alias fails the String cast.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }

        override fun generateKeyPair(): KeyPair {
            // This unnamed "EC" lookup gets an earlier JDK provider, not this generator, because
            // this provider sits last in the list.
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
            // The pair is generated before the alias is checked. Generating again under the same
            // alias replaces the stored entry.
            entries[checkNotNull(alias) { "not initialized" }] = Entry(pair.private, HostCertificate(pair.public))
            return pair
        }
    }

    private class HostKeyStoreSpi : KeyStoreSpi() {
        /**
         * The password is ignored; any password returns the stored key.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.certificate?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.certificate
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        /**
         * Only the first certificate of the chain is kept, so a chain read back has at most one
         * element.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.firstOrNull())
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            entries[alias] = Entry(null, cert)
        }
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        /**
         * Enumerates a copied list of aliases, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries[alias]?.key != null
        /**
         * True only for an existing alias stored without a key; an unknown alias gives false.
         */
        override fun engineIsCertificateEntry(alias: String): Boolean = entries[alias]?.let { it.key == null } ?: false
        /**
         * Certificate.equals compares encoded forms. The first match in insertion order wins.
         */
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.certificate == cert }?.key
        /**
         * Nothing is written, because entries live only in memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
