/*
 * Injects MerchantOperationDetailsActivity when its context becomes available. A listener
 * registered in the constructor calls injectActivity. That method looks up the component through
 * this object as a GeneratedComponentManager, casts it to MerchantOperationDetailsInjector and
 * passes the activity in. Only the first call does any work.
 */
package ge.bog.merchants.presentation.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

public abstract class MerchantOperationDetailsActivityBase extends BaseActivity
{
	/**
	 * Guards against injecting twice; it is set before the component is reached.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only subclasses in this package can extend it.
	 */
	MerchantOperationDetailsActivityBase()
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
			MerchantOperationDetailsInjector hiltEntryPoint = ((MerchantOperationDetailsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			hiltEntryPoint.injectDetails((MerchantOperationDetailsActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
