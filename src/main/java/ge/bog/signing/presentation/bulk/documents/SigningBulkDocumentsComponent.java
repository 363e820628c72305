package ge.bog.signing.presentation.bulk.documents;

/**
 * Adds injection for SigningBulkDocumentsActivity to a generated component.
 */

public interface SigningBulkDocumentsComponent {
    /** Injects dependencies into the injectee. */
    void injectSigningBulkDocumentsActivity(SigningBulkDocumentsActivity signingBulkDocumentsActivity);
}
