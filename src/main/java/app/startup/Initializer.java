package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Creates a component from a context and lists the initializers it depends on.
 *
 * @param <T> type of the created component
 */
public interface Initializer<T> {

    @NonNull
    T create(@NonNull Context context);

    /**
     * Must not return null. An initializer without dependencies returns an empty list.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> getDependencies();
}
