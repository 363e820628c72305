/*
 * Injects MessagingService's dependencies when the service is created. onCreate calls inject
 * before the superclass runs. inject casts the service component to MessagingServiceInjector and
 * fills the service once. The class serves as its own GeneratedComponentManager, lazily building a
 * single ServiceComponentManager under double-checked locking.
 */
package ge.bog.notifications.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object>
{
	/**
	 * Volatile so that the unlocked null check in componentManager sees a fully constructed
	 * manager.
	 */
	private volatile ServiceComponentManager componentManager;

	private final Object lock = new Object();

	private boolean injected = false;

	MessagingServiceBase()
	{
	}

	@Override
	public void onCreate()
	{
		// Runs before super.onCreate so the injected fields are already set when the superclass's
		// creation logic runs.
		inject();
		super.onCreate();
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	public final ServiceComponentManager componentManager()
	{
		// Outer check skips the lock once the manager exists; the inner check stops racing threads
		// from each creating one.
		if (componentManager == null)
		{
			synchronized (lock)
			{
				if (componentManager == null)
				{
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ServiceComponentManager createComponentManager()
	{
		return new ServiceComponentManager(this);
	}

	protected void inject()
	{
		if (!injected)
		{
			injected = true;
			MessagingServiceInjector hiltEntryPoint = ((MessagingServiceInjector) generatedComponent());
			hiltEntryPoint.injectService((MessagingService) UnsafeCasts.unsafeCast(this));
		}
	}
}
