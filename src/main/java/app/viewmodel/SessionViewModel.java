/*
 * Lists saved session folders as cards, deletes them, and keeps a frame-count setting. setCategory
 * records the category and starts the FolderWatcherRepository watching one fixed folder. The
 * repository's files LiveData is taken once, in the constructor, and loadSessions turns lists of
 * paths into cards. Card clicks only emit ViewEvents, carrying whatever category is current at
 * click time. The frame count is cached in a field and backed by SharedPreferences.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.classify.FolderWatcherRepository;
import app.ui.decoration.BaseCard;
import app.ui.decoration.CardAdapter;
import app.ui.decoration.SessionItemCard;

import app.model.ViewEvent;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import viewmodel.SessionTask;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SessionViewModel extends RepositoryViewModel {

    public static final Companion Companion = new Companion();

    public CategoryDbItem selectedCategory;
    public final FolderWatcherRepository fileRepository;
    public final SharedPreferences sharedPreferences;

    public CardAdapter sessionAdapter = new CardAdapter(new ArrayList<>());
    public DialogEventSource<ViewEvent> viewEvents = new DialogEventSource<>();
    public LiveData<List<String>> sessionPaths;
    /**
     * The value -1 marks the count as not yet read from preferences.
     */
    public int frameCount = -1;

    public SessionViewModel(
        Application app,
        FolderWatcherRepository fileRepository,
        SharedPreferences sharedPreferences
    ) {
        super(app);

        this.fileRepository = fileRepository;
        this.sharedPreferences = sharedPreferences;
        sessionPaths = fileRepository.getFilesLiveData();
    }

    public final void deleteFolder(String folderPath) {
        // Deletes the folder and its contents. deleteRecursively may stop partway on a failure,
        // and its boolean result is not passed back to the caller.
        FilesKt.deleteRecursively(new File(folderPath));
    }

    public final int getFrameCount() {
        // Any cached value below 1 causes a read from preferences, which defaults to 6 when the
        // key is absent. For example, after setFrameCount(0), each call rereads the stored 0.
        if (frameCount < 1) frameCount = sharedPreferences.getInt("FRAME_COUNT", 6);
        return frameCount;
    }

    public final void setCategory(CategoryDbItem category) {
        selectedCategory = category;
        File externalFilesDir = getApp().getExternalFilesDir(null);
        // The watched path does not depend on the category: with a files directory of "/a/files"
        // it is always "/a/files/nsfw/".
        String path = externalFilesDir.getPath() + "/nsfw/";
        fileRepository.watchFolder(path, true);
    }

    public final void setFrameCount(int frameCount) {
        // apply() writes asynchronously, but the field is updated at once, so getFrameCount
        // returns the new value immediately.
        sharedPreferences.edit().putInt("FRAME_COUNT", frameCount).apply();
        this.frameCount = frameCount;
    }

    public final void loadSessions(List<String> sessionsList) {
        ArrayList<BaseCard> cards = new ArrayList<>();
        for (String sessionPath : sessionsList) {
            cards.add(new SessionItemCard(createSessionTask(sessionPath)));
        }
        sessionAdapter.setCards(cards);
    }

    public final LiveData<List<String>> getSessionPaths() {
        return sessionPaths;
    }

    public final DialogEventSource<ViewEvent> getEvents() {
        return viewEvents;
    }

    public final SessionTask createSessionTask(String sessionPath) {
        return new SessionTask(sessionPath) {
            @Override
            public void onDeleteClicked() {
                // This handler deletes nothing itself; removal on disk is done by deleteFolder.
                viewEvents.emit(new ViewEvent.DeleteSession(sessionPath));
            }

            @Override
            public void onClicked() {
                // selectedCategory is read at click time, so it is null if setCategory was never
                // called.
                viewEvents.emit(new ViewEvent.ShowSession(selectedCategory, sessionPath));
            }
        };
    }

    public final CardAdapter getSessionAdapter() {
        return sessionAdapter;
    }

    public static final class Companion {

    }
}
