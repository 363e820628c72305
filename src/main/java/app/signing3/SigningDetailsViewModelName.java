package app.signing3;

/**
 * The fully qualified name of the {@link androidx.lifecycle.ViewModel} that {@link SigningDetailsViewModelKey} encodes.
 */
public final class SigningDetailsViewModelName {
  /**
   * Must match the view model class name exactly, since the encoded key is derived from it.
   */
  public static String getClassName() {
    return "ge.bog.signing.presentation.details.base.SigningDetailsViewModel";
  }
}
