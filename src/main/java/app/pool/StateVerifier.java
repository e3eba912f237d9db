package app.pool;

/**
 * Records whether a Poolable instance is currently back in its pool.
 */
public class StateVerifier {
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
