package app.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a new empty list when the list pool has none free.
 */
class ListFactory<T> implements FactoryPools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
