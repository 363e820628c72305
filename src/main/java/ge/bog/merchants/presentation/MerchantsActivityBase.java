/*
 * Fills MerchantsActivity's injected fields once, when the activity's context becomes available. A
 * listener registered in the constructor calls injectActivity. That method casts this object's
 * component to MerchantsInjector and hands it the activity.
 */
package ge.bog.merchants.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

public abstract class MerchantsActivityBase extends BaseActivity
{
	/**
	 * Set before injecting, so a second injectActivity call returns without touching the
	 * component.
	 */
	private boolean injected = false;

	MerchantsActivityBase()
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
			MerchantsInjector hiltEntryPoint = ((MerchantsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			hiltEntryPoint.injectMerchants((MerchantsActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
