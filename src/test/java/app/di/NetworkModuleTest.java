/*
 * Exercises the ClassifyApi that TestGraph provides against a DemoBackend server that is started
 * before each test and stopped after it. The tests fetch the handler map, upload sample PNGs that
 * are first downloaded from the same server, request a detection by URL, decrypt a deep-link hash
 * and check the device id the server recorded. Each test builds a new backend and a new client.
 * The server's record of device ids therefore holds only that test's own calls.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.velrevel.demo.entity.network.ApiException;
import com.velrevel.demo.entity.network.ClassifyResponse;
import com.velrevel.demo.entity.network.DecryptParamsRequest;
import com.velrevel.demo.entity.network.TAiModel;
import com.velrevel.demo.entity.network.TClassification;
import com.velrevel.demo.entity.network.TDecryptModel;
import com.velrevel.demo.entity.network.TDetection;
import com.velrevel.demo.entity.network.TDimension;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import app.core.NetworkStore;
import backend.DemoBackend;
import com.velrevel.demo.TestGraph;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The backend client as DaggerAppComponent joins it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {

    private DemoBackend backend;
    private Application app;
    private ClassifyApi api;

    @Before
    public void setUp() throws Exception {
        // A new server for each test lets sendsTheStableDeviceId expect exactly one recorded id,
        // because no earlier test's requests reach this instance.
        backend = DemoBackend.start(0);
        app = RuntimeEnvironment.getApplication();
        // The client under test is the one the graph's provider yields, not one built here, so it
        // carries the same wiring the app gets.
        api = new TestGraph(app).api.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsHandlers() {
        // blockingGet waits on the test thread for the whole HTTP round trip and the JSON parse
        // before the map is read.
        HashMap<String, TAiModel> handlers = api.getAiModels(false).blockingGet();
        TAiModel nsfw = handlers.get("nsfw");
        assertEquals("classification", nsfw.getType());
        assertEquals("nsfw", nsfw.getEndpointKey());
        assertEquals(3, nsfw.getSampleMedia().size());
        assertEquals("detection", handlers.get("objects").getType());
    }

    @Test
    public void classifiesUploadsByTheirPixels() throws Exception {
        // Both uploads use the same endpoint and parameters and differ only in the image bytes
        // sent, so the different top classes ("clean" and "nsfw") can only come from the uploaded
        // content.
        assertEquals("clean", classify("sky").getClasses().get(0).getClassName());
        assertEquals("nsfw", classify("skin").getClasses().get(0).getClassName());

        // Detection by URL, as ClassifyRepository asks for a deep link's media.
        String url = backend.baseUrl + "demo/samples/red-box.png";
        // No multipart image is sent (null) and the same URL fills both URL arguments, so the
        // server must fetch the media itself.
        ClassifyResponse<TDetection> detected = api.callDetection("objects",
                json("image"), json("detection"), null, url, url, false).blockingGet();
        TDimension box = detected.getOutput().get(0).getBoundingPoly().get(0).getDimensions();
        // Comparing a list gives a single assertion that shows all four edges in top, bottom,
        // left, right order: 20, 50, 30 and 70.
        assertEquals(List.of(20.0, 50.0, 30.0, 70.0), List.of(box.getTop(), box.getBottom(), box.getLeft(), box.getRight()));
    }

    @Test
    public void decryptsKnownHashAndMapsServerErrorsToApiException() {
        // The first hash in DemoBackend.DEEP_LINKS is one the server resolves. The reply is a raw
        // JSON string, which the app's Gson then parses into TDecryptModel.
        String settings = api.decryptParams(new DecryptParamsRequest(DemoBackend.DEEP_LINKS[0][0])).blockingGet();
        assertEquals("nsfw", GsonProvider.provideGson().fromJson(settings, TDecryptModel.class).getDemoModel());

        // test() is used instead of blockingGet so the error is captured rather than thrown.
        // awaitTerminalEvent then waits for the network call to end.
        TestObserver<String> unknown = api.decryptParams(new DecryptParamsRequest("no-such-hash")).test();
        unknown.awaitTerminalEvent();
        // Both the 404 status and the server's exact message text must arrive in an ApiException.
        unknown.assertError(e -> e instanceof ApiException && ((ApiException) e).getResponseCode() == 404
                && e.getMessage().equals("No deep link for hash 'no-such-hash'"));
    }

    @Test
    public void sendsTheStableDeviceId() {
        api.getAiModels(false).blockingGet();
        // A fresh NetworkStore on the same application reads the stored id, so the id outlives the
        // client that sent it.
        String deviceId = new NetworkStore(app).getDeviceId();
        assertFalse(deviceId.isEmpty());
        assertEquals(List.of(deviceId), backend.deviceIds);
    }

    /** Uploads a sample image the way ClassifyRepository.uploadMedia does. */
    private TClassification classify(String sample) throws Exception {
        byte[] png;
        // Sample bytes come from the backend's own sample route, so the test needs no bundled
        // image files.
        try (InputStream in = new URL(backend.baseUrl + "demo/samples/" + sample + ".png").openStream()) {
            png = in.readAllBytes();
        }
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", sample + ".png", RequestBody.create(png, MediaType.parse("image/*")));
        // The two URL arguments are empty strings because the image travels as the multipart part.
        ClassifyResponse<TClassification> response = api.callClassification("nsfw",
                json("image"), json("classification"), image, "", "", false).blockingGet();
        return response.getOutput().get(0);
    }

    private static RequestBody json(String value) {
        // Wraps a plain word such as "image" as an application/json body, the form the API's
        // media-type and model-type parts take.
        return RequestBody.create(value, MediaType.parse("application/json"));
    }
}
