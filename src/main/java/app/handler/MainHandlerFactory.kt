package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    /**
     * Dispatcher backed by an asynchronous handler on the main looper, or null when it could not be created.
     *
     * @see createHandler
     */
    @JvmField
    val mainHandler: HandlerDispatcher? = runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Asynchronous handlers post messages that are not held back by sync barriers.
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Handler.createAsync exists from API P and is looked up reflectively; a null
                // result throws.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler?
                    ?: throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
            } else {
                // Uses the hidden async constructor through reflection when it is available
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )

                    // The trailing true requests asynchronous messages.
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                }
            }
        }

        // Plain handler when async is not requested or the constructor is not found below API P.
        return Handler(looper)
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
