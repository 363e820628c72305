package app.wallet;

import app.wallet.provisioning.GooglePayGateway;

import tapandpayapi.GalveLiaApi;

import app.chat.presentation.KeyEncoder;
import app.chat.presentation.KeyProvider;

public final class GpFactory implements KeyProvider<GooglePayGateway> {
  public static GooglePayGateway provideGp(PaymentsModule module, GalveLiaApi galveLiaApi) {
    // Returns the gateway built by the module, passing it through the not-null check before
    // handing it out.
    return KeyEncoder.checkNotNull(module.createWallet(galveLiaApi));
  }
}
