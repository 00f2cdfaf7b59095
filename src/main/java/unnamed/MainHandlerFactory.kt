/*
 * At object initialization, creates a main-looper Handler whose messages are asynchronous and
 * wraps it in DispatcherOwnerApi24; runCatching swallows any exception from either step.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @Volatile private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher; failures are ignored and the result is not kept
        runCatching {
            DispatcherOwnerApi24(createMainHandlerAsync(Looper.getMainLooper()))
        }.getOrNull()
    }

    @VisibleForTesting
    fun createMainHandlerAsync(looper: Looper): Handler {
        // On API 28 and later, Handler.createAsync is called through reflection with a null
        // receiver because it is static.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                // If the hidden three-argument constructor is missing, this falls back to an
                // ordinary Handler whose messages are synchronous.
                return Handler(looper)
            }
            // The true argument marks messages as asynchronous, so synchronization barriers do not
            // hold them back.
            constructor.newInstance(looper, null, true)
        }
    }
}
