/*
 * Exposes the segments view model class name as a Dagger String factory, with
 * checkNotNullFromProvides rejecting a null value on each call.
 */
package app.fragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SegmentsViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return segmentsViewModelName();
    }

    public static String segmentsViewModelName() {
        return Preconditions.checkNotNullFromProvides(SegmentsViewModelClassName.segmentsViewModelClassName());
    }
}
