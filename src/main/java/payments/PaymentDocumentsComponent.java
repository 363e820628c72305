package payments;

import signing.payments.documents.PaymentDocumentsFragment;

/**
 * Adds injection for PaymentDocumentsFragment to a generated component.
 */
public interface PaymentDocumentsComponent {
    /** Injects dependencies into the injectee. */
    void injectPaymentDocumentsFragment(PaymentDocumentsFragment paymentDocumentsFragment);
}
