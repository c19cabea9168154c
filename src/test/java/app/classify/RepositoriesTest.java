/*
 * Exercises the content, media, classify and folder-watcher repositories against a local backend
 * and the test graph's Room database. Each test builds its repository from the graph, keeps the
 * LiveData it reads observed, and polls with await until background work lands, since results
 * arrive on other threads; the backend's record of requests shows whether a run went out or was
 * answered locally.
 */
package app.classify;

import static com.velrevel.demo.TestGraph.await;
import static com.velrevel.demo.TestGraph.observed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velrevel.demo.TestGraph;
import com.velrevel.demo.app.classify.MediaRepository_Factory;
import com.velrevel.demo.entity.network.ClassifyResponse;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ai.model.DemoSettings;
import ai.model.MediaItem;
import ai.model.MediaSource;
import ai.model.MediaType;
import ai.model.ModelProgress;
import ai.model.ModelType;
import backend.DemoBackend;
import livedata.DialogEventSource;

/** The repositories as the app's factories build them, on Room and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesTest {
    private DemoBackend backend;
    private TestGraph graph;

    @Before
    public void setUp() throws Exception {
        backend = DemoBackend.start(0);
        graph = new TestGraph(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void backendContentIsKeptAndReadBackLive() {
        ContentRepository content = ContentRepository_Factory.create(graph.api, graph.schedulers, graph.db, graph.gson).get();
        // observed keeps the LiveData active while await polls until both backend categories have
        // been stored and read back.
        LiveData<List<CategoryDbItem>> categories = observed(content.loadItems());
        await(() -> categories.getValue() != null && categories.getValue().size() == 2);
        // findFirst().get() throws if no category has request category nsfw, failing the test
        // here.
        CategoryDbItem nsfw = categories.getValue().stream().filter(c -> c.getRequestCategory().equals("nsfw")).findFirst().get();
        assertEquals("NSFW", nsfw.getName());
        assertEquals(ModelType.CLASSIFICATION, nsfw.getModelType());
        assertEquals(List.of("image"), nsfw.getMediaTypes());

        MediaRepository media = MediaRepository_Factory.create(graph.app, graph.db, graph.schedulers).get();
        // The media list is per category; nsfw starts with three items from the backend.
        media.setCategory(nsfw);
        LiveData<List<MediaItem>> items = observed(media.getMediaItems());
        await(() -> items.getValue() != null && items.getValue().size() == 3);

        // Logging a request stores a fourth nsfw item that the live list picks up unprompted and
        // places first.
        content.logRequest("nsfw", "https://example.org/a.png", "https://example.org/a.json", MediaType.IMAGE, MediaSource.DEEPLINK, null);
        await(() -> items.getValue().size() == 4);
        MediaItem logged = items.getValue().get(0);
        assertEquals(MediaSource.DEEPLINK, logged.getMediaSource());
        assertEquals("https://example.org/a.json", logged.getDataUrl());

        media.deleteMediaItem(logged);
        // Deleting it restores the three server items, so only the logged row was removed.
        await(() -> items.getValue().size() == 3 && items.getValue().stream().allMatch(i -> i.getMediaSource() == MediaSource.SERVER));
    }

    @Test
    public void deepLinkHashGivesSettingsOrTheErrorDialog() {
        ContentRepository content = ContentRepository_Factory.create(graph.api, graph.schedulers, graph.db, graph.gson).get();
        // The first known deep-link hash decodes to settings naming nsfw and a beach.png media
        // URL.
        DialogEventSource<DemoSettings> settings = content.decryptHash(DemoBackend.DEEP_LINKS[0][0]);
        observed(settings);
        await(() -> settings.getValue() != null);
        assertEquals("nsfw", settings.getValue().getDemoModel());
        assertTrue(settings.getValue().getMediaUrl().endsWith("beach.png"));

        // The dialog LiveData is observed before the failing call; an unknown hash then surfaces
        // there as an ALERT with a message.
        observed(content.getDialogLiveData());
        content.decryptHash("unknown");
        await(() -> content.getDialogLiveData().getValue() != null
                && content.getDialogLiveData().getValue().getType() == ModelProgress.MessageType.ALERT);
        assertNotNull(content.getDialogLiveData().getValue().getMessage());
    }

    @Test
    public void aSecondRunOfTheSameImageIsServedFromTheResultTable() throws Exception {
        File image = File.createTempFile("skin", ".png");
        // The image is copied from the backend into a temp file, so classification works on a real
        // path.
        try (InputStream in = new URL(backend.baseUrl + "demo/samples/skin.png").openStream()) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Built by hand rather than read from the database; its request category nsfw is the
        // endpoint key the result table is later searched by.
        CategoryDbItem nsfw = new CategoryDbItem("NSFW", "", ModelType.CLASSIFICATION, "nsfw", true, new ArrayList<>());
        ClassifyResponse<?> first = classify(nsfw, image);
        assertEquals(1, backend.deviceIds.size()); // the re-attached observer started no second upload
        // The answer is stored on an io thread after it is shown.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Room refuses main-thread queries by default, so each poll runs on the io executor and
        // waits for its answer; a failure there becomes an AssertionError.
        await(() -> {
            try {
                return !io.submit(() -> graph.db.get().resultDao().getByKeys(image.getPath(), "nsfw")).get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Once the row exists, a second run must be answered from it: no new backend request, and
        // the same output and media URL.
        int requests = backend.deviceIds.size();
        ClassifyResponse<?> second = classify(nsfw, image);
        assertEquals(requests, backend.deviceIds.size());
        assertEquals(first.getOutput().toString(), second.getOutput().toString());
        assertEquals(first.getMediaUrl(), second.getMediaUrl());
    }

    /**
     * Runs one classification on a fresh repository and returns its reply; attaching, removing and
     * re-attaching the observer checks that a second attach does not start the work again.
     */
    private ClassifyResponse<?> classify(CategoryDbItem category, File image) {
        ClassifyRepository run = ClassifyRepository_Factory.create(graph.api, graph.schedulers, graph.db, graph.gson).get();
        run.setInputs(category, MediaType.IMAGE, image.getPath(), null, null);
        Observer<ClassifyResponse<?>> screen = value -> { };
        run.getResponseLiveData().observeForever(screen);
        run.getResponseLiveData().removeObserver(screen);
        run.getResponseLiveData().observeForever(screen);
        await(() -> run.getResponseLiveData().getValue() != null);
        return run.getResponseLiveData().getValue();
    }

    @Test
    public void aFileCreatedInAWatchedFolderIsListed() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "watched");
        FolderWatcherRepository watcher = FolderWatcherRepository_Factory.create(graph.schedulers).get();
        // The folder is watched before any file exists, and the list starts as an empty list, not
        // null.
        watcher.watchFolder(folder.getPath(), true);
        assertEquals(List.of(), watcher.getFilesLiveData().getValue());
        new FileOutputStream(new File(folder, "frame.png")).close();
        // The new empty file reaches the list only through the watcher, so await polls until it
        // shows up.
        await(() -> watcher.getFilesLiveData().getValue().size() == 1);
        watcher.stopObserving();
    }
}
