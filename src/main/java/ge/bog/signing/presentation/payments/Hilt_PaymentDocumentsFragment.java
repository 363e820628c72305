/*
 * Fragment base over BaseSigningFragment that injects PaymentDocumentsFragment, using the
 * component from casting itself to GeneratedComponentManager. It keeps its own context wrapper,
 * flag and injected state, in fields named apart from the superclass's, and builds the wrapper
 * from whatever super.getContext() returns. Each onAttach overload sets up the wrapper and then
 * runs the overriding injectFragment.
 */
package ge.bog.signing.presentation.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ge.bog.signing.presentation.base.BaseSigningFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import payments.PaymentDocumentsComponent;
import signing.payments.documents.PaymentDocumentsFragment;

public abstract class Hilt_PaymentDocumentsFragment extends BaseSigningFragment {
    /**
     * Cached wrapper around the superclass's context, created on first need.
     */
    private ContextWrapper baseContext2;

    private boolean disableGetContext2;

    private boolean injected = false;

    private void initContextIfNeeded() {
        if (baseContext2 == null) {
            baseContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are read at the moment the wrapper is first built, and are not refreshed
            // on later calls.
            disableGetContext2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectFragment() {
        // The flag is set before the inject call, so if injectFragment is reached more than once,
        // for example by superclass attach code, it injects only the first time.
        if (!injected) {
            injected = true;
            ((PaymentDocumentsComponent) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentDocumentsFragment(((PaymentDocumentsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // A null superclass context means the fragment is detached, so null is returned unless the
        // flag says to keep the cached wrapper.
        if (super.getContext() == null && !disableGetContext2) {
            return null;
        }
        initContextIfNeeded();
        return baseContext2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext2 = this.baseContext2;
        // An existing wrapper must resolve to the activity now attaching; otherwise checkState
        // throws, since the cached state belongs to the previous host.
        Preconditions.checkState(baseContext2 == null || FragmentComponentManager.findActivity(baseContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same as the Activity overload, without the same-host check.
        initContextIfNeeded();
        injectFragment();
    }
}
