package brilelia;

/**
 * Implemented by the component returned from p(); CydeTo casts to it to inject
 * BrileLiaFragment.
 */
public interface HiltInjector {
    void inject(BrileLiaFragment fragment);
}
