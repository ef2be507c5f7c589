/*
 * Dialog fragment that shows one of three screens, chosen by the constructor that built it. The
 * String-and-id constructor sets mode 0, which shows a web page; the DataLoader constructor sets
 * mode 1, a bind relation card; and the Mount-and-checker constructor sets mode 2, mount details
 * with an SVGA preview. onCreate, onCreateView and onStart each switch on mode to pick the style,
 * then the layout with its listeners, then the window size and placement. All inputs live in
 * fields set by the constructors rather than in fragment arguments, so none of them survives
 * re-creation by the system.
 */
package app.live.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cynoria.user.R;
import com.cynoria.user.entity.Mount;
import com.cynoria.user.utils.NetworkSvGaManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.gift.overlay.GiftStateChecker;
import app.map.DeviceVerifier;
import app.common2.AppHelper;
import app.ui.AppBindingHolder;
import prefs.SpUtils;
import app.kickout.SvgaDownloader;
import app.ui.binding.DialogBindRelationshipBinding;
import app.ui.dialogs.BindTipClickListener;
import app.ui.dialogs.DataLoader;
import app.ui.dialogs.InviteClickListener;
import app.ui.dialogs.SvgaVisibilityListener;
import app.ui.dialogs.SwitchClickListener;
import app.media.ImageUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class ModalDialogFragment extends DialogFragment {
   /**
    * Host activity: mode 0 reads stored preferences through it, mode 2 scopes image loading and
    * the SVGA download to it, and showBindRelationDialog uses its fragment manager.
    */
   public final FragmentActivity activity;
   /**
    * Holds the anchor user id as a Long in mode 0, the DataLoader in mode 1 and the Mount in mode
    * 2; each branch casts it to the type its constructor stored.
    */
   public final Object argument;
   // 0: lucky draw web page, 1: bind relation, 2: use mount
   public final int mode;
   /**
    * Page address in mode 0, the GiftStateChecker in mode 2, and null in mode 1.
    */
   public Object data;

   // The system re-creates a shown dialog through this; onCreate closes such a copy.
   public ModalDialogFragment() {
      this(null, null);
   }

   public ModalDialogFragment(FragmentActivity activity, DataLoader argument) {
      // This constructor is the only one that yields mode 1, including when it is reached through
      // the no-argument constructor with both values null.
      this.mode = 1;
      this.activity = activity;
      this.argument = argument;
   }

   public void showBindRelationDialog() {
      FragmentActivity activity = this.activity;
      // Looking up the tag first keeps a second copy from being shown while one is already in the
      // manager; activity must be non-null here.
      Fragment existingFragment = activity.getSupportFragmentManager().findFragmentByTag("BindRelationDialogFragment");
      if (existingFragment == null) {
         this.show(activity.getSupportFragmentManager(), "BindRelationDialogFragment");
         AppHelper.logInfo("BindRelationDialogFragment 显示调用");
      } else {
         AppHelper.logInfo("BindRelationDialogFragment 已经显示");
      }

   }

   public void onCreate(@Nullable Bundle savedInstanceState) {
      // Modes 0 and 2 switch to the CustomBottomDialog style, while mode 1 keeps the default
      // dialog style; setStyle only takes effect before the dialog is created, which is why it
      // runs here.
      switch(this.mode) {
      case 0:
         super.onCreate(savedInstanceState);
         this.setStyle(STYLE_NORMAL, R.style.CustomBottomDialog);
         break;
      case 1:
         super.onCreate(savedInstanceState);
         break;
      case 2:
         super.onCreate(savedInstanceState);
         this.setStyle(STYLE_NORMAL, R.style.CustomBottomDialog);
      }
      // A copy re-created by the system has lost its mode and what it was opened with.
      if (savedInstanceState != null) dismissAllowingStateLoss();

   }

   @Nullable
   public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      WebSettings webSettings;
      HashMap headers;
      Gson gson;
      int missingId;
      switch(this.mode) {
      case 0: {
         // Inflated with no parent, so any layout params on the layout's root are not applied.
         ConstraintLayout inflate = (ConstraintLayout) inflater.inflate(R.layout.dialog_luck_draw, (ViewGroup) null, false);
         WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
         if (webView != null) {
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(2);
            webSettings.setBlockNetworkImage(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               webSettings.setSafeBrowsingEnabled(false);
            }
            // Cache, history, form data and all cookies are cleared before every load, so each
            // opening starts with no web state left from an earlier one.
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            // The map collects five entries: platform, device id, a fixed version of 1, the stored
            // login token (empty by default), and the anchor id.
            headers = new HashMap();
            headers.put("X-App-Platform", "APP_ANDROID");
            FragmentActivity activity = this.activity;
            Object deviceId = SpUtils.get(activity, "device_id", "");
            // A null device id fails here with a NullPointerException instead of being put into
            // the map.
            Objects.requireNonNull(deviceId);
            headers.put("X-App-Device-Id", (String) deviceId);
            headers.put("X-App-Version", String.valueOf(1));
            headers.put("X-Access-Token", (String) SpUtils.get(activity, "loginToken", ""));
            // The mode 0 constructor boxed argument from a long, so this yields its decimal text;
            // for example, 42 becomes "42".
            headers.put("anchorUserId", String.valueOf((Long) this.argument));
            gson = new Gson();
            // The map is serialized into one JSON object and appended as the params query value,
            // so the page receives these values in its address, not as HTTP headers; with data P,
            // the loaded address is P?params={...}.
            webView.loadUrl((String) this.data + "?params=" + gson.toJson(headers));
            WebView.setWebContentsDebuggingEnabled(true);
            webView.setWebViewClient(new WebErrorViewClient());
            return inflate;
         }

         // Reached only when dialog_luck_draw has no view with this id; the exception names the
         // missing resource.
         missingId = R.id.webView;
         throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
      }
      case 1: {
         // Inflated without a parent; the view returned is the binding's root ConstraintLayout.
         DialogBindRelationshipBinding binding = DialogBindRelationshipBinding.inflate(inflater);
         // The title gets a light gray fill with 20dp rounded corners, built in code.
         GradientDrawable drawable = new GradientDrawable();
         drawable.setColor(Color.parseColor("#F7F7F7"));
         drawable.setCornerRadius(ImageUtils.dpToPx(20.0F));
         binding.titleText.setBackground(drawable);
         // Each button gets its own listener object; the close and sure buttons both use
         // InviteClickListener, with modes 0 and 1, each holding this fragment.
         com.cynoria.user.activity.ClickActionListener clickActionListener = new com.cynoria.user.activity.ClickActionListener(14, this, binding);
         binding.nextText.setOnClickListener(clickActionListener);
         BindTipClickListener clickHandler = new BindTipClickListener(binding, 0);
         binding.previousText.setOnClickListener(clickHandler);
         InviteClickListener clickListener = new InviteClickListener(this, 0);
         ((ImageView) binding.closeButton).setOnClickListener(clickListener);
         InviteClickListener sureClickListener = new InviteClickListener(this, 1);
         ((TextView) binding.sureText).setOnClickListener(sureClickListener);
         return (ConstraintLayout) binding.rootView;
      }
      default: {
         AppHelper.logInfo("onCreateView 调用");
         // The six child views are looked up in turn, and the first missing one aborts view
         // creation with a NullPointerException that names it, so all six must exist in
         // dialog_use_mount.
         LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_use_mount, (ViewGroup) null, false);
         int viewId = R.id.iv_appearance;
         ImageView ivAppearance = (ImageView) ViewBindings.findChildViewById(root, viewId);
         if (ivAppearance == null) {
            missingId = R.id.iv_appearance;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
         } else {
            viewId = R.id.iv_play_video;
            ImageView ivPlayVideo = (ImageView) ViewBindings.findChildViewById(root, viewId);
            if (ivPlayVideo == null) {
               missingId = R.id.iv_play_video;
               throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            } else {
               viewId = R.id.svga_player_view;
               SVGAImageView svgaPlayerView = (SVGAImageView) ViewBindings.findChildViewById(root, viewId);
               if (svgaPlayerView == null) {
                  missingId = R.id.svga_player_view;
                  throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
               } else {
                  viewId = R.id.tv_name;
                  TextView tvName = (TextView) ViewBindings.findChildViewById(root, viewId);
                  if (tvName == null) {
                     missingId = R.id.tv_name;
                     throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                  } else {
                     viewId = R.id.tv_use_mount;
                     TextView tvUseMount = (TextView) ViewBindings.findChildViewById(root, viewId);
                     if (tvUseMount == null) {
                        missingId = R.id.tv_use_mount;
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                     } else {
                        viewId = R.id.tv_valid_until;
                        TextView tvValidUntil = (TextView) ViewBindings.findChildViewById(root, viewId);
                        if (tvValidUntil == null) {
                           missingId = R.id.tv_valid_until;
                           throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        } else {
                           LinearLayout rootLayout = root;
                           // The holder bundles the root and the six views for the download
                           // callback and the click listeners below.
                           AppBindingHolder binding = new AppBindingHolder(rootLayout, ivAppearance, ivPlayVideo, svgaPlayerView, tvName, tvUseMount, tvValidUntil);
                           SvgaDownloader svgaDownloader = new SvgaDownloader(this.activity);
                           Mount mount = (Mount)this.argument;
                           AppHelper.logInfo("getSVAG-img: " + mount.getAnimationUrl());
                           // A malformed animation address is rethrown unchecked, so it aborts
                           // view creation rather than just skipping the preview.
                           try {
                              String animationUrl = mount.getAnimationUrl();
                              URL url = new URL(animationUrl);
                              svgaDownloader.load(url, new DeviceVerifier(10, binding), null);
                           } catch (MalformedURLException malformedUrlException) {
                              throw new RuntimeException(malformedUrlException);
                           }
                           // The manager is a shared instance bound to this player view and
                           // registered on the activity lifecycle; registering the same observer
                           // again on a later opening has no effect.
                           NetworkSvGaManager.getInstance().initPlayerView(svgaPlayerView);
                           this.requireActivity().getLifecycle().addObserver(NetworkSvGaManager.getInstance());
                           Glide.with(this.activity).load(mount.getAppearanceImage()).into(ivAppearance);
                           // The play icon and the player view each get a SvgaVisibilityListener
                           // over the same holder, with modes 0 and 1.
                           View.OnClickListener playClickListener = new SvgaVisibilityListener(binding, 0);
                           ivPlayVideo.setOnClickListener(playClickListener);
                           svgaPlayerView.setOnClickListener(new SvgaVisibilityListener(binding, 1));
                           tvName.setText(mount.getMountName());
                           // expireTime must be a decimal count of epoch milliseconds, or this
                           // throws NumberFormatException; the result is shown as year-month-day
                           // in the device's default time zone.
                           long expireTime = Long.parseLong(mount.getExpireTime());
                           Calendar calendar = Calendar.getInstance();
                           calendar.setTimeInMillis(expireTime);
                           Date dateTime = calendar.getTime();
                           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                           String formattedDate = sdf.format(dateTime);
                           tvValidUntil.setText(formattedDate);
                           // The use button's background is a left-to-right gradient between the
                           // two fixed colors, with 22dp corners.
                           GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                           int startColor = Color.parseColor("#FF2E68");
                           int endColor = Color.parseColor("#FB6B65");
                           int[] colors = new int[]{startColor, endColor};
                           GradientDrawable drawable = new GradientDrawable(orientation, colors);
                           drawable.setCornerRadius(ImageUtils.dpToPx(22.0F));
                           tvUseMount.setBackground(drawable);
                           // An isEnable value of 1 hides the use button; 0 or any other value
                           // shows it.
                           tvUseMount.setVisibility(mount.getIsEnable() == 1 ? View.GONE : View.VISIBLE);
                           View.OnClickListener clickListener = new SwitchClickListener(1, this);
                           tvUseMount.setOnClickListener(clickListener);
                           return rootLayout;
                        }
                     }
                  }
               }
            }
         }
      }
      }
   }

   public final void onStart() {
      // Every mode calls super.onStart first and then changes the window only when both the dialog
      // and its window exist.
      switch(this.mode) {
      case 0: {
         super.onStart();
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               // "window" is the value of Context.WINDOW_SERVICE.
               WindowManager windowManager = (WindowManager)this.requireContext().getSystemService("window");
               DisplayMetrics metrics = new DisplayMetrics();
               windowManager.getDefaultDisplay().getMetrics(metrics);
               int heightPixels = metrics.heightPixels;
               WindowManager.LayoutParams attributes = window.getAttributes();
               attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
               // Height is 75% of the screen height in pixels, truncated; 2400 gives 1800, and
               // 2401 also gives 1800 (from 1800.75).
               attributes.height = (int)(heightPixels * 0.75);
               attributes.gravity = Gravity.BOTTOM;
               window.setAttributes(attributes);
               window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
         }
         break;
      }
      case 1: {
         super.onStart();
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               WindowManager windowManager = (WindowManager)this.requireContext().getSystemService("window");
               DisplayMetrics metrics = new DisplayMetrics();
               windowManager.getDefaultDisplay().getMetrics(metrics);
               int widthPixels = metrics.widthPixels;
               WindowManager.LayoutParams attributes = window.getAttributes();
               // Width is 80% of the screen width, truncated; 1080 pixels gives 864.
               attributes.width = (int)(widthPixels * 0.8);
               attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
               attributes.gravity = Gravity.CENTER;
               window.setAttributes(attributes);
               window.setBackgroundDrawableResource(R.drawable.dialog_white_round);
            }
            // Back presses and taps outside leave this card open, so it closes only through code
            // such as its buttons' listeners.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
         }
         break;
      }
      case 2: {
         super.onStart();
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               // Mode 2 spans the full width, wraps its content height and sits against the bottom
               // edge.
               WindowManager.LayoutParams attributes = window.getAttributes();
               attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
               attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
               attributes.gravity = Gravity.BOTTOM;
               window.setAttributes(attributes);
               window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
         }
      }
      }

   }

   /**
    * The Mount becomes argument and the checker becomes data, selecting mode 2.
    */
   public ModalDialogFragment(FragmentActivity activity, Mount data, GiftStateChecker checker) {
      this.mode = 2;
      this.activity = activity;
      this.argument = data;
      this.data = checker;
   }

   /**
    * The page address goes into data, and the id is boxed into argument, which mode 0 later sends
    * as anchorUserId.
    */
   public ModalDialogFragment(FragmentActivity activity, String data, long id) {
      this.mode = 0;
      this.activity = activity;
      this.data = data;
      this.argument = Long.valueOf(id);
   }
}
