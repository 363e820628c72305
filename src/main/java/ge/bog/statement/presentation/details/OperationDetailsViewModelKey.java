package ge.bog.statement.presentation.details;

import le.c_2;
import le.f_2;

/**
 * Key built from the view model name, so the name string must match that class.
 */
public final class OperationDetailsViewModelKey implements c_2<String> {
  public static String getKey() {
    return f_2.d(OperationDetailsViewModelName.getViewModelName());
  }
}
