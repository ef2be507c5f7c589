package app.live.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.network.RetrofitClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the live-dialog tests share: answers on the main looper as on a device, and a laid-out list row. */
public final class LiveDialogTestSupport {
    private LiveDialogTestSupport() {
    }


    /** The row view at a position once the list is laid out on a phone-sized area. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
