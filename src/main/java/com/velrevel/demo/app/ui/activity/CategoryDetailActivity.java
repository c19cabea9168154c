package com.velrevel.demo.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrevel.demo.R;
import com.velrevel.demo.databinding.ActivityCategoryDetailBinding;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import java.io.File;
import java.io.IOException;

import ai.model.MediaItem;
import app.core.PermissionManager;
import app.model.ImageLoadState;
import app.ui.base.BaseViewModelActivity;
import app.ui.decoration.GridSpacingDecoration;
import app.viewmodel.MediaViewModel;

/**
 * A category's media as a grid; a tapped one, or a new photo, is opened on the image screen.
 */
public final class CategoryDetailActivity extends BaseViewModelActivity<MediaViewModel> {
    public static final Companion companion = new Companion();
    /**
     * Request code for the camera intent.
     */
    private static final int TAKE_PHOTO = 1;

    public PermissionManager permissionManager;
    private ActivityCategoryDetailBinding binding;
    private CategoryDbItem category;
    /**
     * The file the camera writes into; it is read back in onActivityResult.
     */
    private File photo;

    public static final class Companion {
        public final Intent createIntent(Context context, CategoryDbItem category) {
            return new Intent(context, CategoryDetailActivity.class).putExtra("CATEGORY", category);
        }
    }

    @Override
    public Class<MediaViewModel> getViewModelClass() {
        return MediaViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        category = (CategoryDbItem) getIntent().getSerializableExtra("CATEGORY");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(category.getName());
        getViewModel().setCategory(category);
        binding.mediaList.setAdapter(getViewModel().getMediaAdapter());
        binding.mediaList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The 2 here must match the grid's span count above.
        binding.mediaList.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal), 2));
        getViewModel().getMediaItems().observe(this, items -> getViewModel().loadMediaItems(items));
        getViewModel().getEvents().observe(this, event -> {
            if (event instanceof ImageLoadState.Success) {
                open(((ImageLoadState.Success) event).getMediaItem());
            }
        });
        // The camera button shows only for categories that accept user submissions.
        binding.cameraButton.setVisibility(category.getAllowUserSubmission() ? View.VISIBLE : View.GONE);
        binding.cameraButton.setOnClickListener(v -> requestPhoto());
    }

    private void open(MediaItem item) {
        // Local items open by path; remote ones open by URL together with their data URL.
        startActivity(item.isLocalPath()
                ? ImageProcessorActivity.Companion.createPathIntent(this, category, item.getUrl(), false)
                : ImageProcessorActivity.Companion.createUrlIntent(this, category, item.getUrl(), item.getDataUrl(), false));
    }

    @SuppressLint("CheckResult")
    private void requestPhoto() {
        // The photo is taken only after permission is granted; a refusal does nothing.
        permissionManager.requestPermissions(this).subscribe(granted -> {
            if (granted) takePhoto();
        });
    }

    private void takePhoto() {
        try {
            photo = getViewModel().createImageFile();
        } catch (IOException e) {
            showSnackbar(e.getMessage());
            return;
        }
        // The camera writes the full image to the file through this FileProvider URI, so it needs
        // write permission on it.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.velrevel.demo.fileprovider", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the new photo opens by its path.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            startActivity(ImageProcessorActivity.Companion.createPathIntent(this, category, photo.getPath(), false));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the pending permission request can complete.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
