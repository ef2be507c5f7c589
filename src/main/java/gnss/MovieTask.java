package gnss;

import android.net.Uri;

import app.common.MultiTypeHandler;

/** 指定影片导出工作。 */
public final class MovieTask {

    /** 体现位置。 */
    public Uri uri;

    /** 体现活动。 */
    public MovieAction action;

    /** 体现处理程序。 */
    public MultiTypeHandler handler;
}
