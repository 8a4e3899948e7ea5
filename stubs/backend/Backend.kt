// Stand-in for the app's HTTP backend (remote/ApiService.kt, base path app/api/): a small server on 127.0.0.1 that answers from State.
package stub.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class Backend(private val requestedPort: Int = 0, seedFile: File = File("stubs/backend/seed.json")) {

    class Failure(val code: Int, message: String) : Exception(message)

    class Call(val params: Map<String, String>, val body: ByteArray, val exchange: HttpExchange, private val caller: JsonObject?) {
        val me: JsonObject get() = caller!!
        fun param(name: String) = params.getValue(name)
        fun json(): JsonObject = String(body, Charsets.UTF_8).let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
    }

    private class Route(val method: String, pattern: String, val open: Boolean, val handler: Call.() -> Any?) {
        private val parts = pattern.split("/")
        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size != parts.size) return null
            val params = HashMap<String, String>()
            for ((part, value) in parts.zip(path)) {
                if (part.startsWith("{")) params[part.trim('{', '}')] = value else if (part != value) return null
            }
            return params
        }
    }

    private val state = State(seedFile)
    private val gson = Gson()
    private var server: HttpServer? = null
    private val routes = mutableListOf<Route>()
    private val upiFormat = Regex("^[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}$")

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/app/api/"

    fun start(): Backend {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0).apply {
            createContext("/app/api/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    /** How many requests have been answered, so a test can tell when the app has stopped asking. */
    @Volatile
    var answered = 0
        private set

    // What tests read back: copies of the state, taken under the server's lock.
    fun lastOtp(mobile: String): String? = read { otps[mobile] }
    /** The app version that user/version and the login answers report; a test may set another. */
    var version: String
        get() = read { version }
        set(value) = synchronized(state) { state.version = value }
    fun user(login: String): JsonObject? = read { userByLogin(login)?.deepCopy() }
    val coupons: List<JsonObject> get() = read { coupons.map { it.deepCopy() } }
    val transactions: List<JsonObject> get() = read { transactions.map { it.deepCopy() } }
    val redemptions: List<JsonObject> get() = read { redemptions.map { it.deepCopy() } }
    val orders: List<JsonObject> get() = read { orders.map { it.deepCopy() } }
    val invoices: List<JsonObject> get() = read { invoices.map { it.deepCopy() } }
    val tickets: List<JsonObject> get() = read { tickets.map { it.deepCopy() } }
    val contests: List<JsonObject> get() = read { contests.map { it.deepCopy() } }
    val taggedDsrs: List<JsonObject> get() = read { taggedDsrs.map { it.deepCopy() } }
    val notifications: List<JsonObject> get() = read { notifications.map { it.deepCopy() } }
    val files: Map<String, ByteArray> get() = read { HashMap(files) }

    private fun <T> read(block: State.() -> T): T = synchronized(state) { state.block() }

    private fun route(method: String, pattern: String, open: Boolean = false, handler: Call.() -> Any?) {
        routes.add(Route(method, pattern, open, handler))
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.removePrefix("/app/api/").split("/")
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        var code = 200
        val result: Any? = synchronized(state) {
            val match = routes.firstNotNullOfOrNull { route -> route.match(method, path)?.let { route to it } }
            val caller = if (match == null || match.first.open) null else authorized(exchange)
            try {
                when {
                    match == null -> throw Failure(404, "No such endpoint")
                    !match.first.open && caller == null -> throw Failure(401, "Unauthorized")
                    else -> match.first.handler(Call(match.second, body, exchange, caller))
                }
            } catch (e: Failure) {
                code = e.code
                status(e.code, e.message)
            } catch (e: RuntimeException) {
                e.printStackTrace()
                code = 400
                status(400, e.toString())
            }
        }
        println("[backend] $method ${exchange.requestURI} -> $code")
        val bytes = if (result is ByteArray) result else gson.toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (result is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        answered++
    }

    /** The user whose Basic credentials (user id or mobile, and password) the header holds. */
    private fun credentials(header: String): JsonObject? {
        if (!header.startsWith("Basic ")) return null
        val text = try {
            String(Base64.getDecoder().decode(header.removePrefix("Basic ").trim()))
        } catch (e: IllegalArgumentException) {
            return null
        }
        return state.userByLogin(text.substringBefore(':'))?.takeIf { it.str("password") == text.substringAfter(':', "") }
    }

    // The app's interceptor adds a second Authorization header to every request (empty while no user is stored).
    private fun authorized(exchange: HttpExchange) =
        exchange.requestHeaders["Authorization"].orEmpty().filter { it.isNotBlank() }.firstNotNullOfOrNull { credentials(it) }

    private fun status(code: Int, message: String?, entityUid: String? = null) =
        obj("code" to code, "message" to message, "entityUid" to entityUid)

    private fun self(user: JsonObject) = user.deepCopy().apply { remove("deviceId") }.put("version", state.version)

    private fun pub(user: JsonObject) = user.deepCopy().apply { remove("password"); remove("deviceId") }

    private val JsonObject.type get() = str("userType")

    private fun Call.visible(user: JsonObject?) = user != null && (user === me || state.isUnder(user, me))

    /** The user a FilterObject asks about (the caller when none), if the caller may see that user. */
    private fun Call.target(filter: JsonObject) = state.userById(filter.long("userId") ?: me.long("id"))?.takeIf { visible(it) }

    private fun JsonObject.mine(user: JsonObject?) = user != null && long("userId") == user.long("id")

    private fun address(user: JsonObject) =
        listOfNotNull(user.str("address1"), user.str("address2"), user.str("cityName")).filter { it.isNotBlank() }.joinToString(", ")

    private fun groupOf(transaction: JsonObject) =
        state.products.firstOrNull { it.str("item") == transaction.str("partNumber") }?.str("partGroup")

    /** Banners and notifications name the user types they are for; those that name none are for everyone. */
    private fun JsonObject.isFor(user: JsonObject) = getAsJsonArray("userTypes")?.any { it.asString == user.type } ?: true

    private fun Call.myNotifications() = state.notifications.filter { it.isFor(me) }

    private fun JsonObject.readBy(user: JsonObject) = getAsJsonArray("readBy").any { it.asLong == user.long("id") }

    private fun Call.upiProblem(upiId: String): Pair<Int, String>? {
        val holder = state.users.firstOrNull { it.str("upiId").equals(upiId, true) }
        return when {
            !upiFormat.matches(upiId) -> 520 to "Invalid UPI id $upiId"
            holder != null && holder !== me -> 2 to "UPI id $upiId is already registered with another user"
            else -> null
        }
    }

    /** Credits a coupon of the given kind to [receiver] once; unknown, other-kind and used codes are refused. */
    private fun Call.capture(code: String?, kind: String, receiver: JsonObject?): JsonObject {
        val coupon = state.coupons.firstOrNull { it.str("coupon") == code }
        val kindName = mapOf("product" to "product", "accessory" to "accessories", "cashback" to "cashback offer", "retailer" to "retailer")
        return when {
            coupon == null -> obj("errorCode" to 1, "errorMsg" to "Invalid coupon code $code")
            coupon.str("kind") != kind -> obj("errorCode" to 1, "errorMsg" to "Coupon $code is not a ${kindName[kind]} coupon")
            coupon.has("usedBy") -> obj("errorCode" to 2, "errorMsg" to
                "Coupon $code is already used by ${state.userById(coupon.long("usedBy"))?.str("username")} on ${coupon.str("usedOn")}")
            receiver == null -> obj("errorCode" to 3, "errorMsg" to "User not found")
            else -> {
                val points = coupon.num("points")
                coupon.put("usedBy", receiver.long("id")).put("usedOn", state.now()).put("scannedBy", me.long("id"))
                state.credit(receiver, points, code!!, kind).put("partNumber", coupon.str("partNumber"))
                val whom = if (receiver === me) "your account" else receiver.str("username")
                obj("errorCode" to 0, "errorMsg" to "Coupon $code accepted: $points points credited to $whom", "couponPoints" to points.toString())
            }
        }
    }

    init {
        // Session, sign-up and OTP
        route("POST", "user/checkMobileNo", open = true) {
            val mobile = json().str("mobileNo1")
            if (state.userByMobile(mobile) != null) status(400, "Mobile number $mobile is already registered")
            else status(200, "Mobile number verified")
        }
        route("GET", "user/version", open = true) { state.version }
        route("POST", "user/generateOtp", open = true) {
            val request = json()
            val mobile = request.str("mobileNo1") ?: request.str("userId")
            if (mobile == null || (request.long("otpType") ?: 1L) != 1L && state.userByMobile(mobile) == null) {
                status(400, "Mobile number $mobile is not registered")
            } else {
                val otp = (1000..9999).random().toString()
                state.otps[mobile] = otp
                val call = request.long("votpFlag") == 4L
                // In this stub the OTP is only printed to the console and kept in otps, where a
                // test can read it back through lastOtp. Nothing reaches the phone by SMS or by a
                // call, even though the reply tells the app that it was sent.
                println("[backend] ${if (call) "VOICE CALL" else "SMS"} to $mobile: your OTP is $otp")
                status(200, if (call) "You will get a call with your OTP" else "OTP sent to $mobile")
            }
        }
        route("POST", "user/verifyOtp", open = true) {
            val request = json()
            val mobile = request.str("mobileNo1") ?: request.str("userId")
            val user = state.userByMobile(mobile)
            val otpType = request.long("otpType")
            if (mobile == null || state.otps[mobile] == null || state.otps[mobile] != request.long("otp")?.toString()) {
                obj("code" to 400, "errorMesage" to "OTP entered is invalid")
            } else if (otpType != 1L && user == null) {
                obj("code" to 400, "errorMesage" to "Mobile number $mobile is not registered")
            } else {
                state.otps.remove(mobile)
                when (otpType) {
                    2L -> self(user!!).put("code", 200).put("errorMesage", "Login successful")
                    3L, 4L -> {
                        val password = (1..8).map { "abcdefghjkmnpqrstuvwxyz23456789".random() }.joinToString("")
                        user!!.put("password", password)
                        // Like the OTP, the new password is only printed here. No SMS is sent,
                        // although the reply says one was.
                        println("[backend] SMS to $mobile: your new password is $password")
                        obj("code" to 200, "errorMesage" to "Your password has been reset; the new password was sent by SMS to $mobile")
                    }
                    else -> obj("code" to 200, "errorMesage" to "OTP verified", "mobileNo1" to mobile)
                }
            }
        }
        route("POST", "user/signUp", open = true) {
            val request = json()
            val mobile = request.str("mobileNo1")
            val type = request.type
            val creator = state.userById(request.long("createdBy"))
            when {
                mobile.isNullOrEmpty() || type.isNullOrEmpty() || state.typeNames.str(type) == null -> status(400, "Mobile number and user type are required")
                state.userByMobile(mobile) != null -> status(400, "Mobile number $mobile is already registered")
                else -> {
                    val user = request.deepCopy()
                    listOf("tier", "otp", "otpType", "votpFlag", "code", "errorMesage", "imagesToDelete", "isLogout", "version")
                        .forEach { user.remove(it) }
                    val userId = request.str("userId")?.takeIf { state.userByLogin(it) == null } ?: mobile
                    // Customers and users added by staff are active at once; partners who sign up themselves wait for approval.
                    val active = type == "CUST" || creator?.type in listOf("HO", "ZO", "RO", "APM")
                    val parent = if (creator?.type == "APM") creator else state.apmOfDistrict(state.districtId(user))
                    user.put("id", state.nextId()).put("userId", userId).put("password", mobile)
                        .put("userTypeFullName", state.typeNames.str(type)).put("statusFlag", if (active) "A" else "AP")
                        .put("activeFlag", true).put("parentId", parent?.long("id")).put("monthlyTarget", 0).put("addedOn", state.now())
                        .put("points", state.zeroPoints())
                    state.users.add(user)
                    status(200, "Registration successful. Log in with user id $userId or your mobile number; your password is your mobile number." +
                        if (active) "" else " Your account is pending for approval.")
                }
            }
        }
        route("GET", "user/login/{deviceId}", open = true) {
            // The header the app typed comes first; the interceptor's one is the stored user's, if any.
            val user = exchange.requestHeaders["Authorization"].orEmpty().firstOrNull { it.isNotBlank() }?.let { credentials(it) }
                ?: throw Failure(401, "Invalid credentials")
            user.put("deviceId", param("deviceId"))
            self(user).put("isLogout", false)
        }
        route("GET", "user/relogin/{deviceId}") {
            // A login from another device since then logs this one out.
            self(me).put("isLogout", me.str("deviceId") != null && me.str("deviceId") != param("deviceId"))
        }
        route("GET", "user/logoutStatus") { status(200, "You are logged out because your account was opened on another device") }
        route("PUT", "user/changePassword") {
            val change = json()
            when {
                change.str("currentPassword") != me.str("password") -> status(400, "Current password does not match")
                (change.str("newPassword") ?: "").length < 6 -> status(400, "The new password must have at least 6 characters")
                else -> {
                    me.put("password", change.str("newPassword"))
                    status(200, "Password changed successfully")
                }
            }
        }

        // Masters
        route("GET", "state/", open = true) { state.states }
        route("GET", "district/{stateId}", open = true) { state.districts.filter { it.long("stateId") == param("stateId").toLong() } }
        route("GET", "city/{districtId}", open = true) { state.cities.filter { it.long("districtId") == param("districtId").toLong() } }
        route("GET", "user/tm/district/{stateId}") {
            val apm = state.userById(param("stateId").toLong())
            state.districts.filter { apm != null && it.long("id") in state.districtIds(apm) }
        }
        route("GET", "couponList/") { state.giftVouchers }
        route("GET", "redemption/upiCharges") { state.upiCharges }
        route("GET", "redemption/clubInfo") { state.clubInfo }
        route("GET", "category") { state.downloadCategories }
        route("GET", "download/category/{category}") {
            state.downloads.filter { param("category").equals("All", true) || it.str("category").equals(param("category"), true) }
        }
        route("GET", "user/spinner/issueTypes/{language}") { (state.issueTypes[param("language")] ?: state.issueTypes["English"]).objects() }

        // Catalogue and packs
        route("GET", "product/categories") { state.productCategories }
        route("GET", "product/{category}") {
            state.products.filter { param("category").equals("ALL", true) || it.str("group").equals(param("category"), true) }
        }
        route("GET", "pack/vehicleSegment/{verticalSegmentId}") {
            val categories = state.packCategories.filter { it.str("verticalSegmentId") == param("verticalSegmentId") }.map { it.long("id") }
            listOf("ALL") + state.packProducts.filter { it.long("categoryId") in categories }.mapNotNull { it.str("segment") }.distinct()
        }
        route("GET", "pack/category/{segment}/{verticalSegmentId}") {
            state.packCategories.filter { category ->
                category.str("verticalSegmentId") == param("verticalSegmentId") && (param("segment").equals("ALL", true) ||
                    state.packProducts.any { it.long("categoryId") == category.long("id") && it.str("segment") == param("segment") })
            }
        }
        route("GET", "pack/category/{category}") { state.packProducts.filter { it.long("categoryId") == param("category").toLong() } }
        route("GET", "pack/selectedProducts/{segment}/{category}") {
            state.packProducts.filter { it.long("categoryId") == param("category").toLong() && it.str("segment") == param("segment") }
        }

        // Home, banners, notifications, spin wheel
        route("GET", "user/dashboardAssets") { state.dashboardAssets }
        route("GET", "user/userBanner") {
            state.banners.filter { it.isFor(me) }.map { it.deepCopy().apply { remove("userTypes") } }
        }
        route("GET", "user/birthday/banner") {
            val dob = me.str("dob")?.split("-")?.mapNotNull { it.trim().toIntOrNull() }
            if (dob != null && dob.size == 3 && "%02d-%02d".format(dob[1], dob[2]) == state.now().substring(5, 10)) {
                status(200, me.str("username"), state.birthdayBanner)
            } else status(400, "")
        }
        route("GET", "user/newSchemeInfo") {
            val scheme = state.newSchemeInfo.getAsJsonObject(me.type)
            val target = me.long("monthlyTarget") ?: 0L
            if (scheme != null && target == 0L) scheme.deepCopy() else obj("isBannerShow" to "1", "target" to target.toString())
        }
        route("GET", "notification/getListNotification") {
            myNotifications().sortedByDescending { it.str("dateCreated") }.map {
                obj("id" to it.long("id"), "title" to it.str("title"), "message" to it.str("message"), "dateCreated" to it.str("dateCreated"),
                    "image" to it.str("image"), "read" to it.readBy(me).toString())
            }
        }
        route("GET", "notification/getNotificationCount") { myNotifications().count { !it.readBy(me) } }
        route("POST", "notification/updateRead") {
            val read = json()
            val notification = myNotifications().firstOrNull {
                if (read.long("id") != null) it.long("id") == read.long("id")
                else it.str("title") == read.str("title") && it.str("dateCreated") == read.str("dateCreated")
            }
            if (notification == null) status(400, "Notification not found") else {
                if (!notification.readBy(me)) notification.getAsJsonArray("readBy").add(me.long("id"))
                status(200, "Notification marked as read")
            }
        }
        route("POST", "notification/registerToken") {
            state.tokens[me.long("id")!!] = json().str("token") ?: throw Failure(400, "No token")
            status(200, "Token saved")
        }
        route("GET", "user/spinWheel/show/{tier}") {
            val setting = state.spinWheel.getAsJsonObject(param("tier"))
            val today = state.now().substring(0, 10)
            when {
                setting == null || setting.str("flag") != "1" ->
                    obj("flag" to "0", "errorCode" to "1", "errorMessage" to "Spin wheel is not available for your tier")
                state.spins[me.long("id")!!] == today -> obj("flag" to "0", "errorCode" to "2", "errorMessage" to "You have already spun the wheel today")
                else -> {
                    // The server draws the reward and credits it; the wheel only shows it.
                    val reward = setting["colors"].objects().random().num("points")
                    state.spins[me.long("id")!!] = today
                    if (reward > 0) state.credit(me, reward, "SPIN WHEEL", "spin")
                    obj("flag" to "1", "errorCode" to "0", "reward" to if (reward > 0) reward.toLong().toString() else "")
                }
            }
        }
        route("GET", "user/spinWheel/color/points/{tier}") { state.spinWheel.getAsJsonObject(param("tier"))?.get("colors").objects() }

        // Profile, bank, UPI
        route("PUT", "user/update") {
            val update = json()
            listOf("dob", "anniversaryDate", "address1", "address2", "photo").forEach { key -> update[key]?.let { me.add(key, it) } }
            status(200, "Profile updated successfully")
        }
        route("POST", "user/updateBankDetails") {
            val bank = json()
            listOf("bankName", "accountHolderName", "accountNo", "acntType", "ifscCode", "panNo", "checkbookPhoto")
                .forEach { key -> bank[key]?.let { me.add(key, it) } }
            status(200, "Bank details updated successfully")
        }
        route("GET", "redemption/upiVerification/{upiId}") {
            val problem = upiProblem(param("upiId"))
            if (problem != null) status(problem.first, problem.second)
            else status(if (me.str("upiId").equals(param("upiId"), true)) 1 else 0, "UPI id verified", me.str("accountHolderName") ?: me.str("username"))
        }
        route("GET", "user/updateUpiDetails/{upiId}") {
            val problem = upiProblem(param("upiId"))
            if (problem != null) status(4, problem.second) else {
                me.put("upiId", param("upiId"))
                status(1, "UPI id updated successfully")
            }
        }

        // Users and hierarchy
        route("POST", "user/") {
            val filter = json()
            val root = state.userById(filter.long("loginUserId"))?.takeIf { visible(it) } ?: me
            val tm = state.userById(filter.long("tmId"))
            val type = filter.str("userType")?.takeIf { it.isNotEmpty() }
            val district = filter.str("districtName")?.takeIf { it.isNotEmpty() }
            state.users.filter { user ->
                user !== root && (root.type == "HO" || state.isUnder(user, root)) && (type == null || user.type == type) &&
                    (tm == null || state.isUnder(user, tm)) && (district == null || user.str("districtName") == district)
            }.map { pub(it) }
        }
        route("POST", "user/tm/") {
            val filter = json()
            val root = state.userById(filter.long("userId"))?.takeIf { visible(it) } ?: me
            state.users.filter { it.type == (filter.str("userType") ?: "APM") && state.isUnder(it, root) }.map { pub(it) }
        }
        route("GET", "user/dist/") { state.users.filter { it.type == "DIST" && it.str("statusFlag") == "A" }.map { pub(it) } }
        route("GET", "user/tagDsr/{intUserId}") {
            val user = state.userById(param("intUserId").toLongOrNull())
            state.users.filter { user != null && it.type == "DSR" && it.str("districtName") == user.str("districtName") }
                .map { obj("dsrId" to it.long("id").toString(), "dsrName" to it.str("username"), "dsrMobile" to it.str("mobileNo1")) }
        }
        route("GET", "user/addTaggedDsr/{intUserId}/{intLoggedInUserId}/{dsrId}/{dsrName}/{dsrMobile}") {
            val user = state.userById(param("intUserId").toLongOrNull())
            val dsr = state.userById(param("dsrId").toLongOrNull())?.takeIf { it.type == "DSR" }
            when {
                user == null || dsr == null -> status(400, "User or DSR not found", "NotFound")
                state.taggedDsrs.any { it.mine(user) && it.str("dsrId") == param("dsrId") } -> status(400, "This DSR is already linked", "Duplicate")
                else -> {
                    state.taggedDsrs.add(obj("userId" to user.long("id"), "dsrId" to param("dsrId"), "dsrName" to param("dsrName"),
                        "dsrMobile" to param("dsrMobile"), "taggedBy" to param("intLoggedInUserId"), "taggedOn" to state.now()))
                    status(200, "DSR ${param("dsrName")} tagged", "Tagged")
                }
            }
        }
        route("GET", "user/getTaggedDsr/{intUserId}") {
            state.taggedDsrs.filter { it.long("userId") == param("intUserId").toLongOrNull() }
                .map { obj("dsrId" to it.str("dsrId"), "dsrName" to it.str("dsrName"), "dsrMobile" to it.str("dsrMobile")) }
        }

        // Coupons and points
        route("POST", "coupon") {
            val data = json()
            val retailerCoupon = data.str("retailerCoupon") == "true"
            val receiver = when {
                retailerCoupon && me.type == "APM" -> state.userByMobile(data.str("userMobileNumber"))?.takeIf { it.type == "DIS" }
                retailerCoupon -> me
                data.long("userId") != null -> state.userById(data.long("userId"))
                data.str("userMobileNumber") != null -> state.userByMobile(data.str("userMobileNumber"))
                else -> me
            }
            capture(data.str("coupon"), if (retailerCoupon) "retailer" else "product", receiver)
        }
        route("POST", "coupon/accessory") { capture(json().str("coupon"), "accessory", me) }
        route("POST", "coupon/processCashbackOfferCoupon") { capture(json().str("coupon"), "cashback", me) }
        route("GET", "coupon/scanning/history") {
            val year = state.now().substring(0, 4)
            val earned = state.transactions.filter { it.mine(me) }
            fun earnedIn(year: String) = earned.filter { it.str("addedOn")!!.startsWith(year) }.sumOf { it.num("points") }.toString()
            val points = me.getAsJsonObject("points") ?: JsonObject()
            obj("tier" to (me.str("tier") ?: "entry"), "thisYear" to earnedIn(year), "lastYear" to earnedIn((year.toInt() - 1).toString()),
                "totalPointsEarned" to points.num("points").toString(), "balancePoints" to points.num("balance").toString(),
                "pointsRedeemed" to points.num("redeemed").toString(),
                "pointsInProcess" to state.redemptions.filter { it.mine(me) && it.str("status") == "Pending" }.sumOf { it.num("pointsDeducted") }.toString())
        }
        route("GET", "coupon/getCashbackPerformance") {
            val cashback = state.transactions.filter { it.mine(me) && it.str("kind") == "cashback" }
            listOf(obj("data" to "Cashback coupons submitted", "points" to cashback.size.toString()),
                obj("data" to "Cashback points earned", "points" to cashback.sumOf { it.num("points") }.toString()))
        }
        route("GET", "coupon/{coupon}") {
            val coupon = state.coupons.firstOrNull { it.str("coupon") == param("coupon") }
            val owner = state.userById(coupon?.long("usedBy"))
            if (coupon == null) obj("status" to "Invalid coupon", "coupon" to param("coupon"))
            else obj("status" to if (coupon.has("usedBy")) "Used" else "Not used", "coupon" to param("coupon"), "name" to owner?.str("username"),
                "territory" to owner?.str("districtName"), "partNumber" to coupon.str("partNumber"), "points" to coupon.num("points").toString())
        }
        route("POST", "transaction/") { state.transactions.filter { it.mine(target(json())) }.sortedByDescending { it.str("addedOn") } }
        route("GET", "user/schemeDetails") { state.schemeDetails }
        route("GET", "user/milestoneSchemeDetails") { state.milestones[me.type].objects() }
        route("GET", "user/noteAndSchemeDetails") { state.milestoneNotes[me.type].objects() }
        route("GET", "user/performanceTableList") {
            val scans = state.transactions.filter { it.mine(me) }
            state.milestones[me.type].objects().map { milestone ->
                val group = milestone.str("participatingProductGroup")
                val count = scans.count { groupOf(it) == group }
                obj("productGroup" to group, "couponCount" to count.toString(),
                    "milestoneIncentive" to if (count >= milestone.num("milestoneTarget")) milestone.str("milestoneIncentive") else "0")
            }
        }
        route("GET", "user/upseDetails") {
            val month = state.now().substring(0, 7)
            val scans = state.transactions.filter { it.mine(me) && it.str("addedOn")!!.startsWith(month) }
            fun of(key: String) = scans.filter { groupOf(it) == state.upseGroups.str(key) }
            pub(me).put("monthlyTarget", me.long("monthlyTarget") ?: 0L)
                .put("sasCount", of("sas").size.toString()).put("sasPoint", of("sas").sumOf { it.num("points") }.toString())
                .put("filterCount", of("filter").size.toString()).put("filterPoint", of("filter").sumOf { it.num("points") }.toString())
                .put("brakeCount", of("brake").size.toString()).put("brakePt", of("brake").sumOf { it.num("points") }.toString())
        }
        route("GET", "user/upseDetails/{target}") {
            if ((me.long("monthlyTarget") ?: 0L) != 0L) status(400, "Your monthly target is already set")
            else {
                me.put("monthlyTarget", param("target").toInt())
                status(200, "Monthly target of ${param("target")} coupons submitted")
            }
        }
        route("GET", "user/{mobileNo}") {
            val user = state.userByMobile(param("mobileNo"))?.takeIf { it.type in listOf("RET", "DIS") && it.str("statusFlag") == "A" && it !== me }
            if (user == null) obj("errorMsg" to "No mechanic or retailer is registered with mobile number ${param("mobileNo")}")
            else obj("user" to pub(user))
        }

        // Redemption
        route("POST", "redemption") {
            val request = json()
            val amount = request.str("amount")?.toIntOrNull() ?: 0
            val type = request.str("redeemType")
            val step = mapOf("CASH" to 100, "UPI" to 100, "Gift Vouchers" to 1000, "Bank Card" to 10000)[type]
            val points = me.getAsJsonObject("points") ?: JsonObject()
            // One point is worth half a rupee.
            val needed = amount * 2.0
            when {
                step == null -> status(400, "Unknown redemption type $type")
                amount <= 0 || amount % step != 0 -> status(400, "The amount must be a multiple of $step")
                type == "CASH" && listOf("bankName", "accountHolderName", "accountNo", "acntType", "ifscCode", "checkbookPhoto")
                    .any { me.str(it).isNullOrEmpty() } -> status(400, "Please complete your bank details first")
                type == "UPI" && me.str("upiId").isNullOrEmpty() -> status(400, "Please register your UPI id first")
                type == "Gift Vouchers" && state.giftVouchers.none { it.str("name") == request.str("giftProduct") } ->
                    status(400, "Please select a gift voucher")
                state.redemptions.any { it.mine(me) && it.str("isConfirm") == "2" } -> status(400, "Your redemption is blocked due to payment dispute")
                needed > points.num("balance") -> status(400, "Insufficient points: Rs $amount needs $needed points, your balance is ${points.num("balance")}")
                else -> {
                    points.put("balance", (points.num("balance") - needed).toString()).put("redeemed", (points.num("redeemed") + needed).toString())
                    val id = state.nextId()
                    state.redemptions.add(obj("id" to id, "userId" to me.long("id"), "orderId" to "RED$id", "points" to amount.toString(),
                        "pointsDeducted" to needed, "paymentMode" to type, "giftProduct" to request.str("giftProduct"), "email" to request.str("email"),
                        "orderedDate" to state.now(), "status" to "Pending", "isConfirm" to "0"))
                    status(200, "Redemption RED$id of Rs $amount placed").put("balancePoints", points.num("balance").toString())
                }
            }
        }
        route("POST", "redemption/history") { state.redemptions.filter { it.mine(target(json())) }.sortedByDescending { it.str("orderedDate") } }
        route("GET", "redemption/pendingApproval/{screen}") {
            state.redemptions.filter { it.mine(me) && it.str("status") == "Delivered" && it.str("isConfirm") in listOf("0", "2") }
        }
        route("POST", "redemption/pendingApproval/update") {
            val request = json()
            val order = state.redemptions.firstOrNull { it.str("orderId") == request.str("orderId") && visible(state.userById(it.long("userId"))) }
            val answer = request.str("isConfirm")
            when {
                order == null -> status(400, "Redemption ${request.str("orderId")} not found")
                order.str("status") != "Delivered" -> status(400, "Redemption ${request.str("orderId")} is not delivered yet")
                answer != "1" && answer != "2" -> status(400, "Please confirm or dispute the payment")
                else -> {
                    order.put("isConfirm", answer)
                    status(200, if (answer == "1") "Payment of ${order.str("orderId")} confirmed" else "Payment dispute recorded for ${order.str("orderId")}")
                }
            }
        }

        // Schemes, contests, tickets
        route("GET", "displayContest/load/{apmId}/{mobileNo}") {
            val user = state.userByMobile(param("mobileNo"))?.takeIf { it.type in listOf("DIS", "IWS") && visible(it) }
            val entry = state.contests.firstOrNull { it.mine(user) }
            val done = entry?.str("image1") != null && entry.str("image2") != null
            if (user == null) obj("errorMsg" to "No retailer is registered with mobile number ${param("mobileNo")}")
            else obj("id" to user.long("id"), "mobileNo" to user.str("mobileNo1"), "retailerName" to user.str("username"),
                "image1" to entry?.str("image1"), "image2" to entry?.str("image2"), "contestStatus" to if (done) 1 else 0,
                "errorMsg" to if (done) "The display contest entry is already submitted" else null)
        }
        route("POST", "displayContest/createContest") {
            val request = json()
            val user = state.userById(request.long("id"))?.takeIf { it.type in listOf("DIS", "IWS") && visible(it) }
            val entry = state.contests.firstOrNull { it.mine(user) }
            when {
                user == null -> status(400, "Retailer not found")
                entry?.str("image1") != null && entry.str("image2") != null -> status(400, "The display contest entry is already submitted")
                else -> {
                    val saved = entry ?: obj("userId" to user.long("id")).also { state.contests.add(it) }
                    listOf("image1", "image2").forEach { key -> request.str(key)?.let { saved.put(key, it) } }
                    saved.put("addedById", request.str("addedById")).put("addedOn", state.now())
                    status(200, "Display contest entry submitted")
                }
            }
        }
        route("POST", "user/raiseTicket") {
            val ticket = json()
            val number = "TKT${state.nextId()}"
            state.tickets.add(obj("ticketNumber" to number, "userId" to me.long("id"), "issueTypeId" to ticket.str("issueTypeId"),
                "issueType" to ticket.str("issueType"), "description" to ticket.str("description"), "image" to ticket.str("image"),
                "status" to "Open", "date" to state.now()))
            status(200, "Ticket $number raised", number)
        }
        route("GET", "user/ticketHistory/{language}") {
            val types = (state.issueTypes[param("language")] ?: state.issueTypes["English"]).objects()
            state.tickets.filter { it.mine(me) }.sortedByDescending { it.str("date") }.map { ticket ->
                val type = types.firstOrNull { it.str("issueTypeId") == ticket.str("issueTypeId") }
                ticket.deepCopy().put("issueType", type?.str("issueType") ?: ticket.str("issueType"))
            }
        }

        // Orders and invoices
        route("POST", "order") {
            val request = json()
            val distributor = state.userById(request.long("disId"))?.takeIf { it.type == "DIST" }
            if (distributor == null) status(400, "Please select a distributor") else {
                val id = state.nextId()
                state.orders.add(obj("id" to id, "orderId" to "ORD$id", "disId" to distributor.long("id"), "disName" to distributor.str("username"),
                    "userId" to me.long("id"), "userName" to me.str("username"), "retailerName" to (me.str("companyName") ?: me.str("username")),
                    "retailerMobile" to me.str("mobileNo1"), "retailerAddress" to address(me), "fileName" to request.str("fileName"),
                    "status" to "Pending", "dtAddedOn" to state.now()))
                status(200, "Order ORD$id sent to ${distributor.str("username")}")
            }
        }
        route("GET", "order/") { state.orders.filter { it.long("disId") == me.long("id") || it.mine(me) }.sortedByDescending { it.str("dtAddedOn") } }
        route("POST", "order/update") {
            val order = state.orders.firstOrNull { it.long("id") == String(body).trim().toLongOrNull() && it.long("disId") == me.long("id") }
            when {
                order == null -> status(400, "Order not found")
                order.str("status") == "Delivered" -> status(400, "Order ${order.str("orderId")} is already delivered")
                else -> {
                    order.put("status", "Delivered").put("dtDeliveredOn", state.now())
                    status(200, "Order ${order.str("orderId")} marked as delivered")
                }
            }
        }
        route("POST", "invoice") {
            val invoice = json()
            val distributor = state.userById(invoice.long("distributorId"))
            if (invoice.str("invoiceNo").isNullOrBlank() || distributor == null) status(400, "Invoice number and distributor are required") else {
                state.invoices.add(invoice.deepCopy().put("id", state.nextId()).put("intUserId", me.long("id"))
                    .put("distributorName", distributor.str("username")).put("addedOn", state.now()))
                status(200, "Invoice ${invoice.str("invoiceNo")} uploaded")
            }
        }
        route("GET", "invoice/") {
            state.invoices.mapNotNull { invoice ->
                val user = state.userById(invoice.long("intUserId"))?.takeIf { visible(it) } ?: return@mapNotNull null
                obj("strInvoicePhoto" to invoice.str("invoicePhoto"), "strCompanyName" to (user.str("companyName") ?: ""),
                    "strUserName" to user.str("username"), "strUserId" to user.str("userId"), "address" to address(user),
                    "strDistrictName" to (user.str("districtName") ?: ""), "strStateNAme" to (user.str("stateName") ?: ""),
                    "territory" to (state.userById(user.long("parentId"))?.str("username") ?: ""),
                    "dtInvoiceDate" to (invoice.str("invoiceDate") ?: invoice.str("addedOn")), "strInvoiceNo" to invoice.str("invoiceNo"),
                    "strDistributorName" to invoice.str("distributorName"), "numinvoiceAmount" to invoice.num("invoiceAmount").toString())
            }
        }

        // Files uploaded before and after sign-up (ID card, profile, workshop, cheque, order, invoice, contest, issue photos)
        route("POST", "file/upload/{type}/{userType}", open = true) {
            val contentType = exchange.requestHeaders["Content-Type"].orEmpty().firstOrNull { "boundary=" in it }
            val (fileName, bytes) = filePart(contentType, body) ?: throw Failure(400, "No file part")
            val name = "${param("type")}_${state.nextId()}.${fileName.substringAfterLast('.', "jpg")}"
            state.files[name] = bytes
            status(200, "File uploaded", name)
        }
        route("GET", "file/{name}/{type}/{userType}", open = true) { state.files[param("name")] ?: throw Failure(404, "No such file") }
    }

    /** The name and bytes of the multipart/form-data part called "file". */
    private fun filePart(contentType: String?, body: ByteArray): Pair<String, ByteArray>? {
        val boundary = contentType?.substringAfter("boundary=", "")?.substringBefore(';')?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: "file"
            return fileName to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    companion object {
        /** Starts the stand-in on the port given (default 18093) and serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = Backend(args.firstOrNull()?.toInt() ?: 18093).start()
            println("[backend] serving ${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
