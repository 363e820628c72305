package treasury.code.ui;

/**
 * Component interface the generated component is cast to when injecting a treasury code sheet.
 */
public interface TreasuryCodeFragmentInjector {
  void injectTreasuryCodeFragment(TreasuryCodeFragment treasuryCodeFragment);
}
