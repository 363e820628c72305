/*
 * Dagger factory that yields a ViewModelFactories.FactoryBuilder from two providers. The instance
 * get reads both providers on every call, so each call builds a new builder. The static get lets
 * callers that already hold the class-name set and component builder create one directly.
 */
package lordevex;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FactoryBuilderProvider implements Factory<ViewModelFactories.FactoryBuilder> {

  private final Provider<Set<String>> viewModelClassesProvider;

  private final Provider<ViewModelComponentBuilder> viewModelComponentBuilderProvider;

  public FactoryBuilderProvider(Provider<Set<String>> viewModelClassesProvider,
                                Provider<ViewModelComponentBuilder> viewModelComponentBuilderProvider) {
    this.viewModelClassesProvider = viewModelClassesProvider;
    this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
  }

  @Override
  public ViewModelFactories.FactoryBuilder get() {
    return get(viewModelClassesProvider.get(), viewModelComponentBuilderProvider.get());
  }

  /**
   * Sharing the lordevex package lets this call the package-private FactoryBuilder constructor.
   */
  public static ViewModelFactories.FactoryBuilder get(Set<String> viewModelClasses,
                                                      ViewModelComponentBuilder viewModelComponentBuilder) {
    return new ViewModelFactories.FactoryBuilder(viewModelClasses, viewModelComponentBuilder);
  }
}
