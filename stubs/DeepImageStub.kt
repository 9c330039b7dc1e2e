// Stand-in for the deep-image.ai REST API, on loopback only. It does no AI: POST
// rest_api/process_result checks the x-api-key it was started with (401 otherwise), decodes the
// uploaded file (status "failed" when it can't), re-encodes it as a JPEG at the "width" of the
// "parameters" part and serves it at the result_url it answers with.
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class DeepImageStub(private val apiKey: String) : Dispatcher() {

    private val server = MockWebServer()
    private val results = ConcurrentHashMap<String, ByteArray>()

    /** The "parameters" part of each accepted upload, oldest first. */
    val received = LinkedBlockingQueue<JsonObject>()

    /** Starts on a free loopback port and returns the base URL, ending with a slash. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (request.method == "GET") {
            val image = results[path.removePrefix("/results/")] ?: return reply(404, mapOf("error" to "not found"))
            return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(image))
        }
        if (request.method != "POST" || path != "/rest_api/process_result") {
            return reply(404, mapOf("error" to "not found"))
        }
        if (request.getHeader("x-api-key") != apiKey) {
            return reply(401, mapOf("error" to "invalid api key"))
        }
        var upload: ByteArray? = null
        var parameters = JsonObject()
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                when {
                    "name=\"file\"" in disposition -> upload = part.body.readByteArray()
                    "name=\"parameters\"" in disposition ->
                        parameters = Gson().fromJson(part.body.readUtf8(), JsonObject::class.java)
                }
            }
        }
        received.add(parameters)
        val job = UUID.randomUUID().toString()
        val image = upload?.let { ImageIO.read(it.inputStream()) }
            ?: return reply(200, mapOf("status" to "failed", "result_url" to null, "job" to job))
        val width = parameters.get("width")?.asInt ?: image.width
        val height = maxOf(1, image.height * width / image.width)
        val scaled = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(image, 0, 0, width, height, null)
            dispose()
        }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(scaled, "jpg", it) }.toByteArray()
        results["$job.jpg"] = jpeg
        val resultUrl = server.url("/results/$job.jpg").toString()
        return reply(200, mapOf("status" to "complete", "result_url" to resultUrl, "job" to job))
    }

    private fun reply(code: Int, body: Map<String, String?>): MockResponse =
        MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json")
            .setBody(GsonBuilder().serializeNulls().create().toJson(body))

    companion object {
        private var running: DeepImageStub? = null

        /**
         * Starts one stand-in for this class loader with a new key, and points the settings
         * deepimage.url and deepimage.apikey at it.
         */
        fun startOnce(): DeepImageStub = running ?: DeepImageStub(UUID.randomUUID().toString()).also {
            System.setProperty("deepimage.url", it.start())
            System.setProperty("deepimage.apikey", it.apiKey)
            running = it
        }
    }
}
