package app.signing.ui;

/**
 * Injection entry point for SigningResultFragment.
 */
public interface SigningResultFragmentInjector {
  void inject(SigningResultFragment fragment);
}
