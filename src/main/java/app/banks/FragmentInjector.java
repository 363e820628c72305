package app.banks;

public interface FragmentInjector {
    /**
     * The object returned by generatedComponent() is cast to this type to inject the fragment.
     */
    void inject(OtherBanksFragment fragment);
}
