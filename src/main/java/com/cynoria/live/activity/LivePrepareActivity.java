/*
 * Prepares an anchor's live broadcast by opening a camera preview through TRTC with a face-beauty
 * frame filter, and by collecting a title, cover and location before asking the server to start.
 * getInitData logs into IM, checks the media permissions and then calls getLiveParam, whose
 * callback runs initTencentTRTC. initTencentTRTC wires the start button and the tagged click and
 * touch listeners, which reach the private handlers through the static bridge methods near the
 * end. startLiveDTO is state shared by all of these: the avatar, a chosen cover, the profile city,
 * a location fix and the title each fill it before the start request sends it. Locating is a chain
 * of location grants, the write-settings screen and LocationUploader, with each answer routed
 * through onRequestPermissionsResult. A successful start hands the server's room data to
 * LiveAnchorActivity and closes this screen.
 */
package com.cynoria.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.databinding.ActivityPrepareLiveBinding;
import com.cynoria.live.dto.StartLiveDTO;
import com.cynoria.live.entity.LiveParamInfo;
import com.cynoria.live.response.StartLiveResponse;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.entity.LiveCover;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.fragment.LightMakeupFragment;
import com.calnorel.fb_effect.model.FBViewState;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.common2.AppHelper;
import app.live.api.LiveApi;
import app.live.dialog.ChooseLiveCoverDialog;
import app.live.dialog.LiveModeDialog;
import app.live.dialog.LiveModeListener;
import app.location3.LocationCallback;
import app.location3.LocationUploader;
import app.mapengine.MapEngineUtils;
import app.media.DebouncedClickListener;
import api.UserApiService;
import login.LoginRedirector;
import prefs.SpUtils;
import util.DensityUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LivePrepareActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding and used for every view access in the class.
     */
    private ActivityPrepareLiveBinding mBinding;
    private List<TXCloudVideoView> mRemoteVideoList;
    private String TAG="LivePrepareActivity";
    /**
     * Passed to the beauty renderer when it is initialised; toggleLocalCamera keeps it equal to
     * isLiveCamera.
     */
    private boolean isFrontCamera  = true; // 默认为前置摄像头
    private boolean isFaceBeautyPanelShowing = false; // 美颜面板是否显示中

    /**
     * True once location is started; a location failure resets it.
     */
    private boolean mIsOpenLocation=false;
    /**
     * Created on the first start click and reused afterwards; its listener is replaced on every
     * click.
     */
    private LiveModeDialog liveModeDialog;

    private TRTCCloud mTRTCCloud;
    /**
     * First argument of startLocalPreview, where true selects the front camera; flipped by
     * toggleLocalCamera.
     */
    private boolean isLiveCamera=true;
    /**
     * Set by toggleLocalCamera and cleared by the frame callback once it has released the
     * renderer, so each flip causes exactly one rebuild.
     */
    private boolean isCameraSwitched;
    /**
     * Request code for the media permission request made in getInitData.
     */
    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Answered in onRequestPermissionsResult, where a denial sets the location-failed text and
     * shows a toast.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 1001;
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 1002;
    private static final int REQUEST_CODE_WRITE_SETTINGS_PERMISSION = 1003; // 写系统设置权限请求码
    private List<String> mRemoteUserIdList;

    /**
     * Collects thumb, province, city, location and title across the screen's callbacks; the same
     * object is sent by every start attempt, so values set earlier stay unless overwritten.
     */
    private StartLiveDTO startLiveDTO=new StartLiveDTO();

    /**
     * Default that the server values replace when getLiveParam succeeds; forwarded to
     * LiveAnchorActivity only in phone mode.
     */
    private String videoResolution="1280_720";
    /**
     * Kept as text; only the encoder setup receives it as an int, parsed in getLiveParam.
     */
    private String videoBitrate="1200";
    /**
     * True once the beauty texture renderer is set up; cleared on a camera flip or GL context loss
     * so the next frame sets it up again.
     */
    private boolean isRenderInit=false;

    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityPrepareLiveBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // Wired before any preview exists; toggleLocalCamera does nothing until mTRTCCloud has
        // been created.
        mBinding.tvLiveCameraFlipBtn.setOnClickListener(new LivePrepareClickListener(this, 7));


    }

    @Override
    public void getInitData() {
        loginIm();
        // Preview setup starts at once only when every required media permission is already
        // granted; otherwise the permission answer re-checks and calls getLiveParam.
        boolean isPermissionGranted = checkPermissions();
        AppHelper.logInfo("getInitData="+isPermissionGranted);
        if (isPermissionGranted) {
            AppHelper.logInfo("getInitData - checkPermissions - initializeAndJoinChannel");
            getLiveParam();
        } else {
            ActivityCompat.requestPermissions(this, getRequiredPermissions(), PERMISSION_REQ_ID);
        }
        //直播封面修改


        User user = SpUtils.getUser(this);
        // The avatar is the initial cover image, center-cropped with 25-pixel rounded corners, the
        // same transform updateLiveCover uses.
        if(user!=null)
            Glide.with(this).load(user.getAvatar()).transform(new CenterCrop(), new RoundedCorners(25)).into(mBinding.ivLiveCover);

        // The avatar is the default thumb until updateLiveCover replaces it.
        if(user!=null&&user.getAvatar()!=null)
            startLiveDTO.setThumb(user.getAvatar());

        // Fills the location label and the DTO's province and city from the profile, needing no
        // location permission.
        getUserDetailInfoForLocation();
    }

    private void loginIm() {
        User user =SpUtils.getUser(this);
        if (user == null) {
            return;
        }
        // Logs in only when the SDK is not already logged in, using the IM user id and the stored
        // userSig.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            String userSig = (String) SpUtils.get(this, "userSig", "");
            V2TIMManager.getInstance().login(user.getImUserId(), userSig, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    // 登录失败
                    MapEngineUtils.showToast(LivePrepareActivity.this, "IM登录失败: " + desc);
                    // A failed IM login only shows a toast and a log entry; preview setup
                    // continues either way.
                    AppHelper.logInfo("IM Login Error: " + desc);

                }

                @Override
                public void onSuccess() {
                    // 登录成功
                   AppHelper.logInfo("IM Login Success");
                }
            });
        }

    }


    private String[] getRequiredPermissions(){
        // On Android 12 and later, phone-state and Bluetooth-connect are added, so
        // checkPermissions needs four grants there and two on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+ (API 31+)
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else { // Android 12之前的版本
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            };
        }
    }


    /** The write-settings screen (1003) answers here, not with a permission result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            // Empty arrays are enough here, because the 1003 branch reads Settings.System.canWrite
            // rather than the grant results.
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs for every request code, including the location and write-settings answers, so
        // getLiveParam, and through it initTencentTRTC, runs again each time the media permissions
        // all check as granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);AppHelper.logInfo("onRequestPermissionsResult");
        if(checkPermissions()){
            AppHelper.logInfo("onRequestPermissionsResult -checkPermissions()");
            getLiveParam();
        }
        AppHelper.logInfo("onRequestPermissionsResult -"+PERMISSION_REQ_ID);
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                // 读写SD卡权限被拒绝
                mBinding.tvLocationCity.setText(getString(com.cynoria.user.R.string.location_fail));
                MapEngineUtils.showToast(this, getString(com.cynoria.user.R.string.location_reject_tip));
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // Both location grants must be granted, fine then coarse as requested, before the
            // write-settings step is reached.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 权限已获取，请求修改系统设置权限
                requestWriteSettingsPermission();
            } else {
                // 权限被拒绝
                MapEngineUtils.showToast(this, "定位权限被拒绝");
                // Turns back on the switch that onLocationSwitchClick disabled.
                mBinding.llLocationSwitch.setEnabled(true);
            }
        } else if (requestCode == REQUEST_CODE_WRITE_SETTINGS_PERMISSION) {
            // 检查是否已授予WRITE_SETTINGS权限
            if (Settings.System.canWrite(this)) {
                // WRITE_SETTINGS权限已获取，开始定位 (with this screen's location callback)
                AppHelper.logInfo("onRequestPermissionsResult -startLocation");
                // With write-settings now granted, requestWriteSettingsPermission takes its else
                // branch and starts locating.
                requestWriteSettingsPermission();
            } else {
                // WRITE_SETTINGS权限被拒绝
                MapEngineUtils.showToast(this, "修改系统设置权限被拒绝");
                mBinding.llLocationSwitch.setEnabled(true);
            }
        }
    }

    /**
     * Returns false at the first required permission not granted and true only when every one is
     * granted.
     */
    private boolean checkPermissions() {
        for (String permission : getRequiredPermissions()) {
            int permissionStatus=ContextCompat.checkSelfPermission(this, permission);
             if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }



    /**
     * 初始化 TRTC 本地预览和视频编码参数，并设置页面按钮的事件监听。
     */
    @SuppressLint("WrongConstant")
    private void initTencentTRTC(String videoResolution,int videoBitrate) {
        User user = SpUtils.getUser(this);
        //获取不到用户信息，返回登录页面
        if (user == null){
            // Without a stored user, nothing is set up; the screen redirects to login and closes.
            LoginRedirector.redirectToLogin(this,getString(R.string.login_token_invalid));
            finish();
            return;
        }
        // The shared TRTC instance is fetched once and reused when this method runs again.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(getBaseContext());
        }
        // The frame filter is registered before startLocalPreview below.
        initFBEffect();
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // Maps the server's resolution text to the encoder's numeric code: "960_540" gives 110 and
        // "1920_1080" gives 114, while null or an unlisted value such as "800_600" falls to 112,
        // the same as "1280_720"; Objects.equals accepts null without throwing.
        if(Objects.equals(videoResolution, "1280_720")){
            encParam.videoResolution = 112;
        }  else if (Objects.equals(videoResolution, "960_540")) {
            encParam.videoResolution =110;
        }else if (Objects.equals(videoResolution, "640_480")) {
            encParam.videoResolution =62;
        }else if (Objects.equals(videoResolution, "480_480")) {
            encParam.videoResolution =7;
        }else if (Objects.equals(videoResolution, "1920_1080")) {
            encParam.videoResolution =114;
        }else if (Objects.equals(videoResolution, "640_360")) {
            encParam.videoResolution =108;
        }
        else {
            encParam.videoResolution = 112;
        }
        // The frame rate is fixed at 15; only resolution and bitrate come from the server.
        encParam.videoFps = 15;
        encParam.videoBitrate =videoBitrate;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);

        mTRTCCloud.startLocalPreview(isLiveCamera, mBinding.localVideoViewContainer);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

        mBinding.startLiveBtn.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // An empty title blocks the start with a toast; Objects.requireNonNull throws
                    // if the field's text is null.
                    if(Objects.requireNonNull(mBinding.liveTitle.getText()).toString().isEmpty()){
                        MapEngineUtils.showToast(LivePrepareActivity.this, getString(com.cynoria.user.R.string.live_title_empty));
                        return;
                    }
                    if(liveModeDialog==null){
                        liveModeDialog=new LiveModeDialog();
                    }
                    // A fresh listener is set on every click, so its callbacks read the current
                    // title, location state and DTO.
                    liveModeDialog.listener = new LiveModeListener() {
                        @Override
                        public void onLiveOBSClick(int LiveOBSMode) {
                            String city = mBinding.tvLocationCity.getText().toString();
                            // While locating runs, mIsOpenLocation is true and the label still
                            // shows the positioning text, so the start is refused. A failure
                            // clears the flag, and a success replaces the label with the city, so
                            // either one lets the start through.
                            if (mIsOpenLocation&&city.contains(getString(com.cynoria.user.R.string.positioning))) {
                                // 异常处理：提示稍等，等待定位成功后再重新开播
                                MapEngineUtils.showToast(LivePrepareActivity.this, getString(com.cynoria.user.R.string.waiting_for_positioning_completion));
                                return;
                            }
                            // OBS mode sends open type 2 with room type 0 and category 1; phone
                            // mode differs only in sending open type 1.
                            LiveApi liveApi = ApiManager.getApiService(LivePrepareActivity.this, LiveApi.class);

                            startLiveDTO.setTitle(String.valueOf(mBinding.liveTitle.getText()));
                            startLiveDTO.setLiveRoomType(0);
                            startLiveDTO.setLiveCategoryId(1);
                            startLiveDTO.setOpenType(2);
                            liveApi.startLive(startLiveDTO).enqueue(new RetrofitCallback<StartLiveResponse>(LivePrepareActivity.this) {
                                @Override
                                public void onError(int code, StartLiveResponse data, String msg) {
                                    MapEngineUtils.showToast(LivePrepareActivity.this, msg);
                                    // Besides the toast, error code 20016 opens AnchorAuthActivity
                                    // with isAnchor set to 0.
                                    if(code==20016){
                                        Intent intent=new Intent(LivePrepareActivity.this, AnchorAuthActivity.class);
                                        intent.putExtra("isAnchor",0);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onSuccess(StartLiveResponse data) {
                                    Intent intent = new Intent(LivePrepareActivity.this, LiveAnchorActivity.class);
                                    intent.putExtra("roomNo", data.getRoomNo());
                                    intent.putExtra("channelName", data.getChannelName());
                                    intent.putExtra("chatroomId", data.getChatroomId());
                                    intent.putExtra("chatroomWarn", data.getChatroomWarn());
                                    intent.putExtra("batchNo", data.getBatchNo());
                                    // liveDuration is added only when present. Contribution and
                                    // income fall back to the text "0", and the PK and mic flags
                                    // are true only when the server value is 1.
                                    if (data.getLiveDuration() != null) {
                                        intent.putExtra("liveDuration", data.getLiveDuration());
                                    }
                                    intent.putExtra("contributionScore", data.getContributionScore() == null ? "0" : String.valueOf(data.getContributionScore()));
                                    intent.putExtra("anchorIncome", data.getAnchorIncome() != null ? String.valueOf(data.getAnchorIncome()) : "0");
                                    intent.putExtra("isPkOpen", data.getIsOpenLinkPk() == 1);
                                    intent.putExtra("isConnMicOpen", data.getIsOpenMic() == 1);
                                    intent.putExtra("openType", 2);
                                    // OBS mode passes the stream domain and key; phone mode passes
                                    // the video settings instead.
                                    intent.putExtra("obsDomain", data.getObsDomain());
                                    intent.putExtra("streamKey", data.getStreamKey());
                                    startActivity(intent);
                                    // This screen closes once the anchor screen is started, so
                                    // back does not return here.
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onLivePhoneCLick(int LivePhoneMode) {
                            String city = mBinding.tvLocationCity.getText().toString();
                            if (mIsOpenLocation&&city.contains(getString(com.cynoria.user.R.string.positioning))) {
                                // 异常处理：提示稍等，等待定位成功后再重新开播
                                MapEngineUtils.showToast(LivePrepareActivity.this, getString(com.cynoria.user.R.string.waiting_for_positioning_completion));
                                return;
                            }
                            LiveApi liveApi = ApiManager.getApiService(LivePrepareActivity.this, LiveApi.class);
                            startLiveDTO.setTitle(String.valueOf(mBinding.liveTitle.getText()));
                            startLiveDTO.setLiveRoomType(0);
                            startLiveDTO.setLiveCategoryId(1);
                            startLiveDTO.setOpenType(1);
                            liveApi.startLive(startLiveDTO).enqueue(new RetrofitCallback<StartLiveResponse>(LivePrepareActivity.this) {
                                @Override
                                public void onError(int code, StartLiveResponse data, String msg) {
                                    MapEngineUtils.showToast(LivePrepareActivity.this, msg);
                                    if(code==20016){
                                        Intent intent=new Intent(LivePrepareActivity.this, AnchorAuthActivity.class);
                                        intent.putExtra("isAnchor",0);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onSuccess(StartLiveResponse data) {
                                    Intent intent = new Intent(LivePrepareActivity.this, LiveAnchorActivity.class);
                                    intent.putExtra("roomNo", data.getRoomNo());
                                    intent.putExtra("channelName", data.getChannelName());
                                    intent.putExtra("chatroomId", data.getChatroomId());
                                    intent.putExtra("chatroomWarn", data.getChatroomWarn());
                                    intent.putExtra("batchNo", data.getBatchNo());
                                    if (data.getLiveDuration() != null) {
                                        intent.putExtra("liveDuration", data.getLiveDuration());
                                    }
                                    intent.putExtra("contributionScore", data.getContributionScore() == null ? "0" : String.valueOf(data.getContributionScore()));
                                    intent.putExtra("anchorIncome", data.getAnchorIncome() != null ? String.valueOf(data.getAnchorIncome()) : "0");
                                    intent.putExtra("isPkOpen", data.getIsOpenLinkPk() == 1);
                                    intent.putExtra("isConnMicOpen", data.getIsOpenMic() == 1);
                                    intent.putExtra("openType", 1);
                                    // These are the server values when getLiveParam succeeded,
                                    // otherwise the "1280_720" and "1200" defaults.
                                    intent.putExtra("videoResolution", videoResolution);
                                    intent.putExtra("videoBitrate", videoBitrate);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onVoiceHallCLick(int VoiceHallMode) {
                            // Voice hall skips the start request and leaves this screen open
                            // underneath.
                            Intent intent = new Intent(LivePrepareActivity.this, VoiceChatRoomAnchorActivity.class);
                            startActivity(intent);
                        }
                    };
                    liveModeDialog.show(getSupportFragmentManager(), "liveModeDialog");
                }
            });

        // The location switch only gets a listener here, so locating cannot start before preview
        // setup has run.
        mBinding.llLocationSwitch.setOnClickListener(new LivePrepareClickListener(this, 0));
        // 添加更换封面按钮的点击监听器
        mBinding.tvChangeCoverBtn.setOnClickListener(new LivePrepareClickListener(this, 1));

        // 添加封面选择按钮的点击监听器
        mBinding.ivLiveCover.setOnClickListener(new LivePrepareClickListener(this, 2));
        mBinding.ivClose.setOnClickListener(new LivePrepareClickListener(this, 3));


        // A second click listener on the cover image replaces the one set above, so the tag 4
        // listener is the one left attached.
        mBinding.ivLiveCover.setOnClickListener(new LivePrepareClickListener(this, 4));


        // 添加美颜按钮的点击监听器
        mBinding.tvBeautyBtn.setOnClickListener(new LivePrepareClickListener(this, 5));

        // 添加美妆按钮的点击监听器
        mBinding.tvMakeupBtn.setOnClickListener(new LivePrepareClickListener(this, 6));

        // 添加美颜面板区域的触摸监听器，用于检测点击
        mBinding.clFaceBeauty.setOnTouchListener(new LiveTouchListener(this, 1));
    }


    /** 初始化美颜效果 */
    private void initFBEffect() {
        /** 通过处理帧数据来实现美颜 */
        mTRTCCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {
            @Override
            public void onGLContextCreated() { }
            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst) {
                // After a camera flip, the renderer is released on this frame and rebuilt below
                // with the new isFrontCamera value.
                if (isCameraSwitched) {
                    FBEffect.shareInstance().releaseTextureRenderer();
                    isRenderInit = false;
                    isCameraSwitched = false;
                }
                // The init result is stored, so a failed init is tried again on the next frame.
                if (!isRenderInit) {
                    isRenderInit = FBEffect.shareInstance().initTextureRenderer(src.width,
                            src.height, FBRotationEnum.FBRotationClockwise0, isFrontCamera, 5);
                }
                // The beauty engine turns the camera texture into a processed one, whose id
                // becomes the output frame's texture and the return value.
                dst.texture.textureId = FBEffect.shareInstance().processTexture(src.texture.textureId);
                FBEffect.shareInstance().isTracking();
                return dst.texture.textureId;
            }
            @Override
            public void onGLContextDestory() {
                // When the GL context is destroyed, the renderer is released and the flag cleared
                // so a new context initialises it again.
                FBEffect.shareInstance().releaseTextureRenderer();
                isRenderInit = false;
            }
        });
    }

    private void getLiveParam() {
        LiveApi liveApi = ApiManager.getApiService(this, LiveApi.class);
        liveApi.getLiveParam()
                .enqueue(new RetrofitCallback<LiveParamInfo>(this) {
                    @Override
                    public void onError(int code, LiveParamInfo data, String msg) {
                        // On failure the encoder gets the same defaults as the fields, which stay
                        // unchanged.
                        initTencentTRTC("1280_720",1200);
                    }

                    @Override
                    public void onSuccess(LiveParamInfo data) {
                        // Example: a server answer of "960_540" and "1500" gives encoder code 110
                        // at 1500, and phone mode later forwards "960_540" and "1500". The fields
                        // are stored after the encoder setup because initTencentTRTC uses only its
                        // arguments.
                        initTencentTRTC(data.getVideoResolution(),Integer.parseInt(data.getVideoBitrate()));
                        LivePrepareActivity.this.videoBitrate=data.getVideoBitrate();
                        LivePrepareActivity.this.videoResolution=data.getVideoResolution();
                    }
                });
    }


    private void exitRoom() {
        // Does nothing if the engine was never created; otherwise it stops remote views, audio and
        // preview, then leaves the room.
        if(mTRTCCloud!=null) {
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
        }
    }

    /**打开选择封面对话框*/
    private void openChooseLiveCoverDialog() {
        // Each call shows a new dialog instance under the same tag.
        ChooseLiveCoverDialog chooseLiveCoverDialog = new ChooseLiveCoverDialog();
        chooseLiveCoverDialog.show(getSupportFragmentManager(), "ChooseLiveCoverDialogFragment");
    }

    /**更新直播封面*/
    public void setLiveCover(LiveCover liveCover){
        // 在UI线程中更新界面
        runOnUiThread(new LiveDispatchTask(-1, this, liveCover));

    }

    /**
     * 请求WRITE_SETTINGS权限
     */
    private void requestWriteSettingsPermission() {
        // 检查是否已经授予修改系统设置权限
        if (!Settings.System.canWrite(this)) {
            // 没有权限，跳转到设置页面
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package URI opens this app's own entry in the write-settings screen.
            intent.setData(Uri.parse("package:" + getPackageName()));
            // The answer comes back through onActivityResult with code 1003, which re-enters
            // onRequestPermissionsResult.
            startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS_PERMISSION);
        } else {
            // 已经有权限，开始定位
            LocationUploader locationUploader = LocationUploader.getInstance(this);
            // The callback is assigned before startLocation so that results for this run reach
            // this screen.
            locationUploader.settings=new LocationCallback() {
                @Override
                public void onLocationFailed(String error) {
                    // A failure clears the flag, re-enables the switch and puts the open-location
                    // prompt back in the label, so the start checks no longer wait.
                    mIsOpenLocation=false;
                    mBinding.llLocationSwitch.setEnabled(true);
                    AppHelper.logWarn("定位失败: " + error);
                    mBinding.tvLocationCity.setText(getString(com.cynoria.user.R.string.open_location));
                    MapEngineUtils.showToast(LivePrepareActivity.this, getString(com.cynoria.user.R.string.location_fail)+"："+error);
                }

                @Override
                public void onLocationSuccess(Map<String, Object> location) {
                    mIsOpenLocation=true;
                    // 使用定位信息
                    mBinding.tvLocationCity.setText(location.get("city").toString());
                    startLiveDTO.setLocation(location);
                    mBinding.llLocationSwitch.setEnabled(true);
                }
            };
            // Set before locating starts so the start checks see a fix is pending while the label
            // reads positioning.
            mIsOpenLocation=true;
            mBinding.tvLocationCity.setText(getString(com.cynoria.user.R.string.positioning));
            locationUploader.startLocation();
        }
    }

    /**
     * 获取用户详情信息，更新定位城市显示
     */
    @SuppressLint("SetTextI18n")
    private void getUserDetailInfoForLocation() {
        UserApiService userApiService = ApiManager.getApiService(this, UserApiService.class);
        // Called at startup and on each location switch click; as both this call and a location
        // fix write the label, whichever finishes last decides what it shows.
        userApiService.getUserInfo().enqueue(new RetrofitCallback<User>(this) {
            @Override
            public void onError(int code, User data, String msg) {
                MapEngineUtils.showToast(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(User data) {
                // City is shown when present, otherwise province; both go into the DTO even when
                // the city is null. Without a province, only a toast appears and the DTO is left
                // as it was.
                if (data.getProvince() != null) {
                    if (data.getCity() != null) {
                        mBinding.tvLocationCity.setText(data.getCity());
                    } else {
                        mBinding.tvLocationCity.setText(data.getProvince());
                    }

                    startLiveDTO.setProvince(data.getProvince());
                    startLiveDTO.setCity(data.getCity());
                } else {
                    MapEngineUtils.showToast(getApplicationContext(), "请先在我的-个人资料，编辑选择所在城市！");
                }
            }
        });
    }

    /**
     * 隐藏美颜面板
     */
    private void hideFaceBeautyPanel() {
        // Acts only while the flag is set and the container holds views, so repeated calls are
        // harmless; it also restores the control bar that showMakeupPanel hides.
        if (isFaceBeautyPanelShowing && mBinding.llFaceBeautyLayout.getChildCount() > 0) {
            // 移除美颜面板容器中的所有视图
            mBinding.llFaceBeautyLayout.removeAllViews();

            // 隐藏美颜面板容器
            mBinding.clFaceBeauty.setVisibility(View.GONE);

            mBinding.llLiveControl.setVisibility(View.VISIBLE);

            isFaceBeautyPanelShowing = false;
        }
    }

    // Click, touch and UI steps run by LivePrepareClickListener, LiveTouchListener and LiveDispatchTask.
    public static void onLocationSwitchClick(LivePrepareActivity activity, View view) {
        // Static bridges let the listener and task classes reach the private handlers; each one
        // passes its arguments straight on.
        activity.onLocationSwitchClick(view);
    }

    private void onLocationSwitchClick(View view) {
        // The switch stays disabled until locating succeeds, fails or a needed permission is
        // denied; each of these turns it back on.
        mBinding.llLocationSwitch.setEnabled(false);
        // The profile is fetched again on each click, refreshing the label and province before
        // locating starts.
        AppHelper.logInfo("mIsOpenLocation="+mIsOpenLocation);
        getUserDetailInfoForLocation();
        // Locating needs the two location grants (answered under 1002), then write-settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives under 1002; write-settings is asked for only when both grants are
            // given.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
        } else {
            requestWriteSettingsPermission();
        }
    }

    public static void onChangeCoverClick(LivePrepareActivity activity, View view) {
        activity.onChangeCoverClick(view);
    }

    private void onChangeCoverClick(View v) {
        // 打开选择封面对话框
        openChooseLiveCoverDialog();
    }

    public static void onCoverSelectClick(LivePrepareActivity activity, View view) {
        activity.onCoverSelectClick(view);
    }

    private void onCoverSelectClick(View v) {
        // 打开选择封面对话框
        openChooseLiveCoverDialog();
    }

    public static void onCloseClick(LivePrepareActivity activity, View view) {
        activity.onCloseClick(view);
    }

    private void onCloseClick(View view) {
        // Only closes the screen; the TRTC preview is not stopped here.
        finish();
    }

    public static void onLiveCoverClick(LivePrepareActivity activity, View view) {
        activity.onLiveCoverClick(view);
    }

    private void onLiveCoverClick(View v) {
        // 打开选择封面对话框
        openChooseLiveCoverDialog();
    }

    public static void showFaceBeautyPanel(LivePrepareActivity activity, View view) {
        activity.showFaceBeautyPanel(view);
    }

    private void showFaceBeautyPanel(View v) {

        // 创建FBPanelLayout实例
        View view = new FBPanelLayout(LivePrepareActivity.this).init(getSupportFragmentManager());
        
        // 将FBPanelLayout添加到布局中
        mBinding.llFaceBeautyLayout.addView(view,new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 300)));
        
        // 显示美颜面板
                 ((FBPanelLayout) view).showPanel(FBViewState.BEAUTY);
        // 显示美颜面板容器
        mBinding.clFaceBeauty.setVisibility(View.VISIBLE);

        // Each call adds another 300 dp panel view to the container; unlike the makeup panel, the
        // control bar stays visible.
        isFaceBeautyPanelShowing = true; // 设置状态为显示中

    }

    public static void showMakeupPanel(LivePrepareActivity activity, View view) {
        activity.showMakeupPanel(view);
    }

    private void showMakeupPanel(View v) {
        // 创建FBPanelLayout实例
        FBPanelLayout panelLayout = new FBPanelLayout(LivePrepareActivity.this);
        // The panel is initialised with the fragment manager, but only the makeup fragment below
        // is placed on screen.
        panelLayout.init(getSupportFragmentManager());
        // 添加美妆页面

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        LightMakeupFragment fragment = new LightMakeupFragment();
        // The fragment goes into the same container that hideFaceBeautyPanel clears.
        transaction.add(com.cynoria.live.R.id.ll_face_beauty_layout, fragment);
        transaction.commit();
        
        // 显示美颜面板容器
        mBinding.clFaceBeauty.setVisibility(View.VISIBLE);
        
        // The control bar stays hidden until hideFaceBeautyPanel restores it.
        mBinding.llLiveControl.setVisibility(View.GONE);

        isFaceBeautyPanelShowing = true; // 设置状态为显示中
    }

    public static void toggleLocalCamera(LivePrepareActivity activity, View view) {
        activity.toggleLocalCamera(view);
    }

    private void toggleLocalCamera(View view) {
        // Before preview setup this does nothing. Otherwise it flips the camera choice, copies it
        // to isFrontCamera for the renderer, flags the switch for the frame callback, and restarts
        // the preview with the other camera.
        if (mTRTCCloud != null) {
            isLiveCamera = !isLiveCamera;
            isFrontCamera = isLiveCamera;
            isCameraSwitched = true;
            mTRTCCloud.startLocalPreview(isLiveCamera, mBinding.localVideoViewContainer);
        }
    }

    public static boolean onFaceBeautyTouch(LivePrepareActivity activity, View view, MotionEvent event) {
        return activity.onFaceBeautyTouch(view, event);
    }

    private boolean onFaceBeautyTouch(View v, MotionEvent event) {
        // Only an ACTION_DOWN while the panel is flagged as shown is hit-tested; every touch is
        // still consumed, since both paths return true.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isFaceBeautyPanelShowing) {
            // 检查触摸点是否在face_beauty_layout内部
            float x = event.getX();
            float y = event.getY();
            
            // 获取face_beauty_layout的位置和大小
            // 直接获取llFaceBeautyLayout的屏幕坐标（绝对坐标）
            int[] location = new int[2];
            mBinding.llFaceBeautyLayout.getLocationOnScreen(location);
            // 面板的坐标（屏幕绝对坐标）
            int panelLeft = location[0];
            int panelTop = location[1];
            int panelWidth = mBinding.llFaceBeautyLayout.getWidth();
            int panelHeight = mBinding.llFaceBeautyLayout.getHeight();
            // Example: a panel at left 0 and top 1500, 1080 wide and 900 high, gives right 1080
            // and bottom 2400; a touch at y 1200 lies outside, so the panel hides.
            int panelRight = panelLeft + panelWidth;
            int panelBottom = panelTop + panelHeight;

            // 检查触摸点是否在面板内
            boolean isInPanel = x >= panelLeft && x <= panelRight && y >= panelTop && y <= panelBottom;
            
            if (!isInPanel) {
                // 如果点击不在面板范围内，隐藏面板
                hideFaceBeautyPanel();
            }
            return true;
        }
        return true; // 消费触摸事件

    }

    public static void updateLiveCover(LivePrepareActivity activity, LiveCover liveCover) {
        activity.updateLiveCover(liveCover);
    }

    private void updateLiveCover(LiveCover liveCover) {
        // 更新直播封面图片
        startLiveDTO.setThumb(liveCover.getImage());
        Glide.with(this).load(liveCover.getImage())
                .transform(new CenterCrop(), new RoundedCorners(25)).into(mBinding.ivLiveCover);
    }
}
