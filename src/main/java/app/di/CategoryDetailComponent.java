/*
 * Dagger Android injector for CategoryDetailActivity, with an abstract Builder subclass Dagger
 * uses to create it.
 */
package app.di;

import com.velrevel.demo.app.ui.activity.CategoryDetailActivity;

import dagger.android.AndroidInjector;

public interface CategoryDetailComponent extends AndroidInjector<CategoryDetailActivity> {

	abstract class Builder extends AndroidInjector.Builder<CategoryDetailActivity> {
	}
}
