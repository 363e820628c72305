package ordercard;

/**
 * Implemented by the fragment component; BaseOrderCardFragment casts its component to this type to
 * inject OrderCardFragment's fields (factory, analyticsHelper).
 */
public interface OrderCardFragmentInjector {
    void inject(OrderCardFragment fragment);
}
