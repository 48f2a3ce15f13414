/*
 * Wraps an OkHttp RequestBody so that writing it reports upload progress as a whole percent:
 * writeTo pipes the body through ProgressSink, which counts bytes passing to the real sink against
 * contentLength. Once the first complete writeTo sets written, later writes report nothing.
 */
package upload.progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink
import java.io.IOException

/**
 * Description: 源数据包装类
 */
class ProgressRequestBody(
    private val requestBody: RequestBody?,
    val progressListener: ((Int) -> Unit)?
) : RequestBody() {

    private var written = false

    /**
     * Returns -1 when the wrapped body fails to report its length, in which case no progress is
     * reported.
     */
    override fun contentLength(): Long {
        return try {
            // requestBody must be non-null here; only IOException is caught.
            requestBody!!.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1L
        }

    }

    override fun contentType(): MediaType? {
        return requestBody?.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {

        val countingSink = ProgressSink(sink)
        val bufferedSink = countingSink.buffer()
        requestBody?.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through ProgressSink before written is set.
        bufferedSink.flush()
        written = true
    }

    inner class ProgressSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten: Long = 0
        private var totalBytes: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            if (totalBytes == 0L) {
                totalBytes = contentLength()
            }

            bytesWritten += byteCount
            if (!written && totalBytes > 0L) {
                // Truncates, so 1999 of 2000 bytes gives 99, and 100 arrives only once every byte
                // has passed.
                progressListener?.let { it((bytesWritten / (totalBytes * 1.0) * 100.0).toInt()) }
            }
        }
    }

}
