package app.templates.delete;

/**
 * Component interface the generated component is cast to when injecting a templates list fragment.
 */
public interface TemplatesListFragmentInjector {
  void inject(TemplatesListFragment templatesListFragment);
}
