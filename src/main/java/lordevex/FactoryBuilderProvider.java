package lordevex;

import java.util.Set;

import dagger.internal.Factory;

public final class FactoryBuilderProvider implements Factory<ViewModelFactories.FactoryBuilder> {

  /**
   * Returns a new builder on every call and never caches one.
   */
  public static ViewModelFactories.FactoryBuilder get(Set<String> viewModelClasses,
                                                      ge.e_2 viewModelComponentBuilder) {
    return new ViewModelFactories.FactoryBuilder(viewModelClasses, viewModelComponentBuilder);
  }
}
