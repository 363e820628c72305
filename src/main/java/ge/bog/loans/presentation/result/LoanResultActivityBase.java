/*
 * Injects LoanResultActivity's dependencies once the activity's context becomes available. The
 * constructor registers a listener whose callback runs injectActivity, which takes the component
 * from this object viewed as a GeneratedComponentManager, casts it to LoanResultInjector and
 * passes the activity in. A flag turns any repeat call into a no-op.
 */
package ge.bog.loans.presentation.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanResultActivityBase extends BaseActivity
{
	private boolean injected = false;

	/**
	 * Package-private, so only subclasses in this package can extend it; registering here puts the
	 * listener in place before creation hands out the context.
	 */
	LoanResultActivityBase()
	{
		registerContextListener();
	}

	private void registerContextListener()
	{
		addOnContextAvailableListener(
				new OnContextAvailableListener()
				{
					@Override
					public void onContextAvailable(Context context)
					{
						injectActivity();
					}
				});
	}

	@Override
	protected void injectActivity()
	{
		if (!injected)
		{
			injected = true;
			// The cast throws ClassCastException unless the runtime object implements
			// GeneratedComponentManager.
			LoanResultInjector hiltEntryPoint = ((LoanResultInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			hiltEntryPoint.injectLoanResult((LoanResultActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
