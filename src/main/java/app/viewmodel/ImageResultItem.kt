package app.viewmodel

import ai.model.Prediction
import android.graphics.Bitmap
import viewmodel.ResultTask as ResultItem

class ImageResultItem(r: Prediction, bitmap: Bitmap?) : ResultItem(r, bitmap) {

    /**
     * Refreshing does nothing for this item.
     */
    override fun onClicked() {
        //not implemented
    }
}
