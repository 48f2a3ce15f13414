/*
 * Resolves the app's channel id and caches it. It first reads the "channel" asset as JSON and
 * takes its "channel_id", then falls back to ChannelUtils.getChannel, so later calls skip both
 * lookups.
 */
package app.channel

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONObject

object ChannelResolver {
    private var cachedChannel: String = ""

    /**
     * Joins all lines without separators and parses them as one JSON object; a missing asset, bad
     * JSON or absent key yields "".
     */
    private fun readChannelFromAssets(context: Context): String {
        val sb = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(context.resources.assets.open("channel"), StandardCharsets.UTF_8)
            ).use { bufferedReader ->
                while (true) {
                    val readLine = bufferedReader.readLine()
                    if (readLine == null) {
                        break
                    }
                    sb.append(readLine)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            JSONObject(sb.toString()).optString("channel_id")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getChannel(context: Context?): String {
        // Empty means unresolved, so if both sources return "" the lookup repeats on every call.
        if (cachedChannel.isNotEmpty()) {
            return cachedChannel
        }

        if (context == null) {
            // This placeholder is not cached, so a later call that has a context still resolves
            // normally.
            return "unknown_channel"
        }

        val assetsChannel = readChannelFromAssets(context)
        cachedChannel = if (assetsChannel.isNotEmpty()) {
            assetsChannel
        } else {
            ChannelUtils.getChannel(context)
        }

        return cachedChannel
    }
}
