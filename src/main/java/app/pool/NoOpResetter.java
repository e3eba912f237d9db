package app.pool;

/**
 * The default resetter: leaves the released instance as it is.
 */
class NoOpResetter implements FactoryPools.Resetter<Object> {
    @Override
    public void reset(Object object) {
    }
}
