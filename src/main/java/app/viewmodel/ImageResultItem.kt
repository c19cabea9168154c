/*
 * Result item for a prediction and optional bitmap; clicking it does nothing.
 */
package app.viewmodel

import ai.model.Prediction
import android.graphics.Bitmap
import viewmodel.ResultTask as ResultItem

class ImageResultItem(prediction: Prediction, bitmap: Bitmap?) : ResultItem(prediction, bitmap) {

    override fun onClicked() {
        //not implemented
    }
}
