package app.ordercard.ui;

@SuppressWarnings("all")
public interface Injector {
    /**
     * CydeTo casts its generated component to this type before calling inject.
     */
    void inject(OrderCardSummaryFragment fragment);
}
