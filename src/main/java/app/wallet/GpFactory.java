/*
 * Dagger factory that turns a GalveLiaApi from its provider into a GooglePayGateway through
 * PaymentsModule.createWallet. Each get pulls a value from the provider and calls the module anew.
 * checkNotNull throws if the module returns null, so callers never receive a null gateway from
 * this factory.
 */
package app.wallet;

import app.wallet.provisioning.GooglePayGateway;

import tapandpayapi.GalveLiaApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GpFactory implements Factory<GooglePayGateway> {
  private final PaymentsModule module;
  private final Provider<GalveLiaApi> galveLiaApiProvider;

  public GpFactory(PaymentsModule module, Provider<GalveLiaApi> galveLiaApiProvider) {
    this.module = module;
    this.galveLiaApiProvider = galveLiaApiProvider;
  }

  @Override
  public GooglePayGateway get() {
    return provideGp(module, galveLiaApiProvider.get());
  }

  public static GpFactory create(PaymentsModule module, Provider<GalveLiaApi> galveLiaApiProvider) {
    return new GpFactory(module, galveLiaApiProvider);
  }

  public static GooglePayGateway provideGp(PaymentsModule module, GalveLiaApi galveLiaApi) {
    return Preconditions.checkNotNull(module.createWallet(galveLiaApi));
  }
}
