/*
 * Shows one image, picked by a local path or a remote URL, runs detection on it through
 * HomeViewModel, and displays the labelled image with a list of crops of the detected boxes.
 * onCreate binds the layout, lets readIntentExtras give the view model its category and image
 * source, then calls setupViews, which shows a loading dialog and loads the image with Glide.
 * resultLiveData is observed only after Glide reports the image ready. A successful detection
 * crops each box out of the drawn view and hands the crops back to the view model. The retry
 * button and the refresh item reset the view model; the other dialog actions close the screen only
 * when it reports no pending work.
 */
package com.velrevel.demo.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velrevel.demo.R
import ai.model.DetectionBox
import ai.model.ModelProgress
import com.bumptech.glide.Glide
import app.model.ProcessState
import app.ui.base.BaseViewModelActivity
import app.viewmodel.HomeViewModel
import com.velrevel.demo.databinding.ActivityImageProcessorBinding
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem
import timber.log.Timber
import com.velrevel.demo.util.ToastUtils
import com.velrevel.demo.util.fileTitle
import androidx.core.view.drawToBitmap
import java.io.File

class ImageProcessorActivity : BaseViewModelActivity<HomeViewModel>() {

    private lateinit var binding: ActivityImageProcessorBinding

    companion object {
        /**
         * Leaves IMAGE_PATH unset, so readIntentExtras takes the URL branch; readIntentExtras
         * asserts DATA_URL is non-null there, so dataUrl must always be set.
         */
        fun createUrlIntent(
            context: Context,
            category: CategoryDbItem,
            imageUrl: String,
            dataUrl: String,
            onDevice: Boolean = false
        ): Intent {

            return Intent(context, ImageProcessorActivity::class.java).apply {
                putExtra("CATEGORY", category)
                putExtra("IMAGE_URL", imageUrl)
                putExtra("DATA_URL", dataUrl)
                putExtra("ON_DEVICE", onDevice)
            }
        }

        /**
         * A non-empty imagePath wins over any URL extras in readIntentExtras.
         */
        fun createPathIntent(
            context: Context,
            category: CategoryDbItem,
            imagePath: String,
            onDevice: Boolean = false
        ): Intent {

            return Intent(context, ImageProcessorActivity::class.java).apply {
                putExtra("CATEGORY", category)
                putExtra("IMAGE_PATH", imagePath)
                putExtra("ON_DEVICE", onDevice)
            }
        }
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_processor)
        readIntentExtras()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu with the refresh item is inflated only when hasMenu is true; readIntentExtras
        // calls invalidateOptionsMenu after setCategory, so this check runs again once the view
        // model has its category.
        return if (viewModel.hasMenu()) {
            menuInflater.inflate(R.menu.image_processor, menu)
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Does the same as the dialog's retry button: show the loading dialog, then reset.
            R.id.item_refresh -> {
                showDialog(
                    ModelProgress(ModelProgress.MessageType.PROGRESS).apply {
                        message = getString(R.string.loading)
                        visible = true
                    }
                )
                viewModel.reset()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * With no pending work the screen closes directly; otherwise default back handling runs.
     */
    override fun onBackPressed() {
        if (!viewModel.hasPendingWork()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The positive button is labelled retry by the showDialog override below.
     */
    override fun onPositiveClick() {
        showDialog(
            ModelProgress(ModelProgress.MessageType.PROGRESS).apply {
                message = getString(R.string.loading)
                visible = true
            }
        )
        viewModel.reset()
    }

    /**
     * With pending work the screen stays open.
     */
    override fun onNegativeClick() {
        if (!viewModel.hasPendingWork()) {
            finish()
        }
    }

    override fun onDialogCancel(fadeOut: Boolean) {
        // A cancel closes the screen only when fadeOut is true and no work is pending.
        if (fadeOut && !viewModel.hasPendingWork()) {
            finish()
        }
    }

    override fun onDialogDismiss(fadeOut: Boolean) {
    }

    /**
     * Ignores the caller's texts, so every dialog shown here, loading dialogs included, gets retry
     * and ok buttons.
     */
    override fun showDialog(dialogData: ModelProgress, positiveText: String?, negativeText: String?) {
        super.showDialog(dialogData, getString(R.string.retry), getString(R.string.ok))
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.resultList.adapter = viewModel.resultAdapter
        binding.resultList.layoutManager = LinearLayoutManager(applicationContext)
        viewModel.detectionLiveData.observe(this) { state ->
            when (state) {
                is ProcessState.Success -> {
                    // The view is reset and cropped before setLabels runs, so the snapshot in
                    // cropDetectedObjects is taken before the new labels are applied.
                    binding.resultImage.reset()
                    cropDetectedObjects(state.polygons, state.imageWidth, state.imageHeight)
                    binding.resultImage.setLabels(state.polygons, state.imageWidth, state.imageHeight)
                }

                is ProcessState.Failure -> {
                    // If the category has no name, String.format inserts the text "null".
                    binding.statusText.text = String.format(getString(R.string.no_detected), state.category.name)
                }

                else -> {}
            }
        }

        showDialog(
            ModelProgress(ModelProgress.MessageType.PROGRESS).apply {
                message = getString(R.string.loading)
                visible = true
            }
        )

        // Loads from the same getImagePathOrUrl value the view model was given in
        // readIntentExtras, which runs first in onCreate.
        Glide.with(this@ImageProcessorActivity)
            .load(viewModel.getImagePathOrUrl())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    //Toast that image is not found and dismiss screen.
                    ToastUtils.showToast(this@ImageProcessorActivity, getString(R.string.unable_load_image))
                    finish()
                    // Returning false lets Glide go on with its default failure handling after the
                    // toast and finish.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Detection results are observed only from here, so responses are handled only
                    // after the image is on screen.
                    observeResults()
                    // Returning false lets Glide set the drawable into resultImage itself.
                    return false
                }
            })
            .into(binding.resultImage)
    }

    private fun observeResults() {
        viewModel.resultLiveData.observe(this) { response ->
            Timber.d("Categories being displayed : $response")
            // Every emission is logged and then passed to the view model.
            viewModel.handleResponse(response)
        }
    }

    /**
     * Must run before setupViews, since setupViews loads the image source set here. A non-empty
     * path is classified as a file; otherwise a present URL is classified; with neither extra
     * nothing is classified.
     */
    private fun readIntentExtras() {
        val category = intent.getSerializableExtra("CATEGORY") as CategoryDbItem
        val onDevice = intent.getBooleanExtra("ON_DEVICE", false)
        // The badge is shown for on-device processing and hidden for remote processing.
        binding.onDeviceBadge.visibility = if (onDevice) View.VISIBLE else View.GONE
        viewModel.setCategory(category, onDevice)
        val path = intent.getStringExtra("IMAGE_PATH")
        if (!TextUtils.isEmpty(path)) {
            path?.let {
                viewModel.classifyImage(it)
            }
        } else {
            val imageUrl = intent.getStringExtra("IMAGE_URL")
            imageUrl?.let {
                viewModel.classifyImageUrl(it, intent.getStringExtra("DATA_URL")!!)
            }
        }
        // The toolbar has to be the action bar before the title is set, since supportActionBar is
        // null until then.
        setSupportActionBar(binding.toolbar)
        if (onDevice) {
            // The title is the file name of the image path, or of the URL's last segment.
            supportActionBar?.title = fileTitle(File(viewModel.getImagePathOrUrl()))
        } else {
            supportActionBar?.title = viewModel.getTitle().value
        }
        invalidateOptionsMenu()
    }

    /**
     * Takes one snapshot of the displayed view, so crops are in view coordinates: box2Rect maps
     * each box from image space into a rect, and the snapshot is drawn shifted by the rect's left
     * and top. For a rect with left 40 and top 30, the snapshot is drawn at (-40, -30), which puts
     * the rect's corner at (0, 0) of the crop. The crops keep the order of boxes.
     */
    private fun cropDetectedObjects(boxes: List<DetectionBox>, imageWidth: Double, imageHeight: Double) {
        val image = binding.resultImage.drawToBitmap()

        val objectBitmaps = ArrayList<Bitmap>()

        val backgroundPainter = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

        boxes.forEach { contentBox ->
            val maskRect = binding.resultImage.box2Rect(contentBox, imageWidth, imageHeight)
            // Each crop is sized to its box after box2Rect maps it into view coordinates. For
            // example, a 120.7 by 80.2 rect becomes a 120 by 80 bitmap. A box under 1 pixel gives
            // a zero size, and createBitmap throws.
            val contentBitmap = Bitmap.createBitmap(maskRect.width().toInt(), maskRect.height().toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(contentBitmap)
            // Black fills any part of the crop that the snapshot does not cover.
            canvas.drawRect(0F, 0F, maskRect.width(), maskRect.height(), backgroundPainter)
            canvas.drawBitmap(image, -maskRect.left, -maskRect.top, backgroundPainter)
            objectBitmaps.add(contentBitmap)
        }
        // Each crop has its own pixels drawn onto it, so the snapshot can be recycled once the
        // loop ends.
        image.recycle()

        viewModel.showDetections(boxes, objectBitmaps)
    }
}
