package brilelia;

/**
 * Implemented by the component returned from generatedComponent(); Hilt_BrileLiaFragment casts to it to inject
 * BrileLiaFragment.
 */
public interface HiltInjector {
    void inject(BrileLiaFragment fragment);
}
