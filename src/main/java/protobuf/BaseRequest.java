/*
 * Holds the fixed parts of one call through a JsonClient, set once in the constructor: HTTP
 * method, path, JSON body and reply class. Query parameters go into the GenericData map it
 * extends, and subclasses turn an error response into an IOException.
 */
package protobuf;

import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.json.JsonHttpContent;
import com.google.api.client.util.GenericData;

import java.io.IOException;

/** A request of a client: method, path, content, the reply class and its query parameters. */
public abstract class BaseRequest<T> extends GenericData {
  private final JsonClient client;
  private final String httpMethod;
  private final String path;
  private final JsonHttpContent content;
  private final Class<T> returnType;

  protected BaseRequest(JsonClient client, String httpMethod, String path, JsonHttpContent content, Class<T> returnType) {
    this.client = client;
    this.httpMethod = httpMethod;
    this.path = path;
    this.content = content;
    this.returnType = returnType;
  }

  public Client getClient() {
    return client;
  }

  public JsonHttpContent getHttpContent() {
    return content;
  }

  /** Sets a query parameter. */
  public BaseRequest addParamTyped(String key, Object value) {
    // GenericData.set returns the same object, so the cast holds and calls can be chained.
    return (BaseRequest) super.set(key, value);
  }

  public abstract IOException createException(HttpResponse error);
}
