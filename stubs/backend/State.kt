// Stand-in for the backend's database: the in-memory state of stubs/backend, seeded from seed.json.
package stub.backend

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()

fun JsonObject.num(key: String): Double = str(key)?.toDoubleOrNull() ?: 0.0

fun JsonObject.put(key: String, value: Any?): JsonObject {
    when (value) {
        null -> add(key, JsonNull.INSTANCE)
        is JsonElement -> add(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
    return this
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { put(it.first, it.second) } }

fun JsonElement?.objects(): MutableList<JsonObject> =
    if (this == null || !isJsonArray) mutableListOf() else asJsonArray.map { it.asJsonObject }.toMutableList()

class State(seedFile: File) {
    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    var version = seed.str("version")!!
    val typeNames = seed.getAsJsonObject("userTypeNames")
    val users = seed["users"].objects()
    val states = seed["states"].objects()
    val districts = seed["districts"].objects()
    val cities = seed["cities"].objects()
    val productCategories = seed["productCategories"].objects()
    val products = seed["products"].objects()
    val packCategories = seed["packCategories"].objects()
    val packProducts = seed["packProducts"].objects()
    val coupons = seed["coupons"].objects()
    val transactions = seed["transactions"].objects()
    val redemptions = seed["redemptions"].objects()
    val schemeDetails = seed["schemeDetails"].objects()
    val milestones = seed.getAsJsonObject("milestones")
    val milestoneNotes = seed.getAsJsonObject("milestoneNotes")
    val newSchemeInfo = seed.getAsJsonObject("newSchemeInfo")
    val upseGroups = seed.getAsJsonObject("upseGroups")
    val clubInfo = seed["clubInfo"].objects()
    val upiCharges = seed["upiCharges"].objects()
    val giftVouchers = seed["giftVouchers"].objects()
    val banners = seed["banners"].objects()
    val birthdayBanner = seed.str("birthdayBanner")
    val dashboardAssets = seed["dashboardAssets"].objects()
    val notifications = seed["notifications"].objects()
    val spinWheel = seed.getAsJsonObject("spinWheel")
    val issueTypes = seed.getAsJsonObject("issueTypes")
    val downloadCategories = seed["downloadCategories"].objects()
    val downloads = seed["downloads"].objects()

    val otps = HashMap<String, String>()
    val files = HashMap<String, ByteArray>()
    val tokens = HashMap<Long, String>()
    val orders = seed["orders"].objects()
    val invoices = seed["invoices"].objects()
    val tickets = seed["tickets"].objects()
    val contests = mutableListOf<JsonObject>()
    val taggedDsrs = mutableListOf<JsonObject>()
    val spins = HashMap<Long, String>()
    private var lastId = 1000L

    init {
        users.forEach { it.put("userTypeFullName", typeNames.str(it.str("userType")!!)) }
    }

    fun nextId() = ++lastId

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    fun userById(id: Long?) = users.firstOrNull { id != null && it.long("id") == id }

    fun userByMobile(mobile: String?) = users.firstOrNull { mobile != null && it.str("mobileNo1") == mobile }

    /** The user id or the mobile number may be used as the login name. */
    fun userByLogin(name: String) = users.firstOrNull { it.str("userId") == name } ?: userByMobile(name)

    /** True when [root] stands above [user] in the staff hierarchy (parentId links: partner → APM → RO → ZO → HO). */
    fun isUnder(user: JsonObject, root: JsonObject): Boolean {
        var parent = userById(user.long("parentId"))
        while (parent != null) {
            if (parent === root) return true
            parent = userById(parent.long("parentId"))
        }
        return false
    }

    /** The districts an APM covers. */
    fun districtIds(user: JsonObject): List<Long> = user.getAsJsonArray("districtIds")?.map { it.asLong }.orEmpty()

    fun apmOfDistrict(districtId: Long?) = users.firstOrNull { it.str("userType") == "APM" && districtId in districtIds(it) }

    fun districtId(user: JsonObject): Long? =
        user.long("strDistrictId") ?: districts.firstOrNull { it.str("districtName") == user.str("districtName") }?.long("id")

    /** Adds [points] to the user's earned total and balance and records the transaction. */
    fun credit(user: JsonObject, points: Double, code: String, kind: String): JsonObject {
        val balance = user.getAsJsonObject("points") ?: zeroPoints().also { user.add("points", it) }
        balance.put("points", (balance.num("points") + points).toString())
        balance.put("balance", (balance.num("balance") + points).toString())
        val transaction = obj("id" to nextId(), "userId" to user.long("id"), "kind" to kind, "couponCode" to code,
            "userName" to user.str("username"), "mobileNo1" to user.str("mobileNo1"),
            "apmName" to userById(user.long("parentId"))?.str("username"), "points" to points.toString(), "addedOn" to now())
        transactions.add(transaction)
        return transaction
    }

    fun zeroPoints() = obj("points" to "0.0", "redeemed" to "0.0", "balance" to "0.0", "balanceOct" to "0", "differentialBonus" to "0")
}
