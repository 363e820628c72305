/*
 * ViewModelProvider.Factory that routes creation by class name: classes in the given set go to an
 * inner saved-state factory, all others to the delegate. For a listed class, the inner factory
 * builds a fresh view model component from the SavedStateHandle and a new ClearableRegistry. It
 * then looks the class up in that component's provider map and takes an instance from the provider
 * it finds. Each view model thus gets its own component and registry, and the registry's listeners
 * run when the view model closes its closeables.
 */
package lordevex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  private final Set<String> classNames;
  private final ViewModelProvider.Factory delegate;
  private final androidx.lifecycle.AbstractSavedStateViewModelFactory hiltFactory;

  public HiltViewModelFactory(
      androidx.savedstate.SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> classNames,
      ViewModelProvider.Factory delegate,
      ViewModelComponentBuilder builder) {
    super();
    this.classNames = classNames;
    this.delegate = delegate;
    this.hiltFactory =
        new androidx.lifecycle.AbstractSavedStateViewModelFactory() {
          @Override
          protected <T extends ViewModel> T create(
              String key,
              Class<T> modelClass,
              SavedStateHandle handle) {

            // A new registry for each created view model, handed to the component below as its
            // view model lifecycle.
            ClearableRegistry registry = new ClearableRegistry();
            Map<String, javax.inject.Provider<ViewModel>> map =
                EntryPoints.get(
                    builder.savedStateHandle(handle).viewModelLifecycle(registry).build(),
                    ViewModelMapEntryPoint.class)
                    .viewModelProviders();
            // The map key is the fully qualified class name, the same string checked against
            // classNames. A class listed in classNames but missing from this map ends in the
            // exception below.
            javax.inject.Provider<ViewModel> provider = map.get(modelClass.getName());
            if (provider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }

            ViewModel vm = provider.get();
            // The registry is cleared together with the view model.
            vm.addCloseable(registry::clearAll);
            // Unchecked cast, relying on the provider having been found under the requested
            // class's name.
            return (T) vm;
          }
        };
  }

  // Classes registered with Hilt are created by the Hilt factory, all others by the delegate.
  @Override
  public <T extends ViewModel> T create(
      Class<T> modelClass) {
    if (classNames.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass);
    } else {
      return delegate.create(modelClass);
    }
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass,
                              CreationExtras extras) {
    // Same routing as the one-argument create, except that the extras are passed on. The
    // saved-state factory reads them when it builds the handle.
    if (classNames.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass, extras);
    } else {
      return delegate.create(modelClass, extras);
    }
  }

  /**
   * Entry point read from each new view model component to get its view model providers keyed by
   * class name.
   */
  public interface ViewModelMapEntryPoint {
    Map<String, javax.inject.Provider<ViewModel>> viewModelProviders();
  }
}
