package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import ai.model.DetectionBox;

import java.util.List;

public abstract class ProcessState {
    public ProcessState() {

    }

    public static final class Success extends ProcessState {

        public final List<DetectionBox> polygon;
        public final double centerLat;
        public final double centerLng;

        public Success(List<DetectionBox> polygon, double centerLat, double centerLng) {
            // The list is checked for null and stored as given, not copied, so later changes by
            // the caller show through.
            Intrinsics.checkNotNullParameter(polygon, "polygon");

            this.polygon = polygon;
            // The coordinates are primitives, so they are never null and need no check.
            this.centerLat = centerLat;
            this.centerLng = centerLng;
        }

        public final double getCenterLng() {
            return centerLng;
        }

        public final double getCenterLat() {
            return centerLat;
        }

        public final List<DetectionBox> getPolygon() {
            return this.polygon;
        }
    }

    public static final class Failure extends ProcessState {

        public final CategoryDbItem category;

        public Failure(CategoryDbItem category) {
            // Failure keeps only the category, which is checked for null first.
            Intrinsics.checkNotNullParameter(category, "category");

            this.category = category;
        }

        public final CategoryDbItem getCategory() {
            return this.category;
        }
    }
}
