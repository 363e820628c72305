/*
 * Dagger factory that builds a GalveLiaApi by passing a Context from its provider to
 * PaymentsModule.getGalveLiaClient. get resolves the context on each call, so every call asks the
 * module again, and checkNotNull throws if the module returns null.
 */
package app.wallet;

import android.content.Context;

import tapandpayapi.GalveLiaApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<GalveLiaApi> {
  private final PaymentsModule module;
  private final Provider<Context> contextProvider;

  public ContextFactory(PaymentsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalveLiaApi get() {
    return provideGpContext(module, contextProvider.get());
  }

  public static ContextFactory create(PaymentsModule module, Provider<Context> contextProvider) {
    return new ContextFactory(module, contextProvider);
  }

  public static GalveLiaApi provideGpContext(PaymentsModule module, Context context) {
    return Preconditions.checkNotNull(module.getGalveLiaClient(context));
  }
}
