/*
 * Shows the images of one folder in a three-column grid, filtered by content rating through three
 * tabs, and opens ImageProcessorActivity for any image the user selects. setupViews gives
 * FolderViewModel the category and folder path from the intent. It then observes the folder paths,
 * which drive loadImages, and observes the view model's events, which drive navigation. CLEAN is
 * applied at the end, and each later tab change applies the rating for that tab.
 */
package com.velrevel.demo.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velrevel.demo.R
import ai.model.ContentRating
import app.model.SessionEvent
import app.ui.base.BaseViewModelActivity
import app.ui.decoration.GridSpacingDecoration
import app.viewmodel.FolderViewModel
import com.velrevel.demo.databinding.ActivitySessionDetailBinding
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem
import java.io.File

class SessionDetailActivity : BaseViewModelActivity<FolderViewModel>() {

    private lateinit var binding: ActivitySessionDetailBinding

    companion object {
        /**
         * The FOLDER_PATH_PATH key must match the one read in setupViews.
         */
        fun createIntent(
            context: Context,
            category: CategoryDbItem,
            folderPath: String
        ): Intent {

            return Intent(context, SessionDetailActivity::class.java).apply {
                putExtra("CATEGORY", category)
                putExtra("FOLDER_PATH_PATH", folderPath)
            }
        }
    }

    override fun getViewModelClass(): Class<FolderViewModel> {
        return FolderViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_session_detail)
        setupViews()
    }

    private fun setupViews() {
        val path = intent.getStringExtra("FOLDER_PATH_PATH")
        // setFolder runs only when the folder path extra is present.
        path?.let {
            viewModel.setFolder(intent.getSerializableExtra("CATEGORY") as CategoryDbItem, it)
        }
        binding.toolbar?.let {
            // The title is the last path segment, so "/sdcard/Pictures/Trip" shows "Trip".
            it.title = File(path).name
        }
        binding.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        viewModel.getFolderPaths().observe(this) {
            // Each new list of folder paths reloads the images.
            viewModel.loadImages(it)
        }
        viewModel.getEvents().observe(this) {
            when (it) {
                is SessionEvent.Selected -> {
                    // Opens with onDevice true, so the processor shows its on-device badge and
                    // uses the file name as its title.
                    startActivity(
                        ImageProcessorActivity.createPathIntent(
                            this,
                            it.categoryDbItem,
                            it.filePath,
                            true
                        )
                    )
                }
                else -> {}
            }
        }
        binding.folderList.adapter = viewModel.getFolderAdapter()
        // Span count 3 must match the column count given to GridSpacingDecoration below.
        binding.folderList.layoutManager = GridLayoutManager(applicationContext, 3)
        binding.folderList.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                3
            )
        )
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 maps to CLEAN and tab 1 to NSFW; any other position maps to SUGGESTIVE.
                viewModel.applyFolderAction(
                    when (binding.tabs.selectedTabPosition) {
                        0 -> ContentRating.CLEAN
                        1 -> ContentRating.NSFW
                        else -> ContentRating.SUGGESTIVE
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Applied directly so the grid is filtered before any tab event, with the same rating as
        // tab 0.
        viewModel.applyFolderAction(ContentRating.CLEAN)
    }
}
