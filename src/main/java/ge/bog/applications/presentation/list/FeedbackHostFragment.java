package ge.bog.applications.presentation.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

/**
 * Hilt base of ApplicationListActivity: asks the component to inject it once a Context is available.
 */
public abstract class FeedbackHostFragment extends BaseActivity
{
	/**
	 * Set before injection, so repeated Context callbacks do nothing.
	 */
	private boolean injected = false;

	FeedbackHostFragment()
	{
		// Registered in the constructor so it is in place before the Context arrives.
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
			// Assumes a superclass implements GeneratedComponentManager; otherwise this cast
			// throws ClassCastException.
			ApplicationListActivityInjector hiltEntryPoint = ((ApplicationListActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			hiltEntryPoint.injectApplicationListActivity((ApplicationListActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
