package app.wallet;

import android.content.Context;

import tapandpayapi.GalveLiaApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<GalveLiaApi> {
  /**
   * Returns the client the module builds for this context, passing it through the not-null check
   * first.
   */
  public static GalveLiaApi provideGpContext(PaymentsModule module, Context context) {
    return Preconditions.checkNotNull(module.getGalveLiaClient(context));
  }
}
