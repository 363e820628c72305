package transfer.city;

/**
 * Implemented by the component returned from generatedComponent(). It injects the concrete
 * fragment after the cast in BaseSelectFragment.inject().
 */
public interface SelectTransferCityFragmentInjector {
    void inject(SelectTransferCityFragment fragment);
}
