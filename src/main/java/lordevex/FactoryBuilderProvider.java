package lordevex;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Factory;

public final class FactoryBuilderProvider implements Factory<ViewModelFactories.FactoryBuilder> {

  /**
   * Returns a new builder on every call and never caches one.
   */
  public static ViewModelFactories.FactoryBuilder get(Set<String> viewModelClasses,
                                                      ViewModelComponentBuilder viewModelComponentBuilder) {
    return new ViewModelFactories.FactoryBuilder(viewModelClasses, viewModelComponentBuilder);
  }
}
