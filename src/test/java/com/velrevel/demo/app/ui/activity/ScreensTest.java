/*
 * Uses the screens beyond the category grid as a person would. It runs on a tall 360 by 1600 dp
 * display with native graphics, so images decode and views get measured. Helpers read the visible
 * text of view trees, wait for a RecyclerView to bind a given number of rows, copy sample PNGs
 * from the backend into files, and report what an image-screen intent asks to show. The tests
 * cover the detail media list and camera, classification and detection results, on-device rating
 * of session frames, the session list with screen capture, and the session detail tabs. The one
 * test that stops the backend restarts it on the same port.
 */
package com.velrevel.demo.app.ui.activity;

import static com.velrevel.demo.TestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.projection.MediaProjectionManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velrevel.demo.R;
import com.velrevel.demo.app.ui.service.NsfwImageCaptureService;
import com.velrevel.demo.app.ui.widget.BoundingBoxView;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import screen.Screen;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ai.model.MediaSource;
import ai.model.MediaType;
import ai.model.ModelType;
import backend.DemoBackend;

/** The screens after the category grid, used as a person uses them, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class ScreensTest {
    private static DemoBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = DemoBackend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static String sampleUrl(String name) {
        // Samples are served under demo/samples/; for example, "sky" maps to that folder plus
        // sky.png.
        return backend.baseUrl + "demo/samples/" + name + ".png";
    }

    private static File sample(String name, File file) throws Exception {
        // Missing parent folders are created so samples can land inside nested session folders.
        // FileOutputStream truncates an existing file, so calling this again replaces the content.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(sampleUrl(name)).openStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    private static CategoryDbItem category(String title, String endpoint, ModelType type) {
        return new CategoryDbItem(title, "", type, endpoint, true, new ArrayList<>(List.of("image")));
    }

    /** The visible texts under a view, joined by "|". */
    private static String text(View view) {
        // Hidden subtrees add nothing, and a TextView gives its own text even when that text is
        // empty.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // The loop condition also guards the cast, so a plain View yields an empty string. Empty
        // children add no separator: texts A, then an empty view, then B give "A|B".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) text.append(text.length() > 0 ? "|" : "").append(child);
        }
        return text.toString();
    }

    /** The rows the list shows, once it shows the given number. */
    private static List<View> rows(RecyclerView list, int count) {
        // Both the adapter's count and the laid-out children must match. Rows outside the display
        // would not become children, so count must fit the tall test screen.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> texts(RecyclerView list, int count) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, count)) texts.add(text(row));
        return texts;
    }

    private static Intent next(AppCompatActivity activity) {
        // This pops the next started activity, so a later call does not see the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What the image screen was asked to show: its URL and data URL, or its path. */
    private static String shown(Intent intent) {
        assertEquals(ImageProcessorActivity.class.getName(), intent.getComponent().getClassName());
        String path = intent.getStringExtra("IMAGE_PATH");
        // A path intent yields its path. A URL intent yields the URL and the data URL joined by a
        // space; for example, a fixed sample gives its URL twice.
        return path != null ? path : intent.getStringExtra("IMAGE_URL") + " " + intent.getStringExtra("DATA_URL");
    }

    @Test
    public void categoryDetailOpensRemovesAndPhotographsMedia() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        String deepLink = sampleUrl("skin"), local = sample("beach", new File(app.getFilesDir(), "beach.png")).getPath();
        // One deep-link image and one uploaded file are logged under the objects endpoint. They
        // then appear in the media list beside the two fixed samples.
        main.getViewModel().logRequest("objects", deepLink, deepLink, MediaType.IMAGE, MediaSource.DEEPLINK, null);
        main.getViewModel().logRequest("objects", local, local, MediaType.IMAGE, MediaSource.UPLOAD, null);
        // The Object detection row is found by its text, not by its position in the grid.
        rows(grid, 2).get(texts(grid, 2).indexOf("Object detection")).performClick();
        CategoryDetailActivity detail = open(CategoryDetailActivity.class, next(main));
        assertEquals("Object detection", detail.getSupportActionBar().getTitle());

        RecyclerView media = detail.findViewById(R.id.mediaList);
        Set<String> removable = new HashSet<>(), fixed = new HashSet<>();
        View deepLinkRow = null;
        // Four rows: the two logged media items and the two fixed samples.
        List<View> rows = rows(media, 4);
        for (View row : rows) { // thumbnails fill their cells, unlike the 64 px placeholder
            ImageView thumbnail = row.findViewById(R.id.itemImage);
            await(() -> thumbnail.getDrawable().getIntrinsicWidth() == thumbnail.getWidth());
        }
        // Each click starts the image screen. Rows are then sorted by whether their delete icon
        // shows, and the deep-link row is kept for removal.
        for (View row : rows) {
            row.performClick();
            String opened = shown(next(detail));
            (row.findViewById(R.id.deleteImage).getVisibility() == View.VISIBLE ? removable : fixed).add(opened);
            if (opened.startsWith(deepLink)) deepLinkRow = row;
        }
        // Fixed samples open by URL, with the same URL as data URL, and they cannot be removed.
        assertEquals(Set.of(sampleUrl("red-box") + " " + sampleUrl("red-box"), sampleUrl("green-bar") + " " + sampleUrl("green-bar")), fixed);
        // The deep link opens as a URL pair and the upload opens by path; both can be removed.
        assertEquals(Set.of(deepLink + " " + deepLink, local), removable);
        deepLinkRow.findViewById(R.id.deleteImage).performClick();
        // Removing the deep-link row leaves three rows.
        rows(media, 3);

        detail.findViewById(R.id.cameraButton).performClick();
        // The camera button first asks for permissions under request code 1983.
        assertEquals(1983, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        // new int[n] holds zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // counts as granted.
        detail.onRequestPermissionsResult(1983, asked, new int[asked.length]);
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a sample into the content URI the capture intent names as EXTRA_OUTPUT, in place
        // of a camera.
        try (InputStream in = new URL(sampleUrl("sky")).openStream();
             OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            in.transferTo(out);
        }
        // A RESULT_OK result makes the screen open the saved photo by its path.
        shadowOf(detail).receiveResult(camera, AppCompatActivity.RESULT_OK, null);
        File photo = new File(shown(next(detail)));
        assertEquals(app.getExternalFilesDir("Pictures"), photo.getParentFile());
        // The file name starts with the category title in lower case plus "_image_"; for example,
        // "Object detection" gives "object detection_image_".
        assertTrue(photo.getName().startsWith("object detection_image_") && photo.length() > 0);
    }

    @Test
    public void classificationShowsScoresRefreshesRetriesAndTellsWhenTheImageWontLoad() throws Exception {
        CategoryDbItem nsfw = category("NSFW", "nsfw", ModelType.CLASSIFICATION);
        File photo = sample("beach", new File(app.getFilesDir(), "photo.png"));
        // The final false keeps the on-device badge hidden, as checked below; the session test
        // passes true.
        ImageProcessorActivity screen = open(ImageProcessorActivity.class, ImageProcessorActivity.Companion.createPathIntent(app, nsfw, photo.getPath(), false));
        RecyclerView results = screen.findViewById(R.id.resultList);
        assertEquals(List.of("Suggestive|0.469", "Nsfw|0.391", "Clean|0.141"), texts(results, 3));
        ImageView image = screen.findViewById(R.id.resultImage);
        // The beach sample's drawable must keep a width-to-height ratio of 1.5, within 0.05.
        assertEquals(1.5, image.getDrawable().getIntrinsicWidth() / (double) image.getDrawable().getIntrinsicHeight(), 0.05);
        assertEquals("NSFW", screen.getSupportActionBar().getTitle());
        assertEquals(View.GONE, screen.findViewById(R.id.onDeviceBadge).getVisibility());
        sample("skin", photo); // the picked file is sent again
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Refresh sends the file again, which now holds the skin sample, and this single score
        // comes back.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.item_refresh, 0));
        assertEquals(List.of("Nsfw|1.000"), texts(results, 1));

        File other = sample("beach", new File(app.getFilesDir(), "other.png"));
        // The port is kept so the restarted backend answers at the same address.
        int port = new URL(backend.baseUrl).getPort();
        backend.stop(); // the backend fails until Retry
        ImageProcessorActivity failed = open(ImageProcessorActivity.class, ImageProcessorActivity.Companion.createPathIntent(app, nsfw, other.getPath(), false));
        // The error state shows when the dialog shows a visible positive button.
        await(() -> failed.dialog.isShowing() && failed.dialog.findViewById(R.id.positiveButton).getVisibility() == View.VISIBLE);
        TextView retry = failed.dialog.findViewById(R.id.positiveButton);
        assertEquals("Retry", retry.getText().toString());
        backend = DemoBackend.start(port);
        retry.performClick();
        // After Retry three scores arrive; their values are not checked here.
        assertEquals(3, texts(failed.findViewById(R.id.resultList), 3).size());

        ImageProcessorActivity missing = open(ImageProcessorActivity.class,
                ImageProcessorActivity.Companion.createUrlIntent(app, nsfw, sampleUrl("missing"), sampleUrl("missing"), false));
        // A URL that serves no image makes the screen finish itself with a toast.
        await(missing::isFinishing);
        assertEquals("Unable to load the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detectionDrawsBoxesWithACropEachOrSaysNoneWasFound() {
        CategoryDbItem objects = category("Object detection", "objects", ModelType.DETECTION);
        ImageProcessorActivity screen = open(ImageProcessorActivity.class,
                ImageProcessorActivity.Companion.createUrlIntent(app, objects, sampleUrl("red-box"), sampleUrl("red-box"), false));
        View row = rows(screen.findViewById(R.id.resultList), 1).get(0);
        assertEquals("red shape|1.000", text(row));
        BoundingBoxView image = screen.findViewById(R.id.resultImage);
        assertEquals(1, image.labels.size());
        RectF box = image.labels.get(0).getBox(), shown = image.imageRect; // the red box is 30..70 x 20..50 of 120 x 80
        // The sample box scaled into imageRect: 30/120 = 1/4 and 20/80 = 1/4 for the top-left
        // corner, 70/120 = 7/12 and 50/80 = 5/8 for the bottom-right, as fractions of the shown
        // width and height.
        assertEquals(new RectF(shown.left + shown.width() / 4, shown.top + shown.height() / 4, shown.left + shown.width() * 7 / 12, shown.top + shown.height() * 5 / 8), box);
        Bitmap crop = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.resultIcon)).getDrawable()).getBitmap();
        // The crop in the row's icon is as wide as the box in view pixels, with the width
        // truncated to an int.
        assertEquals((int) box.width(), crop.getWidth());
        // The centre pixel of the crop must carry the sample box's colour.
        assertEquals(0xFFDC2828, crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2));
        // Detection screens offer no refresh item.
        assertNull(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_refresh));

        ImageProcessorActivity none = open(ImageProcessorActivity.class,
                ImageProcessorActivity.Companion.createUrlIntent(app, objects, sampleUrl("sky"), sampleUrl("sky"), false));
        // With nothing detected, the status text names the category: "No <title> detected".
        await(() -> text(none.findViewById(R.id.statusText)).equals("No Object detection detected"));
    }

    @Test
    public void aSessionImageIsRatedOnTheDevice() throws Exception {
        File frame = sample("sky", new File(app.getExternalFilesDir(null), "nsfw/20240101_120000/clean/frame_00001.png"));
        ImageProcessorActivity screen = open(ImageProcessorActivity.class,
                ImageProcessorActivity.Companion.createPathIntent(app, category("NSFW", "nsfw", ModelType.CLASSIFICATION), frame.getPath(), true));
        // A frame from a session folder is titled by its file name without the extension.
        assertEquals("frame_00001", screen.getSupportActionBar().getTitle());
        assertEquals("On-device", text(screen.findViewById(R.id.onDeviceBadge)));
        // Eight rows: a header, the three on-device scores, the inference time, a row the test
        // does not check, then the API header and its score.
        List<String> rows = texts(screen.findViewById(R.id.resultList), 8);
        assertEquals("On-device result", rows.get(0));
        // On-device values are matched by pattern: three decimals for each score and a whole
        // number of milliseconds.
        assertTrue(rows.toString(), String.join(",", rows.subList(1, 5))
                .matches("NSFW\\|0\\.\\d{3},SUGGESTIVE\\|0\\.\\d{3},CLEAN\\|0\\.\\d{3},Inference Time\\|\\d+ ms"));
        assertEquals("API result", rows.get(6));
        assertEquals("Clean|1.000", rows.get(7));

        // A URL is named by its last segment; it can't be decoded on the device, so only the API rates it.
        ImageProcessorActivity link = open(ImageProcessorActivity.class, ImageProcessorActivity.Companion.createUrlIntent(app,
                category("NSFW", "nsfw", ModelType.CLASSIFICATION), sampleUrl("sky"), sampleUrl("sky"), true));
        assertEquals("sky", link.getSupportActionBar().getTitle());
        assertEquals(List.of("API result", "Clean|1.000"), texts(link.findViewById(R.id.resultList), 2));
    }

    @Test
    public void broadcastListShowsTheSessionsAndStartsTheCapture() throws Exception {
        File old = new File(app.getExternalFilesDir(null), "nsfw/20240101_120000");
        // Asserting mkdirs makes sure the folder is new, so the list starts with this one session.
        assertTrue(old.mkdirs());
        CategoryDbItem nsfw = category("NSFW", "nsfw", ModelType.CLASSIFICATION);
        ActivityController<BroadcastListActivity> controller = Robolectric.buildActivity(BroadcastListActivity.class,
                BroadcastListActivity.companion.createIntent(app, nsfw)).setup();
        BroadcastListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.sessionList);
        assertEquals(List.of(old.getName()), texts(list, 1));
        EditText frames = screen.findViewById(R.id.frameCountText);
        // The default count is 6. Typing 10 and pressing Done stores the new count, which a new
        // screen reads back at the end.
        assertEquals("6", frames.getText().toString());
        frames.setText("10");
        frames.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView capture = screen.findViewById(R.id.captureButton);
        assertEquals("Start", capture.getText().toString());
        capture.performClick();
        // Start asks for screen-capture permission with MediaProjectionManager's intent.
        Intent permission = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(((MediaProjectionManager) app.getSystemService(Application.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent().getComponent(), permission.getComponent());
        // Screen().grant() supplies the result data, and the service must receive that intent
        // together with the result code and the frame count.
        Intent granted = new Screen().grant();
        shadowOf(screen).receiveResult(permission, AppCompatActivity.RESULT_OK, granted);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NsfwImageCaptureService.class.getName(), service.getComponent().getClassName());
        assertEquals(AppCompatActivity.RESULT_OK, service.getIntExtra("RESULT_CODE", 0));
        // filterEquals compares action, data, type, class and categories, not extras.
        assertTrue(granted.filterEquals(service.getParcelableExtra("RESULT_DATA")));
        assertEquals(10, service.getIntExtra("FRAME_COUNT", 0));

        // The service runs, writing a new session; Robolectric's ActivityManager lists no running
        // services by itself, so the test tells it, as Android would.
        ServiceController<NsfwImageCaptureService> capturing = Robolectric.buildService(NsfwImageCaptureService.class, service).create().startCommand(0, 1);
        // After create and startCommand, the service has opened the session whose path
        // getSessionPath returns.
        File live = new File(NsfwImageCaptureService.Companion.getSessionPath());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(List.of(running));
        try {
            // The screen re-reads its state on resume, after which the button reads Stop.
            controller.pause().resume();
            assertEquals("Stop", capture.getText().toString());
            View oldRow = null;
            // The live session shows its live icon and hides its delete button while keeping the
            // space (INVISIBLE). The old session has no live icon and can be deleted.
            for (View row : rows(list, 2)) {
                boolean isLive = text(row).equals(live.getName());
                assertEquals(isLive ? View.VISIBLE : View.GONE, row.findViewById(R.id.liveIcon).getVisibility());
                assertEquals(isLive ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.deleteSession).getVisibility());
                if (!isLive) oldRow = row;
            }
            oldRow.performClick();
            Intent detail = next(screen);
            assertEquals(SessionDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(old.getPath(), detail.getStringExtra("FOLDER_PATH_PATH"));
            oldRow.findViewById(R.id.deleteSession).performClick();
            // Deleting removes the folder from disk and its row from the list.
            assertFalse(old.exists());
            assertEquals(List.of(live.getName()), texts(list, 1));
        } finally {
            // Destroying the service in finally stops capture even when a check above fails.
            capturing.destroy();
        }
        BroadcastListActivity again = open(BroadcastListActivity.class, BroadcastListActivity.companion.createIntent(app, nsfw));
        // A new screen shows 10, so the edited frame count outlives the screen that set it.
        assertEquals("10", ((EditText) again.findViewById(R.id.frameCountText)).getText().toString());
    }

    @Test
    public void sessionDetailTabsFollowTheFoldersAndOpenImagesOnDevice() throws Exception {
        File session = new File(app.getExternalFilesDir(null), "nsfw/20240101_120000");
        // Frames go in the clean and suggestive subfolders, and an empty nsfw folder is added. The
        // tabs follow the subfolders and are titled Clean, NSFW and Suggestive.
        File first = sample("sky", new File(session, "clean/frame_00001.png"));
        File suggestive = sample("beach", new File(session, "suggestive/frame_00002.png"));
        assertTrue(new File(session, "nsfw").mkdirs());
        CategoryDbItem nsfw = category("NSFW", "nsfw", ModelType.CLASSIFICATION);
        SessionDetailActivity screen = open(SessionDetailActivity.class, SessionDetailActivity.Companion.createIntent(app, nsfw, session.getPath()));
        assertEquals(session.getName(), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("Clean|NSFW|Suggestive", text(tabs));
        RecyclerView grid = screen.findViewById(R.id.folderList);
        // The grid follows its folder on disk: a frame added after opening appears as a second
        // row, and a deleted one disappears.
        rows(grid, 1);
        File second = sample("skin", new File(session, "clean/frame_00003.png"));
        rows(grid, 2);
        // Tab 1 is the empty NSFW folder, and tab 2 is Suggestive with one frame.
        tabs.getTabAt(1).select();
        rows(grid, 0);
        tabs.getTabAt(2).select();
        rows(grid, 1);
        assertTrue(suggestive.delete());
        rows(grid, 0);
        tabs.getTabAt(0).select();
        rows(grid, 2).get(0).performClick();
        Intent image = next(screen);
        // Either clean frame may be listed first, so both are accepted. Images from a session open
        // with ON_DEVICE set to true.
        assertTrue(Set.of(first.getPath(), second.getPath()).contains(shown(image)));
        assertTrue(image.getBooleanExtra("ON_DEVICE", false));
    }
}
