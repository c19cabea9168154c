package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.json.Json;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.testing.http.MockHttpTransport;
import com.google.api.client.testing.http.MockLowLevelHttpResponse;
import com.google.api.client.util.Key;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

public class WrappedJsonParserTest {
  public static class Item {
    @Key public String name;
  }

  private static WrappedJsonParser parser(String... keys) {
    Builder builder = new Builder(GsonFactory.getDefaultInstance());
    // With no keys the top-level object is read as the item.
    Collections.addAll(builder.wrapperKeys, keys);
    return new WrappedJsonParser(builder);
  }

  private static Item parse(WrappedJsonParser parser, String json) throws Exception {
    return parser.parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8, Item.class);
  }

  @Test
  public void readsTheObjectUnderTheWrapperKeyAndFailsWithoutIt() throws Exception {
    // Fields ahead of the wrapper key, such as kind, are skipped.
    assertEquals("inner", parse(parser("data"), "{\"kind\":\"x\",\"data\":{\"name\":\"inner\"}}").name);
    assertEquals("top", parse(parser(), "{\"name\":\"top\"}").name);
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> parse(parser("data"), "{\"name\":\"top\"}"));
    // The message lists every key that was looked for.
    assertEquals("wrapper key(s) not found: [data]", e.getMessage());
  }

  @Test
  public void apiRequestWrapsItsEntityOnlyForAWrappingParserAndTakesParams() {
    Item entity = new Item();
    ApiRequest<Item> wrapped = new ApiRequest<>(
        new JsonClient(GsonFactory.getDefaultInstance(), parser("data")), "POST", "items", entity, Item.class);
    // Content takes the wrapper key from the client's parser, and has none when that parser has
    // none.
    assertEquals("data", wrapped.getHttpContent().getWrapperKey());
    // The entity is kept as the same instance.
    assertSame(entity, wrapped.requestData);
    ApiRequest<Item> plain = new ApiRequest<>(
        new JsonClient(GsonFactory.getDefaultInstance(), parser()), "GET", "items", entity, Item.class);
    assertNull(plain.getHttpContent().getWrapperKey());
    // set and addParamTyped return the request itself, so calls chain.
    assertSame(plain, plain.set("q", "v"));
    assertSame(plain, plain.addParamTyped("n", 2));
    assertEquals("v", plain.get("q"));
    // addParamTyped keeps the value an Integer rather than a string.
    assertEquals(2, plain.get("n"));
  }

  @Test
  public void createExceptionReadsAJsonErrorResponse() throws Exception {
    MockHttpTransport transport = new MockHttpTransport.Builder().setLowLevelHttpResponse(new MockLowLevelHttpResponse()
        .setStatusCode(404).setContentType(Json.MEDIA_TYPE).setContent("{\"error\":{\"code\":404,\"message\":\"no such item\"}}")).build();
    HttpRequest request = transport.createRequestFactory().buildGetRequest(new GenericUrl("http://localhost/items"));
    ApiRequest<Item> api = new ApiRequest<>(
        new JsonClient(GsonFactory.getDefaultInstance(), parser()), "GET", "items", null, Item.class);
    // With execute errors not thrown, the 404 response comes back and createException reads its
    // JSON error body.
    GoogleJsonResponseException e = (GoogleJsonResponseException) api.createException(request.setThrowExceptionOnExecuteError(false).execute());
    assertEquals(404, e.getStatusCode());
    assertEquals("no such item", e.getDetails().getMessage());
  }
}
