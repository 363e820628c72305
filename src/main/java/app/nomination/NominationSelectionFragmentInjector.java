package app.nomination;

/**
 * Injection entry point for NominationSelectionFragment.
 */
public interface NominationSelectionFragmentInjector {
  void inject(NominationSelectionFragment fragment);
}
