package app.pool;

import java.util.List;

/**
 * Empties a released list before it goes back to the pool.
 */
class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
        list.clear();
    }
}
