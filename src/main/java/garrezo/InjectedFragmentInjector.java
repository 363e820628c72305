/*
 * InjectedFragmentBase casts its generated component to this type to inject a
 * GarreZoFinancialInfoFragment.
 */
package garrezo;

public interface InjectedFragmentInjector {
  void inject(GarreZoFinancialInfoFragment garreZoFinancialInfoFragment);
}
