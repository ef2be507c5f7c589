/*
 * Callback set for a WheelView: selection of an item at a position, scroll start, ongoing scroll
 * with the old scroll value, and scroll finish.
 */
package app.wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * 滚轮滑动监听
 */
public interface WheelScrollListener {

    void onItemSelected(WheelView wheelView, int position);

    void onScrollingStarted();

    void onScrollingFinished();

    void onScrolling(WheelView wheel, int oldScrollValue);
}
