/*
 * Turns a repository's category list into clickable cards and passes other calls for the category
 * screen straight to the repository. The constructor takes the category LiveData from the
 * repository once, and getCategories exposes it. loadCategories accepts one such list and replaces
 * the adapter's whole card set. Each card holds a task whose click emits a CategoryClick on
 * categoryEvents, which getEvents exposes. Hash decoding, request logging and refresh are
 * delegated to the same ContentRepository.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.classify.ContentRepository;
import app.ui.decoration.BaseCard;
import app.ui.decoration.CardAdapter;
import app.ui.decoration.CategoryCard;

import ai.model.DemoSettings;
import ai.model.MediaSource;
import ai.model.MediaType;

import app.model.CategoryEvent;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import viewmodel.CategoryTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * CategoryDbItem grid. Only categories that list an image media type get a card, sorted by name.
 */
public final class CategoryListViewModel extends RepositoryViewModel {

    public final ContentRepository repository;
    public LiveData<List<CategoryDbItem>> categories;
    public CardAdapter categoryAdapter = new CardAdapter(new ArrayList<>());
    public DialogEventSource<CategoryEvent> categoryEvents = new DialogEventSource<>();

    public CategoryListViewModel(
        Application app,
        ContentRepository repository
    ) {
        // Passing the repository to the base class adds its dialog events source to
        // getEventSources, after the base events source.
        super(app, repository);

        this.repository = repository;
        categories = repository.loadItems();
    }

    public final void loadCategories(List<CategoryDbItem> categoryList) {
        ArrayList<BaseCard> cards = new ArrayList<>();
        // sortedWith returns a new, stable-sorted list. The caller's list is left unchanged, and
        // categories with equal names keep their input order.
        for (CategoryDbItem category : CollectionsKt.sortedWith(categoryList, new CategoryNameComparator<>())) {
            boolean hasImage = false;
            // A card is made when any media type equals "image", ignoring case. For example,
            // ["video","IMAGE"] ends with hasImage true. The break stops at the first match, so a
            // later non-image entry cannot reset the flag. An empty list leaves hasImage false,
            // and that category gets no card.
            for (String mediaType : category.getMediaTypes()) {
                if (StringsKt.equals(mediaType, "image", true)) {
                    hasImage = true;
                } else {
                    hasImage = false;
                }
                if (hasImage) {
                    break;
                }
            }
            if (hasImage) {
                cards.add(new CategoryCard(createCategoryTask(category)));
            }
        }
        // Replaces the adapter's cards outright, so an empty or all-filtered input clears the
        // grid.
        categoryAdapter.setCards(cards);
    }

    public static final class CategoryNameComparator<T> implements Comparator<CategoryDbItem> {

        @Override
        public final int compare(CategoryDbItem first, CategoryDbItem second) {
            // Kotlin compareValues treats a null name as smaller than any non-null name, so
            // unnamed categories sort first instead of throwing.
            return ComparisonsKt.compareValues(first.getName(), second.getName());
        }
    }

    public final LiveData<List<CategoryDbItem>> getCategories() {
        return categories;
    }

    public final CardAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    public final CategoryTask createCategoryTask(CategoryDbItem category) {
        // The category is captured when the task is created, so each card's click reports the
        // category it was built for.
        return new CategoryTask(category) {
            @Override
            public void onClicked() {
                categoryEvents.emit(new CategoryEvent.CategoryClick(category));
            }
        };
    }

    public final DialogEventSource<CategoryEvent> getEvents() {
        return categoryEvents;
    }

    public final DialogEventSource<DemoSettings> decryptHash(String hash) {
        return repository.decryptHash(hash);
    }

    public final void logRequest(
        String endpoint,
        String src,
        String data,
        MediaType mediaType,
        MediaSource mediaSource,
        String extra
    ) {
        repository.logRequest(endpoint, src, data, mediaType, mediaSource, extra);
    }

    public final void refresh() {
        repository.refreshContent();
    }
}
