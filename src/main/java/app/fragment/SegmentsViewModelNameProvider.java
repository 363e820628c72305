package app.fragment;

import provision.KeyEncoder;
import provision.KeyProvider;

/**
 * Exposes the encoded form of the segments view model class name as a key.
 */
public final class SegmentsViewModelNameProvider implements KeyProvider<String> {
    public static String segmentsViewModelName() {
        return KeyEncoder.encode(SegmentsViewModelClassName.segmentsViewModelClassName());
    }
}
