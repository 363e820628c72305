/*
 * Base class for PackageListActivity whose constructor registers a context listener. When the
 * context becomes available, injectActivity fetches PackageListComponent from the component
 * manager and injects this instance.
 */
package ge.bog.packages.presentation.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class PackageListInjector extends BaseActivity {
	private boolean injected27 = false;

	PackageListInjector() {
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
		if (!injected27) {
			// Flipped before inject, so a repeated or nested call leaves the fields as first
			// injected.
			injected27 = true;
			((PackageListComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts
					.unsafeCast(this)).generatedComponent())
					.inject(((PackageListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
		}
	}
}
