/*
 * The constructor registers an OnContextAvailableListener whose callback calls injectActivity.
 * injectActivity casts this instance to GeneratedComponentManager to get PackageEvvaViaComponent,
 * then casts it to PackageEvvaViaActivity for inject. The instance must be both types, or the
 * casts throw ClassCastException.
 */
package ge.bog.packages.presentation.evvavia;

import android.content.Context;

import app.evvavia.EvvaViaBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Evvavia activity base; injects dependencies once, when a context is first available.
 */
public abstract class PackageEvvaViaInjector extends EvvaViaBaseActivity {
	private boolean injected28 = false;

	PackageEvvaViaInjector() {
		addContextListener();
	}

	private void addContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectActivity();
			}
		});
	}

	@Override
	protected void injectActivity() {
		if (!injected28) {
			// Because of injected28, later context callbacks skip injection.
			injected28 = true;
			((PackageEvvaViaComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts
					.unsafeCast(this)).generatedComponent())
					.inject(((PackageEvvaViaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
		}
	}
}
