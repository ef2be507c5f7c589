/*
 * Shows one entry of the live-room gift banner: sender avatar, nick name, gift name and icon,
 * group number, a running count and a lucky-win multiple. setGiftInfo loads a model and resets the
 * shown count to 0. addGiftCount raises the target giftCount and, while showStatus is 1, advances
 * the shown currentNum through updateGiftNumber, which pops the number with a short scale
 * animation. startStateCheck polls every 100 ms with a GiftStateChecker, and tryDismiss either
 * hides the entry once currentNum has reached giftCount or restarts polling. showStatus,
 * currentNum, giftCount and giftModel are shared across these methods and guarded by the instance
 * monitor in several of them, and reset returns everything to status 0.
 */
package com.cynoria.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anim.ShowAnimatorListener;

import app.media.WrapperCallback;
import app.media.PlayerCompletionListener;

import app.common2.AppLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import image.GlideHelper;
import com.cynoria.common.widget.StrokeTextView;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.user.activity.MultiActionListener;

import app.gift.overlay.GiftRunnable;
import app.gift.overlay.GiftMessageHandler;
import app.gift.overlay.GiftStateChecker;
import app.gift.overlay.GiftAnimationListener;
import app.gift.overlay.GiftDismissible;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import prefs.SpUtils;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class LeftGiftsItemLayout
    extends LinearLayout
    implements View.OnClickListener {
  /**
   * Set to 0 in the static block, the same value showStatus starts with.
   */
  public static final int DEFAULT_STATUS;
  public ImageView ivUserAvatar;
  public TextView tvNickName;
  public TextView tvGiftName;
  public ImageView ivGiftIcon;
  public StrokeTextView tvGiftGroupNumber;
  public TextView tvGiftNumber;
  public TextView tvLuckyWinMultiple;
  public TranslateAnimation translateAnimation;
  public ScaleAnimation loopScaleAnimation;
  public ScaleAnimation shrinkScaleAnimation;
  /**
   * Volatile because getters and log lines read it outside the lock; it is null before setGiftInfo
   * and after reset, and the getters then return 0 or null.
   */
  public volatile LiveGiveGiftModel giftModel;
  /**
   * In the shown code, status 1 comes only from setCurrentShowStatus, 2 from tryDismiss and 0 from
   * reset; count updates only happen at 1.
   */
  public int showStatus = 0; // 显示状态 0=未显示，1=显示中，2=正在消失
  /**
   * Defaults to 1 and is overwritten by the XML attribute read in init or by setIndex.
   */
  public int index = 1;
  /**
   * Target total, while currentNum is the number on screen; for example, giftCount 3 with
   * currentNum 3 lets tryDismiss hide the entry.
   */
  public int giftCount;
  public int currentNum = 0;
  public GiftDismissible giftAnimationListener;
  /**
   * Handler(Callback) binds to the looper of the thread that builds the view, and tryDismiss posts
   * to it to get back to that thread.
   */
  public final Handler handler = new Handler( new GiftMessageHandler( this ) );
  public GiftRunnable pendingRunnable;
  /**
   * Holds the current polling observer so disposeSubscription can stop it; each startStateCheck
   * replaces it.
   */
  public LambdaObserver<Long> subscription;

  static {
    DEFAULT_STATUS = 0;
  }

  public LeftGiftsItemLayout(Context context) {
    super(context);
    init(context, null);
  }

  public LeftGiftsItemLayout(
      Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public final void startStateCheck() {
    // 先取消之前的订阅
    disposeSubscription();

    // 每 100ms 检查一次当前状态
    int currentStatus = showStatus;
    // Status and gift id are captured now and handed to GiftStateChecker as fixed values; later
    // changes are not seen through these locals.
    String currentGiftId = giftModel != null ? giftModel.getGiftId() : null;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    Scheduler computation = Schedulers.computation();
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(computation, "scheduler is null");
    Observable<Long> interval =
        Observable.interval(Math.max(0L, 100L), Math.max(0L, 100L), unit, computation);
    Observable<Long> mapped = interval;
    Scheduler io = Schedulers.io();
    Objects.requireNonNull(io, "scheduler is null");
    // Interval emits on the scheduler given above, so subscribeOn(io) only moves the subscribe
    // call itself.
    Observable<Long> source = mapped.subscribeOn(io);
    Scheduler mainThread = AndroidSchedulers.mainThread();
    if (mainThread == null) {
      throw new NullPointerException("scheduler == null");
    }
    int bufferSize = Flowable.bufferSize();
    if (bufferSize <= 0) {
      throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
    }
    GiftStateChecker onNext = new GiftStateChecker(this, currentStatus, currentGiftId);
    MultiActionListener onError = new MultiActionListener(8, this);
    // Each tick goes to checkGiftState, errors go to the MultiActionListener, and completion and
    // onSubscribe do nothing.
    LambdaObserver<Long> handle = new LambdaObserver<>(onNext::checkGiftState, onError::accept,
        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    try {
      // On a trampoline scheduler the observeOn hop is skipped; otherwise ticks are delivered on
      // the Android main thread, without delaying errors.
      if (mainThread instanceof TrampolineScheduler) {
        source.subscribe(handle);
      } else {
        source.observeOn(mainThread, false, bufferSize).subscribe(handle);
      }
    } catch ( NullPointerException e ) {
      throw e;
    } catch ( Throwable e ) {
      Exceptions.throwIfFatal( e );
      RxJavaPlugins.onError( e );
      NullPointerException npe =
          new NullPointerException("Actually not, but can't throw other exceptions due to RS");
      npe.initCause(e);
      throw npe;
    }
    // Stored only after subscribing succeeds, so a failed subscribe leaves the previous (already
    // disposed) handle in place.
    subscription = handle;
  }

  public final void tryDismiss() {
    AppLog.logInfo(
        "礼物布局消失: mNum=" + currentNum + ", mGiftCount=" + giftCount + ", 状态=" + showStatus + ", 礼物ID="
            + (giftModel != null ? giftModel.getGiftId() : "null") );

    synchronized (LeftGiftsItemLayout.this) {
      // 检查是否还有礼物需要显示
      if (giftCount <= currentNum) {
        // Calls off the main looper post a GiftRunnable with code 2 and return, because the view
        // changes below must run on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
          handler.post( new GiftRunnable( this, 2 ) );
          return;
        }

        if (tvGiftNumber != null) tvGiftNumber.clearAnimation();
        if (ivGiftIcon != null) ivGiftIcon.clearAnimation();

        // Status 2 is set before the listener runs, so anything it checks already sees the
        // disappearing state.
        showStatus = 2; // 设置为正在消失状态

        ivGiftIcon.setVisibility( View.INVISIBLE);

        if (giftAnimationListener != null) {
          giftAnimationListener.dismiss();
        }

        // 清理资源
        cancelPendingRunnable();
      } else {
        // 还有更多礼物需要显示
        AppLog.logInfo( "还有礼物要显示，取消消失" );
        // 重新开始状态检查，继续显示
        startStateCheck();
      }
    }
  }

  public final void init(Context context, AttributeSet attrs) {
    // Inflated with no root and attached by the addView call at the end with wrap-content size.
    View view = inflate(context, R.layout.item_live_gift_left, null);
    ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
    tvNickName = view.findViewById(R.id.tv_nick_name);
    tvGiftName = view.findViewById(R.id.tv_gift_name);
    ivGiftIcon = view.findViewById(R.id.tv_gift_icon);
    tvGiftGroupNumber = view.findViewById(R.id.tv_gift_group_number);
    // 初始化喜中倍数文本框
    tvLuckyWinMultiple = view.findViewById(R.id.tv_lucky_win_multiple);
    TextView tv_x = view.findViewById(R.id.tv_x_num);
    tvGiftNumber = view.findViewById(R.id.tv_gift_number);

    ivUserAvatar.setOnClickListener(this);

    // The group number is drawn as orange text with a 5 px white stroke at size 12.
    tvGiftGroupNumber.setTextColor( ContextCompat.getColor(
        getContext(), com.cynoria.common.R.color.orange_ff9933 ) );
    tvGiftGroupNumber.setStrokeColor(Color.WHITE);
    tvGiftGroupNumber.setStrokeWidth( 5f );
    tvGiftGroupNumber.setTextSize( 12);

    Interpolator interpolator = new AccelerateDecelerateInterpolator();
    // Moves from -300 px to 0 in 1 ms with fillAfter, so the view snaps into place and stays; its
    // listener gets code 0.
    translateAnimation =
        new TranslateAnimation(
            -300.0f, // fromXDelta - 从屏幕外开始
            0.0f, // toXDelta - 移动到屏幕内
            0, 0 );
    translateAnimation.setDuration(1);
    translateAnimation.setFillAfter(true);
    translateAnimation.setInterpolator(interpolator);

    // Shrinks from 1.5x to 0.7x around the centre in 100 ms; its listener gets code 1.
    shrinkScaleAnimation =
        new ScaleAnimation(
            1.5f,
            0.7f,
            1.5f,
            0.7f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f );
    shrinkScaleAnimation.setDuration( 100);
    shrinkScaleAnimation.setInterpolator(interpolator);

    // Pulses between 0.9x and 1.2x every 500 ms, reversing with no end, so it runs until
    // clearAnimation is called.
    loopScaleAnimation =
        new ScaleAnimation(
            0.9f,
            1.2f,
            0.9f,
            1.2f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f );
    loopScaleAnimation.setDuration( 500);
    loopScaleAnimation.setRepeatCount(Animation.INFINITE);
    loopScaleAnimation.setRepeatMode(Animation.REVERSE);
    loopScaleAnimation.setInterpolator(interpolator);


    translateAnimation.setAnimationListener(new GiftAnimationListener(this, 0));
    shrinkScaleAnimation.setAnimationListener(new GiftAnimationListener(this, 1));

    // Read only when built from XML; without the attribute, index stays 1, and the TypedArray is
    // recycled right after.
    if (attrs != null) {
      TypedArray ta =
          context.obtainStyledAttributes(
              attrs, R.styleable.LeftGiftsItemLayout, 0, 0 );
      index =
          ta.getInteger(
              R.styleable.LeftGiftsItemLayout_left_gift_layout_index,
              1 );
      ta.recycle();
    }

    addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
  }

  public final void cancelPendingRunnable() {
    if (pendingRunnable != null) {
      // Removes the queued runnable, and only in that case also stops polling.
      handler.removeCallbacks(pendingRunnable);
      pendingRunnable = null;
      // 取消订阅
      disposeSubscription();
    }
  }

  public final void reset() {
    AppLog.logInfo(
        "重置礼物布局: 当前状态=" + showStatus + ", 礼物ID="
            + (giftModel != null ? giftModel.getGiftId() : "null") );

    synchronized (LeftGiftsItemLayout.this) {
      // Passing null drops every queued runnable and message on this handler, including
      // GiftRunnables from tryDismiss and addGiftCount, so none act after the reset.
      handler.removeCallbacksAndMessages(null);
      showStatus = 0;
      currentNum = 0;
      giftCount = 0;
      // With giftModel null, updateGiftNumber bails out until setGiftInfo runs again.
      giftModel = null;
      disposeSubscription();
      cancelPendingRunnable();
      setVisibility(View.INVISIBLE);
      clearAnimation();

      if (ivGiftIcon != null) {
        ivGiftIcon.clearAnimation();
      }
      if (tvGiftNumber != null) {
        tvGiftNumber.clearAnimation();
      }
      if (ivGiftIcon != null) {
        ivGiftIcon.clearAnimation();
        ivGiftIcon.setVisibility( View.INVISIBLE);
      }
    }
  }

  /**
   * Synchronized on the same monitor as the blocks in tryDismiss, reset and updateGiftNumber.
   */
  public final synchronized void addGiftCount(int num, String luckyWinMultiple) {
    AppLog.logInfo(
        "设置礼物数量: 当前=" + giftCount + ", 新增=" + num + ", 状态=" + showStatus + ", 礼物ID="
            + (giftModel != null ? giftModel.getGiftId() : "null")+",中奖倍数："+luckyWinMultiple);

    // Adds to the target; num is not checked, so a negative value lowers it, and the int sum wraps
    // on overflow.
    giftCount += num;

    // 更新喜中倍数
    updateLuckyWinMultipleNumber( luckyWinMultiple);

    if (showStatus == 1) {
      cancelPendingRunnable();

      // 检查动画状态
      Animation currentAnimation = tvGiftNumber.getAnimation();
      // While the number pop is still running, message 1002 is removed and a GiftRunnable with
      // code 0 is posted after 10 ms instead of updating at once.
      if (currentAnimation != null && !currentAnimation.hasEnded()) {
        // 正在播放动画，取消之前的更新任务
        handler.removeMessages(1002);
        // 延迟更新
        handler.postDelayed(new GiftRunnable( this, 0 ), 10L);
      } else {
        // 立即更新
        updateGiftNumber(currentNum + 1);
      }
    } else {
      // 不在显示状态时不更新动画
      AppLog.logInfo( "礼物未在显示状态，不更新数字动画" );
    }
  }

  public final void showWithAnimation() {
    setVisibility(View.VISIBLE);
    setAlpha(0.0f);
    // Before layout getWidth is 0, so the view only fades in; at width 400 it slides from -400 to
    // 0 while alpha goes from 0 to 1 over 300 ms.
    setTranslationX(-getWidth());
    animate()
        .alpha(1.0f)
        .translationX(0)
        .setDuration(300)
        .setInterpolator(new LinearInterpolator())
        .setListener(new ShowAnimatorListener( 4, this ))
        .start();
  }

  public int getCurrentGiftGroupNumber() {
    return giftModel != null ? giftModel.getGiftGroupNumber() : 0;
  }

  public String getCurrentGiftId() {
    return giftModel != null ? giftModel.getGiftId() : null;
  }

  public String getCurrentSendUserId() {
    return giftModel != null ? giftModel.getSendUserId() : null;
  }

  public int getCurrentShowStatus() {
    return showStatus;
  }

  public int getIndex() {
    return index;
  }

  public final void disposeSubscription() {
    // The field is not cleared, so the isDisposed check keeps repeated calls harmless.
    if (subscription != null && !subscription.isDisposed()) {
      DisposableHelper.dispose(subscription);
    }
  }

  public final void updateGiftNumber(int num) {
    AppLog.logInfo(
        "更新礼物数量: 当前="
            + currentNum
            + ", 新值="
            + num
            + ", 总数="
            + giftCount
            + ", 状态="
            + showStatus
            + ", 礼物ID="
            + (giftModel != null ? giftModel.getGiftId() : "null") );

    // Checked outside the lock, so a reset or a status change between this check and the block
    // below is not caught.
    if (showStatus != 1 || giftModel == null) {
      // 不在显示状态或礼物对象为空
      AppLog.logInfo( "礼物不在显示状态或礼物对象为空，取消更新" );
      return;
    }

    synchronized (LeftGiftsItemLayout.this) {
      currentNum = num;
      // Shown with a trailing space, matching the text set in setGiftInfo.
      tvGiftNumber.setText(currentNum + " ");
    }

    // 检查动画状态
    if (tvGiftNumber.getAnimation() != null) {
      // Any running pop is cleared so the new one starts from scale 1.3.
      tvGiftNumber.clearAnimation();
    }

    // Pops from 1.3x to 1.0x around the centre in 100 ms with a light overshoot; while it runs,
    // addGiftCount defers its update, and its listener gets code 2.
    ScaleAnimation scaleUpDown =
        new ScaleAnimation(
            1.3f, 1.0f, 1.3f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
    scaleUpDown.setDuration( 100);
    scaleUpDown.setInterpolator(new OvershootInterpolator( 1.0f ));
    scaleUpDown.setAnimationListener(new GiftAnimationListener( this, 2 ));
    tvGiftNumber.startAnimation(scaleUpDown);
  }

  public final void updateLuckyWinMultipleNumber(String luckyWinMultiple) {
      AppLog.logInfo(
      "updateLuckyWinMultipleNumber: luckyWinMultiple=%s",
          luckyWinMultiple );
      // Null or empty hides the label. For example, "10" shows "喜中 10", "0" or "-3" hide it, and
      // "abc" logs a warning and hides it.
      if (TextUtils.isEmpty(luckyWinMultiple)) {
         tvLuckyWinMultiple.setVisibility(View.GONE);
          return;
      }
      try {
      int multiple = Integer.parseInt(luckyWinMultiple);
      if (multiple > 0) {
        // Sound and vibration only play when the effect preference is on; the label below is shown
        // either way.
        if(SpUtils.isEffectEnabled( getContext() )){
          // 播放喜中音效
          WrapperCallback soundPlayer;
          // The shared WrapperCallback is created lazily under the class lock, so concurrent
          // callers get the same instance.
          synchronized (WrapperCallback.class) {
            if (WrapperCallback.Companion.getInstance() == null) {
              WrapperCallback.Companion.setInstance(new WrapperCallback(0));
            }
            soundPlayer = WrapperCallback.Companion.getInstance();
          }
          synchronized (soundPlayer) {
            MediaPlayer oldPlayer = (MediaPlayer) soundPlayer.mediaPlayer;
            // The previous clip is released before a new one is created, so the shared holder
            // keeps one player at a time.
            if (oldPlayer != null) {
              oldPlayer.release();
              soundPlayer.mediaPlayer = null;
            }
            MediaPlayer newPlayer = MediaPlayer.create( getContext(), R.raw.lucky_win);
            soundPlayer.mediaPlayer = newPlayer;
            // The completion listener receives the shared holder, not just this player.
            newPlayer.setOnCompletionListener(new PlayerCompletionListener(soundPlayer));
            ((MediaPlayer) soundPlayer.mediaPlayer).start();
          }
//           vibrator
          try {
            Vibrator vibrator = ( Vibrator ) getContext().getSystemService( Context.VIBRATOR_SERVICE );
            if (vibrator != null && vibrator.hasVibrator()) {
              // API 26 and later use the helper's one-shot effect; older devices vibrate for 500
              // ms, and any exception is swallowed.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate( com.alibaba.fastjson.parser.deserializer.Api26Helper.oneShotVibration() );
              } else {
                vibrator.vibrate(500);
              }
            }
          } catch (Exception e) {
            // 震动失败时忽略
          }
         }
        tvLuckyWinMultiple.setVisibility(View.VISIBLE);
        tvLuckyWinMultiple.setText("喜中 " + multiple);
      } else {
        tvLuckyWinMultiple.setVisibility(View.GONE);
      }
    } catch (NumberFormatException e) {
      AppLog.logWarn( "Invalid luckyWinMultiple format: %s", luckyWinMultiple, e);
    tvLuckyWinMultiple.setVisibility(View.GONE);
    }
  }

  public void setCurrentShowStatus(int status) {
    // In the shown code, this is the only place status 1 is set, so addGiftCount and
    // updateGiftNumber act only after a caller sets it here.
    showStatus = status;
  }

  public void setGiftAnimationListener(GiftDismissible listener) {
    giftAnimationListener = listener;
  }

  @SuppressLint("SetTextI18n")
  public void setGiftInfo(LiveGiveGiftModel model) {
    // Polling and queued work for the previous gift are stopped before the model is replaced.
    disposeSubscription();
    cancelPendingRunnable();
    giftModel = model;
    currentNum = 0;
    // The target comes from the model while the shown count restarts at 0; for example, a model
    // count of 3 shows "0 " until updates raise it.
    giftCount = model.getGiftCount();

    tvNickName.setText( model.getSendUserName() );

    tvGiftName.setText(
        String.format(
            getContext().getString( R.string.live_give ),
            model.getGiftName() ) );
    tvGiftNumber.setText(currentNum + " ");

    // The group label is shown only for a non-zero group number, as "组 N ".
    if (model.getGiftGroupNumber() != 0) {
      tvGiftGroupNumber.setVisibility( View.VISIBLE);
      tvGiftGroupNumber.setText("组 " + model.getGiftGroupNumber() + " ");
    } else {
      tvGiftGroupNumber.setVisibility( View.GONE);
    }

    ((RequestBuilder<?>) GlideHelper.applyOptions(Glide.with( getContext() )
                .load( model.getSendUserAvatar() ),true))
        .into(ivUserAvatar);

    Glide.with( getContext() )
        .load(model.getGiftPic())
        .into(ivGiftIcon);
    AppLog.logInfo( "setGiftInfo: luckyWinMultiple=" + model.getLuckyGiftWinMultiple() );
    // The multiple goes through updateLuckyWinMultipleNumber, so a positive value also plays the
    // effects when they are enabled.
    if (model.getLuckyGiftWinMultiple() != null && !model.getLuckyGiftWinMultiple().isEmpty()) {
      updateLuckyWinMultipleNumber( model.getLuckyGiftWinMultiple());
    } else {
      tvLuckyWinMultiple.setVisibility( View.GONE);
    }
  }

  public void setIndex(int idx) {
    index = idx;
  }

  @Override
  public final void onClick(View v) {
  }

}
