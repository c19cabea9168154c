/*
 * Dagger Android injector for ImageProcessorActivity, with an abstract Builder subclass Dagger
 * uses to create it.
 */
package app.di;

import com.velrevel.demo.app.ui.activity.ImageProcessorActivity;

import dagger.android.AndroidInjector;

public interface ImageProcessorComponent extends AndroidInjector<ImageProcessorActivity> {

	abstract class Builder extends AndroidInjector.Builder<ImageProcessorActivity> {
	}
}
