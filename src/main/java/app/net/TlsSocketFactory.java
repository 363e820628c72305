/*
 * Wraps the socket factory of an SSLContext built at construction, with the protocol name supplied
 * by StringDecryptor at runtime. Every createSocket overload delegates and then passes the new
 * socket to enableTls, which limits an SSLSocket to a single enabled protocol. The cipher suite
 * queries forward unchanged.
 */
package app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
  private static final String logTag = LogUtil.tagFor(TlsSocketFactory.class);
  
  private SSLSocketFactory delegate;
  
  public TlsSocketFactory() {
    try {
      SSLContext context = SSLContext.getInstance(StringDecryptor.decryptString("", (char)(TertiaryKeySource.seed() ^ 0x8f2224a7), (char)(PrimaryKeySource.seed() ^ 0x81a8e4f1)));
      // Null arguments make the context use the default key managers, trust managers and secure
      // random source.
      context.init(null, null, null);
      delegate = context.getSocketFactory();
    } catch (GeneralSecurityException ex) {
      // If the context cannot be created, only a warning is logged; delegate then stays null and
      // every later call on it fails with NullPointerException.
      LogUtil.QuietLog.ignoreWarning(logTag, StringDecryptor.decryptString("", (char)(SecondaryKeySource.seed() ^ 0xbadbab31), (char)(ConstantsA.seed() ^ 0x6204a743)));
    }
  }
  
  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return enableTls(delegate.createSocket(host, port));
  }
  
  @Override
  public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTls(delegate.createSocket(host, port, localAddress, localPort));
  }
  
  @Override
  public Socket createSocket(InetAddress addr, int port) throws IOException {
    return enableTls(delegate.createSocket(addr, port));
  }
  
  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
    // These two overrides declare no IOException, so failures from the delegate are caught and
    // rethrown undeclared through sneakyThrow.
    try {
      return enableTls(delegate.createSocket(socket, host, port, autoClose));
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }
  
  @Override
  public Socket createSocket(InetAddress addr, int port, InetAddress localAddress, int localPort) {
    try {
      return enableTls(delegate.createSocket(addr, port, localAddress, localPort));
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }
  
  private Socket enableTls(Socket sock) {
    if (sock instanceof SSLSocket) {
      try {
        ((SSLSocket)sock).setEnabledProtocols(new String[] {
          StringDecryptor.decryptString("", (char)(SecondaryKeySource.seed() ^ 0xbadbabf7), (char)(PrimaryKeySource.seed() ^ 0x81a8e4fe))
        });
      } catch (IllegalArgumentException ex) {
        // If the platform rejects the protocol name, the socket keeps its default protocols and
        // only a debug message is logged.
        LogUtil.QuietLog.ignoreDebug(logTag, StringDecryptor.decryptString("", (char)(SecondaryKeySource.seed() ^ 0xbadbabed), (char)(ConstantsA.seed() ^ 0x6204a740)));
      }
    }
    return sock;
  }
  
  @Override
  public String[] getSupportedCipherSuites() {
    String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
    return supportedCipherSuites;
  }
  
  @Override
  public String[] getDefaultCipherSuites() {
    String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
    return defaultCipherSuites;
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }
  
}
