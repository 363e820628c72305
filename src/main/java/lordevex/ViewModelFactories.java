/*
 * Wraps an activity's or fragment's default view model factory so that Hilt view models are built
 * through HiltViewModelFactory. Each wrap call fetches a FactoryBuilder through an entry point on
 * the given activity or fragment. The builder then pairs the owner, its default arguments and the
 * delegate with the set of Hilt view model class names and the view model component builder.
 */
package lordevex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class ViewModelFactories {

  public static ViewModelProvider.Factory wrapActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    // EntryPoints.get reaches the activity's component and views it as ActivityFactoryEntryPoint,
    // so that component must implement the interface.
    return EntryPoints.get(activity, ActivityFactoryEntryPoint.class)
        .builder()
        .wrapActivity(activity, delegateFactory);
  }

  public static ViewModelProvider.Factory wrapFragmentFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return EntryPoints.get(fragment, FragmentFactoryEntryPoint.class)
        .builder()
        .wrapFragment(fragment, delegateFactory);
  }

  public interface ActivityFactoryEntryPoint {
    FactoryBuilder builder();
  }

  public interface FragmentFactoryEntryPoint {
    FactoryBuilder builder();
  }

  /**
   * Holds the class-name set and component builder shared by every factory it creates, so one
   * builder can wrap many activities or fragments.
   */
  public static final class FactoryBuilder {
    private final Set<String> viewModelClasses;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    FactoryBuilder(Set<String> viewModelClasses, ViewModelComponentBuilder viewModelComponentBuilder) {
      this.viewModelClasses = viewModelClasses;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /**
     * The delegate passes through dagger.hilt.internal.Preconditions.b before HiltViewModelFactory receives it.
     */
    private ViewModelProvider.Factory createFactory(
        androidx.savedstate.SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegateFactory) {
      return new HiltViewModelFactory(
          owner, defaultArgs, viewModelClasses, dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory), viewModelComponentBuilder);
    }

    ViewModelProvider.Factory wrapActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
      Bundle defaultArgs;
      // An activity may have no intent, and getExtras itself may return null. In both cases the
      // factory gets null default arguments instead of failing.
      if (activity.getIntent() != null) {
        defaultArgs = activity.getIntent().getExtras();
      } else {
        defaultArgs = null;
      }

      return createFactory(activity, defaultArgs, delegateFactory);
    }

    ViewModelProvider.Factory wrapFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
      // Fragment arguments are null when none were set, and that null is passed on as the default
      // arguments.
      return createFactory(fragment, fragment.getArguments(), delegateFactory);
    }
  }
}
