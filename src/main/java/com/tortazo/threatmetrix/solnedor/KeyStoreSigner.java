/*
 * Signs a string payload with an asymmetric private key kept in the Android key store and returns
 * a base64 signature together with the values a verifier needs to rebuild the signed text.
 * createSignedPayload is the entry point: it calls loadSigningKey, which reuses keys already
 * cached in static fields, or loads the stored key and checks it with verifyWithKey and
 * isKeyUsable, or creates a new pair through generateKeyPair with one second attempt. signData
 * then signs the padded payload with the cached privateKey. All state is static and shared by
 * every caller: the key pair, keyCreationTime and keyAlgorithm are filled in by a successful load,
 * while keyCheckFailed is only ever set to true here, so once set every later load and signing
 * attempt stops early. isAvailable runs the same load ahead of time.
 */
package com.tortazo.threatmetrix.solnedor;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Signs profiling payloads with a key held in the Android key store.
 */
public class KeyStoreSigner {

    public static int offset;
    public static int modulus;

    private static final String keyAlias;
    public static int retryCounter;
    public static int expectedRemainder;
    private static final String keyStoreType;
    private static final String keyStoreProvider;

    /**
     * Tag passed to every log call in this class; it is derived from the class itself in the
     * static initializer.
     */
    private static final String logTag;

    /**
     * Creation time of the key store entry in milliseconds since the epoch, set at the end of a
     * successful load; it stays 0 until then and is added as decimal text to the signed data and
     * to the result's keyTime.
     */
    public static long keyCreationTime;
    /**
     * Lower-case algorithm label built by loadSigningKey; while it is null, createSignedPayload
     * refuses to sign even if both keys are present.
     */
    private static String keyAlgorithm;

    /**
     * Cached key pair; loadSigningKey returns early when both are non-null, while signData may
     * fill privateKey alone from the key store and leave publicKey null.
     */
    private static PublicKey publicKey;
    public static PrivateKey privateKey;

    /**
     * Set when neither the stored key nor any newly generated key passes isKeyUsable; nothing
     * shown clears it, so after that isAvailable, loadSigningKey and createSignedPayload all fail
     * without touching the key store.
     */
    private static boolean keyCheckFailed;
    /**
     * Set when a stored private key is rejected by verifyWithKey and its entry is deleted;
     * createSignedPayload reports it through keyFlag on every later result.
     */
    private static boolean softwareFallbackUsed;

    static {
        retryCounter = 32;
        offset = 1;
        modulus = 2;
        keyAlias = strings.Strings.decodeTriple("", (char) (strings.MaskSource.current() ^ 0x7818506c),
                (char) (strings.MaskProvider.value() ^ 0x35ca6927), (char) (strings.MaskGenerator.value() ^ 0x3445fbdc));
        int storeTypeMask = strings.MaskProvider.value();
        if (retryCounter * (getUnitSeed() + retryCounter) % modulus != 0) {
            retryCounter = 7;
            expectedRemainder = 10;
        }
        keyStoreType = strings.Strings.decodePair("", (char) (storeTypeMask ^ 0x35ca698d),
                (char) (strings.MaskProvider.value() ^ 0x35ca6900));
        keyStoreProvider = strings.Strings.decodeTriple("", (char) (strings.MaskProvider.value() ^ 0x35ca6937),
                (char) (strings.MaskSupplier.value() ^ 0x3416d138), (char) (strings.MaskSupplier.value() ^ 0x3416d1aa));
        logTag = LogUtil.getTag(KeyStoreSigner.class);
        // Cached key material and both flags start empty, so the first load always goes to the key
        // store.
        keyCreationTime = 0L;
        keyAlgorithm = null;
        publicKey = null;
        privateKey = null;
        keyCheckFailed = false;
        softwareFallbackUsed = false;
    }

    /**
     * All members are static; the class is never instantiated.
     */
    private KeyStoreSigner() {
    }

    public static int getBaseSeed() {
        return 43;
    }

    public static int getModulusSeed() {
        return 2;
    }

    public static int getUnitSeed() {
        return 1;
    }

    public static int getZeroSeed() {
        return 0;
    }

    /**
     * Checks the key with the hardware key helper when that API is available; otherwise the key is accepted.
     *
     * @param key    private key to check
     * @param dataIn text passed on to the check
     * @return false only if the hardware check rejects the key
     */
    public static boolean verifyWithKey(PrivateKey key, String dataIn) {
        // With no hardware key API there is nothing to check, so the key is accepted and
        // loadSigningKey keeps the stored entry.
        boolean signingVerified = true;
        if (!Clock.DeviceCheck.hasHardwareKeyApi())
            return signingVerified;

        // A false result makes loadSigningKey delete the stored entry and generate a replacement.
        return HardwareKeys.isGenerated(key, dataIn);
    }

    /**
     * A null store is ignored so callers need no check of their own.
     */
    private static void deleteKeyEntry(KeyStore ks) {
        if (ks == null)
            return;
        if (retryCounter * (offset + retryCounter) % getModulusSeed() != 0) {
            retryCounter = getBaseSeed();
            expectedRemainder = getBaseSeed();
        }
        try {
            // A KeyStoreException from the delete is only logged and swallowed, so the caller goes
            // on to generate a new pair whether or not the old entry is gone.
            ks.deleteEntry(strings.Strings.decodeTriple("",
                    (char) (strings.MaskGenerator.value() ^ 0x3445fb19), (char) (strings.MaskProvider.value() ^ 0x35ca6978),
                    (char) (strings.MaskSource.current() ^ 0x78185078)));
        } catch (KeyStoreException e) {
            int mask = strings.MaskSupplier.value();
            if (retryCounter * (offset + retryCounter) % modulus != 0) {
                retryCounter = 52;
                expectedRemainder = 60;
            }
            LogUtil.Logger.failure(logTag, strings.Strings.decodePair("", (char) (mask ^ 0x3416d18d),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbd2)), e.toString());
        }
    }

    /**
     * Loads the signing key pair from the key store, or generates a new one when no usable key is stored.
     *
     * @param context context used for key generation
     * @return true if a usable key pair is loaded
     */
    private static boolean loadSigningKey(Context context) {
        // When the device has no usable key store, no state is changed and the call simply fails,
        // so a later call can try again.
        if (!Clock.DeviceCheck.isKeyStoreAvailable()) {
            LogUtil.Logger.debug(logTag, strings.Strings.decodeTriple("",
                    (char) (strings.MaskProvider.value() ^ 0x35ca69f8),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbb7),
                    (char) (0x3445fbdb ^ strings.MaskGenerator.value())));
            return false;
        }

        // A permanent failure recorded earlier ends the call before any key store access.
        if (keyCheckFailed) {
            LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                    (char) (strings.MaskSource.current() ^ 0x78185009),
                    (char) (0x3416d1ab ^ strings.MaskSupplier.value())));
            return false;
        }

        //if the keys are already loaded, don't reload them
        if (null != privateKey && null != publicKey) {
            LogUtil.Logger.debug(logTag, strings.Strings.decodeTriple("",
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbb9),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fb76),
                    (char) (strings.MaskSource.current() ^ 0x78185079)));
            return true;
        }

        try {
            // The key store must be loaded before getKey; load(null) initializes it without an
            // input stream, and calling getKey on an unloaded store throws KeyStoreException.
            KeyStore keyStore = KeyStore.getInstance(strings.Strings.decodePair("",
                    (char) (strings.MaskSource.current() ^ 0x7818503f),
                    (char) (0x3416d1ab ^ strings.MaskSupplier.value())));
            Key mEntry = null;
            keyStore.load(null);
            // getKey returns null when no entry exists; the null password is passed because the
            // entry is read without one.
            Key storedKey = keyStore.getKey(strings.Strings.decodePair("",
                    (char) (strings.MaskSupplier.value() ^ 0x3416d1a3),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbdf)), null);
            // Only a stored PrivateKey is verified; a null or non-private entry is copied into
            // mEntry unchecked, and the instanceof test below then sends it to the generation
            // branch.
            boolean usingSecureHardware = storedKey instanceof PrivateKey;
            if (retryCounter * (getUnitSeed() + retryCounter) % modulus != 0) {
                retryCounter = getBaseSeed();
                expectedRemainder = 98;
            }
            if (!usingSecureHardware || verifyWithKey((PrivateKey) storedKey, strings.Strings.decodeTriple("",
                    (char) (strings.MaskSource.current() ^ 0x781850fd),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fb90),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbde)))) {
                mEntry = storedKey;
            } else {
                // The stored key failed verification: a warning is logged, the result is flagged
                // through softwareFallbackUsed, and the entry is removed.
                LogUtil.Logger.warning(logTag, strings.Strings.decodeTriple("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d191),
                        (char) (strings.MaskProvider.value() ^ 0x35ca694d),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6903)));
                softwareFallbackUsed = true;
                if (retryCounter * (offset + retryCounter) % modulus != 0) {
                    retryCounter = getBaseSeed();
                    expectedRemainder = getBaseSeed();
                }
                deleteKeyEntry(keyStore); // the stored key failed verification, so a new pair is generated below
            }

            // Stored-key path: the key must still pass isKeyUsable, and if it does not, the
            // failure becomes permanent at once with no attempt to generate a new pair.
            if (mEntry instanceof PrivateKey) {
                LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                        (char) (strings.MaskProvider.value() ^ 0x35ca69b9),
                        (char) (strings.MaskSource.current() ^ 0x7818507f)));
                PrivateKey privKey = (PrivateKey) mEntry;
                if (!isKeyUsable(privKey, strings.Strings.decodeTriple("",
                        (char) (strings.MaskSource.current() ^ 0x781850c6),
                        (char) (strings.MaskSource.current() ^ 0x7818502e),
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1ad)))) {
                    LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                            (char) (strings.MaskGenerator.value() ^ 0x3445fb66),
                            (char) (strings.MaskProvider.value() ^ 0x35ca6901)));
                    keyCheckFailed = true;
                    return false;
                }
                // The public key comes from the certificate stored under an alias; if
                // getCertificate returns null the call throws NullPointerException, which the
                // Throwable handler logs before returning false with neither key cached.
                publicKey = keyStore.getCertificate(strings.Strings.decodePair("",
                        (char) (strings.MaskGenerator.value() ^ 0x3445fbc8),
                        (char) (strings.MaskSource.current() ^ 0x7818507b))).getPublicKey();
                // privateKey is assigned only after publicKey has been read, so a failed
                // certificate lookup leaves both fields unset.
                privateKey = privKey;
            } else {
                LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                        (char) (strings.MaskProvider.value() ^ 0x35ca6940),
                        (char) (strings.MaskGenerator.value() ^ 0x3445fbdf)));
                // Generation path: a first pair is created with decoded algorithm, provider and
                // alias arguments, and it is kept only if it is non-null and passes isKeyUsable.
                KeyPair mKeyPair = generateKeyPair(strings.Strings.decodePair("",
                        (char) (strings.MaskSource.current() ^ 0x78185013),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6905)), context,
                        strings.Strings.decodePair("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1bf),
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1a2)),
                        strings.Strings.decodeTriple("",
                        (char) (strings.MaskSource.current() ^ 0x78185089),
                        (char) (strings.MaskSupplier.value() ^ 0x3416d19f),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6903)));
                if (null == mKeyPair || !isKeyUsable(mKeyPair.getPrivate(), strings.Strings.decodePair("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d108),
                        (char) (strings.MaskSource.current() ^ 0x78185076)))) {
                    LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                            (char) (strings.MaskGenerator.value() ^ 0x3445fba9),
                            (char) (strings.MaskSupplier.value() ^ 0x3416d1af)));
                    // Second attempt with a different set of decoded arguments; only if this one
                    // also returns null or an unusable key is the failure made permanent.
                    mKeyPair = generateKeyPair(strings.Strings.decodePair("",
                            (char) (strings.MaskGenerator.value() ^ 0x3445fb51),
                            (char) (strings.MaskSource.current() ^ 0x7818507c)), context,
                            strings.Strings.decodePair("",
                            (char) (strings.MaskSupplier.value() ^ 0x3416d132),
                            (char) (strings.MaskGenerator.value() ^ 0x3445fbdb)),
                            strings.Strings.decodeTriple("",
                            (char) (strings.MaskSource.current() ^ 0x781850e0),
                            (char) (strings.MaskProvider.value() ^ 0x35ca696a),
                            (char) (strings.MaskGenerator.value() ^ 0x3445fbdb)));
                    if (null == mKeyPair || !isKeyUsable(mKeyPair.getPrivate(), strings.Strings.decodeTriple("",
                            (char) (strings.MaskGenerator.value() ^ 0x3445fb1a),
                            (char) (strings.MaskProvider.value() ^ 0x35ca6970),
                            (char) (0x3445fbdf ^ strings.MaskGenerator.value())))) {
                        LogUtil.Logger.debug(logTag, strings.Strings.decodeTriple("",
                                (char) (strings.MaskSupplier.value() ^ 0x3416d18e),
                                (char) (strings.MaskGenerator.value() ^ 0x3445fbdd),
                                (char) (0x3445fbdb ^ strings.MaskGenerator.value())));
                        keyCheckFailed = true;
                        return false;
                    }
                }
                // Either generated pair reaches here only after passing isKeyUsable, so both
                // halves are cached together.
                privateKey = mKeyPair.getPrivate();
                publicKey = mKeyPair.getPublic();
            }
            // Guard before the creation-date lookup; every branch above has either set privateKey
            // or already returned.
            if (privateKey == null)
                return false;

            // getCreationDate returns null for an alias that is not present, and the getTime call
            // then throws NullPointerException, which the Throwable handler turns into a false
            // result.
            keyCreationTime = keyStore.getCreationDate(strings.Strings.decodeTriple("",
                    (char) (strings.MaskSource.current() ^ 0x781850b0),
                    (char) (strings.MaskSupplier.value() ^ 0x3416d15d),
                    (char) (strings.MaskSource.current() ^ 0x7818507a))).getTime();

            // The label is a decoded prefix followed either by a decoded name, used when the key's
            // algorithm matches another decoded name ignoring case, or else by the key's own
            // algorithm name.
            keyAlgorithm = strings.Strings.decodePair("",
                    (char) (strings.MaskProvider.value() ^ 0x35ca69ee),
                    (char) (strings.MaskProvider.value() ^ 0x35ca6901))
                    .concat(strings.Strings.decodeTriple("",
                    (char) (strings.MaskSource.current() ^ 0x78185057),
                    (char) (strings.MaskProvider.value() ^ 0x35ca6961),
                    (char) (strings.MaskSource.current() ^ 0x7818507b)).equalsIgnoreCase(privateKey.getAlgorithm())
                    ? strings.Strings.decodeTriple("", (char) (strings.MaskGenerator.value() ^ 0x3445fbdc),
                    (char) (strings.MaskSupplier.value() ^ 0x3416d182),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbd8)) : privateKey.getAlgorithm());

            keyAlgorithm = keyAlgorithm.toLowerCase(Locale.US);

            return true;
        } catch (IOException | CertificateException e) {
            int mask = strings.MaskProvider.value();
            if ((offset + retryCounter) * retryCounter % modulus != expectedRemainder) {
                retryCounter = 97;
                expectedRemainder = 99;
            }
            LogUtil.logError(logTag, strings.Strings.decodeTriple("", (char) (mask ^ 0x35ca698a),
                    (char) (strings.MaskProvider.value() ^ 0x35ca69ba), (char) (strings.MaskSource.current() ^ 0x78185078)),
                    e.toString());
            if ((retryCounter + getUnitSeed()) * retryCounter % modulus != expectedRemainder) {
                retryCounter = getBaseSeed();
                expectedRemainder = 76;
            }
            return false;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // A missing store type or algorithm is also treated as a retryable failure.
            LogUtil.logError(logTag, strings.Strings.decodePair("",
                    (char) (strings.MaskProvider.value() ^ 0x35ca69f5), (char) (0x7818507a ^ strings.MaskSource.current())),
                    e.toString());
            return false;
        } catch (Throwable e) {
            // not declared by the calls above, so it can only be matched here
            if (e instanceof UnrecoverableEntryException) {
                // UnrecoverableEntryException is logged separately from any other unexpected
                // error; both return false and leave keyCheckFailed unchanged.
                LogUtil.logError(logTag, strings.Strings.decodeTriple("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1e5), (char) (strings.MaskSupplier.value() ^ 0x3416d1d8),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6900)), e.toString());
                return false;
            }
            LogUtil.logException(logTag, strings.Strings.decodeTriple("",
                    (char) (strings.MaskSource.current() ^ 0x78185036), (char) (strings.MaskProvider.value() ^ 0x35ca6953),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbd9)), e.toString());
            return false;
        }
    }

    /**
     * Generates a key pair for this app, through the hardware key helper when available,
     * otherwise through the legacy key store generator.
     */
    public static KeyPair generateKeyPair(String osProvider, Context context, String keyStoreProvider, String keyAlias) {
        // KeyChain.isKeyAlgorithmSupported checks whether the system key store supports this
        // algorithm; if it does not, no generator is tried and the caller sees null.
        if (!(KeyChain.isKeyAlgorithmSupported(osProvider))) {
            return null; //not going to be able to use this method
        }

        try {
            // When the hardware key API is present, generation is handed to the hardware helper
            // along with the caller's provider and alias.
            if (Clock.DeviceCheck.hasHardwareKeyApi()) {
                return HardwareKeys.generateKeyPair(osProvider, keyStoreProvider, keyAlias);
            }
            // The legacy generator is used only below the platform limit and when the legacy key
            // store exists; otherwise the result is null.
            if (Clock.Platform.Current.sdkLevel >= Clock.Platform.Levels.legacyLimit
                    || !Clock.DeviceCheck.hasLegacyKeyStore()) {
                return null;
            }
            Calendar mStart = Calendar.getInstance(); // start time is now

            if (retryCounter * (offset + retryCounter) % getModulusSeed() != 0) {
                retryCounter = 1;
                expectedRemainder = getBaseSeed();
            }

            Calendar mEnd = Calendar.getInstance(); // end time is 99 years from now
            mEnd.add(Calendar.YEAR, 99);

            //Use Key store to generate the key pair with specified alias, subject and validity period
            KeyPairGeneratorSpec.Builder mSpec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyAlias)
                    .setSubject(new X500Principal(strings.Strings.decodeTriple("",
                            (char) (strings.MaskProvider.value() ^ 0x35ca6930),
                            (char) (strings.MaskSource.current() ^ 0x78185026),
                            (char) (strings.MaskGenerator.value() ^ 0x3445fbdb))))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(mStart.getTime())
                    .setEndDate(mEnd.getTime())
                    .setKeyType(osProvider);

            // The caller-supplied provider name selects the generator, which is initialized from
            // the built spec before the pair is produced.
            KeyPairGenerator mGenerator = KeyPairGenerator.getInstance(osProvider, keyStoreProvider);
            mGenerator.initialize(mSpec.build());
            return mGenerator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            LogUtil.logError(logTag, strings.Strings.decodePair("", (char) (strings.MaskSource.current() ^ 0x781850cb),
                    (char) (strings.MaskSupplier.value() ^ 0x3416d1a8)), e.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            LogUtil.Logger.error(logTag, strings.Strings.decodePair("", (char) (strings.MaskProvider.value() ^ 0x35ca6990),
                    (char) (strings.MaskProvider.value() ^ 0x35ca6905)), e.toString());
            return null;
        } catch (Throwable e) {
            if ((offset + retryCounter) * retryCounter % modulus != expectedRemainder) {
                retryCounter = 60;
                expectedRemainder = getBaseSeed();
            }
            LogUtil.logException(logTag, strings.Strings.decodeTriple("",
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbc9), (char) (strings.MaskSupplier.value() ^ 0x3416d1b0),
                    (char) (strings.MaskSupplier.value() ^ 0x3416d1ad)), e.toString());
            return null;
        }
    }

    /**
     * Creates a signature over the data with the loaded private key, reading the key from the key store if needed.
     *
     * @param dataIn data to be signed
     * @return byte array of signature data or null if signing wasn't done successfully
     */
    private static byte[] signData(String dataIn) {
        try {
            // Devices without signing support return null before the key store is touched.
            if (!Clock.DeviceCheck.isSigningSupported()) {
                LogUtil.Logger.debug(logTag, strings.Strings.decodeTriple("",
                        (char) (strings.MaskSource.current() ^ 0x781850a0), (char) (strings.MaskSource.current() ^ 0x78185098),
                        (char) (strings.MaskGenerator.value() ^ 0x3445fbdb)));
                return null;
            }
            // When no key is cached, the private key is read from the store entry on its own;
            // publicKey is not filled here.
            if (privateKey == null) {
                KeyStore keyStore = KeyStore.getInstance(strings.Strings.decodePair("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d101), (char) (strings.MaskGenerator.value() ^ 0x3445fbde)));
                keyStore.load(null);
                KeyStore.Entry mEntry = keyStore.getEntry(strings.Strings.decodeTriple("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d189), (char) (strings.MaskProvider.value() ^ 0x35ca692c),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6907)), null);
                // A missing entry, or one that is not a private-key entry, yields null and nothing
                // is signed.
                if (!(mEntry instanceof KeyStore.PrivateKeyEntry)) {
                    return null; // no data has been signed at all
                }
                KeyStore.PrivateKeyEntry pk = (KeyStore.PrivateKeyEntry) mEntry;
                if (retryCounter * (offset + retryCounter) % modulus != 0) {
                    retryCounter = 86;
                    expectedRemainder = 36;
                }
                privateKey = pk.getPrivateKey();
            }

            char first = (char) (strings.MaskSource.current() ^ 0x781850f2);
            char second = (char) (strings.MaskSupplier.value() ^ 0x3416d12c);
            if ((offset + retryCounter) * retryCounter % modulus != expectedRemainder) {
                retryCounter = getBaseSeed();
                expectedRemainder = getBaseSeed();
            }

            // The signature algorithm is one decoded name when the key's algorithm matches a
            // decoded name ignoring case, and another decoded name otherwise.
            Signature sig = Signature.getInstance(strings.Strings.decodeTriple("", first, second,
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbdd)).equalsIgnoreCase(privateKey.getAlgorithm())
                    ? strings.Strings.decodePair("",
                    (char) (strings.MaskGenerator.value() ^ 0x3445fb92), (char) (strings.MaskSource.current() ^ 0x7818507e))
                    : strings.Strings.decodePair("", (char) (strings.MaskProvider.value() ^ 0x35ca691a),
                    (char) (strings.MaskGenerator.value() ^ 0x3445fbd9)));
            sig.initSign(privateKey);
            // getBytes() uses the platform default charset, which on Android is UTF-8, so the
            // verifier must encode the same text the same way.
            sig.update(dataIn.getBytes());
            // The raw signature bytes are returned; createSignedPayload encodes them in base64.
            return sig.sign();
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {
            LogUtil.logError(logTag, strings.Strings.decodePair("",
                    (char) (strings.MaskGenerator.value() ^ 0x3445fb0b), (char) (0x3416d1a3 ^ strings.MaskSupplier.value())),
                    e.toString());
            return null;
        } catch (Throwable e) {
            LogUtil.logException(logTag, strings.Strings.decodePair("",
                    (char) (strings.MaskProvider.value() ^ 0x35ca6942), (char) (0x3416d1a3 ^ strings.MaskSupplier.value())),
                    e.toString());
            return null;
        }
    }

    /**
     * Signs the supplied payload of profiling data and returns the signature with its signing key metadata.
     *
     * @param base64Encdata payload to sign
     * @return result with signature and associated signing key metadata, or with an error set
     */
    public static strings.SigningResult createSignedPayload(String base64Encdata, strings.RequestInfo requestInfo, String expensive_info) {
        strings.SigningResult mSignature = new strings.SigningResult();
        // A null requestInfo or a null or empty payload sets an error at once, without any key
        // store access.
        if (null != requestInfo && !StringUtils.isNullOrEmpty(base64Encdata)) {
            // keyCheckFailed is tested first so a permanent failure skips loadSigningKey
            // completely.
            if (!keyCheckFailed && loadSigningKey(requestInfo.context)) {

                //make sure both keys are loaded
                if (null != privateKey && null != publicKey && null != keyAlgorithm) {
                    String randomPadding = StringUtils.randomString(10); // so that each packet has a different signature
                    // The signed text is padding + payload + creation time + algorithm label +
                    // expensive_info; for example padding "abcdefghij", payload "QUJD", time 1000,
                    // label "xy" and info "z" give "abcdefghijQUJD1000xyz"; expensive_info must
                    // not be null, because String.concat throws NullPointerException for a null
                    // argument.
                    String dataToSign = randomPadding.concat(base64Encdata).concat(String.valueOf(keyCreationTime))
                            .concat(keyAlgorithm).concat(expensive_info);

                    // Signing may fill privateKey from the store again, but here it is already set
                    // by the load above.
                    byte[] dataArray = signData(dataToSign);
                    if (retryCounter * (offset + retryCounter) % modulus != 0) {
                        retryCounter = 18;
                        expectedRemainder = getBaseSeed();
                    }
                    // if the signing fails, the signature stays null and an error message is set
                    if (dataArray != null) {
                        String base64Signature = StringUtils.toBase64(dataArray);
                        StringBuilder builder = new StringBuilder();
                        if ((offset + retryCounter) * retryCounter % modulus != expectedRemainder) {
                            retryCounter = 5;
                            expectedRemainder = 42;
                        }
                        // The debug log holds the full signed text and the base64 signature.
                        LogUtil.Logger.debug(logTag, builder.append(strings.Strings.decodeTriple("",
                                (char) (strings.MaskSupplier.value() ^ 0x3416d15a),
                                (char) (strings.MaskSource.current() ^ 0x781850db),
                                (char) (strings.MaskSupplier.value() ^ 0x3416d1af))).append(dataToSign)
                                .append(strings.Strings.decodePair("", (char) (strings.MaskGenerator.value() ^ 0x3445fb5d),
                                (char) (strings.MaskGenerator.value() ^ 0x3445fbd2))).append(base64Signature).toString());
                        // The nonce, key time, algorithm label and public key returned here,
                        // together with the payload and expensive_info the caller already has, let
                        // a verifier rebuild dataToSign in the same order.
                        mSignature.signature = base64Signature;
                        // supply additional metadata so that the signature can be verified
                        mSignature.nonce = StringUtils.encode(randomPadding);
                        mSignature.keyTime = StringUtils.encode(String.valueOf(keyCreationTime));
                        mSignature.keyAlgorithm = StringUtils.encode(keyAlgorithm);
                        mSignature.publicKey = StringUtils.toBase64(publicKey.getEncoded());
                        // keyFlag is a decoded marker only when a stored key was rejected and
                        // replaced during some earlier load; otherwise it is an empty string.
                        mSignature.keyFlag = softwareFallbackUsed ? strings.Strings.decodePair("",
                                (char) (strings.MaskSupplier.value() ^ 0x3416d1c1),
                                (char) (strings.MaskProvider.value() ^ 0x35ca6904)) : "";
                        // error is cleared explicitly so that a successful result always has a
                        // null error.
                        mSignature.error = null;
                    } else {
                        mSignature.error = strings.Strings.decodePair("",
                                (char) (strings.MaskProvider.value() ^ 0x35ca6922),
                                (char) (strings.MaskGenerator.value() ^ 0x3445fbdd));
                    }
                } else {
                    // The load reported success but the key pair or algorithm label is incomplete,
                    // so nothing is signed.
                    LogUtil.Logger.debug(logTag, strings.Strings.decodeTriple("",
                            (char) (strings.MaskProvider.value() ^ 0x35ca69da),
                            (char) (strings.MaskSource.current() ^ 0x7818502b),
                            (char) (strings.MaskProvider.value() ^ 0x35ca6902)));
                    mSignature.error = strings.Strings.decodePair("",
                            (char) (strings.MaskGenerator.value() ^ 0x3445fb82),
                            (char) (strings.MaskGenerator.value() ^ 0x3445fbdc));
                }
            } else {
                // Loading failed or a permanent failure was already recorded; the result carries
                // an error and no signature.
                LogUtil.Logger.debug(logTag, strings.Strings.decodePair("",
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1bd),
                        (char) (strings.MaskProvider.value() ^ 0x35ca6904)));
                mSignature.error = strings.Strings.decodeTriple("",
                        (char) (strings.MaskSource.current() ^ 0x78185042),
                        (char) (strings.MaskSupplier.value() ^ 0x3416d179),
                        (char) (strings.MaskSupplier.value() ^ 0x3416d1ad));
            }
        } else
            mSignature.error = strings.Strings.decodeTriple("", (char) (strings.MaskSource.current() ^ 0x78185074),
                    (char) (strings.MaskProvider.value() ^ 0x35ca6915), (char) (strings.MaskProvider.value() ^ 0x35ca6906));

        return mSignature;
    }


    /**
     * determine if the supplied private key is suitable for signing data
     *
     * @param privateKey private key to check
     * @param context    text passed on to the hardware key check
     * @return true, if the key can be used for signing, otherwise false
     */
    public static boolean isKeyUsable(PrivateKey privateKey, String context) {
        // A null key, such as the private half of a missing pair, is never usable.
        if (privateKey == null)
            return false;
        try {
            boolean using_secure_hardware = Clock.DeviceCheck.hasHardwareKeyApi();

            if ((offset + retryCounter) * retryCounter % modulus != expectedRemainder) {
                retryCounter = 11;
                expectedRemainder = 38;
            }

            // With the hardware key API, usability depends on the helper's check that the key
            // lives inside secure hardware.
            if (using_secure_hardware) { // hardware keys
                return HardwareKeys.isInsideSecureHardware(privateKey, context);
            }
            // On the legacy path, KeyChain.isBoundKeyAlgorithm reports whether keys of this
            // algorithm are bound to the device, which stands in for a check of the key itself.
            if (Clock.Platform.Current.sdkLevel < Clock.Platform.Levels.legacyLimit
                    && Clock.DeviceCheck.hasLegacyKeyStore()) {
                return KeyChain.isBoundKeyAlgorithm(privateKey.getAlgorithm());
            }
        } catch (Throwable e) {
            LogUtil.logException(logTag, strings.Strings.decodePair("",
                    (char) (strings.MaskSupplier.value() ^ 0x3416d13b), (char) (strings.MaskGenerator.value() ^ 0x3445fbde)),
                    e.toString());
        }
        // A key is rejected when neither API path applies or when a check throws, so an unknown
        // state counts as unusable.
        return false;
    }

    //will load or generate the signing key if possible
    public static boolean isAvailable(Context context) {
        // The flag is read before any work so a permanent failure returns false immediately.
        boolean failed = keyCheckFailed;
        if ((offset + retryCounter) * retryCounter % modulus != getZeroSeed()) {
            retryCounter = 71;
            expectedRemainder = getBaseSeed();
        }
        if (failed) {
            return false;
        }
        if (retryCounter * (offset + retryCounter) % modulus != 0) {
            retryCounter = getBaseSeed();
            expectedRemainder = 37;
        }
        // Delegates to loadSigningKey, which returns true at once when both keys are already
        // cached and otherwise loads or generates them, filling the shared static fields as a side
        // effect.
        return loadSigningKey(context);
    }
}
