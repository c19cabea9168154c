/*
 * Converts network transfer objects into the app's model types by reading each getter and passing
 * the values to the target constructor. Each list method walks its input and hands every element
 * to the single-item mapper. Composite mappers nest these calls: an input maps its media, a
 * detection its polygons, and each polygon its dimensions, classes and meta. The mapper keeps no
 * state, so the shared INSTANCE can be used from anywhere, and every call returns newly built
 * lists.
 */
package app.mapper;

import com.velrevel.demo.entity.network.TAiModel;
import com.velrevel.demo.entity.network.TClass;
import com.velrevel.demo.entity.network.TClassification;
import com.velrevel.demo.entity.network.TDecryptModel;
import com.velrevel.demo.entity.network.TDetection;
import com.velrevel.demo.entity.network.TDimension;
import com.velrevel.demo.entity.network.TInput;
import com.velrevel.demo.entity.network.TMedia;
import com.velrevel.demo.entity.network.TMediaItem;
import com.velrevel.demo.entity.network.TMeta;
import com.velrevel.demo.entity.network.TPolygon;

import ai.model.AiModel;
import ai.model.ClassPrediction;
import ai.model.Classification;
import ai.model.DemoSettings;
import ai.model.Detection;
import ai.model.DetectionBox;
import ai.model.Dimension;
import ai.model.Input;
import ai.model.Media;
import ai.model.MediaItem;
import ai.model.MediaSource;
import ai.model.MediaType;
import ai.model.Meta;
import ai.model.ModelType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class ModelMapper {
    /**
     * Shared instance; toMediaItems reaches toMediaItem through this field rather than through
     * this.
     */
    final static public ModelMapper INSTANCE = new ModelMapper();
    /**
     * Splits the accepted media types on commas and trims each part, so "image, video" becomes
     * image and video; an empty string gives one empty entry, because Kotlin split returns at
     * least one element. The sample media go through toMediaItems, which accepts a null list.
     */
    public AiModel toAiModel(TAiModel tAiModel) {
        ArrayList<String> acceptedMediaTypes = new ArrayList<>();
        for (String format : StringsKt.split(tAiModel.getAcceptedMediaTypes(), new String[]{","}, false, 0)) {
            acceptedMediaTypes.add(StringsKt.trim((CharSequence) format).toString());
        }
        return new AiModel(
                tAiModel.getTitle(),
                tAiModel.getDescription(),
                ModelType.Companion.parse(tAiModel.getType()),
                tAiModel.getEndpointKey(),
                tAiModel.getAllowUserSubmission(),
                acceptedMediaTypes,
                toMediaItems(tAiModel.getSampleMedia()),
                tAiModel.getSubtitle()
        );
    }
    /**
     * Maps every value except the one under the key text_moderation and drops the keys; the result
     * follows HashMap iteration order, so the model order is not fixed.
     */
    public ArrayList<AiModel> toAiModels(HashMap<String,TAiModel> tAiModels) {
        ArrayList<AiModel> aiModels = new ArrayList<>();
        for (Map.Entry<String,TAiModel> entry : tAiModels.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey(), "text_moderation")) continue;
            aiModels.add(toAiModel(entry.getValue()));
        }
        return aiModels;
    }
    public ClassPrediction toClass(TClass tClass) {
        // Only the name and score are mapped; ClassPrediction's own default fills the time.
        return new ClassPrediction(tClass.getClassName(), tClass.getScore());
    }
    /**
     * The list must be non-null because the for-each loop dereferences it, while an empty list
     * gives an empty result; the same holds for toClassifications, toDetections and toPolygons.
     */
    public ArrayList<ClassPrediction> toClasses ( List<TClass> tClasses) {
        ArrayList<ClassPrediction> classPredictions = new ArrayList<>();
        for (TClass tClass : tClasses) {
            classPredictions.add(toClass(tClass));
        }
        return classPredictions;
    }
    public Classification toClassification( TClassification tClassification) {
        return new Classification(tClassification.getTime(), toClasses(tClassification.getClasses()));
    }
    public ArrayList<Classification> toClassifications(List<TClassification> tClassifications) {
        ArrayList<Classification> classifications = new ArrayList<>();
        for (TClassification classification : tClassifications) {
            classifications.add(toClassification(classification));
        }
        return classifications;
    }
    /**
     * Copies the eight fields into DemoSettings in constructor order, with no parsing or defaults.
     */
    public DemoSettings toDecryptModel(TDecryptModel tDecryptModel) {
        return new DemoSettings(tDecryptModel.getDemoType(), tDecryptModel.getDemoModel(), tDecryptModel.getMediaUrl(), tDecryptModel.getMediaType(), tDecryptModel.getDataUrl(), tDecryptModel.getDataType(), tDecryptModel.getModelType(), tDecryptModel.getShowConfidence());
    }
    public Detection toDetection(TDetection tDetection) {
        return new Detection(tDetection.getTime(), toPolygons(tDetection.getBoundingPoly()));
    }
    public ArrayList<Detection> toDetections(List<TDetection> tDetections) {
        ArrayList<Detection> detections = new ArrayList<>();
        for (TDetection detection : tDetections) {
            detections.add(toDetection(detection));
        }
        return detections;
    }
    /**
     * Orders each axis from min to max even when the source edges are swapped; for left 0.8 and
     * right 0.2 the result has minX 0.2 and maxX 0.8.
     */
    public Dimension toDimension(TDimension tDimension) {
        double minX = Math.min(tDimension.getLeft(), tDimension.getRight());
        double maxX = Math.max(tDimension.getLeft(), tDimension.getRight());
        double minY = Math.min(tDimension.getTop(), tDimension.getBottom());
        double maxY = Math.max(tDimension.getTop(), tDimension.getBottom());
        // Dimension takes the vertical bounds before the horizontal ones, so this argument order
        // must match its constructor.
        return new Dimension(minY, maxY, minX, maxX);
    }
    public Input toInput(TInput tInput) {
        return new Input(
                tInput.getId(),
                tInput.getCharge(),
                tInput.getModel(),
                tInput.getInferenceClientVersion(),
                tInput.getModelVersion(),
                tInput.getModelType(),
                tInput.getCreatedOn(),
                tInput.getConfigVersion(),
                tInput.getConfigTag(),
                tInput.getUserId(),
                tInput.getProjectId(),
                toMedia(tInput.getMedia())
        );
    }
    public Media toMedia(TMedia tMedia) {
        return new Media(tMedia.getUrl(), tMedia.getFilename(), tMedia.getType(), tMedia.getMimetype(), tMedia.getWidth(), tMedia.getHeight(), tMedia.getNumFrames());
    }
    public MediaItem toMediaItem(TMediaItem tMediaItem) {
        // A null src becomes an empty string, and the false flag, 0L value and MediaSource.SERVER
        // are the same for every item mapped here.
        return new MediaItem(
                MediaType.Companion.parse(tMediaItem.getType()),
                tMediaItem.getSrc() != null ? tMediaItem.getSrc() : "",
                tMediaItem.getData(),
                tMediaItem.getPoster(),
                false,
                0L,
                MediaSource.SERVER
        );
    }
    public ArrayList<MediaItem> toMediaItems(List<TMediaItem> tMediaItems) {
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        // A null list is treated as empty, so a model without sample media still gets a list.
        if (tMediaItems != null) {
            for (TMediaItem tMediaItem : tMediaItems) {
                mediaItems.add(INSTANCE.toMediaItem(tMediaItem));
            }
        }

        return mediaItems;
    }
    public Meta toMeta(TMeta tMeta) {
        return new Meta(tMeta.getType(), tMeta.getClarity(), tMeta.getId());
    }
    public DetectionBox toPolygon(TPolygon tPolygon) {
        // Combines the raw vertices and label with the mapped dimensions, class scores and meta.
        return new DetectionBox(tPolygon.getVertices(), toDimension(tPolygon.getDimensions()), toClasses(tPolygon.getClasses()), toMeta(tPolygon.getMeta()), tPolygon.getLabel());
    }
    public ArrayList<DetectionBox> toPolygons(List<TPolygon> tPolygons) {
        ArrayList<DetectionBox> polygons = new ArrayList<>();
        for (TPolygon polygon : tPolygons) {
            polygons.add(toPolygon(polygon));
        }
        return polygons;
    }
}
