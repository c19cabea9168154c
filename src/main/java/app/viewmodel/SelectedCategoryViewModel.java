/*
 * Holds the category chosen elsewhere and a UiState event source, without any repository, so
 * getEventSources contains only the base events source. selectedCategory stays null until
 * setSelectedCategory is called, and getSelectedCategory returns it as stored.
 */
package app.viewmodel;

import android.app.Application;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import app.model.UiState;

public final class SelectedCategoryViewModel extends RepositoryViewModel {

    public CategoryDbItem selectedCategory;
    public DialogEventSource<UiState> uiEvents = new DialogEventSource<>();

    public SelectedCategoryViewModel(
        Application app
    ) {
        super(app);
    }

    public final CategoryDbItem getSelectedCategory() {
        return selectedCategory;
    }

    public final DialogEventSource<UiState> getEvents()
    {
        return uiEvents;
    }

    public final void setSelectedCategory(CategoryDbItem category) {
        selectedCategory = category;
    }
}
