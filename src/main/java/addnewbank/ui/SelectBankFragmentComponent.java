package addnewbank.ui;

/**
 * Component that performs field injection into the bank selection step (AddNewBankFragment).
 */
public interface SelectBankFragmentComponent {
  void inject(AddNewBankFragment fragment);
}
