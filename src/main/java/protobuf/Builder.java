package protobuf;

import com.google.api.client.json.JsonFactory;

import java.util.Collection;
import java.util.HashSet;

/** Settings for a {@link WrappedJsonParser}: the JSON factory and the wrapper keys to skip to. */
public class Builder {
  public final JsonFactory jsonFactory;
  /**
   * Public and mutable; starts empty, and the HashSet keeps each key once.
   */
  public Collection<String> wrapperKeys = new HashSet<>();

  public Builder(JsonFactory jsonFactory) {
    this.jsonFactory = jsonFactory;
  }
}
