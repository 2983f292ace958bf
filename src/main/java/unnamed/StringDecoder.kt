/*
 * Combines an abstract outcome listener with a companion of static helpers: checked and saturating
 * long arithmetic, rounding division, zip end-record and pssh box parsing and building, Android
 * settings intents, ROM and system-property probes, and import and storage of API source lists.
 * The API helpers share two Cache keys: "api_url" holds the current address and "api_history"
 * holds the list of ApiBean entries, stored as JSON. An import runs importApiUrl, then
 * importApiJson or the recursive importStoreHouse, which merge entries through getApiHistory and
 * indexOfApiUrl before writing the list back. The shared activityStack is read by exitApp and
 * getThemeColor and must be filled elsewhere before they run.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.github.catvod.utils.Cache
import com.github.catvod.utils.Json
import com.github.tvbox.osc.R
import com.github.tvbox.osc.bean.ApiBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Properties
import java.util.Stack
import java.util.UUID
import java.util.zip.ZipException
import org.greenrobot.eventbus.EventBus

/**
 * Base listener whose success callback does nothing and whose failure callback only logs the
 * outcome's error; subclasses supply the scale, config, charset name, chunk decoding and reset.
 */
abstract class StringDecoder : OutcomeListener {
    override fun onSuccess(outcome: CallOutcome) {
    }

    override fun onFailure(outcome: CallOutcome) {
        CoreUtils.logThrowable(outcome.error)
    }

    abstract fun getScale(): Float

    abstract fun getConfig(): DecoderConfig

    abstract fun getCharsetName(): String

    abstract fun decodeChunk(index: Int, bytes: ByteArray): DecoderConfig

    abstract fun reset()

    companion object {
        // Shared stack of open activities, null until assigned elsewhere; exitApp finishes and
        // clears it, and getThemeColor needs it non-null and non-empty because it reads the top
        // element.
        @JvmField
        var activityStack: Stack<Activity?>? = null

        @JvmField
        val EMPTY_STATE = LoadState("EMPTY", 2)

        @JvmField
        val OFFER_SUCCESS_STATE = LoadState("OFFER_SUCCESS", 2)

        @JvmField
        val OFFER_FAILED_STATE = LoadState("OFFER_FAILED", 2)

        @JvmField
        val POLL_FAILED_STATE = LoadState("POLL_FAILED", 2)

        @JvmField
        val SHARED_HOLDER = KeyComparator(2)

        // Each tag array below lists lowercase HTML tag names in alphabetical order; some hold
        // identical contents under different names (the two BODY_BR_HTML arrays, or the three
        // table-context arrays), so editing one leaves the others unchanged.
        @JvmField
        val HEAD_LINK_TAGS = arrayOf("base", "basefont", "bgsound", "command", "link")

        @JvmField
        val NOFRAMES_STYLE_TAGS = arrayOf("noframes", "style")

        @JvmField
        val BODY_BR_HTML_TAGS = arrayOf("body", "br", "html")

        @JvmField
        val BODY_BR_HTML_END_TAGS = arrayOf("body", "br", "html")

        @JvmField
        val BODY_BR_HEAD_HTML_TAGS = arrayOf("body", "br", "head", "html")

        @JvmField
        val NOSCRIPT_HEAD_TAGS = arrayOf("basefont", "bgsound", "link", "meta", "noframes", "style")

        @JvmField
        val HEAD_CONTENT_TAGS = arrayOf(
            "base", "basefont", "bgsound", "command", "link", "meta", "noframes",
            "script", "style", "template", "title"
        )

        @JvmField
        val BLOCK_START_TAGS = arrayOf(
            "address", "article", "aside", "blockquote", "center", "details", "dir",
            "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "menu", "nav", "ol", "p",
            "section", "summary", "ul"
        )

        @JvmField
        val HEADING_TAGS = arrayOf("h1", "h2", "h3", "h4", "h5", "h6")

        @JvmField
        val ADDRESS_DIV_P_TAGS = arrayOf("address", "div", "p")

        @JvmField
        val DD_DT_TAGS = arrayOf("dd", "dt")

        @JvmField
        val APPLET_TAGS = arrayOf("applet", "marquee", "object")

        @JvmField
        val MEDIA_PARAM_TAGS = arrayOf("param", "source", "track")

        @JvmField
        val ISINDEX_ATTRIBUTES = arrayOf("action", "name", "prompt")

        @JvmField
        val IGNORED_BODY_START_TAGS = arrayOf(
            "caption", "col", "colgroup", "frame", "head", "tbody", "td", "tfoot",
            "th", "thead", "tr"
        )

        @JvmField
        val BLOCK_END_TAGS = arrayOf(
            "address", "article", "aside", "blockquote", "button", "center",
            "details", "dir", "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "listing",
            "menu", "nav", "ol", "pre", "section", "summary", "ul"
        )

        @JvmField
        val FORMATTING_TAGS = arrayOf(
            "a", "b", "big", "code", "em", "font", "i", "nobr", "s", "small",
            "strike", "strong", "tt", "u"
        )

        @JvmField
        val TABLE_FOSTER_TAGS = arrayOf("table", "tbody", "tfoot", "thead", "tr")

        @JvmField
        val TABLE_SECTION_TAGS = arrayOf("tbody", "tfoot", "thead")

        @JvmField
        val ROW_CELL_TAGS = arrayOf("td", "th", "tr")

        @JvmField
        val TABLE_SCRIPT_TAGS = arrayOf("script", "style", "template")

        @JvmField
        val CELL_TAGS = arrayOf("td", "th")

        @JvmField
        val TABLE_IGNORED_END_TAGS = arrayOf("body", "caption", "col", "colgroup", "html")

        @JvmField
        val TABLE_CONTEXT_TAGS = arrayOf("table", "tbody", "tfoot", "thead", "tr")

        @JvmField
        val CAPTION_END_TRIGGER_TAGS = arrayOf(
            "caption", "col", "colgroup", "tbody", "td", "tfoot", "th",
            "thead", "tr"
        )

        @JvmField
        val CAPTION_IGNORED_END_TAGS = arrayOf(
            "body", "caption", "col", "colgroup", "html", "tbody", "td",
            "tfoot", "th", "thead", "tr"
        )

        @JvmField
        val TABLE_BODY_CONTEXT_TAGS = arrayOf("table", "tbody", "tfoot", "thead", "tr")

        @JvmField
        val TABLE_BODY_EXIT_TAGS = arrayOf("caption", "col", "colgroup", "tbody", "tfoot", "thead")

        @JvmField
        val TABLE_BODY_IGNORED_END_TAGS = arrayOf("body", "caption", "col", "colgroup", "html", "td", "th", "tr")

        @JvmField
        val ROW_EXIT_TAGS = arrayOf("caption", "col", "colgroup", "tbody", "tfoot", "thead", "tr")

        @JvmField
        val ROW_IGNORED_END_TAGS = arrayOf("body", "caption", "col", "colgroup", "html", "td", "th")

        @JvmField
        val SELECT_INPUT_TAGS = arrayOf("input", "keygen", "textarea")

        @JvmField
        val SELECT_TABLE_TAGS = arrayOf(
            "caption", "table", "tbody", "td", "tfoot", "th", "thead",
            "tr"
        )

        @JvmField
        val CELL_SECTION_TAGS = arrayOf("tbody", "tfoot", "thead")

        @JvmField
        val HEAD_NOSCRIPT_TAGS = arrayOf("head", "noscript")

        @JvmField
        val CELL_IGNORED_END_TAGS = arrayOf(
            "body", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead",
            "tr"
        )

        @JvmField
        val HEAD_DELEGATE_TAGS = arrayOf(
            "base", "basefont", "bgsound", "link", "meta", "noframes", "script",
            "style", "template", "title"
        )

        @JvmField
        val TEMPLATE_TABLE_TAGS = arrayOf("caption", "colgroup", "tbody", "tfoot", "thead")

        // Brand keywords are all lowercase, so any text matched against them has to be lowercased
        // first, for example with toLowerCase.
        @JvmField
        val HUAWEI_BRANDS = arrayOf("huawei")

        @JvmField
        val VIVO_BRANDS = arrayOf("vivo")

        @JvmField
        val XIAOMI_BRANDS = arrayOf("xiaomi")

        @JvmField
        val OPPO_BRANDS = arrayOf("oppo")

        @JvmField
        val LEECO_BRANDS = arrayOf("leeco", "letv")

        @JvmField
        val QIKU_BRANDS = arrayOf("360", "qiku")

        @JvmField
        val ZTE_BRANDS = arrayOf("zte")

        @JvmField
        val ONEPLUS_BRANDS = arrayOf("oneplus")

        @JvmField
        val NUBIA_BRANDS = arrayOf("nubia")

        @JvmField
        val SAMSUNG_BRANDS = arrayOf("samsung")

        @JvmField
        val HONOR_BRANDS = arrayOf("honor")

        // Each array holds two alternative system property keys that getSystemProperty can look
        // up.
        @JvmField
        val OPPO_ROM_VERSION_KEYS = arrayOf("ro.build.version.opporom", "ro.build.version.oplusrom.display")

        @JvmField
        val MAGIC_VERSION_KEYS = arrayOf("msc.config.magic.version", "ro.build.version.magic")

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // Only a content URI whose authority is exactly "media" matches; a null URI gives
            // false rather than throwing.
            return uri != null && uri.scheme == "content" && uri.authority == "media"
        }

        @JvmStatic
        fun checkCastable(kClass: TypeRef, value: Any?) {
            // The TypeRef must be a JavaClassRef, or this cast throws before any check runs.
            val jClass: Class<*> = (kClass as JavaClassRef).jClass
            @Suppress("UNCHECKED_CAST")
            val arities = JavaClassRef.functionArities as Map<Class<*>, Int>
            val arity = arities[jClass]
            // Classes listed in the arity map are checked by arity through
            // LiveSettings.matchesArity; any other primitive class is swapped for its boxed type,
            // since a boxed value is never an instance of a primitive class such as int.
            val castable = if (arity != null) {
                LiveSettings.matchesArity(arity, value)
            } else {
                (if (jClass.isPrimitive) jClass.kotlin.javaObjectType else jClass)
                    .isInstance(value)
            }
            if (!castable) {
                val builder = StringBuilder("Value cannot be cast to ")
                var typeName: String? = null
                // Anonymous and local classes get no name, so for them the message ends in the
                // text null.
                if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
                    @Suppress("UNCHECKED_CAST")
                    val names = JavaClassRef.classNames as Map<String, String>
                    // A primitive component type maps through the names table plus "Array" (an int
                    // array becomes that mapped name followed by Array); any other array type is
                    // reported as kotlin.Array.
                    if (jClass.isArray) {
                        val componentType = jClass.componentType
                        if (componentType.isPrimitive) {
                            val primitiveName = names[componentType.name]
                            if (primitiveName != null) {
                                typeName = primitiveName + "Array"
                            }
                        }
                        if (typeName == null) {
                            typeName = "kotlin.Array"
                        }
                    } else {
                        // Java class names not found in the names table fall back to the canonical
                        // name.
                        typeName = names[jClass.name] ?: jClass.canonicalName
                    }
                }
                throw ClassCastException(builder.append(typeName).toString())
            }
        }

        @JvmStatic
        fun describeThrowable(continuation: kotlin.coroutines.Continuation<*>): String {
            // DispatchedResumable instances already describe themselves, so their own toString is
            // returned with no address appended.
            if (continuation is DispatchedResumable) {
                return continuation.toString()
            }
            // If the continuation's toString throws, the class name takes its place, so this
            // method never fails on a faulty toString.
            return runCatching {
                continuation.toString() + "@" + hexAddress(continuation)
            }.getOrElse {
                continuation.javaClass.name + "@" + hexAddress(continuation)
            }
        }

        @JvmStatic
        fun hexAddress(value: Any?): String {
            // Uses the identity hash, not hashCode, so an overridden hashCode cannot change the
            // printed address.
            return Integer.toHexString(System.identityHashCode(value))
        }

        @JvmStatic
        fun getOrCreateHolder(
            refHolder: RefHolder,
            sqLiteDatabase: SQLiteDatabase,
        ): DbHolder {
            // The cached holder is reused only while it wraps this exact database; a different
            // database replaces it in refHolder.
            var holder = refHolder.value as DbHolder?
            if (holder == null || holder.database != sqLiteDatabase) {
                holder = DbHolder(sqLiteDatabase)
                refHolder.value = holder
            }
            return holder
        }

        @JvmStatic
        fun getMiuiPermissionIntent(context: Context): Intent? {
            // Builds the MIUI permission editor intent for this package and also looks up the
            // security center launch intent; each one that cannot be resolved is dropped to null.
            var intent: Intent? = Intent().setAction("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.packageName)
            var launchIntent = context.packageManager.getLaunchIntentForPackage("com.miui.securitycenter")
            if (!PermissionUtil.canResolve(context, launchIntent)) {
                launchIntent = null
            }
            if (!PermissionUtil.canResolve(context, intent)) {
                intent = null
            }
            // When both survive, ArgumentChecks.selectIntent chooses between them; otherwise the
            // editor intent is returned, which may be null.
            return if (PermissionUtil.canResolve(context, launchIntent)) {
                ArgumentChecks.selectIntent(intent, launchIntent)
            } else {
                intent
            }
        }

        @JvmStatic
        fun getAppSettingsIntent(context: Context): Intent {
            // Tries the app's own details page, then the application settings list, then the
            // manage-applications page; the general settings intent is returned unchecked as the
            // final fallback.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(PermissionUtil.getPackageUri(context))
            if (PermissionUtil.canResolve(context, intent)) {
                return intent
            }
            val appSettingsIntent = Intent("android.settings.APPLICATION_SETTINGS")
            if (PermissionUtil.canResolve(context, appSettingsIntent)) {
                return appSettingsIntent
            }
            val manageAppsIntent = Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
            if (PermissionUtil.canResolve(context, manageAppsIntent)) {
                return manageAppsIntent
            }
            return Intent("android.settings.SETTINGS")
        }

        @JvmStatic
        fun getRunsText(runsHolder: JsonObject?): String? {
            // Returns null when the holder is null or has no "runs" array.
            val jsonObject: JsonObject = runsHolder ?: return null
            val array = jsonObject.getAsJsonArray("runs") ?: return null
            // A single run returns its text directly; otherwise the texts are joined with no
            // separator, so runs "a" and "b" give "ab" and an empty array gives an empty string.
            if (array.size() == 1) {
                return array.get(0).asJsonObject.get("text").asString
            }
            val sb = StringBuilder()
            for (j in 0 until array.size()) {
                val obj = array.get(j).asJsonObject
                sb.append(obj.get("text").asString)
            }
            return sb.toString()
        }

        @JvmStatic
        fun getRootCause(throwable: Throwable?): Throwable {
            // A null argument throws IllegalArgumentException.
            require(throwable != null) { "Cannot unwrap null throwable" }
            var root: Throwable = throwable
            // Walks the cause chain until a throwable reports no cause and returns that last one;
            // a throwable with no cause returns itself.
            while (true) {
                val cause = root.cause ?: break
                root = cause
            }
            return root
        }

        @JvmStatic
        fun isMiuiOptimizationEnabled(): Boolean {
            try {
                val cls = Class.forName("android.os.SystemProperties")
                // Reads ro.miui.cts through the hidden SystemProperties class, since the class is
                // not public API.
                val s = cls.getMethod("get", String::class.java, String::class.java)
                    .invoke(cls, "ro.miui.cts", "").toString()
                // The default passed to getBoolean is true unless ro.miui.cts equals "1", so an
                // unset persist.sys.miui_optimization counts as enabled on most devices.
                return cls.getMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
                    .invoke(cls, "persist.sys.miui_optimization", !"1".equals(s))
                    .toString()
                    .toBoolean()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            // Any reflection failure also reports optimization as enabled.
            return true
        }

        @JvmStatic
        fun isMiuiUi(): Boolean {
            // True when the MIUI version name property has a non-empty value from any of
            // getSystemProperty's sources.
            return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
        }

        @JvmStatic
        fun easeInOutCubic(time: Float, change: Float, duration: Float): Float {
            // Cubic ease-in-out from 0 to change: time equal to half the duration gives change /
            // 2, and time equal to the duration gives change.
            val gdxDiv = time / (duration / 2f)
            val b = change / 2f
            // First half: b * t^3 with t running from 0 to 1; second half: b * ((t - 2)^3 + 2)
            // with t running from 1 to 2, so both halves meet at b.
            return if (gdxDiv < 1f) {
                b * gdxDiv * gdxDiv * gdxDiv + 0f
            } else b * ((gdxDiv - 2f) * (gdxDiv - 2f) * (gdxDiv - 2f) + 2f) + 0f
        }

        // Scans backwards from the end of the file for the end-of-central-directory signature.
        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(file: RandomAccessFile): ValueHolder {
            val baseInput = file.length()
            // 22 bytes is the smallest end record, so the scan starts where a record with no
            // trailing comment would begin.
            var position = baseInput - 22L
            if (position < 0) {
                throw ZipException("File too short to be a zip file: " + file.length())
            }
            // 65558 is 22 plus the largest 16-bit comment length of 65535, so the signature cannot
            // lie any earlier than this.
            val lowest = baseInput - 65558L
            val min: Long = if (lowest >= 0) lowest else 0L
            // RandomAccessFile.readInt reads big-endian while zip fields are little-endian, so the
            // constant is byte-reversed once here instead of reversing every read.
            val reverseBytes = Integer.reverseBytes(101010256)
            do {
                file.seek(position)
                if (file.readInt() == reverseBytes) {
                    // Skips four 2-byte fields to reach the central directory size and offset.
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    // Both fields are little-endian unsigned 32-bit values, so they are
                    // byte-reversed and masked to stay non-negative, for example bytes FF FF FF FF
                    // give 4294967295 and not -1.
                    val size = Integer.reverseBytes(file.readInt()).toLong() and 4294967295L
                    val offset = Integer.reverseBytes(file.readInt()).toLong() and 4294967295L
                    val bl = ValueHolder(0)
                    bl.offset = offset
                    bl.size = size
                    return bl
                }
                position--
            } while (position >= min)
            throw ZipException("End Of Central Directory signature not found")
        }

        // Multiplies two longs, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // The total of leading zeros of each value and of its complement measures how many
            // significant bits the two operands have together.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
                java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) +
                java.lang.Long.numberOfLeadingZeros(b.inv())
            // More than 65 means the product cannot overflow, so the plain product is returned.
            if (leadingZeros > 65) {
                return a * b
            }
            // Long.MAX_VALUE plus the sign bit of a xor b gives MAX_VALUE when the signs agree and
            // wraps to MIN_VALUE when they differ.
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // Fewer than 64 guarantees overflow: for a = 2^62 and b = 4 the counts are 1 + 0 + 61
            // + 0 = 62, so MAX_VALUE is returned; MIN_VALUE times a negative a is also certain to
            // overflow.
            if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
                return limit
            }
            val result = a * b
            // In the borderline range a division check detects whether the wrapped product differs
            // from the true one.
            if (a != 0L && result / a != b) {
                return limit
            }
            return result
        }

        @JvmStatic
        fun addScaledDelta(base: Long, value: Long, offset: Long, scale: Int): Long {
            // Converts value - offset from units of 1/scale into millionths with floor rounding
            // and adds it to base; for a delta of 90000 at scale 90000, base grows by 1000000.
            return base + androidx.media3.common.util.Util.scaleLargeValue(value - offset, 1000000L, scale.toLong(), RoundingMode.FLOOR)
        }

        @JvmStatic
        fun importApiUrl(url: String, backup: Boolean): Boolean {
            // Posts a progress notice to EventBus before the network fetch, which blocks the
            // calling thread.
            EventBus.getDefault().post(Notice("导入中..."))
            val header = HashMap<String, String>()
            // These fixed headers go with the request; importStoreHouse sends the same pair for
            // every nested source.
            header["User-Agent"] = "okhttp/3.15"
            header["Accept"] =
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
            val jsonStr: String? = MathHelper.fetchUrl(LiveSettings.proxiedUrl(url), header)
            if (jsonStr != null && jsonStr.isNotEmpty()) {
                val jsonObject = Gson().fromJson(jsonStr, JsonObject::class.java)
                // In backup mode a response with either key clears the current url and the saved
                // list first, so the imported entries replace the history instead of merging with
                // it.
                if (backup && (jsonObject.has("urls") || jsonObject.has("storeHouse"))) {
                    Cache.put("api_url", "")
                    Cache.put("api_history", null)
                }
                if (jsonObject.has("urls")) {
                    importApiJson("多线路", jsonStr)
                }
                if (jsonObject.has("storeHouse")) {
                    importStoreHouse(jsonStr)
                }
                // Any non-empty response returns true, even one that has neither "urls" nor
                // "storeHouse".
                return true
            }
            EventBus.getDefault().post(Notice("接口访问出错，导入失败！"))
            return false
        }

        @JvmStatic
        fun importApiJson(name: String, json: String) {
            // Empty or invalid JSON skips parsing and reports failure through a toast with the
            // given name.
            if (json.isNotEmpty() && !Json.invalid(json)) {
                try {
                    val jsonObject = Gson().fromJson(json, JsonObject::class.java)
                    val beans = Gson().fromJson(jsonObject.get("urls"), Array<ApiBean>::class.java)
                    val list = getApiHistory()
                    for (bean in beans) {
                        // Entries whose url is already in the list are skipped, so repeated
                        // imports never duplicate a url.
                        if (indexOfApiUrl(bean.url, list) == -1) {
                            list.add(bean)
                        }
                    }
                    Cache.put("api_history", Json.toJson(list))
                    // When no current url is set, the first list entry becomes the current source.
                    if (getCurrentApiBean().url.isEmpty()) {
                        Cache.put("api_url", list[0].url)
                    }
                    ToastHelper.showToast(name + "导入成功！")
                } catch (e: Throwable) {
                    ToastHelper.showToast(name + "导入失败！")
                }
                return
            }
            ToastHelper.showToast(name + "导入失败！")
        }

        @JvmStatic
        fun saveApiBean(bean: ApiBean) {
            val list = getApiHistory()
            // A new url goes to the front of the list; a known url keeps its position and only
            // takes the new name.
            val index = indexOfApiUrl(bean.url, list)
            if (index == -1) {
                list.add(0, bean)
            } else {
                list[index].name = bean.name
            }
            Cache.put("api_history", Json.toJson(list))
        }

        @JvmStatic
        fun setApiUrl(url: String) {
            val name = getName(url)
            Cache.put("api_url", url)
            val bean = ApiBean()
            bean.url = url
            bean.name = name
        }

        @JvmStatic
        fun containsAny(first: String, second: String, vararg keywords: String): Boolean {
            // True if any keyword occurs in either string; an empty keyword list gives false.
            for (keyword in keywords) {
                if (first.contains(keyword) || second.contains(keyword)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getApiHistory(): MutableList<ApiBean> {
            // The cached value may be a JSON string or an already built list, and each form is
            // turned into a mutable list.
            val cached: Any? = Cache.get("api_history", null)
            if (cached == null) {
                return ArrayList()
            }
            val list: MutableList<ApiBean> = if (cached is String) {
                ApiBean.arrayFrom(cached) as MutableList<ApiBean>
            } else {
                cached as MutableList<ApiBean>
            }
            // When LiveSourceConfig.isLockedHidden() returns false, entries whose names contain
            // the "[密]" marker are left out of a new list; otherwise the full list is returned.
            if (!LiveSourceConfig.isLockedHidden()) {
                val arrayList = ArrayList<ApiBean>()
                for (i in 0 until list.size) {
                    val apiBean = list[i]
                    if (!apiBean.name.contains("[密]")) {
                        arrayList.add(apiBean)
                    }
                }
                return arrayList
            }
            return list
        }

        @JvmStatic
        fun exitApp() {
            try {
                val stack = activityStack
                // Finishes each activity that is not already finishing, then empties the stack so
                // it no longer keeps references to them.
                if (stack != null && stack.size > 0) {
                    val size = activityStack!!.size
                    for (i in 0 until size) {
                        val activity = activityStack!![i]
                        if (activity != null && !activity.isFinishing) {
                            activity.finish()
                        }
                    }
                    activityStack!!.clear()
                }
                // Kills the process after the activities are finished; System.exit follows in case
                // the process is still running.
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
            } catch (e: Exception) {
                activityStack!!.clear()
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // Empty key gives an empty string. Otherwise the sources are tried in order: getprop,
            // then /system/build.prop, then on SDK levels below 28 the hidden
            // SystemProperties.get; the first non-empty value wins and "" means none had it.
            var fromFile: String? = ""
            if (TextUtils.isEmpty(key)) {
                return ""
            } else {
                var value: String? = null
                try {
                    // Only the first output line of getprop is read, and an I/O failure leaves the
                    // value null, which becomes "".
                    val exec = Runtime.getRuntime().exec("getprop $key")
                    val bufferedReader = BufferedReader(InputStreamReader(exec.inputStream), 1024)
                    try {
                        value = bufferedReader.readLine()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        bufferedReader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (value == null) {
                    value = ""
                }
                // Falls back to build.prop when getprop gave nothing; the use block closes the
                // stream even if load throws.
                if (TextUtils.isEmpty(value)) {
                    try {
                        val properties = Properties()
                        FileInputStream(
                            File(
                                Environment.getRootDirectory(), "build.prop"
                            )
                        ).use { properties.load(it) }
                        fromFile = properties.getProperty(key, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    value = fromFile
                    if (TextUtils.isEmpty(value)) {
                        // The reflective read runs only below API 28; from 28 on an empty result
                        // from both sources returns "" directly.
                        if (Build.VERSION.SDK_INT < 28) {
                            try {
                                val cls = Class.forName("android.os.SystemProperties")
                                return cls.getMethod(
                                    "get",
                                    String::class.java,
                                    String::class.java
                                ).invoke(cls, key, "") as String?
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                            return ""
                        }
                        return ""
                    }
                    return value
                }
                return value
            }
        }

        @JvmStatic
        fun extractPsshData(uuid: UUID, atom: ByteArray): ByteArray? {
            // Returns the scheme data only when the box parses and its system ID equals uuid; a
            // mismatch logs a warning and gives null.
            val parsed = parsePssh(atom) ?: return null
            val parsedUuid = parsed.first as UUID
            if (uuid != parsedUuid) {
                MathHelper.logWarning(
                    "PsshAtomUtil",
                    "UUID mismatch. Expected: " + uuid + ", got: " + parsedUuid + "."
                )
                return null
            }
            return parsed.third as ByteArray
        }

        @JvmStatic
        fun parsePssh(data: ByteArray): ThreePartValue? {
            val buf = BitReader(data)
            // 32 bytes is the shortest valid box: size, type, version and flags, a 16-byte system
            // ID, and the data size field.
            if (buf.limit < 32) {
                return null
            } else {
                buf.seek(0)
                // Taken at position 0, bytes left equals the whole buffer, so the box's declared
                // size must match the array length exactly.
                val size = buf.size()
                val readInt = buf.readInt()
                if (readInt != size) {
                    MathHelper.logWarning(
                        "PsshAtomUtil",
                        "Advertised atom size (" + readInt + ") does not match buffer size: " + size
                    )
                    return null
                }
                val atomType = buf.readInt()
                // The type must equal the pssh type code; anything else is logged and rejected.
                if (atomType != 1886614376) {
                    LogOutlines.warnValue(atomType, "Atom type is not pssh: ", "PsshAtomUtil")
                    return null
                }
                val version = AtomVersions.versionOf(buf.readInt())
                // Only versions 0 and 1 are accepted.
                if (version > 1) {
                    LogOutlines.warnValue(version, "Unsupported pssh version: ", "PsshAtomUtil")
                    return null
                } else {
                    val systemId = UUID(buf.readLong(), buf.readLong())
                    // Version 1 has a key ID count followed by 16-byte IDs; they are read to move
                    // past them, and the result holds only system ID, version and data.
                    if (version == 1) {
                        val keyIdCount = buf.readUnsignedIntToInt()
                        val keyIds = arrayOfNulls<UUID>(keyIdCount)
                        for (i in 0 until keyIdCount) {
                            keyIds[i] = UUID(buf.readLong(), buf.readLong())
                        }
                    }
                    val dataSize = buf.readUnsignedIntToInt()
                    val bytesLeft = buf.size()
                    // The declared data size must equal every byte left, so trailing bytes after
                    // the data also cause a null result.
                    if (dataSize != bytesLeft) {
                        MathHelper.logWarning(
                            "PsshAtomUtil",
                            "Atom data size (" + dataSize + ") does not match the bytes left: " + bytesLeft
                        )
                        return null
                    }
                    val schemeData = ByteArray(dataSize)
                    buf.readBytes(0, schemeData, dataSize)
                    // The result holds the system ID first, the version second and the scheme data
                    // third, which is the order extractPsshData reads.
                    return ThreePartValue(systemId, version, schemeData, 7)
                }
            }
        }

        @JvmStatic
        fun getName(url: String): String {
            // Returns the name of the first history entry with this url, or the url itself when
            // none matches.
            val list = getApiHistory()
            for (i in 0 until list.size) {
                val apiBean = list[i]
                if (TextUtils.equals(apiBean.url, url)) {
                    return apiBean.name
                }
            }
            return url
        }

        @JvmStatic
        fun toLowerCase(value: String?): String {
            // Locale.ENGLISH keeps lowercasing the same on every device locale; null becomes an
            // empty string.
            return value?.lowercase(Locale.ENGLISH) ?: ""
        }

        @JvmStatic
        fun toLowerCaseTrimmed(value: String?): String {
            // Also strips any leading or trailing characters at or below a space, which includes
            // control characters.
            return toLowerCase(value).trim { it <= ' ' }
        }

        @JvmStatic
        fun buildPsshAtom(uuid: UUID, keyIds: Array<UUID>?, data: ByteArray?): ByteArray {
            // Size is 32 header bytes plus data, plus 4 + 16 per key ID when keyIds is given; one
            // key ID and 8 data bytes give 32 + 8 + 20 = 60.
            var length = data?.size ?: 0
            length += 32
            if (keyIds != null) {
                length += keyIds.size * 16 + 4
            }
            val allocated = ByteBuffer.allocate(length)
            allocated.putInt(length)
            allocated.putInt(1886614376)
            // With key IDs the version/flags word is 16777216, putting 1 in the top version byte;
            // without them it is version 0, matching the key ID block parsePssh reads only for
            // version 1.
            val version = if (keyIds != null) 16777216 else 0
            allocated.putInt(version)
            allocated.putLong(uuid.mostSignificantBits)
            allocated.putLong(uuid.leastSignificantBits)
            if (keyIds != null) {
                allocated.putInt(keyIds.size)
                for (keyId in keyIds) {
                    allocated.putLong(keyId.mostSignificantBits)
                    allocated.putLong(keyId.leastSignificantBits)
                }
            }
            // Null or empty data still writes a zero data size, so the box stays the 32-byte
            // minimum that parsePssh accepts.
            if (data != null && data.size != 0) {
                allocated.putInt(data.size)
                allocated.put(data)
            } else {
                allocated.putInt(0)
            }
            return allocated.array()
        }

        @JvmStatic
        fun matchesParenthesized(current: String, value: String): Boolean {
            // Equal strings match at once; otherwise current must be a single parenthesized group
            // enclosing value.
            if (current == value) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            var depth = 0
            current.forEachIndexed { index, ch ->
                when {
                    // The first character must be an opening parenthesis.
                    index == 0 && ch != '(' -> return false
                    ch == '(' -> depth++
                    ch == ')' -> {
                        // Reaching depth 0 before the last character means the outer group closed
                        // early, so "(a)(b)" is rejected at its first closing parenthesis.
                        depth--
                        if (depth == 0 && index != current.lastIndex) return false
                    }
                }
            }
            // For "( a )" and "a" the depth ends at 0 and the trimmed inside is "a", so the result
            // is true; unbalanced input like "((a)" fails the depth check.
            return depth == 0 && current.substring(1, current.length - 1).trim() == value
        }

        @JvmStatic
        fun isHarmonyOs(): Boolean {
            // Below Android Q this returns false without any reflective probe.
            if (!CoreUtils.isQOrLater()) {
                return false
            } else {
                try {
                    val cls = Class.forName("com.huawei.system.BuildEx")
                    // Reads the OS brand from a Huawei system class by reflection; a missing class
                    // or method is caught and treated as not HarmonyOS.
                    val invoke = cls.getMethod("getOsBrand").invoke(cls)
                    return "Harmony".equals(invoke.toString(), ignoreCase = true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return false
            }
        }

        @JvmStatic
        fun divideRounded(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero, so the quotient is adjusted by one step only
            // when a remainder exists.
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder == 0L) {
                return quotient
            }
            // +1 when the exact result is positive, -1 when negative
            val signum = ((dividend xor divisor) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (remainder != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                // FLOOR and CEILING step only when that moves toward their direction: -7 / 2 gives
                // quotient -3 and signum -1, so FLOOR returns -4 and CEILING keeps -3.
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                // Compares the remainder with its distance to the divisor: for 7 / 2 the quotient
                // is 3 and the remainder 1, the comparison is 1 - (2 - 1) = 0, a tie, so HALF_UP
                // and HALF_EVEN (3 is odd) return 4 and HALF_DOWN returns 3.
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
                    if (comparison == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                    } else {
                        comparison > 0L
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) quotient + signum.toLong() else quotient
        }

        @JvmStatic
        fun getCurrentApiBean(): ApiBean {
            // The name comes from the history list and falls back to the url, which is an empty
            // string when no current url is stored.
            val jsonBean = ApiBean()
            jsonBean.url = Cache.get("api_url", "")
            jsonBean.name = getName(jsonBean.url)
            return jsonBean
        }

        @JvmStatic
        fun indexOfApiUrl(url: String, list: MutableList<ApiBean>): Int {
            // Returns the first matching index, or -1 when no entry has this url.
            for (i in list.indices) {
                if (TextUtils.equals(list[i].url, url)) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun wrapToUnsignedShort(value: Int): Int {
            // Kotlin's % keeps the dividend's sign, so negatives are shifted up: -1 gives 65535
            // and 70000 gives 4464.
            val remainder = value % 65536
            return if (remainder < 0) remainder + 65536 else remainder
        }

        @JvmStatic
        fun importStoreHouse(json: String) {
            if (json.isNotEmpty() && !Json.invalid(json)) {
                try {
                    // Each object entry with a sourceUrl is fetched and imported under its
                    // sourceName; a nested "storeHouse" in the fetched content recurses into this
                    // method.
                    for (jsonElement in Gson().fromJson(json, JsonObject::class.java).getAsJsonArray("storeHouse")) {
                        if (jsonElement.isJsonObject) {
                            val jsonObject = jsonElement as JsonObject
                            if (jsonObject.has("sourceUrl")) {
                                val url = Json.safeString(jsonObject, "sourceUrl")
                                val header = HashMap<String, String>()
                                header["User-Agent"] = "okhttp/3.15"
                                header["Accept"] =
                                    "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
                                val content: String? = MathHelper.fetchUrl(LiveSettings.proxiedUrl(url), header)
                                val sn = Json.safeString(jsonObject, "sourceName")
                                // An empty or failed fetch skips only that entry and moves on to
                                // the next.
                                if (content != null && content.isNotEmpty()) {
                                    val contentObject = Gson().fromJson(content, JsonObject::class.java)
                                    if (contentObject.has("urls")) {
                                        importApiJson(sn, content)
                                    }
                                    if (contentObject.has("storeHouse")) {
                                        importStoreHouse(content)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }

        @JvmStatic
        fun getThemeColor(identifier: Int): Int {
            // Styled attributes are read from the most recent activity on the stack, so the color
            // follows that activity's theme.
            val activity = activityStack!!.lastElement() as Activity
            val array = activity.obtainStyledAttributes(R.styleable.themeColor)
            // A color attribute missing from the theme gives 0, and the typed array is recycled
            // right away because it is a pooled resource.
            val color = array.getColor(identifier, 0)
            array.recycle()
            return color
        }

        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val timeSource = a + b
            // Overflow is only possible when both operands have the same sign; it has happened
            // when the sum's sign differs from theirs, for example MAX_VALUE plus 1.
            if ((a xor b) < 0 || (a xor timeSource) >= 0) {
                return timeSource
            }
            throw ArithmeticException(("overflow: checkedAdd(" + a + ", " + b) + ")")
        }

        // Binary GCD of two non-negative values.
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            MathHelper.checkNonNegative("a", a)
            MathHelper.checkNonNegative("b", b)
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // The shared power of two is removed from both values first and restored at the end by
            // shifting left by the smaller count.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            // Each loop step swaps in the smaller odd value and replaces the other with their
            // odd-reduced difference, using no branches: for 12 and 18, x = 3 and y = 9, one step
            // gives x = y = 3, and 3 shl 1 returns 6.
            while (x != y) {
                val diff = x - y
                // negativePart equals diff when diff is negative and 0 otherwise, so absDiff is
                // |diff| and y becomes min(x, y).
                val negativePart = (diff shr 63) and diff
                val absDiff = diff - negativePart - negativePart
                y += negativePart
                x = absDiff shr java.lang.Long.numberOfTrailingZeros(absDiff)
            }
            return x shl minOf(aTwos, bTwos)
        }
    }
}
