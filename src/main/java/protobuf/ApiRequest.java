package protobuf;

import java.io.IOException;

public class ApiRequest<T> extends BaseRequest<T> {

  /**
   * A null entity sends no content. The parser cast throws ClassCastException unless the context's
   * parser is a WrappedJsonParser.
   */
  public ApiRequest(RequestContext RequestContext, String httpMethod, String path, Object entity, Class<T> returnType) {
    // The entity is wrapped in a "data" key when the parser expects wrapper keys
    super(RequestContext,httpMethod,path,entity != null ? new JsonContent(RequestContext.getParams(),entity).setWrapperKey(!((WrappedJsonParser) RequestContext.getParser()).getWrapperKeys().isEmpty() ? "data" : null) : null,returnType);
    // Keeps the original entity, not the JsonContent wrapper.
    this.requestData = entity;
  }
  
  public RequestContext getTypedRequest() {
    return (RequestContext) super.getRequest();
  }
  
  @Override
  public Response getRequest() {
    return this.getTypedRequest();
  }
  
  
  public ApiRequest<T> addTypedParam(String key, Object value) {
    // Goes to the superclass directly, because the addParamTyped override here routes back through
    // addParam.
    return (ApiRequest<T>) super.addParamTyped(key,value);
  }
  
  @Override
  public RequestBuilder addParam(final String key, final Object value) {
    return addTypedParam(key,value);
  }
  
  @Override
  public BaseRequest addParamTyped(String key, Object value) {
    return (ApiRequest<T>)addParam(key,value);
  }
  
  @Override
  public final IOException createException(ErrorInfo error) {
    return ExceptionFactory.create(((RequestContext) getRequest()).getParams(), error);
  }
  
  public final Object requestData;
  
}
