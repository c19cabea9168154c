/*
 * Shows the image files of a watched folder as cards and reports which image was picked. setFolder
 * should come first, because it stores the base path and the category that applyFolderAction and
 * the click handlers read. applyFolderAction asks the FolderWatcherRepository to watch one rating
 * subfolder. The repository's files LiveData is taken once in the constructor. loadImages turns a
 * list of paths into adapter cards, and onCleared stops the repository's watching.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.classify.FolderWatcherRepository;
import app.ui.decoration.BaseCard;
import app.ui.decoration.CardAdapter;
import app.ui.decoration.SessionImageCard;

import ai.model.ContentRating;

import app.model.SessionEvent;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import viewmodel.FolderTask;

import java.util.ArrayList;
import java.util.List;

public final class FolderViewModel extends RepositoryViewModel {

    public String folderPath;
    public CategoryDbItem selectedCategory;
    public final FolderWatcherRepository fileRepository;

    public CardAdapter folderAdapter = new CardAdapter(new ArrayList<>());
    public DialogEventSource<SessionEvent> sessionEvents = new DialogEventSource<>();
    public LiveData<List<String>> folderPaths;

    public FolderViewModel(Application app, FolderWatcherRepository fileRepository) {
        // No repository is passed to the base class, so getEventSources holds only the base events
        // source.
        super(app);

        this.fileRepository = fileRepository;
        folderPaths = fileRepository.getFilesLiveData();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the folder watch when the view model is discarded, after the base cleanup has run.
        fileRepository.stopObserving();
    }

    public final void applyFolderAction(ContentRating category) {
        StringBuilder builder = new StringBuilder();

        // Each rating maps to a subfolder of folderPath; for example, folderPath "/data/sessions"
        // with SUGGESTIVE watches "/data/sessions/suggestive". If setFolder was never called,
        // folderPath is null and StringBuilder appends the text "null". Any other rating returns
        // without starting a watch.
        switch (category) {
            case CLEAN:
                fileRepository.watchFolder(builder.append(folderPath).append("/clean").toString(), true);
                break;
            case SUGGESTIVE:
                fileRepository.watchFolder(builder.append(folderPath).append("/suggestive").toString(), true);
                break;
            case NSFW:
                fileRepository.watchFolder(builder.append(folderPath).append("/nsfw").toString(), true);
                break;
            default:
                return;
        }
    }

    public final void setFolder(CategoryDbItem category, String folderPath) {
        selectedCategory = category;
        this.folderPath = folderPath;
    }

    public final void loadImages(List<String> imagePaths) {
        ArrayList<BaseCard> cards = new ArrayList<>();
        // One card per path, in list order; the adapter's previous cards are replaced.
        for (final String imagePath : imagePaths) {
            cards.add(new SessionImageCard(createImageTask(imagePath)));
        }
        folderAdapter.setCards(cards);
    }

    public final LiveData<List<String>> getFolderPaths() {
        return folderPaths;
    }

    public final DialogEventSource<SessionEvent> getEvents() {
        return sessionEvents;
    }

    public final CardAdapter getFolderAdapter() {
        return folderAdapter;
    }

    public final FolderTask createImageTask(String imagePath) {
        return new FolderTask(imagePath) {
            @Override
            public void onClicked() {
                // selectedCategory is read when the card is clicked, not when the task is built,
                // so a later setFolder changes the category that existing cards report.
                sessionEvents.emit(new SessionEvent.Selected(selectedCategory, imagePath));
            }
        };
    }
}
