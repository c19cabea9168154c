package app.viewmodel;

import android.app.Application;

import livedata.DialogEventSource;

import entity.Category;

import event.UiState;

/**
 * Holds the category the user picked. It is null until setSelectedCategory is called.
 */
public final class SelectedCategoryViewModel extends RepositoryViewModel {

    public Category selectedCategory;
    public DialogEventSource<UiState> events5 = new DialogEventSource<>();

    public SelectedCategoryViewModel(
        Application app
    ) {
        // No repositories are given, so the base event list holds only this model's own source.
        super(app);
    }

    public final Category getSelectedCategory() {
        final Category category = selectedCategory;
        return category;
    }

    public final DialogEventSource<UiState> getEvents()
    {
        return events5;
    }

    public final void setSelectedCategory(Category category) {
        selectedCategory = category;
    }
}
