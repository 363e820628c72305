package app.templates.delete;

/**
 * Injection entry point for TemplateDeleteFragment.
 */
public interface TemplateDeleteFragmentInjector {
  void inject(TemplateDeleteFragment fragment);
}
