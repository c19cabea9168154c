/*
 * Receives on-device classification output and places it before the server's classification cards,
 * then publishes the whole list to the view model's adapter. On error, only the server cards are
 * published.
 */
package app.viewmodel

import ai.model.ClassPrediction
import android.graphics.Bitmap
import app.device.ProcessorResponse
import app.ui.decoration.BaseCard
import app.ui.decoration.ResultItemCard
import app.ui.decoration.TitleCard
import viewmodel.TitleTask as TitleItem
import app.util.RecognitionUtil
import com.velrevel.demo.R
import tflite.Recognition

class OnDeviceCallback(private val list: ArrayList<BaseCard<*,*>>, private val viewModel: HomeViewModel) :
    ProcessorResponse {

    override fun onResults(results: List<List<Recognition>>, bitmaps: List<Bitmap>, time: Long) {
        // Every insert goes to index 0, so the final order is header, recognitions in reverse, the
        // inference time row, a blank title, then the server cards.
        list.add(0, TitleCard(TitleItem("")))
        list.add(0, ResultItemCard(viewModel.createResultItem(ClassPrediction("Inference Time", -1.0, time))))
        for (recognition in RecognitionUtil.items(results[0])) {
            list.add(0, ResultItemCard(viewModel.createResultItem(ClassPrediction(recognition.title!!, recognition.confidence!!.toDouble()))))
        }
        val header = viewModel.app.getString(R.string.on_device_text)
        list.add(0, TitleCard(TitleItem(header)))
        viewModel.resultAdapter.setCards(list)
    }

    override fun onError(ex: Exception) {
        viewModel.resultAdapter.setCards(list)
    }
}
