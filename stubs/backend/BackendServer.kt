// Stand-in for the product's backend API (a server that cannot be had here): a small HTTP server on
// 127.0.0.1 with in-memory state and the backend's rules, answering in the app's envelope
// ({"success", "message", "data"}; an error's data is an ErrorResponse: name, message, code, status).
// The e-mailed codes and passwords are written to its log instead of being mailed. Servers, the
// VPN config template and the products come from the data file stubs/backend/backend-data.json.
// It also answers the app's connectivity probe at /generate_204.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

class BackendServer(dataFile: File = File("stubs/backend/backend-data.json")) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val random = SecureRandom()
    private val lock = Any()
    private val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Account>()
    private var lastId = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** What the server wrote to its log, such as the e-mailed codes, in order. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val feedback: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    val metrics: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    class Account(
        val id: Int,
        var email: String,
        var password: String?,
        var lang: String,
        var status: String,
    ) {
        val uuid: String = UUID.randomUUID().toString()
        val referralCode: String = uuid.take(8).uppercase()
        var points = 0
        var referralAssignable = true
        var code: Int? = null
        var subscriptionEnd: Long? = null
        var subscriptionTrial = false
        val deviceTokens = mutableSetOf<String>()
        val purchases = mutableSetOf<String>()
    }

    private class Reply(val status: Int, val body: JsonElement?, val message: String? = null)

    private class Refused(val status: Int, override val message: String) : Exception(message)

    fun start(): BackendServer {
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stub").apply { isDaemon = true } }
        server.createContext("/") { exchange -> handle(exchange) }
        // The app's connectivity probe (its remote-config value probeEndpoint): 204 and no body.
        server.createContext("/generate_204") { exchange ->
            log += "connectivity probe answered"
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The account registered under [email], if any. */
    fun account(email: String): Account? = synchronized(lock) { accounts[email.lowercase()] }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            synchronized(lock) { route(exchange.requestMethod, exchange.requestURI.path, body, token, query) }
        } catch (e: Refused) {
            Reply(e.status, null, e.message)
        } catch (e: Exception) {
            Reply(400, null, "Bad request: ${e.message}")
        }
        val ok = reply.status in 200..299
        val envelope = buildJsonObject {
            put("success", ok)
            put("message", reply.message)
            put("data", if (ok) reply.body ?: JsonNull else buildJsonObject {
                put("name", if (reply.status == 401) "Unauthorized" else "Bad Request")
                put("message", reply.message)
                put("code", reply.status)
                put("status", reply.status)
            })
        }
        val bytes = envelope.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, body: JsonObject, token: String?, query: Map<String, String>): Reply {
        fun me(): Account = token?.let { sessions[it] } ?: throw Refused(401, "Not authorized")
        fun str(key: String): String = body[key]?.jsonPrimitive?.content ?: throw Refused(400, "$key is required")
        return when ("$method $path") {
            "POST /auth/login" -> {
                val account = accounts[str("email").lowercase()]
                if (account?.password == null || account.password != str("password")) throw Refused(400, "Wrong e-mail or password")
                Reply(200, auth(account))
            }
            "POST /auth/google/login" -> {
                val claims = googleClaims(str("id_token"))
                val email = claims["email"]?.jsonPrimitive?.content ?: throw Refused(400, "The Google token has no e-mail")
                val account = accounts.getOrPut(email.lowercase()) { newAccount(email, null, "active") }
                Reply(200, auth(account))
            }
            "POST /auth/registration" -> {
                val email = str("email")
                if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Refused(400, "Invalid e-mail")
                if (accounts.containsKey(email.lowercase())) throw Refused(400, "This e-mail is already registered")
                if (str("password").length < 6) throw Refused(400, "The password is too short")
                if (str("password") != str("repeat_password")) throw Refused(400, "The passwords do not match")
                val referrer = body["referral_code"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }?.let { code ->
                    accounts.values.firstOrNull { it.referralCode == code } ?: throw Refused(400, "Unknown referral code")
                }
                val account = newAccount(email, str("password"), "email_not_verified")
                if (referrer != null) {
                    referrer.points += referralReward()
                    account.referralAssignable = false
                }
                mail(account)
                Reply(200, auth(account))
            }
            "POST /auth/logout" -> {
                me()
                sessions.remove(token)
                Reply(200, null)
            }
            "POST /auth/forgotpassword" -> {
                val account = accounts[str("email").lowercase()] ?: throw Refused(400, "No account with this e-mail")
                val password = (1..10).map { "abcdefghjkmnpqrstuvwxyz23456789"[random.nextInt(31)] }.joinToString("")
                account.password = password
                note("mail to ${account.email}: your new password is $password")
                Reply(200, null)
            }
            "POST /auth/renew-code" -> {
                val account = accounts[str("email").lowercase()] ?: throw Refused(400, "No account with this e-mail")
                mail(account)
                Reply(200, null)
            }
            "POST /auth/confirmemail" -> {
                val account = accounts[str("email").lowercase()] ?: throw Refused(400, "No account with this e-mail")
                if (account.code == null || body["code"]?.jsonPrimitive?.int != account.code) throw Refused(400, "Wrong code")
                account.code = null
                account.status = "active"
                Reply(200, null)
            }
            "GET /clients/profile" -> Reply(200, profile(me()))
            "GET /clients/config" -> Reply(200, buildJsonObject { put("welcome_trial", data["welcome_trial"] ?: JsonNull) })
            "PUT /clients" -> {
                // The app sends its language here and uses the value that comes back.
                me().lang = str("afid")
                Reply(200, buildJsonObject { put("data", str("afid")) })
            }
            "DELETE /clients" -> {
                val account = me()
                accounts.remove(account.email.lowercase())
                sessions.values.removeAll { it === account }
                note("account ${account.email} deleted: ${body["description"]?.jsonPrimitive?.content.orEmpty()}")
                Reply(200, null)
            }
            "POST /clients/devicetoken" -> {
                me().deviceTokens.add(str("token"))
                Reply(200, null)
            }
            "DELETE /clients/devicetoken" -> {
                // The app removes its token after signing out, so the token itself identifies it.
                val token = str("token")
                accounts.values.forEach { it.deviceTokens.remove(token) }
                Reply(200, null)
            }
            "POST /clients/assign-referral" -> {
                val account = me()
                val referrer = accounts.values.firstOrNull { it.referralCode == str("referral_code") }
                    ?: throw Refused(400, "Unknown referral code")
                if (referrer === account) throw Refused(400, "This is your own referral code")
                if (!account.referralAssignable) throw Refused(400, "A referral code is already assigned")
                account.referralAssignable = false
                referrer.points += referralReward()
                Reply(200, null)
            }
            "GET /referral-points/balance" -> {
                val account = me()
                Reply(200, buildJsonObject {
                    put("balance", account.points)
                    put("products", buildJsonArray {
                        products().forEach { product ->
                            add(buildJsonObject {
                                put("available_to_redeem", account.points >= product.int("referral_points_price"))
                                put("id", product.int("id"))
                                put("name", product.text("name"))
                                put("referral_points_price", product.int("referral_points_price"))
                            })
                        }
                    })
                    put("texts", data.getValue("referral_texts"))
                })
            }
            "POST /referral-points/redeem" -> {
                val account = me()
                val id = body["product_id"]?.jsonPrimitive?.int ?: throw Refused(400, "product_id is required")
                val product = products().firstOrNull { it.int("id") == id } ?: throw Refused(400, "Unknown product")
                if (account.points < product.int("referral_points_price")) throw Refused(400, "Not enough points")
                account.points -= product.int("referral_points_price")
                extend(account, product.int("days"), trial = false)
                Reply(200, null)
            }
            "GET /servers" -> {
                me()
                listOf("device", "os", "fp").forEach { if (query[it].isNullOrBlank()) throw Refused(400, "$it is required") }
                Reply(200, buildJsonObject {
                    put("disclaimer", data.getValue("disclaimer"))
                    put("servers", data.getValue("servers"))
                })
            }
            "GET /xconfig" -> {
                val account = me()
                if (query["fp"].isNullOrBlank()) throw Refused(400, "fp is required")
                Reply(200, JsonPrimitive(data.getValue("xconfig").jsonPrimitive.content.replace("{{uuid}}", account.uuid)))
            }
            "GET /orders/get/subscription" -> Reply(200, subscription(me()))
            "POST /orders/google" -> {
                val account = me()
                val purchaseToken = str("purchase_token")
                val product = products().firstOrNull { it.text("store_id") == str("product_id") }
                    ?: throw Refused(400, "Unknown product")
                if (str("package_name") != data.getValue("package_name").jsonPrimitive.content) throw Refused(400, "Unknown package")
                if (accounts.values.any { it !== account && purchaseToken in it.purchases }) throw Refused(400, "The purchase belongs to another account")
                if (account.purchases.add(purchaseToken)) extend(account, product.int("days"), trial = false)
                Reply(200, subscription(account))
            }
            "GET /product/names" -> Reply(200, JsonArray(products().map { JsonPrimitive(it.text("store_id")) }))
            "POST /feedback" -> {
                me()
                listOf("speed", "stability", "usability").forEach {
                    if ((body[it]?.jsonPrimitive?.int ?: -1) !in 0..4) throw Refused(400, "$it must be from 0 to 4")
                }
                feedback.add(body)
                Reply(200, null)
            }
            "POST /metrics" -> {
                str("event")
                str("token")
                metrics.add(body)
                Reply(200, null)
            }
            else -> throw Refused(404, "No such endpoint: $method $path")
        }
    }

    /** Writes a line to the server's log: the list above and standard output. */
    private fun note(line: String) {
        log.add(line)
        println("backend: $line")
    }

    private fun newAccount(email: String, password: String?, status: String) =
        Account(++lastId, email, password, "en", status).also { accounts[email.lowercase()] = it }

    private fun mail(account: Account) {
        account.code = 100000 + random.nextInt(900000)
        note("mail to ${account.email}: your confirmation code is ${account.code}")
    }

    private fun referralReward() = data.getValue("referral_reward").jsonPrimitive.int

    private fun products() = data.getValue("products").jsonArray.map { it.jsonObject }

    private fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    private fun extend(account: Account, days: Int, trial: Boolean) {
        val now = System.currentTimeMillis() / 1000
        account.subscriptionEnd = maxOf(account.subscriptionEnd ?: now, now) + days * 86400L
        account.subscriptionTrial = trial
    }

    private fun subscription(account: Account) = buildJsonObject {
        val end = account.subscriptionEnd
        put("end_date", end)
        put("is_active", if (end != null && end > System.currentTimeMillis() / 1000) 1 else 0)
        put("is_trial", account.subscriptionTrial)
    }

    private fun profile(account: Account) = buildJsonObject {
        put("uuid", account.uuid)
        put("system_lang", account.lang)
        put("status", account.status)
        put("referral_code", account.referralCode)
        put("referral_url", "${url}/r/${account.referralCode}")
        put("welcome_trial", data["welcome_trial"] ?: JsonNull)
    }

    private fun auth(account: Account): JsonObject {
        val accessToken = UUID.randomUUID().toString()
        sessions[accessToken] = account
        return buildJsonObject {
            put("id", account.id)
            put("email", account.email)
            put("access_token", accessToken)
            put("refresh_token", UUID.randomUUID().toString())
            put("assign_referral_available", account.referralAssignable)
            profile(account).forEach { (key, value) -> put(key, value) }
        }
    }

    /** The claims of a Google ID token (a JWT): its middle part, base64url-encoded JSON. */
    private fun googleClaims(idToken: String): JsonObject {
        val parts = idToken.split('.')
        if (parts.size != 3) throw Refused(400, "Invalid Google token")
        val claims = Json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).jsonObject
        if (claims["email_verified"]?.jsonPrimitive?.boolean != true) throw Refused(400, "The Google e-mail is not verified")
        return claims
    }
}
