/*
 * Static helpers for text timestamps, countdown text and the day limits of date wheel pickers. The
 * class is abstract and has no instance members, so everything is called on the class itself. Each
 * formatting method builds its own SimpleDateFormat in the default locale and time zone.
 * formatDuration splits a millisecond count into days, hours, minutes and seconds, and uses
 * coarser units only once the value reaches them.
 */
package app.util;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtils implements Serializable {

    public static String currentTimestamp() {
        Date date = new Date(System.currentTimeMillis());
        // Produces 14 digits, for example "20240105093007", with a 24-hour clock and zero padding
        // on every field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    public static String formatNow(String format) {
        Date date = new Date();
        // Any pattern SimpleDateFormat accepts works here; an invalid one throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatDuration(long duration) {
        // Zero and negative durations both count as finished and return a fixed end-of-timer text.
        if (duration <= 0L) {
            return "计时结束";
        } else if (duration < 60000L) {
            // Whole seconds, truncated, so 59999 gives "59s".
            return (duration / 1000L) + "s";
        } else if (duration < 60000L * 60L) {
            // Minutes and seconds without zero padding, so 125000 gives "2:5".
            return duration / 60000L + ":" + (duration % 60000L) / 1000L;
        } else if (duration < 60000L * 60L * 24L) {
            // 3725000 is 1 hour, 2 minutes and 5 seconds, giving "1小时2分5秒".
            return (duration / (60L * 60000L)) + "小时" + (duration % (60L * 60000L)) / 60000L + "分" +
                    (duration % 60000L) / 1000L + "秒";
        } else {
            // 90061000 is one day (86400000) plus 3661000, giving "1天1小时1分1秒".
            return (duration / (60L * 60000L * 24L)) + "天" +
                    (duration % (60L * 60000L * 24L)) / (60L * 60000L) + "小时" +
                    (duration % (60L * 60000L)) / 60000L + "分" +
                    (duration % 60000L) / 1000L + "秒";
        }
    }


    /** One calendar day for the date wheels (month 1-12). */
    public static DateEntity of(int year, int month, int day) {
        // Month is passed unchanged, so callers must use 1 to 12, not Calendar's zero-based
        // months.
        return DateEntity.target(year, month, day);
    }

    /** The current day, the latest a date wheel offers when nothing later may be picked. */
    public static DateEntity today() {
        return DateEntity.today();
    }

    /** Earliest day the bill date wheels offer: one year before today. */
    public static DateEntity startDate() {
        // Uses the default time zone; Calendar.add clamps the day when it is missing in the
        // earlier year, so 29 February becomes 28 February.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.YEAR, -1);
        // Calendar.MONTH is zero-based, so adding 1 converts it to the 1-12 month that DateEntity
        // takes.
        return DateEntity.target(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
