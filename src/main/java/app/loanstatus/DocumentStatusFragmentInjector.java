package app.loanstatus;

/**
 * Injection entry point for DocumentStatusFragment.
 */
public interface DocumentStatusFragmentInjector {
  void inject(DocumentStatusFragment fragment);
}
