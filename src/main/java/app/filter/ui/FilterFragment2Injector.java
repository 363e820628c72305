package app.filter.ui;

/**
 * The fragment component's injection of {@link FilterFragment2}; injectOnce in {@link ScreenFragment} casts the
 * generated component to this type.
 */
public interface FilterFragment2Injector {
    void inject(FilterFragment2 fragment);
}
