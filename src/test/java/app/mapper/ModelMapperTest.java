/*
 * Parses hand-written JSON with Gson using underscore field naming, then checks ModelMapper's
 * conversions from network entities to ai.model types. The checks cover handler maps to AiModel
 * lists, classification and detection results, input media size and deep-link settings. Each JSON
 * snippet is kept to the fields a single mapping rule needs, so a failure points at that rule.
 */
package app.mapper;

import static org.junit.Assert.*;

import ai.model.AiModel;
import ai.model.DemoSettings;
import ai.model.DetectionBox;
import ai.model.MediaType;
import ai.model.ModelType;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velrevel.demo.entity.network.*;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

public class ModelMapperTest {

    // The app's Gson (NetworkModule).
    private final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final ModelMapper mapper = ModelMapper.INSTANCE;

    /**
     * Leaves the handler object unclosed so the caller can append sample_media or close it with
     * "}". accepted_media_types is a single comma-and-space string.
     */
    private String handler(String title, String type) {
        return "{\"title\":\"" + title + "\",\"description\":\"d\",\"type\":\"" + type
                + "\",\"endpoint_key\":\"k\",\"accepted_media_types\":\"image, video\"";
    }

    @Test
    public void handlersBecomeCategoriesWithoutTextModeration() {
        // The map holds three handlers: nsfw with one "Video" sample, text_moderation, and faces,
        // whose type is spelled "Detection" with a capital D.
        String json = "{\"nsfw\":" + handler("N", "classification") + ",\"sample_media\":[{\"type\":\"Video\",\"data\":\"u\"}]},"
                + "\"text_moderation\":" + handler("T", "classification") + "},\"faces\":" + handler("F", "Detection") + "}}";
        HashMap<String, TAiModel> handlers = gson.fromJson(json, new TypeToken<HashMap<String, TAiModel>>() {}.getType());
        List<AiModel> models = mapper.toAiModels(handlers);
        // text_moderation is dropped, so three handlers become two models.
        assertEquals(2, models.size());
        // The map has no defined order, so the two models are told apart by title rather than by
        // position.
        AiModel nsfw = models.get(0).getTitle().equals("N") ? models.get(0) : models.get(1);
        AiModel faces = models.get(0) == nsfw ? models.get(1) : models.get(0);
        assertEquals(ModelType.CLASSIFICATION, nsfw.getModelType());
        // The single string "image, video" is split and trimmed into two entries.
        assertEquals(List.of("image", "video"), nsfw.getAcceptedMediaTypes());
        // The sample type "Video" maps to VIDEO regardless of case. Its data goes to dataUrl and
        // leaves url empty.
        assertEquals(MediaType.VIDEO, nsfw.getMedia().get(0).getMediaType());
        assertEquals("", nsfw.getMedia().get(0).getUrl());
        assertEquals("u", nsfw.getMedia().get(0).getDataUrl());
        assertEquals(ModelType.DETECTION, faces.getModelType());
        assertTrue(faces.getMedia().isEmpty());

        Locale locale = Locale.getDefault();
        // Running the mapping again under tr-TR shows the type match still finds DETECTION. In
        // that locale, default-locale case conversion changes the letter I/i.
        Locale.setDefault(new Locale("tr", "TR")); // where "I" lowers to a dotless "ı"
        try {
            assertTrue(mapper.toAiModels(handlers).stream().anyMatch(m -> m.getModelType() == ModelType.DETECTION));
        } finally {
            // The default locale is restored in finally so later tests in the same JVM keep it
            // even if the assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void classificationsDetectionsAndInputAreMapped() {
        List<TClassification> classifications = gson.fromJson("[{\"time\":12,\"classes\":[{\"class\":\"yes\",\"score\":0.9}]}]",
                new TypeToken<List<TClassification>>() {}.getType());
        // The outer result has time 12, yet the mapped prediction shows time=0, so the result's
        // time is not copied into each class.
        assertEquals("ClassPrediction(className=yes, score=0.9, time=0)",
                mapper.toClassifications(classifications).get(0).getClasses().get(0).toString());

        List<TDetection> detections = gson.fromJson("[{\"time\":5,\"bounding_poly\":[{\"vertices\":[{\"x\":0.5,\"y\":1.5}],"
                + "\"dimensions\":{\"top\":40,\"bottom\":10,\"left\":60,\"right\":30},"
                + "\"classes\":[{\"class\":\"face\",\"score\":0.8},{\"class\":\"hat\",\"score\":0.1}],\"meta\":{}}]}]",
                new TypeToken<List<TDetection>>() {}.getType());
        DetectionBox box = mapper.toDetections(detections).get(0).getPolygons().get(0);
        // The input has top 40, bottom 10, left 60 and right 30, and comes out as 10, 40, 30 and
        // 60: each pair is put smaller first.
        assertEquals("Dimension(top=10.0, bottom=40.0, left=30.0, right=60.0)", box.getBounds().toString());
        // The label stays null even with classes present. Accuracy 0.8 equals the score of "face",
        // the first and higher-scoring class.
        assertNull(box.getLabel());
        assertEquals("face", box.getClasses().get(0).getClassName());
        assertEquals(0.8, box.getAccuracy().getValue(), 0);
        assertEquals(0.5, box.vertices.get(0).getX(), 0);

        TInput input = gson.fromJson("{\"media\":{\"width\":640,\"height\":480}}", TInput.class);
        // Only height is checked: 480 from the input of 640 by 480.
        assertEquals(480, mapper.toInput(input).getMedia().getHeight(), 0);
    }

    @Test
    public void deepLinkSettingsAreMapped() {
        DemoSettings s = mapper.toDecryptModel(gson.fromJson("{\"demo_type\":\"t\",\"demo_model\":\"nsfw\",\"media_url\":\"m\","
                + "\"media_type\":\"image\",\"data_url\":\"d\",\"data_type\":\"x\",\"model_type\":\"classification\"}",
                TDecryptModel.class));
        // Five of the seven fields are compared in one string. demo_type and data_type are not
        // checked.
        assertEquals("[nsfw, m, image, d, classification]",
                List.of(s.getDemoModel(), s.getMediaUrl(), s.getMediaType(), s.getDataUrl(), s.getModelType()).toString());
    }
}
