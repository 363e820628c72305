/*
 * Dagger factory that yields ChatLifecycleHandler. The factory itself is a single shared instance,
 * but each get or create call constructs a new handler.
 */
package app.chat2;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<ChatLifecycleHandler> {

    /**
     * Lazy holder idiom: the JVM initializes this class, and so the shared factory, only on the
     * first getInstance call.
     */
    private static final class Holder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return Holder.getInstance();
    }

    @Override
    public ChatLifecycleHandler get() {
        return create();
    }

    public static ChatLifecycleHandler create() {
        return new ChatLifecycleHandler();
    }
}
