package app.viewmodel

import ai.model.Prediction
import android.graphics.Bitmap
import app.ui.item.ResultItem

class ImageResultItem(r: Prediction, bitmap: Bitmap?) : ResultItem(r, bitmap) {

    /**
     * Refreshing does nothing for this item.
     */
    override fun refresh() {
        //not implemented
    }
}
