package protobuf;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.JsonToken;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link MessageParser} that supports JSON.
 */
public final class WrappedJsonParser implements MessageParser {

  /**
   * Creates a parser with the JSON factory and wrapper keys of the given builder.
   */
  public WrappedJsonParser(Builder builder) {
    this.jsonFactory = builder.jsonFactory;
    // Copied, so later changes to the builder's set do not reach this parser.
    this.wrapperKeys = new HashSet<>(builder.wrapperKeys);
  }

  @Override
  public <T> T parse(InputStream in, Charset charset, Class<T> messageClass) throws IOException {
    JsonParser jsonIn = jsonFactory.createJsonParser(in, charset);

    // Move to a wrapper key first; the reader is closed only if that fails
    if (!wrapperKeys.isEmpty()) {
      try {
        // A key that is found but followed by the end of the object counts as missing.
        boolean found = jsonIn.skipToKey(wrapperKeys) != null && jsonIn.getCurrentToken() != JsonToken.END_OBJECT;
        Object[] args = {wrapperKeys};
        if (!found) {
          throw new IllegalArgumentException(Strings.lenientFormat("wrapper key(s) not found: %s", args));
        }
      } catch (Throwable e) {
        // The reader is closed on any failure here, including the missing-key error, before it is
        // rethrown.
        jsonIn.close();
        throw e;
      }
    }
    // With no wrapper keys, the whole document is read as the message. On success the reader is
    // not closed here.
    return (T) jsonIn.parse(messageClass,true,null);
  }

  public final Set<String> getWrapperKeys() {
    // Read-only view, so callers cannot change the keys.
    return Collections.unmodifiableSet(wrapperKeys);
  }

  public final JsonFactory getJsonFactory() {
    return this.jsonFactory;
  }

  public final JsonFactory jsonFactory;
  public final Set<String> wrapperKeys;
}
