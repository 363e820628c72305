package ge.bog.transfers.presentation.transfer;

/**
 * Implemented by the fragment component; TransferFormFragmentBase casts its component to this type
 * to inject the transfer form.
 */
public interface TransferFormInjector {
  void inject(BaseTransferFragment<?> fragment);
}
