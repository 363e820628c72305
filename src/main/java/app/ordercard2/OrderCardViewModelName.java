package app.ordercard2;

/**
 * The fully qualified name of the {@link androidx.lifecycle.ViewModel} that {@link OrderCardViewModelKey} encodes.
 */
public final class OrderCardViewModelName {
  /**
   * Must match the view model class name exactly, since the encoded key is derived from it.
   */
  public static String getClassName() {
    return "ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel";
  }
}
