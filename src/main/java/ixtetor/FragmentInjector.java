package ixtetor;

/**
 * Component side that sets the injected fields on a IxteTorFragment.
 */
public interface FragmentInjector {
  void inject(IxteTorFragment ixteTorFragment);
}
