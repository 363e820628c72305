package filter.options;

/**
 * Injection entry point for FilterOptionsSheet.
 */
public interface FilterOptionsSheetInjector {
  void inject(FilterOptionsSheet sheet);
}
