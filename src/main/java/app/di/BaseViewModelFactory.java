package app.di;

import lordevex.HiltViewModelFactory;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Supplies ViewModelMapEntryPoint, the provider map that HiltViewModelFactory reads by class name.
 */
public abstract class BaseViewModelFactory implements ViewModelComponent,
    HiltViewModelFactory.ViewModelMapEntryPoint,
    GeneratedComponent {
}
