/*
 * Turns one input into a ScheduledAction, or into null, with the conversion picked by mode, and
 * puts the mapper itself into the payload of the action it builds. The TimelineSource constructor
 * fixes mode at 2, which takes the else branch. The callback constructor lets its caller choose
 * the mode, and mode 1 reads its track and entry ids from that callback. Modes 0 and 1 give null
 * when no time is found, while the else branch always builds an action with true as its second
 * argument.
 */
package app.flow

import app.bridge.MultiTypeHolder
import app.download.ActionDispatcher
import app.timeline.TimelineFrame
import app.timeline.TimelineKey
import app.timeline.TimelineSource
import app.timeline.TimelineTrack

class ResultMapper private constructor(
    val mode: Int,
    val timestamp: Long,
    val source: Any
) : (Any?) -> Any? {

    constructor(timestamp: Long, source: TimelineSource) : this(2, timestamp, source)

    constructor(source: BaseCallback, timestamp: Long, mode: Int) : this(mode, timestamp, source)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val key = p1 as TimelineKey
                return if (key.hasTime()) {
                    val time = key.getTime()!!
                    ScheduledAction(time, false, MultiTypeHolder(this))
                } else {
                    null
                }
            }

            1 -> {
                // Each element arrives paired with its position, and that index is passed into the
                // payload next to this mapper.
                val (index, value) = p1 as IndexedValue<*>
                val track = value as TimelineTrack
                val callback = this.source as MemberListCallback
                val entry = track.find(callback.trackId, callback.entryId)!!
                val startTime = entry.timing.getStartTime()
                return if (startTime == null) {
                    null
                } else ScheduledAction(startTime.toLong(), false, com.google.android.flexbox.UploadClientConfig(this, index, 7))
            }

            else -> {
                val frame = p1 as TimelineFrame
                return ScheduledAction(frame.time, true, ActionDispatcher(17, this))
            }
        }
    }
}
