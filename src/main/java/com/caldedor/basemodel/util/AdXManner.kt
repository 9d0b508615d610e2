package com.caldedor.basemodel.util

import android.util.Log
import com.caldedor.basemodel.bean.MacroBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Reports ADX tracking urls: each url gets its macros filled from the MacroBean and is requested
 * once (GET, fire and forget) with a client of its own, so no backend headers go to the ad server.
 */
object AdXManner {
    private const val TAG = "AdXManner"
    private val client = OkHttpClient()

    /**
     * Returns at once: the requests run on OkHttp's threads and the results are only logged.
     */
    fun adRequest(urls: List<String>?, macroBean: MacroBean) {
        urls?.forEach { url ->
            val request = try {
                // A url whose macros leave it malformed throws here. That url is skipped and the
                // rest are still sent.
                Request.Builder().url(MacroReplace.replaceAll(url, macroBean)).build()
            } catch (e: IllegalArgumentException) {
                Log.d(TAG, "bad url: $url")
                return@forEach
            }
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.d(TAG, "report failed: ${call.request().url} $e")
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is not needed. Closing it frees the connection for reuse.
                    response.close()
                }
            })
        }
    }
}
