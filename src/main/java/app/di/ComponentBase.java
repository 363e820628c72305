/*
 * Fragment-scope component type that gathers the injector interfaces of many fragments and sheets
 * into one type, so a single component object can serve all of them. A fragment base class obtains
 * the component through generatedComponent(), casts it to its own injector interface and calls
 * inject on itself. BaseOrderCardFragment does this with FragmentInjector, and
 * HiltComponentFragment with InBranchFragmentInjector. Besides the injectors, the type carries
 * Hilt's fragment component, the entry point for fragment view model factories and the
 * GeneratedComponent marker. If the component object does not implement a fragment's injector
 * interface, the cast in that fragment throws ClassCastException.
 */
package app.di;

import currency.calculator.CurrencyContainerInjector;

import ge.bog.signing.presentation.base.BaseSigningFragmentComponent;
import ge.bog.statement.presentation.filter.OperationsFilterFragmentInjector;

import deliveryaddress.OnAddressInjector;

import selsanex.FragmentInjector;
import selsanex.InBranchFragmentInjector;

import app.filter.ui.FilterFragment2Injector;

import app.templates.delete.TemplatesFragmentInjector;

/**
 * Several supertypes share a simple name such as FragmentInjector or ComponentInjector. Only a few
 * are imported, so a plain name in this list means the imported one: the plain FragmentInjector is
 * the selsanex one. Every other same-named interface must stay fully qualified. Entries without a
 * package prefix resolve through the imports above, e.g. OnAddressInjector to deliveryaddress and
 * TemplatesFragmentInjector to app.templates.delete. Inject methods whose parameter types differ
 * become overloads on this type. Methods with identical signatures but clashing return types would
 * stop it from compiling.
 */
public abstract class ComponentBase implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        app.feedback2.FragmentInjector,
        app.feedback2.BottomSheetInjector,
        app.signing.tabs.DashboardFragmentInjector,
        app.transfer.OtherLocalTransferFragmentInjector,
        app.statement.list.OperationsFragmentInjector,
        torvefen.TorveFenFragmentInjector,
        statement.export.ExportOptionsFragmentInjector,
        app.summary.ui.ProductsFragmentEntryPoint,
        app.di3.ComponentInjector,
        deliveryaddress.ScreenInjector,
        app.renlerio.contract.EvvaViaFragmentInjector,
        app.merchants.pos.PosTerminalFragmentInjector,
        app.transfer.other.RecipientTransferFragmentInjector,
        FragmentInjector,
        InBranchFragmentInjector,
        OnAddressInjector,
        CurrencyContainerInjector,
        currency.calculator.CurrencyCalculatorInjector,
        app.loan.HiltInjector,
        cydeto.FragmentInjector,
        app.injection.Injector,
        ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFlowComponent,
        ge.bog.shared.debug.DebugFragmentComponent,
        BaseSigningFragmentComponent,
        OperationsFilterFragmentInjector,
        FilterFragment2Injector,
        TemplatesFragmentInjector,
        app.templates.delete.TemplatesListFragmentInjector,
        accountpicker2.AccountPickerFragmentInjector,
        addnewbank.ui.SelectBankFragmentComponent,
        app.accounts2.TransactionsFragmentInjector,
        app.alvibex.ChooseCardFragmentInjector,
        app.applications.ApplicationsFragmentComponent,
        app.cards.activation2.CardActivationFragmentInjector,
        app.currency.CurrencyFragmentInjector,
        app.currency.history.ExchangeRateChartInjector,
        app.dordetro.DordeTroInjector,
        app.fragment.FragmentInjector,
        app.loan.history.LoanDetailsHistoryFragmentInjector,
        app.loan.place.ComponentInjector,
        app.loans.details.LoanDetailsFragmentInjector,
        app.notifications.list.NotificationsListFragmentInjector,
        app.quicklinks3.EditQuickLinksInjector,
        app.settings.SettingsFragmentInjector,
        app.signing.details.SigningDetailsFragmentInjector,
        app.signing4.SigningFilterActionSheetInjector,
        filter.options.FilterOptionsSheetInjector,
        ge.bog.transfers.presentation.transfer.TransferFormInjector,
        app.nomination.NominationSelectionFragmentInjector,
        app.signing.ui.SigningResultFragmentInjector,
        app.templates.delete.TemplateDeleteFragmentInjector,
        accounts.overview.AccountsOverviewFragmentInjector,
        addbank.AddNewBankSheetInjector,
        app.deposit.list.DepositApplicationFragmentInjector,
        app.loanstatus.DocumentStatusFragmentInjector,
        app.ordercard.OrderCardDetailsFragmentInjector,
        app.ordering.deliverytype.DeliveryTypeFragmentInjector,
        app.ordertype.OrderTypeFragmentInjector,
        app.hilt.fragments.FragmentInjector,
        app.swiftcode.picker.SwiftCodeSearchFragmentInjector,
        app.templates.create.CreateTemplateFragmentInjector,
        app.theme.ThemeSettingsFragmentInjector,
        app.transfers.purpose.TransferPurposeFragmentInjector,
        brilelia.HiltInjector,
        cardname.CardNameInjector,
        deposit.DepositNameChangeFragmentInjector,
        app.deposit4.DepositCardSheetBase.Injector,
        deposit5.DepositsInjector,
        depositform.EvvaViaFragmentInjector,
        deposits.certificates.ui.DepositCertificatesFragmentInjector,
        deposits.checkout.DepositCheckoutFragmentInjector,
        documents.detail.FragmentInjector,
        payment.categories.FragmentListenerInjector,
        payments.PaymentDocumentsComponent,
        payments.PaymentsFragmentInjector,
        sca2.ScaSettingsDialogFragment_GeneratedInjector,
        settings.language.ChangeLanguageInjector,
        transfer.city.SelectTransferCityFragmentInjector,
        treasury.code.ui.TreasuryCodeFragmentInjector,
        ui.currencies.CurrenciesFragmentInjector,
        ui.transferreporting.ReportingCodesFragmentInjector,
        settings.SettingsFragmentInjector,
        app.banks.FragmentInjector,
        app.hilt.loans.FragmentInjector,
        ixvorix.ComponentInjector,
        accounts.overview.AccountsFragmentInjector,
        app.currency.picker.ComponentInjector,
        app.hilt.FragmentInjector,
        garrezo.InjectedFragmentInjector,
        ixtetor.FragmentInjector,
        accountselect.AccountSelectFragmentInjector,
        app.fragments.FragmentInjector,
        app.openaccount.OpenAccountFragmentInjector,
        app.ordercard.ui.Injector,
        app.ordercard2.OrderCardInjector,
        ordercard.OrderCardFragmentInjector {
}
