/*
 * Builds object pools on top of the support library's SimplePool that fall back to a Factory when
 * empty. Each pool pairs a fixed-size SimplePool with a Factory and a Resetter. On release,
 * Poolable objects are marked recycled and then reset before storage; acquire marks them live
 * again. List pools get their own factory and resetter, while Poolable pools share one default
 * resetter instance.
 */
package app.pool;

import android.util.Log;

import java.util.List;

import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.Pool;

public final class FactoryPools {
    private static final FactoryPools.Resetter<Object> defaultResetter = new NoOpResetter();

    public static <T> Pool<List<T>> createListPool() {
        // Keeps at most 20 released lists; further releases are dropped.
        return createSizedListPool(20);
    }

    public static <T> Pool<List<T>> createSizedListPool(int size) {
        FactoryPools.Factory<List<T>> factory = new ListFactory();
        FactoryPools.Resetter<List<T>> resetter = new ListResetter();
        // SimplePool rejects a size of 0 or less with IllegalArgumentException.
        return newFactoryPool(new SimplePool<>(size), factory, resetter);
    }

    public static <T extends FactoryPools.Poolable> Pool<T> createPool(int size,
                                                                    FactoryPools.Factory<T> factory) {
        return createPoolWithDefaultResetter(new SimplePool<>(size), factory);
    }

    private static <T extends FactoryPools.Poolable> Pool<T> createPoolWithDefaultResetter(
            Pool<T> pool,
            FactoryPools.Factory<T> factory) {
        return newFactoryPool(pool, factory, getDefaultResetter());
    }

    private static <T> Pool<T> newFactoryPool(Pool<T> pool,
                                             FactoryPools.Factory<T> factory,
                                             FactoryPools.Resetter<T> resetter) {
        return new FactoryPools.FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> FactoryPools.Resetter<T> getDefaultResetter() {
        // One resetter instance serves every T, since the cast is unchecked and type parameters
        // are erased at run time.
        return (FactoryPools.Resetter<T>) defaultResetter;
    }

    private static final class FactoryPool<T> implements Pool<T> {
        private final FactoryPools.Factory<T> factory;
        private final FactoryPools.Resetter<T> resetter;
        private final Pool<T> pool;

        FactoryPool(Pool<T> pool, FactoryPools.Factory<T> factory,
                    FactoryPools.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool returns null when it holds nothing, which is the signal to create a new
            // object.
            T result = pool.acquire();
            if (result == null) {
                // Nothing pooled, so a fresh instance is made
                result = factory.create();
                // The check skips building the message when the verbose level is off.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // The flag is cleared on every acquire, pooled or new, so a freshly made object also
            // starts in the live state.
            if (result instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) result).getStateVerifier().setRecycled(false);
            }

            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) instance).getStateVerifier().setRecycled(true);
            }

            // Reset runs before the object goes back, so a reacquired one starts clean. If the
            // pool is full, SimplePool returns false and the reset object is dropped. Releasing an
            // object already held makes SimplePool throw IllegalStateException, after the reset
            // has run.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Objects whose StateVerifier is flagged recycled while they sit in the pool.
     */
    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    /**
     * Prepares an object before it is stored for reuse.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Makes a new object when the pool is empty.
     */
    public interface Factory<T> {
        T create();
    }
}
