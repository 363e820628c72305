package app.ordercard.ui;

@SuppressWarnings("all")
public interface Injector {
    /**
     * Hilt_OrderCardSummaryFragment casts its generated component to this type before calling inject.
     */
    void inject(OrderCardSummaryFragment fragment);
}
