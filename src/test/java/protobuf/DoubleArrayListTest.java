package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DoubleArrayListTest {
  @Test
  public void addSetRemoveKeepOrderAndGrowTheArray() {
    // A one-slot array with size 0, so the later adds must grow it.
    DoubleArrayList list = new DoubleArrayList(new double[1], 0);
    list.addDouble(1.0);
    list.add(3.0);
    list.add(1, 2.0);
    list.addAll(Arrays.asList(4.0, 5.0));
    assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0), list);
    assertEquals(2.0, list.set(1, 9.0));
    assertEquals(1.0, list.remove(0));
    // The Object cast picks remove(Object) over remove(int index).
    assertTrue(list.remove((Object) 4.0));
    assertFalse(list.remove((Object) 7.0));
    // Clearing the view removes from the list itself: [9, 3, 5] loses 3.0.
    list.subList(1, 2).clear();
    assertEquals(Arrays.asList(9.0, 5.0), list);
    DoubleArrayList other = new DoubleArrayList();
    other.addAll(list);
    assertEquals(list, other);
    assertEquals(list.hashCode(), other.hashCode());
  }

  @Test
  public void frozenListsRefuseChangesButTheirCopiesDoNot() {
    assertThrows(UnsupportedOperationException.class, () -> DoubleArrayList.EMPTY_LIST.addDouble(1.0));
    DoubleArrayList list = new DoubleArrayList();
    list.addDouble(1.0);
    list.makeImmutable();
    assertThrows(UnsupportedOperationException.class, () -> list.set(0, 2.0));
    assertThrows(UnsupportedOperationException.class, list::clear);
    // The copy has its own array: adding to it leaves the frozen list at [1.0].
    DoubleArrayList copy = (DoubleArrayList) list.mutableCopyWithCapacity(4);
    copy.addDouble(2.0);
    assertEquals(Arrays.asList(1.0, 2.0), copy);
    assertEquals(Arrays.asList(1.0), list);
  }

  @Test
  public void valueParserAsksTheMessageToMergeFromTheStream() {
    // The message returns the method it was asked for, so apply's result names it.
    Message message = (method, a, b) -> method;
    assertSame(Message.MethodToInvoke.MERGE_FROM_STREAM, new ValueParser().apply(message));
  }
}
