/*
 * Declares the root injector. A builder takes the Application, then build() returns a component
 * that fills App and FcmMessageService and hands out the OkHttpClient returned by getRestClient.
 */
package app.di;

import android.app.Application;

import com.velrevel.demo.App;
import com.velrevel.demo.managers.fcm.FcmMessageService;

import dagger.BindsInstance;
import dagger.Component;
import okhttp3.OkHttpClient;

public interface AppComponent {


    void inject(App app);

    void injectFcmService(FcmMessageService service);

    @Component.Builder
    interface AppComponentBuilder {
        @BindsInstance
        AppComponentBuilder setApplication(Application application);
        AppComponent build();
    }

    OkHttpClient getRestClient();
}
