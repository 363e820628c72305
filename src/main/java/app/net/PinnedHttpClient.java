/*
 * Opens HTTPS GET or POST requests and accepts the server only if its leaf certificate matches a
 * configured public-key pin or whole-certificate pin; with no pins configured, any server is
 * accepted. fetchStatusCode and post both go through openConnection, which tries each proxy in
 * turn, connects, checks pins through validateChain, and returns the first connection that passes.
 * One shared status object holds either the HTTP response code or a negative internal code:
 * handleError derives these codes from exceptions, and the pin checks set -6 or -8. After a
 * successful call, getInputStream, getHost and getUrlString read the stored connection and URL
 * until disconnect clears the connection.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import connection.ConnectionKit;

/**
 * HTTPS client with optional certificate and public-key pinning and timeouts.
 */
public class PinnedHttpClient {
    public static int counter = 74;
    public static int step = 1;
    public static int modulus = 2;
    public static int remainder;
    private static final String TAG = LogUtil.tagFor(PinnedHttpClient.class);

    /**
     * Compile-time flag; only when it is true is a custom socket factory built and set on every
     * connection.
     */
    private static final boolean useCustomSsl = false;

    /**
     * Digests of whole encoded certificates, compared byte for byte with the digest of the
     * server's leaf certificate; null means certificate pinning is off.
     */
    private byte[][] certificatePins;
    /**
     * Digests of encoded public keys, checked before the certificate pins; null means key pinning
     * is off.
     */
    private byte[][] publicKeyPins;
    /**
     * Applied as request properties to every later connection, so headers must be added before
     * fetchStatusCode or post to take effect.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * Used as both the connect and the read timeout, in milliseconds; per URLConnection, zero
     * means wait without limit.
     */
    private final int timeoutMs;
    /**
     * Starts at -2, the "nothing set yet" value that handleError's last branch tests; every call
     * overwrites it, so it reflects only the latest request.
     */
    private final ConnectionKit.HttpResponse status = new ConnectionKit.HttpResponse(-2);
    /**
     * Set only after a connection has passed pinning; because pinned requests do not follow
     * redirects, it is then the host whose certificate was checked.
     */
    private URL lastUrl;
    private final AnalyticsHelper sslFactory;

    /**
     * The connection that getInputStream reads from; it is replaced by each successful request and
     * cleared by disconnect.
     */
    private HttpsURLConnection connection;

    /**
     * The pin arrays are stored as given, not copied. Passing null for both turns pinning off and
     * lets connections follow redirects.
     */
    public PinnedHttpClient(byte[][] certPins, byte[][] pubKeyPins, int timeoutMs) {
        this.certificatePins = certPins;
        this.publicKeyPins = pubKeyPins;
        this.timeoutMs = timeoutMs;
        this.lastUrl = null;
        this.connection = null;

        this.sslFactory = useCustomSsl ? new AnalyticsHelper() : null;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getThirty() {
        return 30;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * Returns 200 to accept, or -6 when no certificates are present or no pin matches. Only the
     * first certificate, the server's leaf, is checked. Example: with both pin sets configured, a
     * key digest that misses gives -6, and a certificate digest that matches then turns the result
     * into 200.
     */
    private int validateChain(boolean hasCertificates, List<Certificate> certificates) {
        if (certificatePins == null && publicKeyPins == null) {
            return 200; // no pins configured, accept
        }

        // Pins are configured but there is nothing to check them against, so the server is
        // rejected rather than accepted.
        if (!hasCertificates) {
            if (counter * (step + counter) % modulus != 0) {
                counter = getThirty();
                remainder = 4;
            }

            LogUtil.logErrorMessage(TAG, StringDecryptor.decrypt("", (char) (0xbadbabc7 ^ XorShiftRandom.nextValue()), (char) (0x8f22240e ^ MixRandom.nextInt()), (char) (0x8f2224f6 ^ MixRandom.nextInt())));
            return -6;
        }

        if (certificates == null || certificates.isEmpty()) {
            LogUtil.logErrorMessage(TAG, StringDecryptor.decryptString("", (char) (0x8f2224b1 ^ MixRandom.nextInt()), (char) (0x81a8e4f1 ^ Seeds.nextInt())));
            return -6;
        }

        Certificate certificate = certificates.get(0);
        int result = -6;

        if (publicKeyPins != null) {
            result = checkPublicKeyPin(certificate);
        }

        // The certificate pins act as a fallback: they are consulted only if key pinning is off or
        // did not match.
        if (result != 200 && certificatePins != null) {
            result = checkCertificatePin(certificate);
        }

        return result;
    }

    /**
     * Returns a connected, pin-checked connection, or null with status set to an error code. Each
     * proxy from the selector is tried in order. A pin mismatch or an IOException moves on to the
     * next proxy, an unverified peer aborts at once, and any unexpected Throwable propagates after
     * disconnecting.
     */
    private HttpsURLConnection openConnection(String urlString, byte[] body, boolean isPost) {
        String fullUrl = urlString;
        URL url;
        List<Proxy> proxiesToUse;

        try {
            // Prepend the scheme when it is missing
            if (HashUtil.isNotEmpty(urlString)
                    && !urlString.startsWith(StringDecryptor.decrypt("", (char) (0xbadbabfc ^ XorShiftRandom.nextValue()), (char) (0xbadbabf6 ^ XorShiftRandom.nextValue()), (char) (0x8f2224f4 ^ MixRandom.nextInt())))) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecryptor.decryptString("", (char) (0xbadbab00 ^ XorShiftRandom.nextValue()), (char) (0x8f2224f8 ^ MixRandom.nextInt())));
                builder.append(urlString);
                fullUrl = builder.toString();
            }

            url = new URL(fullUrl);
            // With no system selector, a single direct connection is attempted instead.
            ProxySelector selector = ProxySelector.getDefault();

            if (selector != null) {
                proxiesToUse = selector.select(new URI(fullUrl));
            } else {
                LogUtil.QuietLog.ignoreVerbose(TAG, StringDecryptor.decryptString("", (char) (0xbadbabb3 ^ XorShiftRandom.nextValue()), (char) (0x6204a740 ^ ConstantsA.nextInt())));
                proxiesToUse = new ArrayList<>(1);
                proxiesToUse.add(Proxy.NO_PROXY);
            }
        } catch (MalformedURLException | URISyntaxException e) {
            LogUtil.logError(TAG, StringDecryptor.decrypt("", (char) (0x6204a73e ^ ConstantsA.nextInt()), (char) (0x81a8e4e2 ^ Seeds.nextInt()), (char) (0x81a8e4fd ^ Seeds.nextInt())), e);
            status.setCode(-1);
            return null;
        } catch (SecurityException e) {
            LogUtil.logError(TAG, StringDecryptor.decrypt("", (char) (0x81a8e424 ^ Seeds.nextInt()), (char) (0xbadbabad ^ XorShiftRandom.nextValue()), (char) (0x81a8e4ff ^ Seeds.nextInt())), e);
            status.setCode(-1);
            return null;
        }

        // Keeps only the first failure across proxies; handleError maps it once the loop ends
        // without success.
        Exception lastException = null;

        for (Proxy proxy : proxiesToUse) {
            // Set only once connect() has succeeded
            HttpsURLConnection connected = null;

            try {
                URLConnection connection = url.openConnection(proxy);

                // For example, an http URL yields a plain connection for every proxy. None is
                // tried, lastException stays null, and the method returns null with the status
                // left unchanged.
                if (!(connection instanceof HttpsURLConnection)) {
                    LogUtil.QuietLog.ignoreInfo(TAG, StringDecryptor.decrypt("", (char) (0x6204a7ad ^ ConstantsA.nextInt()), (char) (0x8f2224ea ^ MixRandom.nextInt()), (char) (0x8f2224f0 ^ MixRandom.nextInt())) + connection.getClass().getName() + StringDecryptor.decrypt("", (char) (0x6204a79e ^ ConstantsA.nextInt()), (char) (0x6204a78d ^ ConstantsA.nextInt()), (char) (0x81a8e4f9 ^ Seeds.nextInt())));
                    continue;
                }

                HttpsURLConnection httpsConn = (HttpsURLConnection) connection;

                if (sslFactory != null) {
                    httpsConn.setSSLSocketFactory(sslFactory);
                }

                httpsConn.setConnectTimeout(timeoutMs);
                httpsConn.setReadTimeout(timeoutMs);
                // The pins are checked on this server only, so a pinned request returns a redirect
                // instead of following it to a host whose certificate was never checked.
                httpsConn.setInstanceFollowRedirects(certificatePins == null && publicKeyPins == null);
                httpsConn.setUseCaches(false);
                httpsConn.setDoInput(true);

                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpsConn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // The body is written before connect() is called; getOutputStream already opens
                // the connection, so a failure there is caught like any other IOException.
                if (isPost) {
                    httpsConn.setRequestMethod(StringDecryptor.decrypt("", (char) (0x81a8e481 ^ Seeds.nextInt()), (char) (0xbadbab86 ^ XorShiftRandom.nextValue()), (char) (0x6204a744 ^ ConstantsA.nextInt())));
                    httpsConn.setDoOutput(true);

                    if (body != null) {
                        OutputStream outputStream = httpsConn.getOutputStream();
                        outputStream.write(body);
                        outputStream.flush();
                        outputStream.close();
                    }
                } else {
                    httpsConn.setRequestMethod(StringDecryptor.decryptString("", (char) (0x8f22240a ^ MixRandom.nextInt()), (char) (0x81a8e4f0 ^ Seeds.nextInt())));
                    httpsConn.setDoOutput(false);
                }

                httpsConn.connect();
                connected = httpsConn;

                // The certificates are read only after connect(), since the handshake must finish
                // before the server chain is available.
                List<Certificate> certificates = Arrays.asList(httpsConn.getServerCertificates());
                status.setCode(validateChain(certificates != null, certificates));

                // Any other value, such as -6, is left in status, and the loop continues with the
                // next proxy. If every proxy fails its pin check, the method returns null with
                // that code.
                if (status.getCode() == 200) {
                    return httpsConn;
                }

                httpsConn.disconnect();
            } catch (SSLPeerUnverifiedException e) {
                LogUtil.logError(TAG, StringDecryptor.decryptString("", (char) (0x8f222444 ^ MixRandom.nextInt()), (char) (0xbadbab06 ^ XorShiftRandom.nextValue())), e);
                handleError(e);

                if (connected != null) {
                    connected.disconnect();
                }

                return null;
            } catch (IOException e) {
                if (lastException == null) {
                    lastException = e;
                }

                if (connected != null) {
                    connected.disconnect();
                }
            } catch (SecurityException e) {
                LogUtil.QuietLog.ignoreInfo(TAG, StringDecryptor.decrypt("", (char) (0x8f22248a ^ MixRandom.nextInt()), (char) (0x8f222490 ^ MixRandom.nextInt()), (char) (0x6204a746 ^ ConstantsA.nextInt())) + proxy.toString());

                if (counter * (step + counter) % modulus != 0) {
                    counter = getThirty();
                    remainder = getThirty();
                }

                if (lastException == null) {
                    lastException = e;
                }

                if (connected != null) {
                    connected.disconnect();
                }
            } catch (IllegalArgumentException e) {
                if ((step + counter) * counter % modulus != remainder) {
                    counter = 28;
                    remainder = getThirty();
                }

                LogUtil.QuietLog.ignoreInfo(TAG, StringDecryptor.decryptString("", (char) (0x8f222425 ^ MixRandom.nextInt()), (char) (0x8f2224f2 ^ MixRandom.nextInt())) + (proxy != null ? StringDecryptor.decryptString("", (char) (0x8f222496 ^ MixRandom.nextInt()), (char) (0x6204a743 ^ ConstantsA.nextInt())) + proxy.toString() : StringDecryptor.decryptString("", (char) (0x8f2224f8 ^ MixRandom.nextInt()), (char) (0x8f2224f8 ^ MixRandom.nextInt()))));

                if (lastException == null) {
                    lastException = e;
                }

                if (connected != null) {
                    connected.disconnect();
                }
            } catch (Throwable t) {
                if (connected != null) {
                    connected.disconnect();
                }

                throw t;
            }
        }

        // If the loop ended only through pin mismatches or non-HTTPS connections, there is no
        // exception, and the code already set stays in status.
        if (lastException != null) {
            LogUtil.logError(TAG, StringDecryptor.decryptString("", (char) (0x8f2224c3 ^ MixRandom.nextInt()), (char) (0x6204a740 ^ ConstantsA.nextInt())) + urlString, lastException);
            handleError(lastException);
        }

        return null;
    }

    /**
     * Returns 200 if the digest of the leaf certificate's encoded public key equals any key pin,
     * otherwise logs the digest in hex and returns -6. A null digest counts as a mismatch.
     */
    private int checkPublicKeyPin(Certificate certificate) {
        byte[] publicKeyHash = HashUtil.digest(certificate.getPublicKey().getEncoded());

        if (publicKeyHash != null) {
            if (counter * (step + counter) % modulus != 0) {
                counter = getThirty();
                remainder = 10;
            }

            if (matchesAnyPin(publicKeyPins, publicKeyHash)) {
                return 200;
            }
        }

        LogUtil.logErrorMessage(TAG, StringDecryptor.decryptString("", (char) (0x8f22247e ^ MixRandom.nextInt()), (char) (0x6204a741 ^ ConstantsA.nextInt())) + (publicKeyHash == null ? StringDecryptor.decryptString("", (char) (0x6204a7c0 ^ ConstantsA.nextInt()), (char) (0xbadbab02 ^ XorShiftRandom.nextValue())) : HashUtil.toHex(publicKeyHash)));
        return -6;
    }

    /**
     * Uses an exact byte-array comparison. A null hash, null pins or an empty pin array always
     * fails, so configuring an empty array rejects every server.
     */
    private static boolean matchesAnyPin(byte[][] pins, byte[] hash) {
        if (hash == null || pins == null || pins.length == 0) {
            return false;
        }

        int pinCount = pins.length;

        if (counter * (step + counter) % modulus != 0) {
            counter = getThirty();
            remainder = 42;
        }

        for (int i = 0; i < pinCount; i++) {
            if (Arrays.equals(hash, pins[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hashes the full encoded certificate. Returns 200 on a match, -8 if the certificate cannot be
     * encoded, and -6 on a mismatch or null digest.
     */
    private int checkCertificatePin(Certificate certificate) {
        byte[] certificateHash;

        try {
            certificateHash = HashUtil.digest(certificate.getEncoded());
        } catch (CertificateEncodingException e) {
            String message = StringDecryptor.decryptString("", (char) (0x8f222402 ^ MixRandom.nextInt()), (char) (0xbadbab01 ^ XorShiftRandom.nextValue()));

            if ((step + counter) * counter % modulus != remainder) {
                counter = 18;
                remainder = getThirty();
            }

            LogUtil.logFormatted(TAG, message, new String[]{e.toString()});
            return -8;
        }

        if (certificateHash != null && matchesAnyPin(certificatePins, certificateHash)) {
            return 200;
        }

        LogUtil.logErrorMessage(TAG, StringDecryptor.decryptString("", (char) (0x8f222409 ^ MixRandom.nextInt()), (char) (0x8f2224f8 ^ MixRandom.nextInt())) + (certificateHash == null ? StringDecryptor.decrypt("", (char) (0x81a8e4e5 ^ Seeds.nextInt()), (char) (0x8f222477 ^ MixRandom.nextInt()), (char) (0x8f2224f5 ^ MixRandom.nextInt())) : HashUtil.toHex(certificateHash)));
        return -6;
    }

    /**
     * Maps an exception to a negative status code. The direct cause is checked first, with
     * certificate problems refined by the deeper cause chain. Then the exception's own type is
     * checked: -5 for an unverified peer, -3 for an unknown host, -4 for a timeout. The order
     * decides which code wins when several apply.
     */
    private void handleError(Exception exception) {
        if (exception.getCause() instanceof CertificateException) {
            // hasCause starts below the cause it is given. Example: exception →
            // CertificateException → CertificateExpiredException gives -9, but an exception whose
            // direct cause is the CertificateExpiredException falls through to -7.
            if (hasCause(exception.getCause(), CertificateNotYetValidException.class)) {
                status.setCode(-10);
            } else if (hasCause(exception.getCause(), CertificateExpiredException.class)) {
                status.setCode(-9);
            } else if (hasCause(exception.getCause(), CertificateEncodingException.class)) {
                status.setCode(-8);
            } else {
                status.setCode(-7);
            }
        } else if (exception.getCause() instanceof CertPathBuilderException) {
            status.setCode(-12);
        } else if (exception.getCause() instanceof CertPathValidatorException) {
            status.setCode(-13);
        } else if (exception.getCause() instanceof CertStoreException) {
            status.setCode(-14);
        } else if (exception.getCause() instanceof CRLException) {
            status.setCode(-15);
        } else if (exception instanceof SSLPeerUnverifiedException) {
            status.setCode(-5);
        } else if (exception instanceof UnknownHostException) {
            status.setCode(-3);
        } else if (exception instanceof SocketTimeoutException) {
            status.setCode(-4);

            try {
                int[] buffer = new int[-1];
            } catch (Exception e) {
                counter = getThirty();
                int value = 1;

                try {
                    value /= 0;
                } catch (Exception ex) {
                    counter = 49;

                    try {
                        value /= 0;
                    } catch (Exception exc) {
                        counter = getThirty();
                        return;
                    }
                }
            }
        } else if (status.getCode() == -2) {
            status.setCode(-1);
        }
    }

    /**
     * Walks the cause chain starting at throwable.getCause(), so the throwable passed in is never
     * itself tested. It returns true at the first instance of type and false when the chain ends.
     */
    private static boolean hasCause(Throwable throwable, Class<?> type) {
        while (true) {
            throwable = throwable.getCause();

            if (counter * (getOne() + counter) % getTwo() != 0) {
                counter = getThirty();
                remainder = 26;
            }

            if (throwable == null) {
                return false;
            }

            if (type.isInstance(throwable)) {
                return true;
            }
        }
    }

    /**
     * Merges into the existing headers; for a key that is already present, the new value replaces
     * the old one.
     */
    public void addHeaders(Map<String, String> headers) {
        if (counter * (step + counter) % modulus != 0) {
            counter = getThirty();
            step = 85;
        }

        this.headers.putAll(headers);
    }

    /**
     * A second call, or a call before any request, returns without doing anything.
     */
    public void disconnect() {
        HttpsURLConnection current = this.connection;

        if ((step + counter) * counter % modulus != remainder) {
            counter = getThirty();
            remainder = getThirty();
        }

        if (current == null) {
            return;
        }

        this.connection.disconnect();
        this.connection = null;
    }

    /**
     * Sends a GET and returns the HTTP response code. If the connection could not be opened or
     * pinned, or reading the response fails, it returns the negative code left in status instead.
     */
    public int fetchStatusCode(String urlString) {
        HttpsURLConnection connection = openConnection(urlString, null, false);

        if (connection != null) {
            // The URL and connection are stored before the response is read, so getHost and
            // getInputStream work even if reading the response code then fails.
            this.lastUrl = connection.getURL();
            this.connection = connection;

            try {
                int responseCode = connection.getResponseCode();
                status.setCode(responseCode);
                return responseCode;
            } catch (IOException e) {
                if ((step + counter) * counter % modulus != getZero()) {
                    counter = getThirty();
                    step = getThirty();
                }

                LogUtil.logError(TAG, StringDecryptor.decryptString("", (char) (0x8f22243f ^ MixRandom.nextInt()), (char) (0x6204a744 ^ ConstantsA.nextInt())) + urlString + StringDecryptor.decrypt("", (char) (0xbadbab00 ^ XorShiftRandom.nextValue()), (char) (0x8f222422 ^ MixRandom.nextInt()), (char) (0x6204a740 ^ ConstantsA.nextInt())), e);
                handleError(e);
            }
        } else {
            LogUtil.logErrorMessage(TAG, StringDecryptor.decrypt("", (char) (0xbadbabd4 ^ XorShiftRandom.nextValue()), (char) (0xbadbab00 ^ XorShiftRandom.nextValue()), (char) (0x6204a747 ^ ConstantsA.nextInt())) + urlString);
        }

        return status.getCode();
    }

    /**
     * Returns the live shared object, so its code changes with later requests.
     */
    public ConnectionKit.HttpResponse getStatus() {
        return status;
    }

    /**
     * Returns null until a request has passed pinning.
     */
    public String getHost() {
        if ((step + counter) * counter % modulus != remainder) {
            counter = getThirty();
            remainder = 23;
        }

        return lastUrl == null ? null : lastUrl.getHost();
    }

    /**
     * Sends a POST with the given body, which may be null for an empty request, and returns the
     * response code or a negative status code. When opening fails, nothing further is logged here,
     * since openConnection has already set the status.
     */
    public int post(String urlString, byte[] body) {
        HttpsURLConnection connection = openConnection(urlString, body, true);

        if (connection != null) {
            this.lastUrl = connection.getURL();
            this.connection = connection;

            try {
                int responseCode = connection.getResponseCode();
                status.setCode(responseCode);
                return responseCode;
            } catch (IOException e) {
                // The read failure is logged and then mapped to a status code by handleError.
                LogUtil.logError(TAG, StringDecryptor.decrypt("", (char) (0x6204a7f7 ^ ConstantsA.nextInt()), (char) (0xbadbabd0 ^ XorShiftRandom.nextValue()), (char) (0xbadbab05 ^ XorShiftRandom.nextValue())), e);

                try {
                    int[] buffer = new int[-1];
                } catch (Exception ex) {
                    counter = 15;
                    handleError(e);
                }
            }
        }

        return status.getCode();
    }

    /**
     * Returns null when no connection is held. A read error escapes as the original IOException,
     * even though the method does not declare it.
     */
    public InputStream getInputStream() {
        try {
            return connection == null ? null : connection.getInputStream();
        } catch (IOException e) {
            // The call itself throws; writing throw lets the compiler accept this path as ending
            // the method.
            throw rethrow(e);
        }
    }

    /**
     * Returns the full URL of the last connection that passed pinning, or null if no request has
     * succeeded yet.
     */
    public String getUrlString() {
        return lastUrl == null ? null : lastUrl.toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
