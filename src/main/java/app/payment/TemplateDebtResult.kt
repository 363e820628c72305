package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Результат проверки задолженности для шаблона.
 */
@Parcelize
data class TemplateDebtResult(
    /**
     * Сумма задолженности для данного шаблона.
     */
    val debtAmount: BigDecimal?,
    /**
     * Расшифровка данных клиента услуги.
     */
    val serviceCustomerInfo: String?,
    /**
     * Id услуги, связанной с шаблоном.
     */
    val serviceId: Int?,
    /**
     * Название иконки.
     */
    val icon: String?,
    /**
     * Id проверяемого шаблона.
     */
    val templateId: Long?,
    /**
     * Параметры шаблона.
     */
    val debtParams: List<PaymentResultParameter>
) : Parcelable
