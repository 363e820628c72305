package app.di6;

import android.content.Context;

import ge.bog.shared.helper.DownloadAndSharer;
import le.c_2;
import le.f_2;
import network.RequestHeaderFactory;

/**
 * Builds the DownloadAndSharer from a context and request header factory; the result passes
 * through f_2.d.
 */
public final class ProvideDownloadAndSharer implements c_2<DownloadAndSharer> {
  public static DownloadAndSharer provideDownloadAndSharer(NetworkModule instance, Context context,
      RequestHeaderFactory requestHeaderFactory) {
    return f_2.d(instance.createDownloadAndSharer(context, requestHeaderFactory));
  }
}
