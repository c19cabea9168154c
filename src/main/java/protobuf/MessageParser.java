package protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/** Reads a message of a given class from a stream. */
public interface MessageParser {
  <T> T parse(InputStream in, Charset charset, Class<T> messageClass) throws IOException;
}
