package protobuf;

import com.google.api.client.json.JsonFactory;

/** A JSON client: the factory that writes request content and the parser that reads replies. */
public class JsonClient extends Client {
  private final JsonFactory jsonFactory;
  private final MessageParser parser;

  /**
   * Both parts are fixed here; nothing checks them for null.
   */
  public JsonClient(JsonFactory jsonFactory, MessageParser parser) {
    this.jsonFactory = jsonFactory;
    this.parser = parser;
  }

  public JsonFactory getJsonFactory() {
    return jsonFactory;
  }

  public MessageParser getParser() {
    return parser;
  }
}
