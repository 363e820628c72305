/*
 * Injects MerchantOperationsFilterActivity's dependencies as soon as androidx reports its context
 * available. The constructor attaches the listener. The listener's injectActivity casts this
 * object's component to MerchantOperationsFilterInjector and injects the activity. A flag ensures
 * the work happens only on the first call.
 */
package ge.bog.merchants.presentation.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

public abstract class MerchantOperationsFilterActivityBase extends BaseActivity
{
	/**
	 * Flipped to true before injecting, so any repeat call exits at once.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only subclasses in this package can extend it.
	 */
	MerchantOperationsFilterActivityBase()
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
			MerchantOperationsFilterInjector hiltEntryPoint = ((MerchantOperationsFilterInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			hiltEntryPoint.injectFilter((MerchantOperationsFilterActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
