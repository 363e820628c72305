package app.transfer.other;

/**
 * Implemented by the fragment component; BaseRecipientTransferFragment casts its component to this
 * type to inject the fragment.
 */
public interface RecipientTransferFragmentInjector {
    void inject(RecipientTransferFragment fragment);
}
