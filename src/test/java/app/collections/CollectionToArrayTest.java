/*
 * Checks toArray against collections whose size() disagrees with their iterator, and checks
 * filling a caller's array.
 */
package app.collections;

import static app.collections.CollectionToArrayKt.toArray;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

public class CollectionToArrayTest {
    @Test
    public void copiesWhatTheIteratorYieldsWhateverSizeSays() {
        assertArrayEquals(new Object[]{1, 2, 3}, toArray(Arrays.asList(1, 2, 3)));
        // Size 1 over three items yields three, size 3 over one yields one: the iterator decides
        // the length.
        assertArrayEquals(new Object[]{1, 2, 3}, toArray(sized(1, 1, 2, 3)));
        assertArrayEquals(new Object[]{1}, toArray(sized(3, 1)));
    }

    @Test
    public void fillsTheGivenArrayOrOneOfItsType() {
        Object[] into = {9, 9, 9, 9};
        assertSame(into, toArray(Arrays.asList(1, 2), into));
        // Longer than the list, so the slot after the last element becomes null and the final 9
        // stays.
        assertArrayEquals(new Object[]{1, 2, null, 9}, into);
        // String[0] is too small, so a new array of the same runtime type, String[], is made.
        assertEquals(String[].class, toArray(sized(1, "a", "b"), new String[0]).getClass());
    }

    private static Collection<Object> sized(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            @Override public int size() { return size; }
        };
    }
}
