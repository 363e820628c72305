package app.openaccount;

/**
 * Component side that sets the injected fields of an OpenAccountFragment (localeManager,
 * analyticsHelper).
 */
public interface OpenAccountFragmentInjector {
  void injectOpenAccountFragment(OpenAccountFragment openAccountFragment);
}
