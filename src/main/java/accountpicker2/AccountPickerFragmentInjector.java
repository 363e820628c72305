package accountpicker2;

/**
 * Component interface the generated component is cast to when injecting an account picker sheet.
 */
public interface AccountPickerFragmentInjector {
  void injectAccountPickerFragment(AccountPickerFragment accountPickerFragment);
}
