package ixtetor;

import keys.KeyEncoder;
import keys.KeyProvider;

public final class IxteTorViewModelKey implements KeyProvider<String> {
  /**
   * The key is the encoded class name, so renaming the class changes the key.
   */
  public static java.lang.String getKey() {
    return KeyEncoder.encode(IxteTorViewModelName.getClassName());
  }
}
