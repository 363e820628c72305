package app.di;

import dagger.hilt.android.internal.managers.a_2;

import de.b_2;

/**
 * Component surface for the activity-retained scope. It lists that scope's entry-point interfaces.
 */
public abstract class ActivityRetainedComponent implements b_2,
    a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2,
    ke.a_2 {
}
