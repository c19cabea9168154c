/*
 * Growable list of primitive doubles backed by an array with a separate logical size; slots past
 * size are unused. Boxed List methods convert to and from Double, while addDouble and insertDouble
 * skip boxing. Every mutating method first calls ensureIsMutable and then bumps modCount. Index
 * checks run against size, not against the array length.
 */
package protobuf;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link DoubleList} on top of a {@code double[]}.
 */
public final class DoubleArrayList extends AbstractProtobufList implements DoubleList, RandomAccess {

  /**
   * Shared zero-capacity instance, marked immutable in the static block right after construction.
   */
  public static final DoubleArrayList EMPTY_LIST = new DoubleArrayList(new double[0], 0);
  public double[] array;
  public int size;

  static {
    EMPTY_LIST.makeImmutable();
  }

  public DoubleArrayList() {
    // Starts with room for ten elements and none in use.
    this(new double[10], 0);
  }

  @Override
  public boolean remove(Object o) {
    ensureIsMutable();
    for (int i = 0; i < size; ++i) {
      // Compares through the argument's equals with a boxed Double, so a null argument throws
      // NullPointerException and a boxed NaN matches a stored NaN. Only the first match is
      // removed.
      if (o.equals(array[i])) {
        System.arraycopy(array, i + 1, array, i, size - i - 1);
        size--;
        modCount++;
        return true;
      }
    }
    return false;
  }

  public DoubleArrayList(double[] array, int size) {
    this.array = array;
    this.size = size;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Shifts the tail left over the range. For example, size 5 with range 1 to 3 moves two
    // elements and leaves size 3.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DoubleArrayList)) {
      return super.equals(o);
    }
    DoubleArrayList other = (DoubleArrayList) o;
    if (size != other.size) {
      return false;
    }
    double[] arr = other.array;
    for (int i = 0; i < size; i++) {
      // Bit patterns are compared, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
      if (Double.doubleToLongBits(array[i]) != Double.doubleToLongBits(arr[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      long bits = Double.doubleToLongBits(array[i]);
      result = (31 * result) + Internal.hashLong(bits);
    }
    return result;
  }

  @Override
  public ProtobufList mutableCopyWithCapacity(int capacity) {
    // The copy keeps the same size, so a capacity below it would drop elements and is rejected.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new DoubleArrayList(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public void add(int index, Object element) {
    insertDouble(index, (Double) element);
  }

  /**
   * Like {@link #add(int, Object)} but more efficient in that it doesn't box the element.
   */
  public void addDouble(double element) {
    insertDouble(size, element);
  }

  /**
   * Like {@link #add(int, Object)} but more efficient in that it doesn't box the element.
   */
  public void insertDouble(int index, double element) {
    ensureIsMutable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }

    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // For a full array of 10, the new length is 10*3/2+1 = 16.
      double[] newArray = new double[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    // Runs after either branch has moved the tail right by one, so the slot at index is free.
    array[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();

    Internal.checkNotNull(collection);
    // We specialize when adding another DoubleArrayList.
    if (!(collection instanceof DoubleArrayList)) {
      return super.addAll(collection);
    }
    DoubleArrayList list = (DoubleArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // Headroom before int overflow. Near Integer.MAX_VALUE the sum would wrap negative, so it is
    // checked before adding.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > array.length) {
      // Grows exactly to the needed size, without the 1.5x slack used by insertDouble.
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    double value = array[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public Object set(int index, Object element) {
    // The cast runs before the mutability check, so a non-Double argument throws
    // ClassCastException even on an immutable list.
    double newValue = (Double) element;
    ensureIsMutable();
    ensureIndexInRange(index);
    double previousValue = array[index];
    array[index] = newValue;
    return previousValue;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object get(int index) {
    ensureIndexInRange(index);
    // The primitive is boxed to a Double on return.
    return array[index];
  }

  public void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }
  }

  public String makeOutOfBoundsExceptionMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
