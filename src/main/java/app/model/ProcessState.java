/*
 * Processing outcome with two cases: Success carries detection boxes together with an image width
 * and height, and Failure carries a category. Every reference argument is checked for null when
 * the object is built.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import ai.model.DetectionBox;

import java.util.List;

public abstract class ProcessState {
    public ProcessState() {

    }

    public static final class Success extends ProcessState {

        public final List<DetectionBox> polygons;
        public final double imageWidth;
        public final double imageHeight;

        public Success(List<DetectionBox> polygons, double imageWidth, double imageHeight) {
            // Only the list reference is checked. The list is stored as given, so later changes
            // made by the caller show through getPolygons.
            Intrinsics.checkNotNullParameter(polygons, "polygons");

            this.polygons = polygons;
            // The sizes are primitives, so they are never null and need no check.
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        public final double getImageHeight() {
            return imageHeight;
        }

        public final double getImageWidth() {
            return imageWidth;
        }

        public final List<DetectionBox> getPolygons() {
            return this.polygons;
        }
    }

    public static final class Failure extends ProcessState {

        public final CategoryDbItem category;

        public Failure(CategoryDbItem category) {
            // A null category throws here, before any field is set, so a constructed Failure
            // always has a category.
            Intrinsics.checkNotNullParameter(category, "category");

            this.category = category;
        }

        public final CategoryDbItem getCategory() {
            return this.category;
        }
    }
}
