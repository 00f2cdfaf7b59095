/*
 * Fetches an image with an HTTP GET on the loader's background thread and decodes it into a
 * Bitmap. The url field must be set first: an unset or bad url, a non-200 reply or any exception
 * yields null. Starting loads only when a content change is pending, and stopping or resetting
 * cancels the running load.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.loader.content.AsyncTaskLoader
import java.net.HttpURLConnection
import java.net.URL

class BitmapLoader(context: Context) : AsyncTaskLoader<Bitmap>(context) {

    var url: String? = null

    override fun loadInBackground(): Bitmap? {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(url)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 1000
            connection.readTimeout = 10000
            connection.connect()
            // The return value is worked out before finally disconnects, so decoding has read the
            // stream by then.
            return if (connection.responseCode == 200) {
                BitmapFactory.decodeStream(connection.inputStream)
            } else {
                null
            }

        } catch (ignored: Exception) {
        } finally {
            connection?.disconnect()
        }

        return null
    }

    override fun onStartLoading() {
        super.onStartLoading()
        // takeContentChanged also clears the pending flag, so one change triggers one load.
        if (takeContentChanged()) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        super.onStopLoading()
        cancelLoad()
    }

    override fun onReset() {
        super.onReset()
        onStopLoading()
    }
}
