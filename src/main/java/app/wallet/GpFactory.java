package app.wallet;

import app.wallet.provisioning.GooglePayGateway;

import tapandpayapi.GalveLiaApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GpFactory implements Factory<GooglePayGateway> {
  public static GooglePayGateway provideGp(PaymentsModule module, GalveLiaApi galveLiaApi) {
    // Returns the gateway built by the module, passing it through the not-null check before
    // handing it out.
    return Preconditions.checkNotNull(module.createWallet(galveLiaApi));
  }
}
