package app.di;

/**
 * Members of the Hilt component that wait, out of the build, on classes still out of it.
 *
 * The generated component (AppComponent.java with ComponentBase.java, ActivityComponent*.java,
 * ModelComponent.java and the other files of this package) injects every screen of the app. The
 * members below name screens, view models and injector interfaces that are not in the build (or
 * exist nowhere in the tree: the shrunk injector interfaces of screens the tree does not hold), so
 * they were moved here unchanged, each under the file and class it came from, and the component
 * is built without them. A member goes back to its class when the classes it names join the build.
 * Also here: the builders' second renderings whose interface method stands in the class under the
 * name Hilt calls (setActivity, setFragment, setService beside activity, fragment, service), the
 * members of shrunk interfaces that exist nowhere, and final fields of other renderings that
 * nothing assigns or reads.
 * This file is not compiled.
 */
final class AppComponentWaiting {

  // ---- AppComponent.java, ActivityComponentImpl
    private final ActivityRetainedComponentImpl component;

  // ---- AppComponent.java, ActivityComponentImpl
    private final AppComponentImpl module;

  // ---- AppComponent.java, FragmentComponentImpl
    private final ActivityComponentImpl activityComponent;

  // ---- AppComponent.java, ModelComponentImpl
    private final UserDetails userModel;
        private final UserDetails model;

  // ---- AppComponent.java, ModelComponentImpl
        private final ge.bog.shared.data.model.ScopeData scopeData;
        @Override
        public UserDetails getModel() {
            return userDetails;
        }
        @Override
        public UserDetails userDetails() {
            // Returns the UserDetails passed in at construction. This component never replaces it.
            return userDetails;
        }
    @Override
    public UserDetails userModel() {
      return userDetails;
    }
        @Override
        public ge.bog.shared.data.model.ScopeData scopeData() {
            return scopeData;
        }

  // ---- AppComponent.java, FragmentComponentImpl
    @Override
    public void injectOptionsFragment(options.ui.OptionsFragment fragment) {
      injectOptionsFragmentMembers(fragment);
    }

  // ---- AppComponent.java, ActivityRetainedComponentImpl
    /**
     * Every call returns the same cached holder for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityComponent() {
      return cachedProvider.get();
    }
    /**
     * A new builder is returned on each call. The builders share this retained component as their
     * parent.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }
        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getRetainedLifecycle() {
            // Goes through the wrapped provider set in initialize, so that wrapper decides whether
            // the value is reused.
            return cachedProvider.get();
        }
        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle retainedLifecycle() {
            return cachedProvider.get();
        }

  // ---- AppComponent.java, SwitchingProvider
          // The Apollo client on the app's OkHttp client (case 53), for the selected environment's
          // server.

  // ---- AppComponent.java, AppComponentImpl
    @Override
    public LocaleManager localeManager() {
      return dispatcherProvider.get();
    }

  // ---- AppComponent.java, ModelComponentBuilder
        private ge.bog.shared.data.model.ScopeData scopeData;
    @Override
    public ModelComponentBuilder userModel(UserDetails userModel) {
      // Null is rejected at the setter, so the failure points at the caller that passed it.
      this.userModel = dagger.internal.Preconditions.checkNotNull(userModel);
      return this;
    }
        @Override
        public ModelComponentBuilder scopeData(ge.bog.shared.data.model.ScopeData scopeData) {
            // Null is rejected when the value is set, so a null never reaches build() as a value
            // that merely looks unset.
            this.scopeData = dagger.internal.Preconditions.checkNotNull(scopeData);
            return this;
        }

  // ---- AppComponent.java, ServiceComponentBuilder
    @Override
    public ServiceComponentBuilder setService(Service service) {
      // The argument goes through checkNotNull before it is stored; the builder returns itself so
      // calls can chain.
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

  // ---- AppComponent.java, FragmentComponentBuilder
    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // The argument goes through checkNotNull before it is stored.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

  // ---- AppComponent.java, ActivityComponentBuilder
    /**
     * Null is rejected when it is passed in, not later at build().
     */
    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

  // ---- AppComponent.java, <imports>
import ge.bog.applications.presentation.newapplication.NewApplicationResultInjectors;

  // ---- SingletonComponent.java, header
        yr.b_2,
        navigation.NavigationEntryPoint,

  // ---- ComponentBase.java, header
        ue.f_2,
        if_.m_2,
        yf.i_2,
        zf.h_2,
        ag.e_2,
        bg.i_2,
        cg.d_2,
        fg.h_2,
        ig.u_2,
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
        dq.g_2,
        gq.e_2,
        hq.g_2,
        iq.d_2,
        kq.e_2,
        mq.e_2,
        oq.f_2,
        pq.n_2,
        qq.o,
        rq.l_2,
        sq.i_2,
        vr.g_2,
        xr.c_2,
        is.r_2,
        ft.g_2,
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
        qz.k_2,
        sz.o,
        uz.h_2,
        xz.b_2,
        k20.t_2,
        o20.k_2,
        o20.s_2,
        q20.i_2,
        z20.f_2,
        z20.y_2,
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

  // ---- ComponentBase.java, <imports>
import torvefen.o0_2;
import app.ordercard.r_2;
import app.signing.tabs.h0_2;
import app.signing.ui.t_2;

  // ---- ModelComponent.java, header
        navigation.a_2,
        b_2

  // ---- ModelComponent.java, <imports>
import navigation.b_2;

}
