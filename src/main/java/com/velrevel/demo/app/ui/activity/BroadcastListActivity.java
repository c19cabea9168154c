package com.velrevel.demo.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrevel.demo.R;
import com.velrevel.demo.app.ui.service.NsfwImageCaptureService;
import com.velrevel.demo.databinding.ActivityBroadcastListBinding;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import app.model.ViewEvent;
import app.ui.base.BaseViewModelActivity;
import app.viewmodel.SessionViewModel;
import dialogs.DialogFactory;

/**
 * The on-device NSFW capture sessions: starts and stops the screen capture, lists the sessions it
 * wrote and opens or deletes one.
 */
public final class BroadcastListActivity extends BaseViewModelActivity<SessionViewModel> {
    public static final Companion companion = new Companion();
    /**
     * Request code for the screen-capture consent screen, checked in onActivityResult.
     */
    private static final int SCREEN_CAPTURE = 1;

    private ActivityBroadcastListBinding binding;
    private CategoryDbItem category;

    public static final class Companion {
        public final Intent createIntent(Context context, CategoryDbItem category) {
            return new Intent(context, BroadcastListActivity.class).putExtra("CATEGORY", category);
        }
    }

    @Override
    public Class<SessionViewModel> getViewModelClass() {
        return SessionViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_list);
        // Set by Companion.createIntent; the screen needs it for its title and view model.
        category = (CategoryDbItem) getIntent().getSerializableExtra("CATEGORY");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(category.getName());
        getViewModel().setCategory(category);
        binding.sessionList.setAdapter(getViewModel().getSessionAdapter());
        binding.sessionList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Every change to the session paths reloads the list.
        getViewModel().getSessionPaths().observe(this, paths -> getViewModel().loadSessions(paths));
        getViewModel().getEvents().observe(this, event -> {
            if (event instanceof ViewEvent.ShowSession) {
                ViewEvent.ShowSession show = (ViewEvent.ShowSession) event;
                startActivity(SessionDetailActivity.Companion.createIntent(this, show.getCategoryItem(), show.getFilePath()));
            } else if (event instanceof ViewEvent.DeleteSession) {
                getViewModel().deleteFolder(((ViewEvent.DeleteSession) event).getFolderPath());
            }
        });
        binding.frameCountText.setText(String.valueOf(getViewModel().getFrameCount()));
        binding.frameCountText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // Only a non-empty, digits-only entry confirmed with Done is taken. Returning false
            // leaves the editor's own Done handling in place.
            if (actionId == EditorInfo.IME_ACTION_DONE && TextUtils.isDigitsOnly(view.getText()) && view.length() > 0) {
                getViewModel().setFrameCount(Integer.parseInt(view.getText().toString()));
            }
            return false;
        });
        binding.captureButton.setOnClickListener(v -> toggleCapture());
    }

    @Override
    public void onResume() {
        super.onResume();
        showCaptureState();
    }

    private boolean capturing() {
        // Judged by whether the service runs, not by a flag here, so the state holds after the
        // activity is recreated.
        return DialogFactory.isServiceRunning(this, NsfwImageCaptureService.class.getName());
    }

    private void showCaptureState() {
        binding.captureButton.setText(capturing() ? R.string.stop_capture : R.string.start_capture);
        // Rebinds the session rows too, so they reflect the current capture state.
        binding.sessionList.getAdapter().notifyDataSetChanged();
    }

    private void toggleCapture() {
        if (capturing()) {
            stopService(new Intent(this, NsfwImageCaptureService.class));
            showCaptureState();
        } else {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            // Capture needs the user's consent first; the service is started only from
            // onActivityResult.
            startActivityForResult(manager.createScreenCaptureIntent(), SCREEN_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused consent gives another result code and starts nothing.
        if (requestCode == SCREEN_CAPTURE && resultCode == RESULT_OK) {
            // The consent result and data go to the service, which needs them to get the
            // projection. FRAME_COUNT is frames per second.
            ContextCompat.startForegroundService(this, new Intent(this, NsfwImageCaptureService.class)
                    .putExtra("RESULT_CODE", resultCode)
                    .putExtra("RESULT_DATA", data)
                    .putExtra("FRAME_COUNT", getViewModel().getFrameCount()));
            showCaptureState();
        }
    }
}
