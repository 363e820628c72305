package ge.bog.products.presentation.accounts.cards;

import le.c_2;
import le.f_2;

/**
 * Supplies the card details view model key derived from the class name.
 */
public final class CardDetailsViewModelKey implements c_2<String> {
  public static String getViewModelKey() {
    // Key is computed from the class name string on each call.
    return f_2.d(CardDetailsViewModelClassName.getViewModelClassName());
  }
}
