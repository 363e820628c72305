package addbank;

/**
 * Injection entry point for AddNewBankFragment.
 */
public interface AddNewBankSheetInjector {
  void inject(AddNewBankFragment fragment);
}
