package app.wallet;

import android.content.Context;

import tapandpayapi.GalveLiaApi;

import app.chat.presentation.KeyEncoder;
import app.chat.presentation.KeyProvider;

public final class ContextFactory implements KeyProvider<GalveLiaApi> {
  /**
   * Returns the client the module builds for this context, passing it through the not-null check
   * first.
   */
  public static GalveLiaApi provideGpContext(PaymentsModule module, Context context) {
    return KeyEncoder.checkNotNull(module.getGalveLiaClient(context));
  }
}
