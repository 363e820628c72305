package app.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.notifications.NotificationBroadcastReceiver;
import ge.bog.notifications.NotificationBroadcastReceiverInjector;

/**
 * Hilt base of {@link NotificationBroadcastReceiver}: on the first broadcast it injects the
 * receiver's fields from the application's component, so subclasses call super.onReceive first.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver
{
	private volatile boolean injected = false;

	private final Object injectedLock = new Object();

	@CallSuper
	@Override
	public void onReceive(Context context, Intent intent)
	{
		inject(context);
	}

	protected void inject(Context context)
	{
		if (!injected)
		{
			synchronized (injectedLock)
			{
				if (!injected)
				{
					((NotificationBroadcastReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
							.injectNotificationBroadcastReceiver(UnsafeCasts.<NotificationBroadcastReceiver>unsafeCast(this));
					injected = true;
				}
			}
		}
	}
}
