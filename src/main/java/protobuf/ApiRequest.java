package protobuf;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.json.JsonHttpContent;
import com.google.api.client.util.GenericData;

import java.io.IOException;

public class ApiRequest<T> extends BaseRequest<T> {

  /**
   * A null entity sends no content. The parser cast throws ClassCastException unless the client's
   * parser is a WrappedJsonParser.
   */
  public ApiRequest(JsonClient client, String httpMethod, String path, Object entity, Class<T> returnType) {
    // The entity is wrapped in a "data" key when the parser expects wrapper keys
    super(client,httpMethod,path,entity != null ? new JsonHttpContent(client.getJsonFactory(),entity).setWrapperKey(!((WrappedJsonParser) client.getParser()).getWrapperKeys().isEmpty() ? "data" : null) : null,returnType);
    // Keeps the original entity, not the JsonContent wrapper.
    this.requestData = entity;
  }
  
  public JsonClient getJsonClient() {
    return (JsonClient) super.getClient();
  }
  
  @Override
  public Client getClient() {
    return this.getJsonClient();
  }
  
  
  public ApiRequest<T> addTypedParam(String key, Object value) {
    // Goes to the superclass directly, because the addParamTyped override here routes back through
    // set.
    return (ApiRequest<T>) super.addParamTyped(key,value);
  }
  
  @Override
  public GenericData set(final String key, final Object value) {
    return addTypedParam(key,value);
  }
  
  @Override
  public BaseRequest addParamTyped(String key, Object value) {
    return (ApiRequest<T>)set(key,value);
  }
  
  @Override
  public final IOException createException(HttpResponse error) {
    return GoogleJsonResponseException.from(getJsonClient().getJsonFactory(), error);
  }
  
  public final Object requestData;
  
}
