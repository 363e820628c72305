package app.ordercard2;

import keys.KeyEncoder;
import keys.KeyProvider;

/**
 * Provides the encoded name of the {@link androidx.lifecycle.ViewModel} used as a binding key.
 */
public final class OrderCardViewModelKey implements KeyProvider<String> {
  /**
   * Encodes the view model class name so the binding key does not carry it in plain form.
   */
  public static String resolveName() {
    return KeyEncoder.encode(OrderCardViewModelName.getClassName());
  }
}
