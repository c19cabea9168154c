package protobuf;

import com.google.api.client.json.JsonFactory;

/** A JSON client: the factory that writes request content and the parser that reads replies. */
public class RequestContext extends Response {
  private final JsonFactory params;
  private final MessageParser parser;

  public RequestContext(JsonFactory params, MessageParser parser) {
    this.params = params;
    this.parser = parser;
  }

  public JsonFactory getParams() {
    return params;
  }

  public MessageParser getParser() {
    return parser;
  }
}
