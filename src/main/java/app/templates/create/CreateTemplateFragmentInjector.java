package app.templates.create;

/**
 * Component interface the generated component is cast to when injecting a create-template sheet.
 */
public interface CreateTemplateFragmentInjector {
  void inject(CreateTemplateFragment createTemplateFragment);
}
