// Stand-in for the outside servers the app calls and that can't be reached from here: OpenWeatherMap's
// current weather (GET data/2.5/weather), the after-call library's analytics servers (events and
// permission ingest: what is posted is kept and listed back) and ip-api's IP geolocation (GET json).
// A plain HTTP server of the JDK (com.sun.net.httpserver) on 127.0.0.1 and a free port; start()
// points the app's base-URL settings (the system properties weather.base.url, events.base.url,
// permission.base.url, ipgeo.base.url) at it. failing = true makes every answer an HTTP 500.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.tan

object StandInServer {
    /** Every answer is an HTTP 500 while true. */
    @Volatile
    var failing = false

    private var server: HttpServer? = null
    private val ingest = listOf("/events/action/insertOne", "/events/cdoEvent", "/permission/insertData")
    private val posted = HashMap<String, MutableList<String>>()
    private val log = mutableListOf<String>()

    /** Starts once (later calls return the same URL) and points the four settings at the server. */
    @Synchronized
    fun start(): String {
        val httpServer = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
            start()
            server = this
        }
        val url = "http://127.0.0.1:${httpServer.address.port}/"
        System.setProperty("weather.base.url", url)
        System.setProperty("ipgeo.base.url", url)
        System.setProperty("events.base.url", url + "events/")
        System.setProperty("permission.base.url", url + "permission/")
        return url
    }

    /** The bodies posted to an ingest path (e.g. "/events/cdoEvent") and kept, oldest first. */
    fun received(path: String): List<String> = synchronized(posted) { posted[path].orEmpty().toList() }

    /** Every request line seen, answered or failed, e.g. "GET /data/2.5/weather?lat=…". */
    fun requests(): List<String> = synchronized(log) { log.toList() }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        synchronized(log) { log.add("${exchange.requestMethod} ${exchange.requestURI}") }
        when {
            failing -> send(exchange, 500, """{"cod":500,"message":"stand-in failing"}""")
            path == "/data/2.5/weather" -> weather(exchange, query)
            // Always London here, whatever address asks. ip-api locates the caller's IP instead.
            path == "/json" -> send(exchange, 200, """{"status":"success","country":"United Kingdom","countryCode":"GB",""" +
                    """"region":"ENG","regionName":"England","city":"London","zip":"SE10","lat":51.4779,"lon":-0.0015,""" +
                    """"timezone":"Europe/London","isp":"Stand-in","org":"Stand-in","as":"","query":"${exchange.remoteAddress.address.hostAddress}"}""")
            path in ingest && exchange.requestMethod == "POST" -> {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val count = synchronized(posted) { posted.getOrPut(path) { mutableListOf() }.run { add(body); size } }
                send(exchange, 200, """{"insertedId":"$count"}""")
            }
            path in ingest -> send(exchange, 200, received(path).joinToString(",", "[", "]"))
            else -> send(exchange, 404, """{"cod":"404","message":"Not found"}""")
        }
    }

    // Clear sky at 18 °C (in the asked units) wherever asked; sunrise and sunset of today, roughly,
    // for that latitude and longitude (solar declination and hour angle, no equation of time).
    private fun weather(exchange: HttpExchange, query: Map<String, String>) {
        val lat = query["lat"]?.toDoubleOrNull()
        val lon = query["lon"]?.toDoubleOrNull()
        if (lat == null || lon == null) return send(exchange, 400, """{"cod":"400","message":"Nothing to geocode"}""")
        val temp = when (query["units"]) { "metric" -> 18.0; "imperial" -> 64.4; else -> 291.15 }
        val today = LocalDate.now(ZoneOffset.UTC)
        val declination = Math.toRadians(-23.44 * cos(Math.toRadians(360.0 / 365 * (today.dayOfYear + 10))))
        val halfDay = Math.toDegrees(acos((-tan(Math.toRadians(lat)) * tan(declination)).coerceIn(-1.0, 1.0))) / 15
        val noon = today.atStartOfDay().toEpochSecond(ZoneOffset.UTC) + ((12 - lon / 15) * 3600).toLong()
        val sunrise = noon - (halfDay * 3600).toLong()
        val sunset = noon + (halfDay * 3600).toLong()
        // timezone is always 0 here. OpenWeatherMap gives the place's offset from UTC in seconds.
        send(exchange, 200, """{"coord":{"lon":$lon,"lat":$lat},"weather":[{"id":800,"main":"Clear",""" +
                """"description":"clear sky","icon":"01d"}],"base":"stations","main":{"temp":$temp,"feels_like":$temp,""" +
                """"temp_min":$temp,"temp_max":$temp,"pressure":1015,"humidity":60},"visibility":10000,""" +
                """"wind":{"speed":3.0,"deg":240},"clouds":{"all":0},"dt":${System.currentTimeMillis() / 1000},""" +
                """"sys":{"sunrise":$sunrise,"sunset":$sunset},"timezone":0,"id":0,"name":"Stand-in","cod":200}""")
    }

    private fun send(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
