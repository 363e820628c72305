package app.hilt.fragments;

/**
 * Component interface for field injection into fragments.
 */
public interface FragmentInjector {

	/**
	 * Injects dependencies into a fragment.
	 *
	 * @param fragment the fragment to inject
	 */
	void injectFragment(ApplicationTypesFragment fragment);
}
