/*
 * Keeps the state for a screen that sends an image file or image URL with the chosen category to
 * ClassifyRepository and turns the answer into cards in resultAdapter. setCategory must run first,
 * because category is lateinit and every request and response reads it. handleResponse picks a
 * path by model type: classification results become cards directly, or after on-device
 * classification for nsfw with a header, while other models emit detection boxes through
 * detectionLiveData. showDetections later turns those boxes and their bitmaps into cards.
 */
package app.viewmodel

import ai.model.DetectionBox
import ai.model.MediaType
import ai.model.ModelType
import ai.model.Prediction
import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem as Category
import app.classify.ClassifyRepository
import app.device.OnDeviceClassifier
import livedata.DialogEventSource
import app.mapper.ModelMapper
import app.model.ProcessState
import app.ui.decoration.BaseCard
import app.ui.decoration.CardAdapter
import app.ui.decoration.ResultItemCard
import app.ui.decoration.TitleCard
import viewmodel.ResultTask as ResultItem
import viewmodel.TitleTask as TitleItem
import com.velrevel.demo.R
import com.velrevel.demo.entity.network.ClassifyResponse
import com.velrevel.demo.entity.network.TClassification
import com.velrevel.demo.entity.network.TDetection

class HomeViewModel(app: Application, private val repository: ClassifyRepository) : RepositoryViewModel(app, repository) {

    // region [Fields]

    lateinit var category: Category

    private var imagePath: String? = null

    private var imageUrl: String? = null

    private var dataUrl: String? = null

    private var bitmaps: ArrayList<Bitmap>? = null

    val resultAdapter = CardAdapter(ArrayList<BaseCard<*,*>>(),)

    var responseReceived = false
        private set

    var imagePicked = false
        private set

    private var showResultHeader = false

    val resultLiveData: LiveData<ClassifyResponse<*>>

    val detectionLiveData = DialogEventSource<ProcessState>()

    private val title = MutableLiveData<String>()
    // endregion

    init {
        // The repository's live data is exposed directly; this model keeps no copy.
        resultLiveData = repository.getResponseLiveData()
    }

    /**
     * Call before classifyImage, classifyImageUrl or handleResponse, or reading category throws
     * UninitializedPropertyAccessException.
     */
    fun setCategory(category: Category, showResultHeader: Boolean) {
        this.category = category
        this.showResultHeader = showResultHeader
        title.value = category.name
    }

    /**
     * The screen's title: the category's name.
     */
    fun getTitle(): LiveData<String> = title

    /**
     * Only a picked image file can be sent again, from the screen's menu.
     */
    fun hasMenu(): Boolean = imagePicked

    /**
     * True until the backend's answer has arrived.
     */
    fun hasPendingWork(): Boolean = !responseReceived

    /**
     * Pairs each box with the bitmap at the same position, so bitmapList needs at least as many
     * entries as polygonList or this throws IndexOutOfBoundsException.
     */
    fun showDetections(polygonList: List<DetectionBox>, bitmapList: ArrayList<Bitmap>) {
        bitmaps = bitmapList
        val list: MutableList<BaseCard<*,*>> = ArrayList<BaseCard<*,*>>()
        var index = 0
        polygonList.forEach {
            list.add(ResultItemCard(createResultItem(it, bitmapList[index++])))
        }
        resultAdapter.setCards(list)
    }

    /**
     * Upload an image for classification using the selected category.
     */
    fun classifyImage(imagePath: String) {
        this.imagePath = imagePath
        imagePicked = true
        repository.setInputs(category, MediaType.IMAGE, imagePath, null, null)
    }

    /**
     * Upload an image URL for classification using the selected category.
     */
    fun classifyImageUrl(imageUrl: String, dataUrl: String) {
        // Clearing the path makes getImagePathOrUrl return the URL.
        imagePath = null
        this.dataUrl = dataUrl
        this.imageUrl = imageUrl
        repository.setInputs(category, MediaType.IMAGE, null, dataUrl, imageUrl)
    }

    /**
     * Display classification results on the screen.
     * @param response Success response returned by the server.
     */
    fun handleResponse(response: ClassifyResponse<*>?) {
        val list = ArrayList<BaseCard<*, *>>()
        // A null response adds no cards, yet responseReceived is still set below.
        response?.let {
            if (category.modelType == ModelType.CLASSIFICATION) {
                if (showResultHeader) {
                    val header = app.getString(R.string.api_result)
                    list.add(TitleCard(TitleItem(header)))
                }
                // Only the first classification's classes are used, and any class scoring below
                // 0.01 is dropped, so 0.009 is skipped and 0.01 kept.
                val output = it.output as List<TClassification>
                for (clazz in ModelMapper.INSTANCE.toClassifications(output)[0].classes) {
                    if (clazz.score >= 0.01) {
                        list.add(ResultItemCard(createResultItem(clazz)))
                    }
                }
                if (showResultHeader) {
                    // The match ignores case, so "NSFW" also takes this path; getImagePathOrUrl
                    // must be non-null here or the !! throws.
                    if (category.name.equals("nsfw", ignoreCase = true)) {
                        // For nsfw with a header, OnDeviceCallback publishes the cards after
                        // on-device classification of the shown image; one that can't be decoded
                        // leaves the server cards alone.
                        OnDeviceClassifier.getInstance(app).classify(getImagePathOrUrl()!!, OnDeviceCallback(list, this))
                    } else {
                        resultAdapter.setCards(list)
                    }
                } else {
                    resultAdapter.setCards(list)
                }
                return@let
            }
            // Any model type other than classification takes the detection path.
            val input = ModelMapper.INSTANCE.toInput(it.input)
            val output = it.output as List<TDetection>
            val outputList = ModelMapper.INSTANCE.toDetections(output)
            // Boxes are emitted with the input media's width and height; an empty box list emits
            // Failure with the category instead.
            if (outputList[0].polygons.size > 0) {
                detectionLiveData.emit(
                    ProcessState.Success(
                        outputList[0].polygons,
                        input.media.width,
                        input.media.height
                    )
                )
            } else {
                detectionLiveData.emit(ProcessState.Failure(category))
            }
        }
        responseReceived = true
    }

    /**
     * Classification cards pass no bitmap; detection cards pass the matching crop.
     */
    fun createResultItem(prediction: Prediction, bitmap: Bitmap? = null): ResultItem = ImageResultItem(prediction, bitmap)

    /**
     * Requests a fresh fetch from the repository.
     */
    fun reset() {
        repository.fetch(true)
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a non-empty path wins over the URL.
     */
    fun getImagePathOrUrl(): String? = if (TextUtils.isEmpty(imagePath)) imageUrl else imagePath
}
