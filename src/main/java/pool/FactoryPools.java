/*
 * Object pooling built on androidx SimplePool. acquire reuses a pooled instance or creates one
 * through the factory, and release runs the resetter and returns the instance to the pool. For
 * Stateful objects, the inPool flag on their state is set false on acquire and true on release, so
 * it tracks whether the object is currently pooled.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Leaves objects unchanged, so instances come back from the pool exactly as they were
     * released.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }


    public interface Stateful {
        Poolable getState();
    }

    /**
     * The unchecked cast is valid only because this resetter never reads its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Stateful> Pools.Pool<T> create(int size, Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SimplePool<>(size);
        return new FactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool returns null when empty, so the factory supplies a new instance on
            // demand.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Priority 2 is Log.VERBOSE, so creations are logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Requires getState to return a Poolable.Default; any other Poolable type causes a
            // ClassCastException here.
            if (result instanceof Stateful) {
                ((Poolable.Default) ((Stateful) result).getState()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Stateful) {
                ((Poolable.Default) ((Stateful) instance).getState()).inPool = true;
            }
            resetter.reset(instance);
            // Returns false and drops the instance when the pool is already at its size limit.
            return pool.release(instance);
        }
    }
}
