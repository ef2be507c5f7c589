/*
 * Turns Android gesture callbacks into map actions. A one-finger double tap zooms in one step at
 * the tap point, and a double tap followed by a vertical drag zooms continuously. A fling queues
 * an inertia animation, and a long press either starts dragging a draggable marker or notifies map
 * long-click listeners. A confirmed single tap is offered to markers, overlays and POIs before the
 * map itself. Shared state lives on the TouchDispatcher: gestureDone records a drag since onDown,
 * and long press on its GestureDetector is switched off while a double-tap gesture runs.
 */
package app.map;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.animation.AnimationStyle;
import app.animation.FlingAction;
import app.listener.MapTapListener;
import app.listener.MarkerDragListener;
import app.camera.ScaleEvent;
import app.common.MultiTypeHandler;
import app.overlay.Overlay;
import app.overlay.PointOverlay;
import geom.point.PooledPoint;
import app.runtime.SwitchTask;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

import java.util.List;

public final class MapGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Gives access to the map core, the GestureDetector and the touch counters and flags that
     * decide whether a gesture may run.
     */
    public final TouchDispatcher gestureHost;
    /**
     * Largest pointer count seen during the current double-tap gesture; any value other than 1
     * makes onDoubleTapEvent ignore the gesture.
     */
    public int pointerCount;
    /**
     * Y of the point where the last drag-zoom step was sent, so each step measures only the
     * movement since then.
     */
    public float lastY;
    /**
     * Uptime in milliseconds of the double-tap down, used to tell a quick second tap from a drag.
     */
    public long lastDownTime;

    public MapGestureListener(TouchDispatcher host) {
        this.gestureHost = host;
        this.pointerCount = 0;
        this.lastY = 0.0f;
        this.lastDownTime = 0;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // 检测到双击
        this.gestureHost.gestureDetector.setIsLongpressEnabled(false);
        this.pointerCount = e.getPointerCount();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // 检测到双击事件
        boolean isScaleOver = false;
        // Keeps the maximum, so a second finger joining mid-gesture stops zoom handling for the
        // rest of that gesture.
        if (this.pointerCount < e.getPointerCount()) {
            this.pointerCount = e.getPointerCount();
        }
        // 取得事件类型
        int boundAction = e.getAction() & MotionEvent.ACTION_MASK;
        if (this.pointerCount != 1) {
            isScaleOver = false;
        }
        else {
            // Throws if the core or its surface is null; the exception is logged and handling
            // continues.
            try {
                this.gestureHost.core.surface.getClass();
            } catch (Throwable ex) {
                ErrorLog.log("GLMapGestrureDetector", "onDoubleTapEvent", ex);
                ex.printStackTrace();
            }
            if (boundAction == MotionEvent.ACTION_DOWN) {
                // 记录双击按下时的位置
                e.getX();
                e.getY();
                this.gestureHost.core.getClass();
                // Setting lastY before the opening scale event lets the first move measure from
                // the down position.
                this.lastY = e.getY();
                // 开始缩放动画
                this.gestureHost.core.addGestureMessage(ScaleEvent.create(100, 1.0f, 0, 0));
                this.lastDownTime = SystemClock.uptimeMillis();
            }
            else if (boundAction == MotionEvent.ACTION_MOVE) {
                // 双击后上下拖动时缩放
                this.gestureHost.gestureDone = true;
                float dy = this.lastY - e.getY();
                // Moves under 20 pixels are accumulated rather than sent, since lastY only
                // advances after a step is sent.
                if (Math.abs(dy) >= 20) {
                    e.getX();
                    e.getY();
                    this.gestureHost.core.getClass();
                    LocationClientCore client = this.gestureHost.core;
                    // Dragging up gives a positive scale. With mapHeight 1000, a 50-pixel move up
                    // gives dy 50 and scale 0.2, and the same move down gives -0.2; a drag the
                    // full map height is worth 4.
                    float scale = 4 * dy / client.mapHeight;
                    if (dy > 0) {
                        client.addGestureMessage(ScaleEvent.create(101, scale, 0, 0));
                    } else {
                        client.addGestureMessage(ScaleEvent.create(101, scale, 0, 0));
                    }
                    this.lastY = e.getY();
                }
            }
            else {
                // 双击拖动结束
                e.getX();
                e.getY();
                this.gestureHost.core.getClass();
                // Every action other than down and move ends the sequence here, including up and
                // cancel: long press is re-enabled and the closing scale event is sent.
                this.gestureHost.gestureDetector.setIsLongpressEnabled(true);
                // 结束缩放动画
                this.gestureHost.core.addGestureMessage(ScaleEvent.create(102, 1.0f, 0, 0));
                if (boundAction == MotionEvent.ACTION_UP) {
                    this.gestureHost.core.setGestureState(3);
                    long tapInterval = SystemClock.uptimeMillis() - this.lastDownTime;
                    // 未拖动或按下时间很短时，按双击放大处理
                    if (!this.gestureHost.gestureDone || tapInterval < 200) {
                        LocationClientCore client = this.gestureHost.core;
                        if (client.gesturesEnabled) {
                            int pointX = (int) e.getX();
                            int pointY = (int) e.getY();
                            if (client.gesturesEnabled) {
                                // The level is truncated before the check, so 19.7 becomes 19 and
                                // still allows one more step, while 20 or above does nothing.
                                float level = (int) client.getZoomLevel();
                                client.mapConfig.getClass();
                                if (level < 20.0f) {
                                    try {
                                        // 使用自定义中心时不指定放大点
                                        if (client.useCustomCenter) {
                                            CameraUpdate update = new CameraUpdate(1);
                                            update.rotation = 1.0F;
                                            update.anchor = null;
                                            client.changeCamera(update);
                                        } else {
                                            // 以点击位置为中心进行放大
                                            client.surface.getClass();
                                            Point zoomCenter = client.zoomPoint;
                                            zoomCenter.x = pointX;
                                            zoomCenter.y = pointY;
                                            CameraUpdate update = new CameraUpdate(1);
                                            update.rotation = 1.0F;
                                            update.anchor = zoomCenter;
                                            client.changeCamera(update);
                                        }
                                    } catch (Throwable ex) {
                                        ErrorLog.log("AMapDelegateImp", "onDoubleTap", ex);
                                        ex.printStackTrace();
                                    }
                                    // Runs even if the camera change threw, since the catch above
                                    // only logs.
                                    client.onZoomFinished();
                                }
                            }
                        }
                        // This path returns false and leaves gestureDone as it was; the next
                        // onDown resets it.
                        return false;
                    }
                    this.gestureHost.gestureDone = false;
                }
                else {
                    this.gestureHost.gestureDone = false;
                }
            }
            // Every single-finger double-tap event that reaches this point is reported as
            // consumed.
            isScaleOver = true;
        }
        return isScaleOver;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // 按下，还未移动
        this.gestureHost.gestureDone = false;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 滑动
        try {
            // If the core or its surface is null, the fling is logged and dropped, still returning
            // true.
            this.gestureHost.core.surface.getClass();
        } catch (Throwable ex) {
            ErrorLog.log("GLMapGestrureDetector", "onFling", ex);
            ex.printStackTrace();
            return true;
        }
        // A fling runs only when pointerLimit and touchCount are not positive, moveCount is zero
        // and ignoreEvents is false.
        if (this.gestureHost.pointerLimit <= 0 && this.gestureHost.touchCount <= 0 && this.gestureHost.moveCount == 0 && !this.gestureHost.ignoreEvents) {
            e2.getX();
            e2.getY();
            this.gestureHost.core.getClass();
            LocationClientCore locationClientCore = this.gestureHost.core;
            OverlayLayer overlay = locationClientCore.overlayLayer;
            if (overlay != null) {
                // The overlay layer and the core are both flagged as moving before the animation
                // is queued.
                overlay.setMoving(true);
            }
            locationClientCore.flinging = true;
            GLMapEngine engine = this.gestureHost.core.engine;
            new Point((int) e2.getX(), (int) e2.getY());
            engine.getClass();
            try {
                engine.c();
                GLMapState mapStatus = engine.g();
                if (mapStatus.a != 0) {
                    mapStatus.f();
                }
                if (mapStatus.b != 0) {
                    mapStatus.a = GLMapState.nativeNewInstance(mapStatus.d, mapStatus.b);
                }
                mapStatus.e();
                // 限制最大滑动速度
                float iflingMaxSpeed = 12000;
                float absX = Math.abs(velocityX);
                float absY = Math.abs(velocityY);
                float maxSpeed = absX > absY ? absX : absY;
                if (maxSpeed > iflingMaxSpeed) {
                    if (absX > absY) {
                        if (velocityX > 0) {
                            velocityX = iflingMaxSpeed;
                        } else {
                            velocityX = -iflingMaxSpeed;
                        }
                        velocityY *= iflingMaxSpeed / absX;
                    } else {
                        velocityX *= iflingMaxSpeed / absY;
                        if (velocityY > 0) {
                            velocityY = iflingMaxSpeed;
                        } else {
                            velocityY = -iflingMaxSpeed;
                        }
                    }
                }
                ProviderState mapConfig = ((LocationClientCore) engine.e_3).mapConfig;
                mapConfig.getClass();
                // The fling starts and ends at the view centre (half width and height via a
                // shift), or at the configured anchor when useCustomCenter is set. The movement
                // comes only from the velocities.
                int centerX = ((LocationClientCore) engine.e_3).mapWidth >> 1;
                int centerY = ((LocationClientCore) engine.e_3).mapHeight >> 1;
                if (((LocationClientCore) engine.e_3).useCustomCenter) {
                    centerX = mapConfig.anchorX;
                    centerY = mapConfig.anchorY;
                }
                FlingAction flingAction = new FlingAction();
                flingAction.startX = centerX;
                flingAction.startY = centerY;
                flingAction.endX = centerX;
                flingAction.endY = centerY;
                flingAction.started = false;
                flingAction.finished = false;
                int flingDuration = 500;
                flingAction.duration = flingDuration;
                flingAction.style = null;
                flingAction.velocityX = velocityX;
                flingAction.velocityY = velocityY;
                AnimationStyle animationStyle = new AnimationStyle();
                flingAction.style = animationStyle;
                animationStyle.type = 2;
                animationStyle.factor = 1.2f;
                flingAction.started = false;
                flingAction.finished = false;
                // The action is initialised from the engine state read above and queued on the
                // engine's handler rather than run here.
                flingAction.init(mapStatus);
                ((MultiTypeHandler) engine.m).addMessage(flingAction);
                return true;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Returns true whether or not the animation was queued, since failures above are only
        // printed.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // 长按
        if (this.gestureHost.maxPointerCount == 1) {
            e.getX();
            e.getY();
            int period = this.gestureHost.core.getEngineId();
            LocationClientCore locationClientCore = this.gestureHost.core;
            locationClientCore.getClass();
            try {
                locationClientCore.queueEvent(new ControllerTask(period, locationClientCore));
                // Hit tests run in order: the overlay layer first, then the marker manager. A
                // PointOverlay hit from the marker manager replaces the first result and sets
                // flag, which later decides how the marker is raised.
                Overlay overlay = locationClientCore.overlayLayer.dispatchTouch(e, 1);
                // 取得长按位置的自定义点标对象
                if (overlay instanceof PointOverlay) {
                    locationClientCore.selectedMarker = (PointOverlay) overlay;
                }
                boolean flag = false; // 是否长按到了点标
                PooledPoint pooledPoint = PooledPoint.obtain();
                pooledPoint.x = e.getX();
                pooledPoint.y = e.getY();
                Overlay hitOverlay = locationClientCore.markerManager.hitTest(pooledPoint);
                // 取得长按位置的点标对象
                if (hitOverlay instanceof PointOverlay) {
                    locationClientCore.selectedMarker = (PointOverlay) hitOverlay;
                    flag = true;
                }
                pooledPoint.recycle();
                locationClientCore.overlayLayer.dispatchTouch(e, 3);
                PointOverlay marker = locationClientCore.selectedMarker;
                MarkerOptions options = marker != null ? marker.options : null;
                // 点标可拖动时开始拖动，否则按地图长按处理
                if (options != null && options.h) {
                    LatLng pixels = marker.getPosition();
                    if (pixels != null) {
                        IPoint pixel = IPoint.A();
                        locationClientCore.latLngToScreen(pixels.latitude, pixels.longitude, pixel);
                        // The marker is lifted 60 pixels up on screen: a marker drawn at (300,
                        // 800) is moved to the position under (300, 740).
                        pixel.y -= 60;
                        PooledPoint gp = PooledPoint.obtain();
                        locationClientCore.screenToLatLng(pixel.x, pixel.y, gp);
                        // PooledPoint holds longitude in x and latitude in y, hence the order
                        // passed to LatLng.
                        LatLng latLng = new LatLng(gp.y, gp.x, true);
                        locationClientCore.selectedMarker.setPosition(latLng);
                        // 将点标置顶
                        if (flag) {
                            locationClientCore.markerManager.set2Top(locationClientCore.selectedMarker.getId());
                        } else {
                            OverlayLayer overlayLayer = locationClientCore.overlayLayer;
                            String id = locationClientCore.selectedMarker.getId();
                            AMapNativeGlOverlayLayer nativeLayer = overlayLayer.nativeLayer;
                            if (nativeLayer != null) {
                                nativeLayer.b(id, "set2Top", null);
                            }
                        }
                        // 点标拖动开始事件
                        try {
                            // Listeners are looked up by the hash code of the listener interface
                            // and iterated under the list's own lock. A failure in any listener is
                            // logged and the drag still begins.
                            List listenerList = locationClientCore.listenerManager.getListeners(MarkerDragListener.class.hashCode());
                            if (listenerList != null && (listenerList.size() > 0)) {
                                synchronized (listenerList) {
                                    for (Object listener : listenerList) {
                                        ((MarkerDragListener) listener).onMarkerDragStart(locationClientCore.selectedMarker);
                                    }
                                }
                            }
                        }
                        catch (Throwable ex) {
                            ErrorLog.log("AMapDelegateImp", "onMarkerDragStart", ex);
                            ex.printStackTrace();
                        }
                        // Set even if a listener threw, since the catch above only logs.
                        locationClientCore.markerDragging = true;
                        pixel.B();
                        gp.recycle();
                    }
                } else {
                    // 地图长按事件
                    List listenerList = locationClientCore.listenerManager.getListeners(MapTapListener.class.hashCode());
                    if (listenerList != null && listenerList.size() > 0) {
                        PooledPoint index = PooledPoint.obtain();
                        locationClientCore.screenToLatLng((int) e.getX(), (int) e.getY(), index);
                        synchronized (listenerList) {
                            LatLng latLng = new LatLng(index.y, index.x, true);
                            for (Object listener : listenerList) {
                                ((MapTapListener) listener).onMapLongClick(latLng);
                            }
                        }
                        // longPressed is set only when at least one map long-click listener
                        // exists.
                        locationClientCore.longPressed = true;
                        index.recycle();
                    }
                }
                // Runs for both the drag and the map long press.
                locationClientCore.frameController.requestFrames(30);
            } catch (Throwable th) {
                ErrorLog.log("AMapDelegateImp", "onLongPress", th);
                th.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 滚动
        this.gestureHost.getClass();
        // Scrolling is not handled here; returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        // 按下，触摸屏幕时刻
        try {
            e.getX();
            e.getY();
            this.gestureHost.core.getClass();
            this.gestureHost.core.engine.c();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // 单击确认
        if (this.gestureHost.maxPointerCount != 1) {
            return false;
        }
        e.getX();
        e.getY();
        int period = this.gestureHost.core.getEngineId();
        LocationClientCore locationClientCore = this.gestureHost.core;
        // 判断地图手势是否可用
        if (!locationClientCore.gesturesEnabled) {
            return false;
        }
        try {
            locationClientCore.queueEvent(new ControllerTask(period, locationClientCore));
            // 先交给地图上的元素处理单击
            if (locationClientCore.handleMarkerTap(e) || locationClientCore.handleOverlayTap(e) || locationClientCore.handlePoiTap(e)) {
                return true;
            }
            // 地图单击
            locationClientCore.handleMapTap(e);
            PooledPoint geometrypoint = PooledPoint.obtain();
            locationClientCore.screenToLatLng((int) e.getX(), (int) e.getY(), geometrypoint);
            new LatLng(geometrypoint.y, geometrypoint.x, true);
            geometrypoint.recycle();
            // After a plain map tap, the overlay selection is cleared and a SwitchTask carrying
            // the event is queued.
            locationClientCore.overlayLayer.resetSelection();
            locationClientCore.queueEvent(new SwitchTask(12, locationClientCore, e, false));
            return true;
        } catch (Throwable ex) {
            ErrorLog.log("AMapDelegateImp", "onSingleTapUp", ex);
            ex.printStackTrace();
            // Errors are logged and the tap is still reported as consumed.
            return true;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Taps are acted on in onSingleTapConfirmed rather than on the up, so this one reports
        // nothing consumed.
        return false;
    }
}
