/*
 * Members-injection helper that writes the given view model factory into the fragment's factory
 * field.
 */
package app.injection;

public final class ListenerBinder {
  public static void setListener(EcommerceTabFragment instance,
      EcommerceViewModel.EcommerceViewModelFactory listener) {
    instance.factory = listener;
  }
}
