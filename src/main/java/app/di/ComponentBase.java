package app.di;

import currency.calculator.CurrencyContainerInjector;


import torvefen.o0_2;

import ge.bog.signing.presentation.base.BaseSigningFragmentComponent;
import ge.bog.statement.presentation.filter.OperationsFilterFragmentInjector;



import deliveryaddress.OnAddressInjector;

import selsanex.FragmentInjector;
import selsanex.InBranchFragmentInjector;

import app.ordercard.r_2;

import app.signing.tabs.h0_2;

import app.signing.ui.t_2;


import app.filter.ui.FilterFragment2Injector;


import app.templates.delete.TemplatesFragmentInjector;

/**
 * Fragment-level component surface. FragmentFactoryEntryPoint lets wrapFragmentFactory resolve
 * from a fragment. The injectIfNeeded casts in BaseOrderCardFragment and HiltComponentFragment
 * expect the component object to implement FragmentInjector and InBranchFragmentInjector, so
 * removing either interface turns that cast into a runtime failure.
 */
public abstract class ComponentBase implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        ue.f_2,
        if_.m_2,
        app.feedback2.FragmentInjector,
        app.feedback2.BottomSheetInjector,
        yf.i_2,
        zf.h_2,
        ag.e_2,
        bg.i_2,
        cg.d_2,
        fg.h_2,
        FragmentInjector,
        InBranchFragmentInjector,
        ig.u_2,
        OnAddressInjector,
        kg.j_2,
        r_2,
        mg.h_2,
        og.f_2,
        pg.g_2,
        rg.m_2,
        tg.l_2,
        vg.e_2,
        uh.j_2,
        zj.r_2,
        ak.e_2,
        ak.g_2,
        CurrencyContainerInjector,
        currency.calculator.CurrencyCalculatorInjector,
        bk.f_2,
        h0_2,
        nk.g_2,
        wk.l_2,
        yk.l_2,
        zk.q_2,
        al.d_2,
        bl.k_2,
        cl.e_2,
        el.e_2,
        rp.g_2,
        aq.r_2,
        app.loan.HiltInjector,
        dq.g_2,
        gq.e_2,
        hq.g_2,
        iq.d_2,
        kq.e_2,
        mq.e_2,
        cydeto.FragmentInjector,
        oq.f_2,
        pq.n_2,
        qq.o,
        rq.l_2,
        sq.i_2,
        app.injection.Injector,
        vr.g_2,
        xr.c_2,
        is.r_2,
        ft.g_2,
        ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFlowComponent,
        gt.e_2,
        jt.r_2,
        ju.j_2,
        ru.s_2,
        gv.j_2,
        gv.r_2,
        hv.f_2,
        iv.e_2,
        kv.f_2,
        nv.l_2,
        iw.n_2,
        mw.k_2,
        t_2,
        fx.h_2,
        gx.b_2,
        hx.l_2,
        ix.g_2,
        ge.bog.shared.debug.DebugFragmentComponent,
        BaseSigningFragmentComponent,
        qz.k_2,
        sz.o,
        uz.h_2,
        xz.b_2,
        k20.t_2,
        OperationsFilterFragmentInjector,
        o20.k_2,
        o20.s_2,
        FilterFragment2Injector,
        q20.i_2,
        z20.f_2,
        z20.y_2,
        TemplatesFragmentInjector,
        app.templates.delete.TemplatesListFragmentInjector,
        b30.e_2,
        x30.n_2,
        a40.r_2,
        b40.n_2,
        o0_2,
        g40.d_2,
        i40.d_2,
        j40.d_2,
        k40.j_2,
        l40.y_2,
        m40.g_2,
        o40.f_2,
        p40.t_2,
        q40.h_2,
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
        app.swiftcode.picker.SwiftCodeSearchFragmentInjector,
        app.templates.create.CreateTemplateFragmentInjector,
        app.theme.ThemeSettingsFragmentInjector,
        app.transfers.purpose.TransferPurposeFragmentInjector,
        brilelia.HiltInjector,
        cardname.CardNameInjector,
        deposit.DepositNameChangeFragmentInjector,
        deposit5.DepositsInjector,
        depositform.EvvaViaFragmentInjector,
        deposits.certificates.ui.DepositCertificatesFragmentInjector,
        deposits.checkout.DepositCheckoutFragmentInjector,
        documents.detail.FragmentInjector,
        payment.categories.FragmentListenerInjector,
        payments.PaymentDocumentsComponent,
        payments.PaymentsFragmentInjector,
        sca2.CydeToInjector,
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
        ixtetor.FragmentInjector {
}
