/*
 * Checks the main screen against a DemoBackend started once for the class. It covers the injection
 * done at start, the category grid behind the progress dialog, the error dialog's Retry and OK
 * buttons, taps on categories, plain and hashed deep links, and update prompts driven by Firebase
 * Remote Config defaults. The test that stops the backend starts it again on the port read from
 * its base URL. Remote Config defaults are cleared after each test, so a version threshold set by
 * one test does not reach the next.
 */
package com.velrevel.demo.app.ui.activity;

import static com.velrevel.demo.TestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrevel.demo.App;
import com.velrevel.demo.R;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import app.di.DaggerAppComponent;
import app.ui.fragment.ModelSelectorFragment;
import backend.DemoBackend;
import timber.log.Timber;

/** The main screen, started from the manifest's App against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A test that restarts the backend stores the new one here, so stopBackend stops whichever one
     * is running.
     */
    private static DemoBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = DemoBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void clearRemoteConfig() {
        // An empty map replaces the defaults, removing any version keys a test set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    private static MainActivity start(Intent intent) {
        // setup takes the activity through create, start, resume and visible, but work handed to
        // io threads may still be pending when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity startWithCategories() {
        MainActivity activity = start(null);
        // The backend serves two categories, so two child views mean the grid has bound both.
        await(() -> activity.binding.recyclerView.getChildCount() == 2);
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        // The id is looked up in the dialog's own view tree, not the activity's.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartJoinsTheGraphAndInjectsTheScreens() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getProfileManager());
        assertTrue(Timber.treeCount() > 0);
        // The first model loader for a GlideUrl must be the OkHttp one, which shows the app's
        // Glide setup replaced the default network loader.
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl("http://x/y.png")).get(0) instanceof OkHttpUrlLoader);
        MainActivity activity = start(null);
        assertNotNull(activity.vmFactory);
        assertNotNull(activity.getRemoteConfigManager());
    }

    @Test
    public void categoriesShowAsATwoColumnGridAfterTheProgressDialog() {
        MainActivity activity = start(null);
        // This is read straight after setup, before await idles the looper, so the dialog still
        // shows the loading text.
        assertEquals(activity.getString(R.string.loading), text(activity.dialog, R.id.description));
        await(() -> activity.binding.recyclerView.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) activity.binding.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("NSFW", ((TextView) activity.binding.recyclerView.getChildAt(0).findViewById(R.id.categoryText)).getText());
        assertEquals("Object detection", ((TextView) activity.binding.recyclerView.getChildAt(1).findViewById(R.id.categoryText)).getText());
        assertTrue(!activity.dialog.isShowing());
    }

    @Test
    public void aFailedLoadShowsTheErrorDialogWhoseRetryReloadsAndOkCloses() throws Exception {
        // The port is kept so the backend can come back at the same address later in this test.
        int port = Uri.parse(backend.baseUrl).getPort();
        backend.stop();
        // With the backend down the load fails. On this first screen the negative button reads OK,
        // and tapping it finishes the activity.
        MainActivity closed = start(null);
        await(() -> closed.dialog.findViewById(R.id.negativeButton).getVisibility() == View.VISIBLE);
        assertEquals(closed.getString(R.string.ok), text(closed.dialog, R.id.negativeButton));
        closed.dialog.findViewById(R.id.negativeButton).performClick();
        assertTrue(closed.isFinishing());

        // A second screen, started while the backend is still down, offers Retry. The backend
        // returns only after the error shows, so the two categories must come from the Retry click
        // and not from the first load.
        MainActivity activity = start(null);
        await(() -> activity.dialog.findViewById(R.id.positiveButton).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.retry), text(activity.dialog, R.id.positiveButton));
        backend = DemoBackend.start(port);
        activity.dialog.findViewById(R.id.positiveButton).performClick();
        await(() -> activity.binding.recyclerView.getChildCount() == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingACategoryOpensItsDetailAndNsfwAsksForTheModel() {
        MainActivity activity = startWithCategories();
        // Child 1 is Object detection, which opens the detail screen directly with its category in
        // the CATEGORY extra. Child 0 is NSFW, which first shows ModelSelectorFragment.
        activity.binding.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("objects", ((CategoryDbItem) detail.getSerializableExtra("CATEGORY")).getRequestCategory());

        activity.binding.recyclerView.getChildAt(0).performClick();
        // The fragment is added with its class name as its tag, and only after the looper runs.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ModelSelectorFragment.class.getName()) != null);
        ModelSelectorFragment selector = (ModelSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag(ModelSelectorFragment.class.getName());
        assertNotNull(selector.vmFactory);
        // Choosing the API leads to the same detail screen as a plain category.
        selector.getDialog().findViewById(R.id.apiButton).performClick();
        assertEquals(CategoryDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.recyclerView.getChildAt(0).performClick();
        // This time the wait also covers the dialog, because the fragment can be found before its
        // dialog exists.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ModelSelectorFragment.class.getName()) != null
                && ((ModelSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag(ModelSelectorFragment.class.getName())).getDialog() != null);
        TextView onDevice = ((ModelSelectorFragment) activity.getSupportFragmentManager().findFragmentByTag(ModelSelectorFragment.class.getName()))
                .getDialog().findViewById(R.id.onDeviceButton);
        // Under native graphics the on-device label must fit on one line. Choosing on-device opens
        // BroadcastListActivity instead of the detail screen.
        assertEquals(1, onDevice.getLineCount());
        onDevice.performClick();
        assertEquals(BroadcastListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent deepLink(String query) {
        // The query is appended as given, so callers must encode any values that need it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("velrevel://demo?" + query));
    }

    @Test
    public void aDeepLinkLogsItsMediaAndOpensTheImageScreen() throws Exception {
        String media = backend.baseUrl + "demo/samples/sky.png";
        // The media URL carries its own scheme and slashes, so it is encoded before it becomes a
        // query value.
        MainActivity activity = start(deepLink("demo_model=nsfw_model&media_url=" + Uri.encode(media)
                + "&data_url=data&media_type=photo&model_type=classification"));
        // No await is needed here, because the image screen is started during setup itself.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageProcessorActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(media, image.getStringExtra("IMAGE_URL"));
        assertEquals("data", image.getStringExtra("DATA_URL"));
        // demo_model nsfw_model becomes the category name "Nsfw Model".
        assertEquals("Nsfw Model", ((CategoryDbItem) image.getSerializableExtra("CATEGORY")).getName());
        assertTrue(activity.isFinishing());
        App app = (App) RuntimeEnvironment.getApplication();
        // The media log is written off the main thread. Each poll runs the query on a new
        // single-thread executor and blocks on its result.
        await(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> {
                    // The cast to DaggerAppComponent reaches its database provider. Exactly one
                    // row must match the source, the endpoint and the DEEPLINK origin.
                    try (Cursor row = ((DaggerAppComponent) app.getAppComponent()).hiveDbProvider.get().query(
                            "SELECT * FROM media WHERE src = ? AND endpoint = 'nsfw_model' AND mediaSource = 'DEEPLINK'", new Object[]{media})) {
                        return row.getCount() == 1;
                    }
                }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // media_type video is refused with a toast. An empty media_url gives a different toast and
        // starts no next screen.
        start(deepLink("demo_model=nsfw&media_url=x&data_url=y&media_type=video&model_type=classification"));
        assertEquals(app.getString(R.string.media_not_supported), ShadowToast.getTextOfLatestToast());
        MainActivity empty = start(deepLink("demo_model=nsfw&media_url=&data_url=y&media_type=photo&model_type=classification"));
        assertEquals(app.getString(R.string.invalid_url), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void aHashedDeepLinkGetsItsSettingsFromTheBackend() {
        // DEEP_LINKS[0][0] is a hash the backend knows. Its settings arrive over the network, so
        // the image screen starts only after the await.
        ActivityController<MainActivity> known = Robolectric.buildActivity(MainActivity.class, deepLink("hash=" + DemoBackend.DEEP_LINKS[0][0])).setup();
        await(() -> shadowOf(known.get()).peekNextStartedActivity() != null);
        Intent image = shadowOf(known.get()).getNextStartedActivity();
        assertTrue(image.getStringExtra("IMAGE_URL").endsWith("beach.png"));
        assertEquals("nsfw", ((CategoryDbItem) image.getSerializableExtra("CATEGORY")).getRequestCategory());
        assertTrue(known.get().isFinishing());
        // Driving the controller through pause, stop and destroy ends this screen's lifecycle
        // before the unknown-hash screen starts.
        known.pause().stop().destroy();

        MainActivity unknown = start(deepLink("hash=unknown"));
        // The category list's own refresh shares the dialog, so the error dialog is looked up among
        // those shown rather than read off the screen at the end.
        Predicate<Dialog> isError = d -> text(d, R.id.description).equals("No deep link for hash 'unknown'");
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(isError));
        Dialog error = ShadowDialog.getShownDialogs().stream().filter(isError).findFirst().get();
        // For this error, OK is on the positive button, unlike the load error where OK is the
        // negative one.
        assertEquals(unknown.getString(R.string.ok), text(error, R.id.positiveButton));
        error.findViewById(R.id.positiveButton).performClick();
        assertTrue(unknown.isFinishing());
    }

    private static AlertDialog latestAlert() {
        // Walks from the newest shown dialog back to the oldest and returns the first AlertDialog,
        // which skips the progress dialog. It returns null if no AlertDialog was shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    @Test
    public void remoteConfigPromptsForUpdatesAndOpensTheStore() {
        // A minimum supported version of 5 makes the app show the update prompt.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("minimum_supported_version_android", 5L));
        MainActivity forced = start(null);
        AlertDialog prompt = latestAlert();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With nothing registered to handle the store link, the positive button starts no
        // activity, and a snackbar reports that the link could not open.
        assertNull(shadowOf(forced).getNextStartedActivity());
        await(() -> forced.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(forced.getString(R.string.could_not_open_link),
                ((TextView) forced.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // A recommended version gives the other prompt instead. A ResolveInfo is registered for
        // the store URI so that the view intent resolves this time.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("recommended_version_android", 5L));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velrevel.demo")), store);
        MainActivity optional = start(null);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(optional).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(optional).getNextStartedActivity();
        // The store intent is wrapped in a chooser and carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse("market://details?id=com.velrevel.demo"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        AlertDialog shown = latestAlert();
        // A third start with the same defaults shows no new AlertDialog, so the latest one is
        // still the earlier prompt.
        start(null);
        assertSame(shown, latestAlert());
    }
}
