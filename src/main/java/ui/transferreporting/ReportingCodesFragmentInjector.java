package ui.transferreporting;

/**
 * Implemented by the component returned from generatedComponent(). It injects the concrete
 * fragment after the cast in BaseListFragment.inject().
 */
public interface ReportingCodesFragmentInjector {
    void inject(ReportingCodesFragment fragment);
}
