/*
 * Injection entry for SelsaNexFragment, implemented by ComponentBase and called once from
 * BaseOrderCardFragment.
 */
package selsanex;

public interface FragmentInjector {

  void inject(SelsaNexFragment fragment);
}
