package ge.bog.signing.presentation.bulk.documents.details;

/**
 * Adds injection for SigningBulkDocumentsDetailsActivity to a generated component.
 */

public interface SigningBulkDocumentsDetailsComponent {
    /** Injects dependencies into the injectee. */
    void injectSigningBulkDocumentsDetailsActivity(SigningBulkDocumentsDetailsActivity signingBulkDocumentsDetailsActivity);
}
