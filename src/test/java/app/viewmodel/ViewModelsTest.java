/*
 * Builds each screen's view model through its Vm factory provider, with repositories made from
 * TestGraph's api, schedulers, Room database and Gson, against a DemoBackend started for each
 * test. Tests watch LiveData through TestGraph.observed and poll with await. They bind adapter
 * cards into real views to read the texts shown, and click card view models to check the events
 * posted. The screens covered are the category list, a category's media, image classification and
 * detection on the home screen, session folders and one session folder's rated images.
 */
package app.viewmodel;

import static com.velrevel.demo.TestGraph.await;
import static com.velrevel.demo.TestGraph.observed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;
import com.velrevel.demo.TestGraph;
import com.velrevel.demo.app.classify.MediaRepository_Factory;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import ai.model.ContentRating;
import ai.model.ModelType;
import app.classify.ClassifyRepository_Factory;
import app.classify.ContentRepository_Factory;
import app.classify.FolderWatcherRepository_Factory;
import app.model.CategoryEvent;
import app.model.ImageLoadState;
import app.model.ProcessState;
import app.model.SessionEvent;
import app.model.ViewEvent;
import app.ui.decoration.BaseCard;
import app.ui.decoration.CardAdapter;
import backend.DemoBackend;
import dagger.internal.DoubleCheck;
import viewmodel.CategoryTask;
import viewmodel.SelectedCategoryVmFactoryProvider;
import viewmodel.SessionVmFactoryProvider;
import viewmodel.FolderTask;
import viewmodel.CategoryListVmFactoryProvider;
import viewmodel.MediaTask;
import viewmodel.MediaVmFactoryProvider;
import viewmodel.SessionTask;
import viewmodel.FolderVmFactoryProvider;
import viewmodel.HomeVmFactoryProvider;

/** Each screen's view model as its holder factory builds it, on Room and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewModelsTest {
    private DemoBackend backend;
    private TestGraph graph;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the graph is built, and each test gets a fresh server and
        // graph.
        backend = DemoBackend.start(0);
        app = RuntimeEnvironment.getApplication();
        graph = new TestGraph(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Calls the factory directly instead of going through a ViewModelProvider, so no owner or
     * store is involved.
     */
    private static <T extends ViewModel> T create(ViewModelProvider.Factory factory, Class<T> type) {
        return factory.create(type);
    }

    /** The texts of the card at a position, as the adapter binds it. */
    private static String texts(CardAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.title, R.id.categoryText, R.id.resultText, R.id.accuracyText, R.id.sessionName}) {
            TextView view = holder.itemView.findViewById(id);
            if (view != null && view.getId() == id) text.append(text.length() > 0 ? "|" : "").append(view.getText());
        }
        return text.toString();
    }

    private CategoryListViewModel categoryList() {
        // DoubleCheck.provider makes the repository a lazily created single instance behind the
        // provider, as the app's graph would give it.
        return create(new CategoryListVmFactoryProvider(CategoryListViewModelFactory.create(graph.app,
                DoubleCheck.provider(ContentRepository_Factory.create(graph.api, graph.schedulers, graph.db, graph.gson)))).get(), CategoryListViewModel.class);
    }

    @Test
    public void categoryListShowsImageCategoriesByNameAndReportsClicks() {
        CategoryListViewModel viewModel = categoryList();
        LiveData<List<CategoryDbItem>> categories = observed(viewModel.getCategories());
        // The backend's two handlers, nsfw and objects, must be fetched and stored before the list
        // is edited.
        await(() -> categories.getValue() != null && categories.getValue().size() == 2);
        List<CategoryDbItem> list = new ArrayList<>(categories.getValue());
        ArrayList<String> text = new ArrayList<>(List.of("text"));
        // Alpha accepts only "text". Beta accepts "Video" and "IMAGE" in mixed case.
        list.add(new CategoryDbItem("Alpha", "", ModelType.CLASSIFICATION, "alpha", false, text));
        list.add(new CategoryDbItem("Beta", "", ModelType.CLASSIFICATION, "beta", false, new ArrayList<>(List.of("Video", "IMAGE"))));
        viewModel.loadCategories(list);
        CardAdapter cards = viewModel.getCategoryAdapter();
        // Four items give three cards. Alpha is left out because it accepts no images, while Beta
        // stays despite its capitalised "IMAGE", so the check ignores case.
        assertEquals(3, cards.getItemCount());
        // Cards come in name order (Beta, NSFW, Object detection) and show display titles, not
        // endpoint keys.
        assertEquals("Beta", texts(cards, 0));
        assertEquals("NSFW", texts(cards, 1));
        assertEquals("Object detection", texts(cards, 2));

        observed(viewModel.getEvents());
        ((CategoryTask) cards.cards.get(1).getViewModel()).onClicked();
        // The click on card 1 (NSFW) posts a CategoryClick whose request category is the endpoint
        // key "nsfw".
        assertEquals("nsfw", ((CategoryEvent.CategoryClick) viewModel.getEvents().getValue()).getCategory().getRequestCategory());
    }

    @Test
    public void mediaOfACategoryCanBeOpenedAndRemoved() throws Exception {
        LiveData<List<CategoryDbItem>> categories = observed(categoryList().getCategories());
        await(() -> categories.getValue() != null && categories.getValue().size() == 2);
        MediaViewModel viewModel = create(new MediaVmFactoryProvider(MediaViewModelFactory.create(graph.app,
                MediaRepository_Factory.create(graph.app, graph.db, graph.schedulers))).get(), MediaViewModel.class);
        // The file name checked below starts with "nsfw", so this first category is the nsfw one,
        // whose three sample media are awaited next.
        viewModel.setCategory(categories.getValue().get(0));
        LiveData<List<ai.model.MediaItem>> items = observed(viewModel.getMediaItems());
        await(() -> items.getValue() != null && items.getValue().size() == 3);
        viewModel.loadMediaItems(items.getValue());
        MediaTask task = (MediaTask) viewModel.getMediaAdapter().cards.get(0).getViewModel();
        observed(viewModel.getEvents());
        // Clicking a media card posts a Success state carrying that same item.
        task.onItemClicked(task.getMediaItem());
        assertEquals(task.getMediaItem(), ((ImageLoadState.Success) viewModel.getEvents().getValue()).getMediaItem());
        task.onDeleteClicked();
        // Deleting removes the item from Room, and the observed list shrinks from 3 to 2.
        await(() -> items.getValue().size() == 2);

        File photo = viewModel.createImageFile();
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        // The name is the category key, "_image_", 8 digits, "_", at least 6 more digits and
        // ".jpg". The file lives in the app's external Pictures folder.
        assertTrue(photo.getName(), photo.getName().matches("nsfw_image_\\d{8}_\\d{6}\\d*\\.jpg"));
    }

    private HomeViewModel home(String endpoint, ModelType type, boolean onDevice) {
        HomeViewModel viewModel = create(new HomeVmFactoryProvider(HomeViewModelFactory.create(graph.app,
                ClassifyRepository_Factory.create(graph.api, graph.schedulers, graph.db, graph.gson))).get(), HomeViewModel.class);
        // The endpoint serves as both the name and the key of the category. onDevice chooses
        // whether the on-device pass runs as well.
        viewModel.setCategory(new CategoryDbItem(endpoint, "", type, endpoint, true, new ArrayList<>()), onDevice);
        return viewModel;
    }

    /** Observes the response as the image screen does once the image is shown. */
    private static void showResults(HomeViewModel viewModel) {
        // handleResponse runs only while the result LiveData is observed, so the tests attach it
        // the way the screen does once the image is shown.
        viewModel.getResultLiveData().observeForever(viewModel::handleResponse);
    }

    private File sample(String name) throws Exception {
        File image = File.createTempFile(name, ".png");
        try (InputStream in = new URL(backend.baseUrl + "demo/samples/" + name + ".png").openStream()) {
            // Copies a backend sample into a temp file so classifyImage is given a local path.
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return image;
    }

    @Test
    public void imageResultsAreCardsWithTheOnDevicePassForNsfw() throws Exception {
        HomeViewModel viewModel = home("nsfw", ModelType.CLASSIFICATION, false);
        viewModel.classifyImage(sample("sky").getPath()); // an earlier path gives way to the URL
        viewModel.classifyImageUrl(backend.baseUrl + "demo/samples/skin.png", "");
        assertEquals(backend.baseUrl + "demo/samples/skin.png", viewModel.getImagePathOrUrl());
        showResults(viewModel);
        CardAdapter cards = viewModel.getResultAdapter();
        await(viewModel::getResponseReceived);
        // The skin sample gives one card, whose texts start with the title "Nsfw" followed by the
        // result.
        assertEquals(1, cards.getItemCount());
        assertTrue(texts(cards, 0), texts(cards, 0).startsWith("Nsfw|"));

        HomeViewModel onDevice = home("nsfw", ModelType.CLASSIFICATION, true);
        onDevice.classifyImage(sample("sky").getPath());
        showResults(onDevice);
        CardAdapter deviceCards = onDevice.getResultAdapter();
        // With the on-device pass there are eight cards: the on-device header at 0, the inference
        // time at 4 in "N ms" form, the API result header at 6, and the server's result for sky at
        // 7, starting "Clean|".
        await(() -> deviceCards.getItemCount() == 8);
        assertEquals(app.getString(R.string.on_device_text), texts(deviceCards, 0));
        assertTrue(texts(deviceCards, 4), texts(deviceCards, 4).matches("Inference Time\\|\\d+ ms"));
        assertEquals(app.getString(R.string.api_result), texts(deviceCards, 6));
        assertTrue(texts(deviceCards, 7).startsWith("Clean|"));
    }

    @Test
    public void detectionsBecomeAProcessStateScaledByTheImageSize() throws Exception {
        HomeViewModel viewModel = home("objects", ModelType.DETECTION, false);
        LiveData<ProcessState> state = observed(viewModel.getDetectionLiveData());
        viewModel.classifyImage(sample("red-box").getPath());
        showResults(viewModel);
        await(() -> state.getValue() != null);
        ProcessState.Success success = (ProcessState.Success) state.getValue();
        // 120 by 80 is the red-box sample's own size, and the returned state carries it so the
        // polygons can be scaled to the image.
        assertEquals(120.0, success.getImageWidth(), 0);
        assertEquals(80.0, success.getImageHeight(), 0);
        assertEquals(1, success.getPolygons().size());

        // One polygon with one 4×4 crop gives exactly one result card.
        viewModel.showDetections(success.getPolygons(), new ArrayList<>(List.of(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))));
        assertEquals(1, viewModel.getResultAdapter().getItemCount());

        HomeViewModel plain = home("objects", ModelType.DETECTION, false);
        LiveData<ProcessState> none = observed(plain.getDetectionLiveData());
        plain.classifyImage(sample("sky").getPath());
        showResults(plain);
        await(() -> none.getValue() != null);
        // The sky sample yields no usable detection, so the state becomes a Failure naming the
        // objects category.
        assertEquals("objects", ((ProcessState.Failure) none.getValue()).getCategory().getName());
    }

    @Test
    public void sessionsAreListedOpenedAndDeleted() throws Exception {
        // Sessions live under the external files folder, in a folder per category key and then one
        // per session. session1 is created with an nsfw subfolder inside it.
        File sessions = new File(app.getExternalFilesDir(null), "nsfw");
        File session = new File(sessions, "session1");
        assertTrue(new File(session, "nsfw").mkdirs());
        SessionViewModel viewModel = create(new SessionVmFactoryProvider(SessionViewModelFactory.create(graph.app,
                FolderWatcherRepository_Factory.create(graph.schedulers),
                () -> PreferenceManager.getDefaultSharedPreferences(app))).get(), SessionViewModel.class);
        CategoryDbItem nsfw = new CategoryDbItem("NSFW", "", ModelType.CLASSIFICATION, "nsfw", true, new ArrayList<>());
        viewModel.setCategory(nsfw);
        LiveData<List<String>> paths = observed(viewModel.getSessionPaths());
        // The path is present right after observing, with no await, so the first listing does not
        // wait for the watcher.
        assertEquals(List.of(session.getPath()), paths.getValue());
        viewModel.loadSessions(paths.getValue());
        assertEquals("session1", texts(viewModel.getSessionAdapter(), 0));

        SessionTask task = (SessionTask) viewModel.getSessionAdapter().cards.get(0).getViewModel();
        observed(viewModel.getEvents());
        task.onClicked();
        assertEquals(session.getPath(), ((ViewEvent.ShowSession) viewModel.getEvents().getValue()).getFilePath());
        task.onDeleteClicked();
        // The delete click only posts DeleteSession with the path. The folder is removed only when
        // deleteFolder is called with it, as the screen does after that event.
        String doomed = ((ViewEvent.DeleteSession) viewModel.getEvents().getValue()).getFolderPath();
        viewModel.deleteFolder(doomed);
        assertFalse(session.exists());
        // The watcher then reports the removal, which empties the observed list.
        await(() -> paths.getValue().isEmpty());

        // With nothing saved, the frame count is 6. setFrameCount stores the value under
        // "FRAME_COUNT" in the default shared preferences.
        assertEquals(6, viewModel.getFrameCount());
        viewModel.setFrameCount(10);
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(app).getInt("FRAME_COUNT", 0));
    }

    @Test
    public void aSessionFolderShowsItsRatedImagesLive() throws Exception {
        File session = new File(app.getExternalFilesDir(null), "nsfw/session2");
        assertTrue(session.mkdirs());
        FolderViewModel viewModel = create(new FolderVmFactoryProvider(FolderViewModelFactory.create(graph.app,
                FolderWatcherRepository_Factory.create(graph.schedulers))).get(), FolderViewModel.class);
        CategoryDbItem nsfw = new CategoryDbItem("NSFW", "", ModelType.CLASSIFICATION, "nsfw", true, new ArrayList<>());
        viewModel.setFolder(nsfw, session.getPath());
        // SUGGESTIVE selects the session's "suggestive" subfolder for listing.
        viewModel.applyFolderAction(ContentRating.SUGGESTIVE);
        LiveData<List<String>> images = observed(viewModel.getFolderPaths());
        File frame = new File(session, "suggestive/frame1.png");
        // The empty frame file is written only after the list is observed, so the entry has to
        // come from the live watcher, not from a first scan.
        new FileOutputStream(frame).close();
        await(() -> images.getValue().size() == 1);
        viewModel.loadImages(images.getValue());
        observed(viewModel.getEvents());
        ((FolderTask) viewModel.getFolderAdapter().cards.get(0).getViewModel()).onClicked();
        SessionEvent.Selected selected = (SessionEvent.Selected) viewModel.getEvents().getValue();
        assertEquals(frame.getPath(), selected.getFilePath());
        // The Selected event carries both the clicked file's path and the category set on the
        // folder.
        assertEquals(nsfw, selected.getCategoryDbItem());
    }
}
