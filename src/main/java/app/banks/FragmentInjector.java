package app.banks;

public interface FragmentInjector {
    /**
     * The object returned by p() is cast to this type to inject the fragment.
     */
    void inject(OtherBanksFragment fragment);
}
