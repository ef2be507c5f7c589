/*
 * Gathers unrelated static helpers for Kotlin and Java callers: a flat-plane estimate of ground
 * distance, strict UTF-8 multi-byte decoding into UTF-16 chars, snapping a coordinate onto the
 * nearest segment of a polyline, a signed HTTP PUT upload to a storage bucket, enqueued user-info
 * requests, shadow elevation upkeep for Material shape backgrounds, hash table sizing and a
 * loading dialog. findClosestPoint turns a LatLng list into pooled points and hands them to
 * closestSegmentPoint. uploadToOss gets its URL from buildOssSignedUrl, which encodes each query
 * part with urlEncode. The expiry offset that buildOssSignedUrl caches in ConfigManager lasts
 * across uploads, so the first successful read of the server time sets the expiry rule for later
 * ones.
 */
package app.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.ViewCompat
import api.UserApiService
import app.facecapture.ConfigManager
import app.location3.UserCallback
import app.location3.UserInfoCallback
import app.location3.UserLocationCallback
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.SharedUtils
import com.dtf.face.config.AndroidClientConfig
import com.dtf.face.config.SceneEnv
import com.dtf.face.log.RecordService
import com.cynoria.common.R
import com.cynoria.common.network.ApiManager
import com.cynoria.common.network.ApiResponse
import com.cynoria.common.entity.User
import retrofit2.Callback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import protolite.DecodeException
import geom.point.PooledPoint
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import app.monitor.MonitorConfig
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

/**
 * The unchecked casts in the request methods below cast each callback to
 * Callback<ApiResponse<User>>, and this suppression keeps them quiet.
 */
@Suppress("UNCHECKED_CAST")
object MiscUtils {
    @JvmField
    var MILLIS_PER_SECOND: Long = 1000

    ///////////////////////////////////////////////////////////////////////////
    @JvmField
    var enableLog = true
    @JvmField
    var retryCount = 10
    @JvmField
    var timeoutSeconds = 15
    @JvmField
    var enableCache = true

    ///////////////////////////////////////////////////////////////////////////
    /**
     * 计算两个坐标点的距离，单位：米
     */
    @JvmStatic
    fun calcEarthDistance(longitude1: Double, latitude1: Double, longitude2: Double, latitude2: Double): Double {
        // The parameters are copied into vars so they can be turned into radians in place, while
        // latitude1 keeps its degree value for the cosine below.
        var mLongitude1 = longitude1
        var mLongitude2 = longitude2
        var mLatitude1 = latitude1
        var mLatitude2 = latitude2
        // The radius is interpolated linearly on the first latitude: 6356725 at latitude 90 and
        // 6356725 + 21412 = 6378137 at latitude 0, taken only from the first point.
        val EARTH_RADIUS = (90 - mLatitude1) * 21412 / 90 + 6356725
        // 单精度的 π/180
        mLongitude1 = mLongitude1 * 0.01745329238474369
        mLongitude2 = mLongitude2 * 0.01745329238474369
        mLatitude1 = mLatitude1 * 0.01745329238474369
        mLatitude2 = mLatitude2 * 0.01745329238474369
        // The east-west span shrinks by the cosine of the first point's latitude; the raw degree
        // value times that π constant over 180 turns it into radians, because mLatitude1 has
        // already been converted.
        var x: Double = (mLongitude2 - mLongitude1) * (EARTH_RADIUS * Math.cos(3.1415927410125732 * latitude1 / 180))
        var y: Double = (mLatitude2 - mLatitude1) * EARTH_RADIUS
        // The result is a Pythagorean distance on a local plane, for example two points 0.01° of
        // latitude apart at the equator give 0.000174533 rad × 6378137 ≈ 1113 m.
        return Math.pow((x * x + y * y).toDouble(), 0.5)
    }

    @JvmStatic
    @Throws(DecodeException::class)
    fun decode4ByteUtf8(byte0: Byte, byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultIndex: Int) {
        // Any byte that is not a continuation byte is rejected. The shift test checks the code
        // point range: lead 0xF0 with second byte 0x80 gives -16 shr 30 = -1 (below U+10000), and
        // lead 0xF4 with second byte 0x90 gives 0x40000000 shr 30 = 1 (above U+10FFFF); both
        // throw.
        if (isContinuationByte(byte1) || (((byte1 + 112) + (byte0.toInt() shl 28)) shr 30) != 0 || isContinuationByte(byte2) || isContinuationByte(byte3)) {
            throw DecodeException.invalidUtf8()
        }
        // The code point takes 3 bits from the lead byte and 6 from each trailing byte, so F0 9F
        // 98 80 gives 0x1F600.
        val codePoint = ((byte3.toInt() and 63) or ((byte0.toInt() and 7) shl 18) or ((byte1.toInt() and 63) shl 12) or ((byte2.toInt() and 63) shl 6))
        // Two chars are written, so resultArr must have room at resultIndex + 1. The high
        // surrogate is (cp ushr 10) + 0xD7C0, which equals 0xD800 + ((cp − 0x10000) shr 10); for
        // 0x1F600 that gives 0xD83D and the low half gives 0xDE00.
        resultArr[resultIndex] = (((codePoint ushr 10) + 55232).toChar())
        resultArr[resultIndex + 1] = (((codePoint and 1023) + 56320).toChar())
    }

    @JvmStatic
    @Throws(DecodeException::class)
    fun decode3ByteUtf8(byte0: Byte, byte1: Byte, byte2: Byte, resultArr: CharArray, resultIndex: Int) {
        // After lead 0xE0 (-32) the second byte must be at least 0xA0 (-96) to rule out overlong
        // forms. After lead 0xED (-19) it must be below 0xA0, which keeps out the surrogate code
        // points U+D800 to U+DFFF.
        if (isContinuationByte(byte1) || (byte0.toInt() == -32 && byte1 < -96) || (byte0.toInt() == -19 && byte1 >= -96) || isContinuationByte(byte2)) {
            throw DecodeException.invalidUtf8()
        }
        // The char is built from 4 bits of the lead byte and 6 bits from each trailing byte, so E2
        // 82 AC gives 0x20AC; one char is written.
        resultArr[resultIndex] = (((byte1.toInt() and 63) shl 6) or ((byte0.toInt() and 15) shl 12) or (byte2.toInt() and 63)).toChar()
    }

    @JvmStatic
    @Throws(DecodeException::class)
    fun decode2ByteUtf8(byte0: Byte, byte1: Byte, resultArr: CharArray, resultIndex: Int) {
        // Lead bytes below 0xC2 (-62) are rejected, which covers 0xC0 and 0xC1, since those could
        // only encode values below 0x80.
        if (byte0 < -62 || isContinuationByte(byte1)) {
            throw DecodeException.invalidUtf8()
        }
        resultArr[resultIndex] = (((byte1.toInt() and 63) or ((byte0.toInt() and 31) shl 6))).toChar()
    }

    @JvmStatic
    fun isAsciiByte(byte: Byte): Boolean {
        // Signed bytes 0 to 127 are exactly the single-byte ASCII range 0x00 to 0x7F.
        return byte >= 0
    }

    @JvmStatic
    fun isContinuationByte(byte: Byte): Boolean {
        // Returns true for any byte outside the continuation range 0x80 to 0xBF (signed -128 to
        // -65). The decoders throw when this is true for a trailing byte.
        return byte > -65
    }

    //////////////////////////////////////////////////////
    @JvmStatic
    fun closestSegmentPoint(xys: ArrayList<PooledPoint>, p: PooledPoint): Pair<Int, PooledPoint>? {
        if (xys.isEmpty() || xys.size < 2) {
            return null
        }
        var result: Pair<Int, PooledPoint>? = null
        var pretendLeastDistant: Double = 0.0
        var lastP: PooledPoint = xys[0]

        // Every segment from xys[i-1] to xys[i] is visited once, and lastP carries the previous
        // end point forward.
        for (i in 1..(xys.size - 1)) {
            var p2: PooledPoint = xys[i]

            // 最后一个点与目标点重合
            if (i == xys.size - 1 && p2 == p) {
                return Pair(i, p)
            }

            // 直接命中
            if (lastP == p) {
                return Pair(i - 1, p)
            }

            // start, end, target
            val start: PooledPoint = lastP
            val end: PooledPoint = p2
            val target: PooledPoint = p

            // 计算题目，得到最短距离，及点在线段上的位置
            var pretendDistance: Double
            var pretendResultX: Double
            var pretendResultY: Double
            val xAB = end.x - start.x
            val xSa = target.x - start.x
            val yAB = end.y - start.y
            val ySa = target.y - start.y
            // 点乘[target，start，end]
            val step: Double = xAB * xSa + yAB * ySa
            val pSquare: Double = xAB * xAB + yAB * yAB

            // A zero-length segment gives step = 0 and pSquare = 0, so it lands here and never
            // divides by zero.
            if (step <= 0) {
                // 点在线段外，在start这端
                pretendDistance = Math.sqrt(xSa * xSa + ySa * ySa)
                pretendResultX = start.x
                pretendResultY = start.y
            } else if (step >= pSquare) {
                // 点在线段外，在end这端
                var xTa = target.x - end.x
                val yTa = target.y - end.y
                pretendDistance = Math.sqrt(xTa * xTa + yTa * yTa)
                pretendResultX = end.x
                pretendResultY = end.y
            } else {
                // 点在线段上
                pretendResultX = xAB * (step / pSquare) + start.x
                pretendResultY = yAB * (step / pSquare) + start.y
                pretendDistance = Math.sqrt((target.x - pretendResultX) * (target.x - pretendResultX) + (target.y - pretendResultY) * (target.y - pretendResultY))
            }
            // 更替临时最短距离
            if (result == null) {
                pretendLeastDistant = pretendDistance
                result = Pair(i - 1, PooledPoint(pretendResultX, pretendResultY))
            } else if (pretendLeastDistant > pretendDistance) {
                pretendLeastDistant = pretendDistance
                result = Pair(i - 1, PooledPoint(pretendResultX, pretendResultY))
            }
            lastP = p2
        }
        return result
    }

    /**
     * @param dis 输入的点
     *
     * 返回结果：
     * first为道路点的index
     * second为道路点
     */
    @JvmStatic
    fun findClosestPoint(dis: LatLng?, posList: ArrayList<LatLng>?): Pair<Int, LatLng>? {
        try {
            if (dis == null || posList!!.size == 0) {
                return null
            }
            val xys = ArrayList<PooledPoint>()
            var j = 0
            // Latitude goes into x and longitude into y; the conversion back at the end reads them
            // in the same order. A list point equal to dis returns at once with its own index,
            // before the rest of the list is converted.
            for (tmp in posList) {
                val key: Double = tmp.latitude
                val value: Double = tmp.longitude
                // A point is taken from the shared pool when one is available, and only otherwise
                // is a new one created; either way its coordinates are overwritten.
                val tempP2: PooledPoint? = PooledPoint.POOL.acquire()
                val poolP2 = tempP2 ?: PooledPoint(key, value)
                poolP2.x = key
                poolP2.y = value
                xys.add(poolP2)
                if (tmp == dis) {
                    return Pair(j, dis)
                }
                j++
            }
            val key: Double = dis.latitude
            val value: Double = dis.longitude
            val tempP2: PooledPoint? = PooledPoint.POOL.acquire()
            val poolP2 = tempP2 ?: PooledPoint(key, value)
            poolP2.x = key
            poolP2.y = value
            val r = MiscUtils.closestSegmentPoint(xys, poolP2)
            if (r != null) {
                val index = r.first
                val p: PooledPoint = r.second
                // The snapped point is a fresh point, so its x and y map straight back to latitude
                // and longitude.
                val newLatLng = LatLng(p.x, p.y, true)
                return Pair(index, newLatLng)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建加载器
     */
    private const val LOADER_DEFAULT: Int = 0
    /**
     * Only these two type values have their own treatment.
     */
    private const val LOADER_ALT: Int = 1

    @JvmStatic
    fun createLoader(type: Int): CornerTreatment {
        return when (type) {
            // Unknown types fall back to RoundedCornerTreatment.
            LOADER_DEFAULT -> RoundedCornerTreatment()
            LOADER_ALT -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }
    }

    /**
     * Always returns a MonitorConfig: success is true only on HTTP 200, and message holds the
     * response or error body, or the stack trace of any exception.
     */
    @JvmStatic
    fun uploadToOss(
        region: String,
        accessKeyId: String?,
        accessKeySecret: String?,
        stsToken: String?,
        bucket: String?,
        objectKey: String?,
        fileData: ByteArray?,
    ): MonitorConfig {
        var region = region
        val st = System.currentTimeMillis()
        val m = MonitorConfig(4, false)
        m.success = false
        m.message = ""

        // A null payload returns before any signing or network work.
        if (fileData == null) {
            m.success = false
            m.message = "OSSFile Empty"
            return m
        }

        // The signed URL is given an expiry 15 minutes ahead. buildOssSignedUrl uses this date
        // only when it has no cached server-time offset.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 15)
        val date = calendar.time
        var bb = StringBuilder()

        var code = -1
        var presignedUrl = ""
        var headerFields = ""
        var headerFieldsString = ""
        var activeConnection: HttpURLConnection? = null
        region = region.trim()
        var isRegion = region.lowercase()
        if (!isRegion.startsWith("http")) {
            region = "https://" + region
        }

        try {
            presignedUrl = buildOssSignedUrl(accessKeyId, accessKeySecret, stsToken, region, bucket, objectKey, date)
            m.url = presignedUrl
            val url = URL(presignedUrl)

            val connection = url.openConnection() as HttpURLConnection
            activeConnection = connection
            // Connect and read timeouts are both 15 seconds, set in milliseconds.
            connection.readTimeout = 1000 * 15
            connection.connectTimeout = 1000 * 15
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "")

            val os = connection.outputStream
            // use closes the output stream after writing, and the request is sent before
            // responseCode is read.
            os.use {
                os.write(fileData)
                os.flush()
            }

            code = connection.responseCode
            // A 200 reply reads the normal body and any other code reads the error body; either is
            // collected into bb and becomes the message.
            val isInputStream = if (code == 200) {
                connection.inputStream
            } else {
                connection.errorStream
            }
            val reader = BufferedReader(InputStreamReader(isInputStream))
            reader.use {
                while (true) {
                    val line = reader.readLine() ?: break
                    bb.append(line)
                }
            }
            val fields = connection.headerFields
            if (fields != null) {
                headerFields = fields.toString()
            }
            headerFieldsString = headerFields
        } catch (e: Exception) {
            bb.append(RecordService.getStackTraceString(e))
        } finally {
            // The connection is released on every path, including exceptions.
            activeConnection?.disconnect()
        }
        val error = bb.toString()
        // Any status other than 200, including other 2xx codes, counts as failure.
        val isSuccess = code == 200
        m.success = isSuccess
        m.message = error
        val cost = System.currentTimeMillis() - st

        RecordService.getInstance().recordEvent(
            2,
            if (isSuccess) "ossHttpUploadSuccess" else "ossHttpUploadFileError",
            // 只记录不含签名和令牌的地址
            "presignedUrl", presignedUrl.substringBefore("?"),
            "endPoint", region,
            "bucketName", bucket,
            "fileName", objectKey,
            "code", code.toString(),
            "message", error,
            "headerFields", headerFieldsString,
            "uploadCost", cost.toString()
        )
        return m
    }


    /**
     * 签名方法
     * @param accessKeyId   osskeyID
     * @param accessKeySecret  osssecret
     * @param stsToken token
     * @param region  endpoint地址
     * @param bucket  bucket名
     * @param fileName 文件名称
     * @param exp 过期时间
     * @return java.lang.String
     */
    @JvmStatic
    @Throws(
        UnsupportedEncodingException::class,
        URISyntaxException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Returns endpoint/fileName with Expires, OSSAccessKeyId, Signature and security-token in the
     * query string. A null accessKeySecret throws at the !! below.
     */
    fun buildOssSignedUrl(accessKeyId: String?,
                          accessKeySecret: String?,
                          stsToken: String?,
                          region: String,
                          bucket: String?,
                          fileName: String?,
                          exp: Date): String {
        var method = "PUT"
        var getHTTPMethod = method
        var getBucketName = bucket
        var getResourcePath = fileName
        var getEndPoint = region
        var expiration: String
        val configManager = ConfigManager.getInstance()
        var expires = configManager.ossExpires
        // -1 means no expiry is cached yet. Once set from the server time, it holds the seconds
        // from the device clock to fifteen minutes past the server clock, so every later call
        // signs its own time plus that. Example: sysTime 2000000 ms read at device time 1990 s
        // gives 2000 + 900 - 1990 = 910 seconds.
        if (expires == -1L) {
            val verifyInfo: AndroidClientConfig? = configManager.getClientConfig()
            if (verifyInfo != null) {
                val sceneEnv: SceneEnv? = verifyInfo.getSceneEnv()
                if (sceneEnv != null) {
                    try {
                        val serverTime = sceneEnv.sysTime.toLong()
                        if (serverTime != 0L) {
                            configManager.ossExpires = serverTime / 1000 + 60 * 15 - System.currentTimeMillis() / 1000
                        } else {
                            RecordService.getInstance().recordEvent(
                                    3,
                                    "ossExpiresException",
                                    "errMsg",
                                    "sysTime is null")
                        }
                    } catch (t: Throwable) {
                        RecordService.getInstance().recordEvent(
                            3,
                            "ossExpiresException",
                            "errMsg",
                            RecordService.getStackTraceString(t)
                        )
                    }
                }
            }
            // Reading ossExpires again picks up a value just stored. If the server time was
            // missing, zero or failed, it stays -1 and the next call tries again.
            expires = configManager.ossExpires
        }
        // When no expiry is cached (server time missing, zero or failed), the caller's date is
        // used, in epoch seconds.
        if (expires != -1L) {
            expiration = (System.currentTimeMillis() / 1000 + expires).toString()
        } else {
            expiration = (exp.time / 1000).toString()
        }
        val resourcePath = "/$getBucketName/"
        // The signed string is the method, two empty fields, the expiry in epoch seconds, then
        // /bucket/fileName with the security token as a query. The same expiration value goes into
        // the Expires parameter, so both must match.
        val stringToSign = "$getHTTPMethod\n\n\n$expiration\n$resourcePath$getResourcePath?security-token=$stsToken"
        // Both the key and the message are turned into bytes with Kotlin's default UTF-8 charset.
        val signingKey = SecretKeySpec(accessKeySecret!!.toByteArray(), "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        val rawHmac = mac.doFinal(stringToSign.toByteArray())
        val signature = SharedUtils.base64(rawHmac)
        // LinkedHashMap keeps the insertion order, so the query always reads Expires,
        // OSSAccessKeyId, Signature, security-token. A null value writes only the encoded name,
        // without "=".
        val queries: MutableMap<String, String?> = LinkedHashMap()
        queries["Expires"] = expiration
        queries["OSSAccessKeyId"] = accessKeyId
        queries["Signature"] = signature
        queries["security-token"] = stsToken
        var canonicalizedQueryString: String? = null
        if (queries.isNotEmpty()) {
            val sb = StringBuilder()
            var first = true
            for ((key, value) in queries.entries) {
                val paramName = key
                val paramValue = value
                if (!first) {
                    sb.append("&")
                }
                sb.append(urlEncode(paramName))
                if (paramValue != null) {
                    sb.append("=").append(urlEncode(paramValue))
                }
                first = false
            }
            canonicalizedQueryString = sb.toString()
        }
        val uri = URI(getEndPoint)
        val endpoint = StringBuffer()
        endpoint.append(uri.scheme + "://")
        val incompleteHost: String? = uri.host
        val completeHost = StringBuffer().append(getBucketName).append(".").append(incompleteHost).toString()
        endpoint.append(completeHost)
        val port = uri.port
        endpoint.append(if (port != -1) ":$port" else "")
        endpoint.append(uri.path)

        var endpointUr = URI(endpoint.toString()).toString()
        // The slash is added only when missing, so an endpoint path that already ends in "/" does
        // not get a double slash before the file name.
        if (!endpointUr.endsWith("/")) {
            endpointUr += "/"
        }
        endpointUr += getResourcePath

        return "$endpointUr?$canonicalizedQueryString"
    }

    /**
     * Returns [element] if its key equals [key], otherwise null.
     */
    @JvmStatic
    fun getElementByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key != key) null else element

    /**
     * Returns [EmptyCoroutineContext] if the key of [element] equals [key], otherwise [element].
     */
    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    @JvmStatic
    // 获取用户信息
    fun requestUserProfile(context: Context, clientId: String?, clientSignature: String?, userCallback: UserCallback?) {
        // Retrofit's enqueue runs the request asynchronously, and the result reaches the given
        // callback. That callback is the fully qualified
        // com.cynoria.user.activity.UserInfoCallback, not the app.location3 one imported above.
        ApiManager.getApiService(context, UserApiService::class.java)
            .getUserInfo().enqueue(
                com.cynoria.user.activity.UserInfoCallback(
                    context,
                    clientSignature,
                    context,
                    clientId,
                    userCallback
                )
            )
    }

    @JvmStatic
    // 获取用户信息
    fun requestAppConfig(context: Context) {
        // The same getUserInfo call as requestUserProfile, but the reply goes to a
        // UserLocationCallback that is cast to the response type.
        ApiManager.getApiService(context, UserApiService::class.java)
            .getUserInfo().enqueue(
                UserLocationCallback(
                    context,
                    context,
                    1,
                ) as Callback<ApiResponse<User>>
            )
    }

    @JvmStatic
    fun requestWithLongId(context: Context, userId: Long?, userCallback: UserCallback?, channel: Int) {
        // Looks up a user by id and channel. It uses the same callback class as
        // requestDefaultInfo, but passes 1 as the last argument where requestDefaultInfo passes 0.
        ApiManager.getApiService(context, UserApiService::class.java)
            .getUserInfoById(userId, channel).enqueue(
            UserInfoCallback(
                context,
                context,
                userCallback,
                1
            ) as Callback<ApiResponse<User>>
        )
    }

    @JvmStatic
    fun requestDefaultInfo(context: Context, userCallback: UserCallback?) {
        ApiManager.getApiService(context, UserApiService::class.java)
            .getUserInfo().enqueue(
                UserInfoCallback(
                    context,
                    context,
                    userCallback,
                    0
                ) as Callback<ApiResponse<User>>
            )
    }

    @JvmStatic
    // 更新阴影高度
    fun updateShadowElevation(view: View, drawable: MaterialShapeDrawable) {
        // Nothing is recalculated when elevation overlay is off on the drawable.
        if (drawable.isElevationOverlayEnabled) {
            // 计算总的阴影高度
            var elevation = 0f
            var parent: ViewParent? = view.parent
            // The loop adds the elevation of every View ancestor until the parent is no longer a
            // View; for example, a parent at 4 and a grandparent at 2 give 6.
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }

            // The value is written only when it changes, so repeated refreshes with the same
            // layout do not touch the drawable.
            if (drawable.parentAbsoluteElevation != elevation) {
                drawable.parentAbsoluteElevation = elevation
            }
        }
    }

    @JvmStatic
    // 刷新阴影高度
    fun refreshElevation(view: ViewGroup) {
        // Backgrounds of any other type, and a null background, are left alone.
        val background: Drawable? = view.background
        if (background is MaterialShapeDrawable) {
            // 直接刷新阴影的偏移高度
            updateShadowElevation(view, background)
        }
    }

    @JvmStatic
    // 设置背景Elevation
    fun setBackgroundElevation(view: ViewGroup, newElevation: Float) {
        val background: Drawable? = view.background
        // Other background types ignore the new elevation.
        if (background is MaterialShapeDrawable) {
            background.setElevation(newElevation)
        }
    }

    @JvmStatic
    fun tableSizeFor(dataLength: Int, loadFactor: Double): Int {
        // The capacity is ceil(dataLength / loadFactor), plus one when that exactly equals
        // dataLength, as with a load factor of 1: 8 elements then give 9.
        val arrayLength =
            if (Math.ceil((dataLength.toDouble() / loadFactor).toDouble()).toLong() == dataLength.toLong()) Math.ceil((dataLength.toDouble() / loadFactor).toDouble())
                .toLong() + 1 else Math.ceil(
                (dataLength.toDouble() / loadFactor).toDouble()
            ).toLong()
        // The shift-or chain copies the highest set bit of arrayLength - 1 into every lower bit,
        // so n + 1 is the next power of two at or above arrayLength. For example, 10 elements at
        // load factor 0.75 give 14, then 13, then 15, then 16.
        var n: Long = arrayLength - 1
        n = n or (n shr 1)
        n = n or (n shr 2)
        n = n or (n shr 4)
        n = n or (n shr 8)
        n = n or (n shr 16)
        n = n or (n shr 32)
        // The minimum is 4, so 0 elements (1, then n = 0) still get 4 slots.
        val targetArraySize: Long = if (n < 4) 4 else n + 1
        // 上限为 1 shl 30
        if (targetArraySize > 1073741824) {
            throw RuntimeException(
                String.format(
                    Locale.ROOT,
                    "Maximum array size exceeded for this load factor (elements: %d, load factor: %f)",
                    dataLength,
                    loadFactor
                )
            )
        }
        return targetArraySize.toInt()
    }

    @JvmStatic
    fun createLoadingDialog(context: Context, content: String?): Dialog {
        // The dialog cannot be dismissed by back or by an outside touch, so the caller must
        // dismiss it.
        val dialog: Dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A null or empty content keeps the layout's own text. A missing R.id.text view is skipped
        // by the safe call.
        if (!TextUtils.isEmpty(content)) {
            val textView = dialog.findViewById<View>(R.id.text) as TextView?
            textView?.text = content
        }
        return dialog
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun urlEncode(text: String?): String {
        // A null value encodes to an empty string, so buildOssSignedUrl writes "name=" for it.
        if (text == null) return ""
        // URLEncoder uses form encoding, which turns spaces into "+" and leaves "*" as it is. A
        // literal "+" in the input is already "%2B" at this point, so the first replace only
        // affects spaces; for example, "a b*" becomes "a%20b%2A".
        return URLEncoder.encode(text, "utf-8")
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("~", "%7E")
            .replace("/", "%2F")
    }
}
