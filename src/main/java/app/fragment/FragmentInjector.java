/*
 * Injection entry point that Hilt_SegmentsFragment calls with itself cast to SegmentsFragment.
 */
package app.fragment;

public interface FragmentInjector {
    void injectFragment(SegmentsFragment object);
}
