/*
 * Checks that TypeToken takes its type from the subclass it is created through: an anonymous and a
 * named subclass for ArrayList<String> compare equal, hash alike and print the same generic type,
 * and Gson builds an ArrayList from it.
 */
package typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TypeTokenTest {
  static class NamesToken extends TypeToken<ArrayList<String>> {}

  @SuppressWarnings("rawtypes")
  static class RawToken extends TypeToken {}

  @Test
  public void subclassesCarryTheirGenericTypeForGson() {
    TypeToken<ArrayList<String>> token = new TypeToken<ArrayList<String>>() {};
    assertEquals(ArrayList.class, token.getRawType());
    assertEquals(new NamesToken(), token);
    assertEquals(new NamesToken().hashCode(), token.hashCode());
    assertEquals("java.util.ArrayList<java.lang.String>", token.toString());
    List<String> names = new Gson().fromJson("[\"a\",\"b\"]", new NamesToken().getType());
    assertEquals(ArrayList.class, names.getClass());
    assertEquals(List.of("a", "b"), names);
    // A subclass with no type argument must throw a RuntimeException when constructed.
    assertThrows(RuntimeException.class, RawToken::new);
  }
}
