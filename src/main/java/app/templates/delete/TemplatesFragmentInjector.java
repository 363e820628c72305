package app.templates.delete;

/**
 * Component interface the generated component is cast to when injecting the Transfers & Payments tab.
 */
public interface TemplatesFragmentInjector {
  void inject(TemplatesFragment templatesFragment);
}
