package deposit5;

/**
 * Injects the deposits fragment.
 */
public interface DepositsInjector {
    /**
     * Injects fields into the given fragment.
     */
    void inject(DepositsFragment fragment);
}
