/*
 * Shows the category grid and routes the user to a category's detail screen, to a model selector,
 * or straight into image processing when the activity is opened by a view link. The launch intent
 * and later intents both go through onNewIntent. A link carrying a hash is resolved by the view
 * model into settings asynchronously; otherwise its query parameters are used directly. The
 * fromDeepLink flag is set for the hash case and cleared once the settings arrive. It changes how
 * the progress dialog is labelled, whether category updates dismiss that dialog and whether the
 * positive button finishes the activity. On every start the remote configuration may force or
 * offer an update that leads to the store page.
 */
package com.velrevel.demo.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrevel.demo.R;
import ai.model.DemoSettings;
import ai.model.ExecutionMode;
import ai.model.MediaSource;
import ai.model.MediaType;
import ai.model.ModelProgress;
import ai.model.ModelType;
import app.di.RemoteConfigManager;
import app.model.CategoryEvent;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import app.ui.base.BaseViewModelActivity;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.fragment.ModelSelectorFragment;
import dialogs.DialogFactory;
import com.velrevel.demo.util.ToastUtils;
import app.viewmodel.CategoryListViewModel;
import com.velrevel.demo.databinding.ActivityMainBinding;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Activity to show all available {@link CategoryDbItem}s.
 */
public final class MainActivity extends BaseViewModelActivity<CategoryListViewModel> implements ModelSelectorFragment.SelectorListener {

    /**
     * Read through getRemoteConfigManager, which throws while this field is still null.
     */
    public RemoteConfigManager remoteConfigManager;

    /**
     * True from the moment a hashed link arrives until onMediaLoaded receives its settings.
     */
    public boolean fromDeepLink;
    public ActivityMainBinding binding;

    private void onCategoriesChanged(List<CategoryDbItem> list) {
        Timber.d("Categories being displayed : " + list);
        // The progress dialog is closed only on a normal launch that actually received categories.
        // An empty list, or a pending hashed link, leaves the dialog up.
        if ((!this.fromDeepLink) && !list.isEmpty()) {
            this.dismissDialog();
        }

        CategoryListViewModel viewModel = this.getViewModel();
        // Throws if the observed list is null.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        viewModel.loadCategories(list);
    }

    private void onCategoryEvent(CategoryEvent event) {
        // Event kinds other than a category click are ignored.
        if (event instanceof CategoryEvent.CategoryClick) {
            CategoryDbItem category = ((CategoryEvent.CategoryClick) event).getCategory();
            // The match ignores case, so "nsfw" also opens the model selector. The return stops
            // the detail screen from opening as well.
            if (StringsKt.equals(category.getName(), "NSFW", true)) {
                ModelSelectorFragment.Companion.newInstance(category).show(this.getSupportFragmentManager(), ModelSelectorFragment.class.getName());
                return;
            }

            this.openCategoryDetail(category);
        }

    }

    public static final void onMediaLoaded(MainActivity activity, DemoSettings demoSettings) {
        // The flag is cleared before the processor opens, so dialog and retry behaviour go back to
        // the normal-launch rules.
        activity.fromDeepLink = false;
        activity.openImageProcessor(demoSettings.getDemoModel(), demoSettings.getMediaUrl(), demoSettings.getDataUrl(), demoSettings.getMediaType(), demoSettings.getModelType());
    }

    /**
     * These static forwarders are what the lambdas registered in setupViews and onNewIntent call.
     */
    public static final void onCategoriesChanged(MainActivity activity, List list) {
        activity.onCategoriesChanged(list);
    }

    public static final void onCategoryEvent(MainActivity activity, CategoryEvent it) {
        activity.onCategoryEvent(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "setContentView(this,R.layout.activity_main)");
        // The binding is assigned before setupViews reads its toolbar and recycler view.
        this.binding = (ActivityMainBinding) viewBinding;
        // The launch intent goes through the same path as later intents. If that path opens the
        // processor, finish is called, yet setupViews below still runs.
        this.onNewIntent(this.getIntent());
        this.setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Uri deepLinkData = null;
        super.onNewIntent(intent);
        // A null intent leaves both the action and the data null, so nothing below happens.
        String action = intent != null ? intent.getAction() : null;

        if (intent != null) {
            deepLinkData = intent.getData();
        }

        // Only VIEW intents that carry a data URI are handled.
        if (Intrinsics.areEqual(Intent.ACTION_VIEW, action) && deepLinkData != null) {
            String demoModel = deepLinkData.getQueryParameter("demo_model");
            String mediaUrl = deepLinkData.getQueryParameter("media_url");
            String dataUrl = deepLinkData.getQueryParameter("data_url");
            String mediaType = deepLinkData.getQueryParameter("media_type");
            String hash = deepLinkData.getQueryParameter("hash");
            String modelType = deepLinkData.getQueryParameter("model_type");
            // TextUtils.isEmpty treats both a missing hash and an empty hash as absent. When a
            // hash is present, only it is used, and the other parameters read above are ignored.
            if (!TextUtils.isEmpty(hash)) {
                this.fromDeepLink = true;
                CategoryListViewModel viewModel = this.getViewModel();
                Intrinsics.checkNotNull(hash);
                MainActivity activity = this;
                // The settings arrive asynchronously through an observer tied to this activity's
                // lifecycle.
                viewModel.decryptHash(hash).observe(this, demoSettings -> MainActivity.onMediaLoaded(activity, demoSettings));
            } else {
                // Without a hash, the raw query parameters, any of which may be null, are
                // validated by openImageProcessor.
                this.openImageProcessor(demoModel, mediaUrl, dataUrl, mediaType, modelType);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start. The force-update prompt takes precedence, and the optional
        // prompt is shown only when no update is required.
        if (this.getRemoteConfigManager().isUpdateRequired()) {
            this.showForceUpdateDialog();
        } else if (this.getRemoteConfigManager().shouldShowUpdateDialog()) {
            this.showUpdateDialog();
        }

    }

    public final void openCategoryDetail(CategoryDbItem category) {
        // The upper-cased text is used only for the log line.
        String name = category.toString().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toUpperCase()");
        Timber.d("Opening " + name + " page");
        this.startActivity(CategoryDetailActivity.companion.createIntent(this, category));
    }

    public final void openImageProcessor(String demoModel, String mediaUrl, String dataUrl, String mediaType, String modelType) {
        // The comparison is exact and null-safe. A missing media type, "Photo" or "video" all get
        // the unsupported-media toast.
        if (!Intrinsics.areEqual(mediaType, "photo")) {
            String message = this.getString(R.string.media_not_supported);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.media_not_supported)");
            ToastUtils.showToast(this, message);
        } else {
            // TextUtils.isEmpty catches null and "" alike, so a single empty value out of the five
            // gives the invalid-URL toast instead.
            if (!TextUtils.isEmpty(demoModel) && !TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(dataUrl) && !TextUtils.isEmpty(mediaType) && !TextUtils.isEmpty(modelType)) {
                String name = DialogFactory.parseName(demoModel);
                ModelType type = ModelType.Companion.parse(modelType);
                Intrinsics.checkNotNull(demoModel);
                // The category is built from the link values rather than looked up among the
                // stored categories.
                CategoryDbItem category = new CategoryDbItem(name, "", type, demoModel, false, new ArrayList<String>());
                CategoryListViewModel viewModel = this.getViewModel();
                Intrinsics.checkNotNull(mediaUrl);
                Intrinsics.checkNotNull(dataUrl);
                // The request is logged as an image from a deep-link source, which matches the
                // photo check above.
                viewModel.logRequest(demoModel, mediaUrl, dataUrl, MediaType.IMAGE, MediaSource.DEEPLINK, null);
                this.startActivity(ImageProcessorActivity.Companion.createUrlIntent(this, category, mediaUrl, dataUrl, false));
                // Closes this activity once the processor has been started.
                this.finish();
            } else {
                String message = this.getString(R.string.invalid_url);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.invalid_url)");
                ToastUtils.showToast(this, message);
            }

        }
    }

    public final void openMarketPage() {
        String packageName = this.getPackageName();
        Intent intent = new Intent(
                Intent.ACTION_VIEW
        );
        intent.setData(Uri.parse("market://details?id=" + packageName));
        List<ResolveInfo> list = this.getPackageManager().queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(list, "packageManager.queryIntentActivities(intent, 0)");
        // When no activity resolves the market URI, a snackbar is shown instead of the chooser.
        if (list.size() > 0) {
            this.startActivity(Intent.createChooser(intent, this.getString(R.string.open_with)));
        } else {
            String message = this.getString(R.string.could_not_open_link);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.could_not_open_link)");
            this.showSnackbar(message);
        }

    }

    public final void setupViews() {
        this.setSupportActionBar(binding.toolbar);

        MainActivity activity = this;
        // Observers are bound to this activity's lifecycle, and each new category list is passed
        // to onCategoriesChanged.
        this.getViewModel().getCategories().observe(this, categories -> MainActivity.onCategoriesChanged(activity, categories));
        binding.recyclerView.setAdapter(this.getViewModel().getCategoryAdapter());
        // The grid uses two columns, and the spacing decoration below receives the same count, so
        // the two values must be changed together.
        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(
                        this.getApplicationContext(), 2
                )
        );
        binding.recyclerView.addItemDecoration(
                new GridSpacingDecoration(this.getResources().getDimensionPixelSize(R.dimen.spacing_normal), 2)
        );
        // Click events from the view model are routed to onCategoryEvent.
        this.getViewModel().getEvents().observe(this, categoryEvent -> MainActivity.onCategoryEvent(activity, categoryEvent));
    }

    /**
     * The dialog is not cancelable, so back or outside taps cannot close it, and its only button
     * opens the store page.
     */
    public final void showForceUpdateDialog() {
        MainActivity activity = this;
        (new AlertDialog.Builder(this)).setMessage(R.string.force_update_prompt).setPositiveButton(R.string.update, (dialog, which) -> onForceUpdateClick(activity, dialog, which)).setCancelable(false).create().show();
    }

    /**
     * The optional prompt can be cancelled, and OK opens the store page.
     */
    public final void showUpdateDialog() {
        MainActivity activity = this;
        (new AlertDialog.Builder(this)).setMessage(R.string.update_available).setPositiveButton(android.R.string.ok, (dialog, which) -> onUpdateClick(activity, dialog, which)).setNegativeButton(android.R.string.cancel, (dialog, which) -> onUpdateDismissed(dialog, which)).create().show();
    }

    public static final void onForceUpdateClick(MainActivity this$0, DialogInterface dialog, int which) {
        this$0.openMarketPage();
    }

    public static final void onUpdateClick(MainActivity this$0, DialogInterface dialog, int which) {
        this$0.openMarketPage();
    }

    public static final void onUpdateDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public Class<CategoryListViewModel> getViewModelClass() {
        return CategoryListViewModel.class;
    }

    @Override
    public void onPositiveClick() {
        // After a deep link the positive button finishes the activity. Otherwise it asks the view
        // model to refresh, acting as the retry button that showDialog labels.
        if (this.fromDeepLink) {
            this.finish();
        } else {
            this.getViewModel().refresh();
        }
    }

    @Override
    public void onNegativeClick() {
        // Both the negative button and cancelling the dialog leave the screen by finishing.
        this.finish();
    }

    @Override
    public void onDialogCancel(boolean fadeOut) {
        this.finish();
    }

    @Override
    public void showDialog(ModelProgress dialogData, String positiveText, String negativeText) {
        Intrinsics.checkNotNullParameter(dialogData, "dialogData");
        // A normal launch gets retry and ok labels, while a deep link passes null labels to the
        // base dialog.
        if (!this.fromDeepLink) {
            super.showDialog(dialogData, this.getString(R.string.retry), this.getString(R.string.ok));
        } else {
            super.showDialog(dialogData, null, null);
        }

    }

    @Override
    public void onModelSelected(CategoryDbItem category, ExecutionMode modelSource) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(modelSource, "modelSource");
        // The name check ignores case. "NSFW" together with ON_DEVICE opens the broadcast list,
        // while the same category with any other mode falls back to the detail screen.
        if (StringsKt.equals(category.getName(), "nsfw", true) && modelSource == ExecutionMode.ON_DEVICE) {
            this.startActivity(BroadcastListActivity.companion.createIntent(this, category));
        } else {
            this.openCategoryDetail(category);
        }

    }

    public final RemoteConfigManager getRemoteConfigManager() {
        RemoteConfigManager manager = this.remoteConfigManager;
        // While the field is unset, this throws UninitializedPropertyAccessException instead of
        // returning null.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfigManager");
        }

        return manager;
    }
}
