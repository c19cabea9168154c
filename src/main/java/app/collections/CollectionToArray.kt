/*
 * Copies a collection's elements into an array without trusting the reported size, since the
 * collection may gain or lose elements while it is read. Both functions iterate once, grow the
 * array by half when it fills, and trim or mark the end when fewer elements arrive. The
 * one-argument form returns a new exactly sized array; the two-argument form reuses the caller's
 * array when it is large enough.
 */
package app.collections

val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Every empty result is the same shared EMPTY instance.
    if (size == 0) {
        return EMPTY
    } else {
        val iterator: Iterator<*> = collection.iterator()
        // A nonzero size with an empty iterator is also treated as empty.
        if (!iterator.hasNext()) {
            return EMPTY
        } else {
            var os: Array<Any?> = arrayOfNulls<Any?>(size)
            var index: Int = 0

            while (true) {
                val next: Int = index + 1

                os[index] = iterator.next()
                // A full array is returned as is when the iterator is done, with no extra copy.
                if (next >= os.size) {
                    if (!iterator.hasNext()) {
                        return os
                    }

                    // Grow by half, capped just below the maximum array size
                    var newSize: Int = (next * 3 + 1) ushr 1
                    // Growth is (next * 3 + 1) ushr 1, so 4 becomes 6; a product past Int range
                    // wraps (1,500,000,000 gives 102,516,352), fails this check, and the size is
                    // capped instead.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }

                    os = os.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size arrived, so the array is trimmed to the count read.
                    return os.copyOf(next)
                }

                index = next
            }
        }
    }
}

fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (os.size > 0) {
            // A null at index 0 marks the empty result inside the caller's array.
            os[0] = null
        }

        return os
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (os.size > 0) {
                os[0] = null
            }

            return os
        } else {
            var index: Int = 0
            // Reuses os when it holds size elements; otherwise allocates an array of os's runtime
            // component type through reflection.
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>

            while (true) {
                val next: Int = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // Grow by half, capped just below the maximum array size
                    var newSize: Int = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }

                    // After growing, result is a new array, never os.
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (result === os) {
                        // Terminates the caller's array after the last copied element
                        os[next] = null
                        return os
                    }

                    // A grown or reflectively allocated array is trimmed to the count read.
                    return result.copyOf(next)
                }

                index = next
            }
        }
    }
}
