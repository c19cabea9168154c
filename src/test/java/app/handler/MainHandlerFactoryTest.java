/*
 * Checks that the shared MainHandlerFactory.mainHandler runs dispatched blocks on the main looper.
 * It also checks that a handler from createHandler with true marks the messages it sends as
 * asynchronous.
 */
package app.handler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainHandlerFactoryTest {
    @Test
    public void mainHandlerDispatchesOnTheMainLooperWithAsyncMessages() {
        List<Looper> ran = new ArrayList<>();
        MainHandlerFactory.mainHandler.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(Looper.myLooper()));
        // Robolectric's main looper runs nothing until it is idled, so the list is still empty
        // before this line and holds the main looper only after it.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList(getMainLooper()), ran);

        Handler handler = MainHandlerFactory.createHandler(getMainLooper(), true);
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        // The message was obtained as a plain message, so the asynchronous flag can only have been
        // set by the handler when the message was sent.
        assertTrue(message.isAsynchronous());
    }
}
