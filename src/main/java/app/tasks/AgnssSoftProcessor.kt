/*
 * Runs a software AGNSS fix from a task's raw GNSS measurements, reports and counts the outcome,
 * and delivers the resulting location to the task's callback. It also walks a heap instance's
 * class chain to turn its non-null reference fields into sorted entries. requestAgnss drives the
 * solver path: it throttles, updates the good-epoch streak through updateGoodEpochCount, picks a
 * solve mode, reports, then calls sendRgmData. The three instance fields are shared by both paths
 * with different meanings, so changing how one path writes them changes the other's behaviour.
 */
package app.tasks

import android.os.Build
import app.common2.AppHelper
import app.context.ContextUtils
import app.flow.ApiResponseCallback
import app.flow.DecodeState
import app.flow.FieldMapper
import app.flow.FlowProcessor
import app.flow.StatsUtil
import app.kickout.AccountListCallback
import app.util2.CommonUtils
import app.bridge.MultiComparator
import com.amap.location.support.bean.location.AmapLocation
import gnssbean.RgmData
import gnss3.AgnssSolver
import gnss3.GnssMeasurementsEvent
import map.util.MapUtils
import report.FileNameUtil
import util.LocationUtil
import agnss.AgnssConfig
import gnss.algo.AlgoTask
import logging.LogConfig
import shark.HeapObject
import shark.HeapObject.HeapClass
import shark.HeapObject.HeapInstance
import shark.IgnoredReferenceMatcher
import shark.PrimitiveType
import shark.ReferenceMatcher
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class AgnssSoftProcessor : FlowProcessor {

    /**
     * Used by requestAgnss as the last delivered location and by decodeFields as a map from class
     * name to field matchers, so both uses must agree on what it holds.
     */
    var lastResult: Any? = null
    /**
     * Time of the last accepted request in milliseconds; decodeFields instead treats it as the
     * object id of the class where the hierarchy walk stops.
     */
    var lastRequestTime: Long = 0
    /**
     * Run of consecutive epochs with at least 10 qualifying measurements; decodeFields also uses
     * it as the minimum instance byte size.
     */
    var goodEpochCount = 0

    companion object {
        @JvmStatic
        fun sendRgmData() {
            if (MapUtils.cacheInstance == null) return

            try {
                val rtkSolution = AgnssSolver.rtkSolution
                val rgmData = RgmData()
                rgmData.rgmfSats = ArrayList()

                if (rtkSolution != null) {
                    rgmData.tickTime = rtkSolution.b
                    rgmData.satNum = 0
                    try {
                        rgmData.valid = true
                    } catch (e: Exception) {
                        CommonUtils.logThrowable("SoftRgm", e)
                        rgmData.valid = false
                    }
                }

                // Only data that is marked valid and has a positive satellite count is serialized;
                // anything else ends here without a log.
                if (!rgmData.valid || rgmData.satNum <= 0) return

                val serialized = LocationUtil.serialize(rgmData)
                if (serialized != null) {
                    // Payloads of 520192 bytes or more are rejected with an error log instead of
                    // being passed on.
                    if (serialized.size < 520192) {
                        MapUtils.cacheInstance!!
                    } else {
                        CommonUtils.logErrorRaw("gnssalgo", "onDataReport transfer too much data, size:" + serialized.size)
                    }
                }
            } catch (e: Exception) {
                CommonUtils.logThrowable("gnssalgo", e)
            }
        }
    }

    /**
     * The cast throws ClassCastException for any HeapObject that is not an instance.
     */
    override fun decode(node: HeapObject): Sequence<StatsUtil> = decodeFields(node as HeapInstance)

    fun updateGoodEpochCount(events: CopyOnWriteArrayList<GnssMeasurementsEvent>) {
        // Uses only the newest event, so the list must be non-empty; requestAgnss checks this
        // before calling.
        val event = events[events.size - 1]
        val measurements = event.measurementList
        val clock = event.clock

        var validCount = -1
        // validCount stays -1 below API level O or when the measurements or clock are missing,
        // which resets the streak below.
        if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O && measurements != null && clock != null && clock.a(4) && clock.a(8)) {
            validCount = 0
            for (measurement in measurements) {
                val state = measurement.state
                // A measurement counts if state bit 8 or 128 is set, C/N0 is above 20 dB-Hz, and
                // its time uncertainty times the speed of light is under 50 m; for example, 100 ns
                // gives about 30 m and passes.
                if (((state and 8) > 0 || (state and 128) > 0) &&
                    measurement.cn0DbHz > 20.0 &&
                    (measurement.receivedSvTimeUncertaintyNanos * 2.99792458E8 * 1.0E-9) < 50.0) {
                    validCount++
                }
            }
        }

        // Twelve qualifying measurements extend the streak by one, while nine reset it to zero.
        if (validCount >= 10) goodEpochCount++ else goodEpochCount = 0
    }

    fun requestAgnss(req: AlgoTask?) {
        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O) return

        // Throws a NullPointerException outside the try block if the monitor is null.
        ContextUtils.monitor!!
        val currentTime = System.currentTimeMillis()
        // Throttles only after a location has been delivered: with a last request at 10000 ms and
        // now at 13000 ms, 3000 < 5000 and the call is dropped.
        if ((lastResult as AmapLocation?) != null && (currentTime - lastRequestTime).toFloat() < 5000.0f) return

        // Set before solving, so failed or empty attempts also restart the 5-second window.
        lastRequestTime = currentTime

        try {
            val events = req!!.measurements ?: return
            if (events.size <= 0) return

            FileNameUtil.count("request_agnss_soft_count")

            val receiverState = req.location
            val agnssLocation = req.fixLocation
            val method = AgnssConfig.solveMode
            // Mode 6 is used only after at least 5 good epochs in a row; until then the solver
            // runs in mode 4.
            val result = if (method == 6) {
                updateGoodEpochCount(events)
                if (goodEpochCount >= 5) {
                    AgnssSolver.locate(AgnssConfig.solveMode, lastRequestTime, events, receiverState, agnssLocation)
                } else {
                    AgnssSolver.locate(4, lastRequestTime, events, receiverState, agnssLocation)
                }
            } else {
                AgnssSolver.locate(method, lastRequestTime, events, receiverState, agnssLocation)
            } ?: return

            val loc = result.status
            // Buckets the first two status values; status [-2, 3] gives 23 and counts stat 100323.
            val gridIdx = Math.abs(loc[0]) * 10 + Math.abs(loc[1])
            com.bumptech.glide.SharedUtils.countStat(100300 + gridIdx)

            val isValid = AgnssSolver.isValidResult(result.status)
            val reportMode = AgnssConfig.reportMode
            if (reportMode != 0 || isValid) {
                // Measurements are attached only in report mode 2 or for a valid result, and the
                // reference fix only when the result's reference source is 1.
                val reportedEvents = if (reportMode == 2 || isValid) events else null
                val ref = if (result.referenceSource == 1) agnssLocation else null
                AppHelper.reportGnssSampleWithLocation(currentTime, result, reportedEvents, receiverState, req.unixTime, req.tickTime, ref)
            }

            // Runs for every non-null solver result, even when no location follows.
            sendRgmData()

            if (result.location == null) return

            com.bumptech.glide.SharedUtils.countStat(100525 + result.solutionState)

            val listener = req.callback
            if (listener != null) {
                FileNameUtil.count("agnss_soft_count")
                // At log level 8 the newest event's Unix and tick times are attached to the
                // location for tracing.
                if (LogConfig.level == 8) {
                    result.location.g(events[events.size - 1].unixTimeMillis, "eventUnixTime")
                    result.location.g(events[events.size - 1].tickTime, "eventTickTime")
                }
                result.location.g(1, "softGnssType")
                listener.onResult(-1, result.location)
                // Stored only after a callback receives it, which arms the throttle for later
                // calls.
                lastResult = result.location
            }
        } catch (e: Exception) {
            CommonUtils.logThrowable("gnssalgo", e)
        }
    }

    fun decodeFields(node: HeapInstance): Sequence<StatsUtil> {
        val type = node.instanceClassName
        // Skips wrapper types, strings, and instances no larger than goodEpochCount bytes.
        if (node.isPrimitiveWrapper ||
            node.instanceClassName == "java.lang.String" ||
            node.instanceClass.instanceByteSize <= goodEpochCount
        ) {
            return emptySequence()
        }

        val cachedFields: MutableMap<String, ReferenceMatcher> = LinkedHashMap()
        val contexts = ArrayList<HeapClass>()
        var ctx: HeapClass? = node.instanceClass
        // Collects the class chain from subclass upward, stopping before the class whose id equals
        // lastRequestTime.
        while (ctx != null && ctx.objectId != lastRequestTime) {
            contexts.add(ctx)
            ctx = ctx.superclass
        }

        for (c in contexts) {
            val map = (lastResult as LinkedHashMap<Any?, Any?>)[c.name] as Map<String, ReferenceMatcher>?
            if (map != null) {
                for (entry in map.entries) {
                    val key = entry.key
                    val item = entry.value
                    // Subclasses are visited first, so a subclass's matcher wins over a superclass
                    // matcher with the same field name.
                    if (!cachedFields.containsKey(key)) {
                        cachedFields[key] = item
                    }
                }
            }
        }

        val ref = node.graph
        // Created once on first use without locking, so this must not be shared across threads.
        val stateRef = lazy(LazyThreadSafetyMode.NONE, AccountListCallback(2, node, ref))
        val fields = ArrayList<Pair<String, StatsUtil>>()

        var offset = 0
        for (c in contexts) {
            for (tag in c.readRecordFields()) {
                // Type 2 fields are references; the bytes of primitive fields read since the last
                // reference are skipped here before reading the id.
                if (tag.type == 2) {
                    val state = stateRef.value as DecodeState
                    state.position += offset
                    val state2 = stateRef.value as DecodeState
                    val value = state2.buffer
                    val len = state2.idSize
                    // Big-endian reference ID of the configured byte length
                    val id = when (len) {
                        1 -> {
                            val pos = state2.position
                            state2.position += 1
                            value.fieldValues[pos].toLong()
                        }
                        2 -> {
                            val pos = state2.position
                            state2.position += 2
                            (value.fieldValues[pos].toLong() and 0xFFL shl 8) or
                                (value.fieldValues[pos + 1].toLong() and 0xFFL)
                        }
                        4 -> {
                            val pos = state2.position
                            state2.position += 4
                            ((value.fieldValues[pos].toInt() and 0xFF shl 24) or
                                (value.fieldValues[pos + 1].toInt() and 0xFF shl 16) or
                                (value.fieldValues[pos + 2].toInt() and 0xFF shl 8) or
                                (value.fieldValues[pos + 3].toInt() and 0xFF)).toLong()
                        }
                        8 -> {
                            val pos = state2.position
                            state2.position += 8
                            (value.fieldValues[pos].toLong() and 0xFFL shl 56) or
                                (value.fieldValues[pos + 1].toLong() and 0xFFL shl 48) or
                                (value.fieldValues[pos + 2].toLong() and 0xFFL shl 40) or
                                (value.fieldValues[pos + 3].toLong() and 0xFFL shl 32) or
                                (value.fieldValues[pos + 4].toLong() and 0xFFL shl 24) or
                                (value.fieldValues[pos + 5].toLong() and 0xFFL shl 16) or
                                (value.fieldValues[pos + 6].toLong() and 0xFFL shl 8) or
                                (value.fieldValues[pos + 7].toLong() and 0xFFL)
                        }
                        else -> throw IllegalStateException("ID Length must be 1, 2, 4, or 8")
                    }

                    // An id of zero is a null reference and produces no entry.
                    if (id != 0L) {
                        val cpid = c.instanceFieldName(tag)
                        var existing = cachedFields[cpid]
                        // Fields matched as ignored are dropped; others record whether any matcher
                        // applied.
                        if (existing !is IgnoredReferenceMatcher) {
                            val entry = StatsUtil(id, existing != null, ApiResponseCallback(cpid, c.objectId, existing, 1))
                            fields.add(Pair(cpid, entry))
                        }
                    }
                    // The read already moved the position past this reference, so the pending skip
                    // starts again from zero.
                    offset = 0
                } else {
                    val size = when (tag.type) {
                        2 -> ref.identifierByteSize
                        PrimitiveType.BOOLEAN.hprofType -> 1
                        PrimitiveType.CHAR.hprofType -> 2
                        PrimitiveType.FLOAT.hprofType -> 4
                        PrimitiveType.DOUBLE.hprofType -> 8
                        PrimitiveType.BYTE.hprofType -> 1
                        PrimitiveType.SHORT.hprofType -> 2
                        PrimitiveType.INT.hprofType -> 4
                        PrimitiveType.LONG.hprofType -> 8
                        else -> throw IllegalStateException("Unknown type ${tag.type}")
                    }
                    // Primitive sizes add up until the next reference field consumes them; an
                    // unknown type aborts the whole decode.
                    offset += size
                }
            }
        }

        if (fields.size > 1) {
            val comparator = MultiComparator(12)
            if (fields.size > 1) {
                Collections.sort(fields, comparator)
            }
        }

        // Mapping is lazy and runs as the sequence is consumed.
        return fields.asSequence().map(FieldMapper.INSTANCE)
    }
}
