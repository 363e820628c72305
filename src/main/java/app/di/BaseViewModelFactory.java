package app.di;

import lordevex.HiltViewModelFactory;

import ke.a_2;

/**
 * Supplies ViewModelMapEntryPoint, the provider map that HiltViewModelFactory reads by class name.
 */
public abstract class BaseViewModelFactory implements de.e_2,
    HiltViewModelFactory.ViewModelMapEntryPoint,
    a_2 {
}
