/*
 * Injects BusinessOffersDashboardActivity's dependencies when its context becomes available. The
 * constructor registers the listener, which calls injectActivity. That method reaches the
 * component through GeneratedComponentManager, casts it to BusinessOffersDashboardInjector and
 * hands over the activity. A flag keeps injection to a single run.
 */
package ge.bog.offers.presentation.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

public abstract class BusinessOffersDashboardActivityBase extends BaseActivity
{
	/**
	 * Flipped before the component is used, so a repeat call exits without reinjecting.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only subclasses in this package can extend it.
	 */
	BusinessOffersDashboardActivityBase()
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
			BusinessOffersDashboardInjector hiltEntryPoint = ((BusinessOffersDashboardInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());

			hiltEntryPoint.injectDashboard((BusinessOffersDashboardActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
