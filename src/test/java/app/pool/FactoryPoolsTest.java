/*
 * Checks the two pool factories in FactoryPools: the sized list pool empties a list when it is
 * released and hands that list back before it builds a new one, and the factory-backed pool calls
 * its factory only when nothing is pooled. Each test builds its own pool of capacity one, so the
 * tests share no state.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    @Test
    public void listPoolCreatesWhenEmptyResetsOnReleaseAndReusesPooled() {
        // With capacity one, the released list fills the pool; once it is taken back the pool is
        // empty, so the following acquire has to build a fresh list.
        Pool<List<String>> pool = FactoryPools.createSizedListPool(1);
        List<String> list = pool.acquire();
        list.add("x");
        assertTrue(pool.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
        assertNotSame(list, pool.acquire());
    }

    static class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = new StateVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return this.verifier;
        }
    }

    @Test
    public void poolableUsesFactoryOnlyWhenNothingIsPooled() {
        List<Item> made = new ArrayList<>();
        Pool<Item> pool = FactoryPools.createPool(1, () -> {
            Item item = new Item();
            made.add(item);
            return item;
        });
        Item first = pool.acquire();
        pool.release(first);
        assertSame(first, pool.acquire());
        // One creation so far, because the second acquire reused the released item; the third
        // acquire finds the pool empty and calls the factory again.
        assertEquals(1, made.size());
        pool.acquire();
        assertEquals(2, made.size());
    }
}
