package app.transfer;

/**
 * Implemented by the fragment component; BaseTransferFragment casts its component to this type to
 * inject the fragment.
 */
public interface OtherLocalTransferFragmentInjector {
    void inject(OtherLocalTransferFragment fragment);
}
