/*
 * Displays and edits the signed-in user's profile. getViewBinding inflates the layout, requires
 * every listed child view and sends all row taps to onClick. getInitData registers the result
 * launcher and queues two requests, a profile fetch and a "PROFESSION" dictionary lookup, told
 * apart by the int code given to EditUserInfoResponseCallback. onClick opens a picker or dialog
 * per row, each reporting back through an EditUserInfoCallback with its own code, while the save
 * row sends the fields of user to the server. Avatar taps check a media or storage permission
 * first, then launchImagePicker chooses an intent that some installed app can handle and sends it
 * through launcher.
 */
package com.cynoria.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.Profession;

import app.ui.binding2.DetailLayoutBinding;
import app.media.ClickDispatcher;
import app.media.DismissClickListener;
import app.media.ImageUploader;
import app.mapengine.MapEngineUtils;
import app.faceverify.FaceVerifyBridge;
import app.ui.dialogs.NicknameDialogFragment;
import api.UserApiService;
import app.address.AddressProvider;
import app.util.DateUtils;
import util.DensityUtil;
import prefs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every picker, dialog and network callback is created with this activity and an int code, so the
 * code, not a separate class, is what tells the results apart.
 */
public class EditUserInfoActivity extends BaseActivity {
    /**
     * onRequestPermissionsResult checks the literal 1 rather than this constant, so changing the
     * value here alone does not change which request is handled.
     */
    public static final int REQUEST_CODE = 1;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by getViewBinding; showSaveButton and the click wiring dereference it, so it must be
     * built before either runs.
     */
    public DetailLayoutBinding binding;
    public ActivityResultLauncher<Intent> launcher;
    /**
     * onClick reads it without a null check in the nickname, signature and save branches, so it
     * must be set before any of those rows can be tapped.
     */
    public User user;
    /**
     * Starts empty; the industry picker builds its labels from this list at tap time, so an empty
     * list opens a picker with no options.
     */
    public List<Profession> professions = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout,
        // so the layout's root must be a LinearLayout or the cast throws.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_user_info, null, false);
        // id always holds the view being looked up, so when the nested checks fall through it
        // names the first missing one; if ll_gender is absent, id is R.id.ll_gender when the
        // exception is built.
        int id = R.id.iv_avatar;
        ImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.ll_birthday;
            LinearLayout birthdayLayout = ViewBindings.findChildViewById(view, id);
            if (birthdayLayout != null) {
                id = R.id.ll_choose_avatar;
                LinearLayout chooseAvatarLayout = ViewBindings.findChildViewById(view, id);
                if (chooseAvatarLayout != null) {
                    id = R.id.ll_gender;
                    LinearLayout genderLayout = ViewBindings.findChildViewById(view, id);
                    if (genderLayout != null) {
                        id = R.id.ll_industry;
                        LinearLayout industryLayout = ViewBindings.findChildViewById(view, id);
                        if (industryLayout != null) {
                            id = R.id.ll_location_city;
                            LinearLayout locationCityLayout = ViewBindings.findChildViewById(view, id);
                            if (locationCityLayout != null) {
                                id = R.id.ll_nick_name;
                                LinearLayout nickNameLayout = ViewBindings.findChildViewById(view, id);
                                if (nickNameLayout != null) {
                                    id = R.id.ll_signature;
                                    LinearLayout signatureLayout = ViewBindings.findChildViewById(view, id);
                                    if (signatureLayout != null) {
                                        id = R.id.tv_avatar_tips;
                                        TextView avatarTipsText = ViewBindings.findChildViewById(view, id);
                                        if (avatarTipsText != null) {
                                            id = R.id.tv_birthday;
                                            TextView birthdayText = ViewBindings.findChildViewById(view, id);
                                            if (birthdayText != null) {
                                                id = R.id.tv_industry;
                                                TextView industryText = ViewBindings.findChildViewById(view, id);
                                                if (industryText != null) {
                                                    id = R.id.tv_location_city;
                                                    TextView locationCityText = ViewBindings.findChildViewById(view, id);
                                                    if (locationCityText != null) {
                                                        id = R.id.tv_nick_name;
                                                        TextView nickNameText = ViewBindings.findChildViewById(view, id);
                                                        if (nickNameText != null) {
                                                            id = R.id.tv_save_exchange;
                                                            TextView saveExchangeText = ViewBindings.findChildViewById(view, id);
                                                            if (saveExchangeText != null) {
                                                                id = R.id.tv_sex;
                                                                TextView sexText = ViewBindings.findChildViewById(view, id);
                                                                if (sexText != null) {
                                                                    id = R.id.tv_signature;
                                                                    TextView signatureText = ViewBindings.findChildViewById(view, id);
                                                                    if (signatureText != null) {
                                                                        id = R.id.update_local_server;
                                                                        TextView updateLocalServerText = ViewBindings.findChildViewById(view, id);
                                                                        if (updateLocalServerText != null) {
                                                                            // The constructor is positional; the casts on the
                                                                            // following lines rely on the order in which the
                                                                            // views are passed here.
                                                                            binding = new DetailLayoutBinding((LinearLayout) view, avatarImage,
                                                                                    birthdayLayout, chooseAvatarLayout, genderLayout, industryLayout,
                                                                                    locationCityLayout, nickNameLayout, signatureLayout, avatarTipsText,
                                                                                    birthdayText, industryText, locationCityText, nickNameText,
                                                                                    saveExchangeText, sexText, signatureText, updateLocalServerText);
                                                                            // Nine views share one listener; onClick dispatches
                                                                            // by view id, so a view only does something if its
                                                                            // id matches one of onClick's branches.
                                                                            chooseAvatarLayout.setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.imageThree).setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.layoutTwo).setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.layoutOne).setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.imageTwo).setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.frameRoot).setOnClickListener(this::onClick);
                                                                            ((LinearLayout) binding.imageFour).setOnClickListener(this::onClick);
                                                                            // textSix is also the view that showSaveButton makes
                                                                            // visible.
                                                                            binding.textSix.setOnClickListener(this::onClick);
                                                                            ((TextView) binding.pagerView).setOnClickListener(this::onClick);
                                                                            return binding;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // Enabled before the title is set, during creation, so the layout draws edge to edge from
        // the first frame.
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.edit_user_info));
    }

    @Override
    public final void getInitData() {
        imageUploader = new ImageUploader();
        // Result code 1 sends the picked image back through EditUserInfoCallback;
        // launchImagePicker uses this launcher, so it must be registered before any avatar tap.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditUserInfoCallback(this, 1));
        // The two requests run concurrently and may finish in either order; codes 1 and 2 keep
        // their responses apart, and code 0 is used by the save request.
        ApiManager.getApiService(this, UserApiService.class).getUserInfo().enqueue(new EditUserInfoResponseCallback(this, this, 1));
        ApiManager.getApiService(this, UserApiService.class).getDictData("PROFESSION").enqueue(new EditUserInfoResponseCallback(this, this, 2));
    }

    public ImageUploader imageUploader;

    /**
     * Only shows the view; nothing in this class hides it again.
     */
    public final void showSaveButton() {
        binding.textSix.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputed on every avatar tap, so a value left over from an earlier tap never decides the
     * outcome.
     */
    public boolean permissionGranted = false;
    public String imagePath;
    public String avatarUrl;

    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose_avatar) {
            // The four branches reduce to two checks: READ_MEDIA_IMAGES from API 33 upward and
            // READ_EXTERNAL_STORAGE below; on API 30 the R branch applies and storage permission
            // is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } else {
                permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }

            if (permissionGranted) {
                launchImagePicker();
            } else {
                // The explanation dialog cannot be cancelled, so the user must pick one of the two
                // buttons, handled by PermissionDialogClickListener codes 1 and 2; a later system
                // permission result is handled only for request code 1.
                new AlertDialog.Builder(this)
                        .setTitle("权限申请说明")
                        .setMessage("为了能够选择和上传头像图片，需要访问您的设备存储权限。\n\n此权限仅用于选择头像图片，不会访问其他个人数据。")
                        .setPositiveButton("允许", new PermissionDialogClickListener(this, 1))
                        .setNegativeButton("拒绝", new PermissionDialogClickListener(this, 2))
                        .setCancelable(false)
                        .show();

            }
        } else if (v.getId() == R.id.ll_nick_name) {
            // The current name and the three counters are passed as given; the dialog's outcome
            // returns through callback code 7.
            String nickName = user.getNickName();
            int nicknameModifyCount = user.getNicknameModifyCount();
            int nicknameModifyTotalCount = user.getNicknameModifyTotalCount();
            int renameCardCount = user.getRenameCardCount();
            NicknameDialogFragment nicknameDialogFragment = new NicknameDialogFragment(this, nickName, nicknameModifyCount, nicknameModifyTotalCount, renameCardCount, new EditUserInfoCallback(this, 7));
            nicknameDialogFragment.showCommonTipDialog();
        } else if (v.getId() == R.id.ll_gender) {
            // Each label is set as both text and tag, and every item shares one ClickDispatcher,
            // which gets code 5's callback and the dialog.
            String[] genders = new String[]{"男", "女", "保密"};
            EditUserInfoCallback callback = new EditUserInfoCallback(this, 5);
            // 底部弹出的选项列表对话框
            Dialog dialog = new Dialog(this, com.cynoria.common.R.style.dialog);
            dialog.setContentView(com.cynoria.common.R.layout.dialog_string_array);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setWindowAnimations(com.cynoria.common.R.style.bottomToTopAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            LinearLayout container = dialog.findViewById(com.cynoria.common.R.id.container);
            ClickDispatcher clickDispatcher = new ClickDispatcher(callback, dialog, 1);
            // Rows are 50dp tall, converted to pixels for this screen; a 1dp divider is added only
            // between rows, so three options get two dividers.
            for (int i = 0; i < genders.length; i++) {
                TextView item = new TextView(this);
                int itemHeight = DensityUtil.dp2px(this, 50.0F);
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                item.setTextColor(0xFF323232);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                item.setGravity(Gravity.CENTER);
                item.setText(genders[i]);
                item.setTag(genders[i]);
                item.setOnClickListener(clickDispatcher);
                container.addView(item);
                // 选项之间的分隔线
                if (i != genders.length - 1) {
                    View divider = new View(this);
                    int dividerHeight = DensityUtil.dp2px(this, 1.0F);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                    divider.setBackgroundColor(0xFFF5F5F5);
                    container.addView(divider);
                }
            }
            // The cancel button closes the dialog through DismissClickListener without touching
            // the gender.
            dialog.findViewById(com.cynoria.common.R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 2));
            dialog.show();
        } else if (v.getId() == R.id.ll_birthday) {
            DatePicker picker = new DatePicker(this);
            picker.m.setResetWhenLinkage(false);
            // 设置文字颜色
            picker.m.setSelectedTextColor(ContextCompat.getColor(this, com.cynoria.common.R.color.black));
            picker.i.setTextColor(ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));
            // Dates are built with DateUtils.of from a year, month and day, and DateUtils.today
            // supplies the current date.
            picker.m.o(DateUtils.of(1950, 1, 1), DateUtils.today(), DateUtils.of(1996, 6, 1));
            picker.n = new EditUserInfoCallback(this, 0);
            picker.show();
        } else if (v.getId() == R.id.ll_location_city) {
            // AddressProvider is given the picker's own context before it is assigned to the
            // picker; its result returns through callback code 4.
            AddressPicker picker = new AddressPicker(this);
            FaceVerifyBridge addressFormatter = new FaceVerifyBridge(28);
            picker.p = 1;
            Context context = picker.getContext();
            AddressProvider addressProvider = new AddressProvider();
            addressProvider.context = context;
            picker.n = addressProvider;
            picker.o = addressFormatter;
            picker.q = new EditUserInfoCallback(this, 4);
            picker.show();
        } else if (v.getId() == R.id.ll_industry) {
            // Labels are copied in list order, so position k in strings matches position k in
            // professions.
            ArrayList<String> strings = new ArrayList<>();
            for (Profession profession : professions) {
                strings.add(profession.getLabel());
            }
            OptionPicker picker = new OptionPicker(this);
            picker.o = false;
            picker.q = -1;
            picker.setTitle(getString(R.string.choose_industry));
            ViewGroup.LayoutParams layoutParams = picker.k.getLayoutParams();
            // 160dp is turned into pixels with the display density; at density 2.75 the width
            // becomes 440 px, truncated to int.
            layoutParams.width = (int) (160 * picker.k.getResources().getDisplayMetrics().density);
            picker.k.setLayoutParams(layoutParams);
            picker.p = strings;
            if (picker.o) {
                picker.m.setData(strings);
            }
            // The chosen industry returns through callback code 3.
            picker.n = new EditUserInfoCallback(this, 3);
            picker.show();
        } else if (v.getId() == R.id.ll_signature) {
            // The current signature prefills the input dialog, and the result comes back through
            // callback code 6.
            String signature = user.getSignature();
            NicknameDialogFragment nicknameDialogFragment = new NicknameDialogFragment(this, "修改个性签名", "请输入新的个性签名", signature, new EditUserInfoCallback(this, 6));
            nicknameDialogFragment.showCommonTipDialog();
        } else if (v.getId() == R.id.tv_save_exchange) {
            // 保存到服务器
            showProgressDialog(this, "保存中...");
            UserApiService apiService = ApiManager.getApiService(this, UserApiService.class);
            HashMap<String, Object> updateData = new HashMap<>();
            // Null string fields are replaced with empty strings so that every key is always
            // present in the request body; gender is sent exactly as stored.
            updateData.put("nickName", user.getNickName() == null ? "" : user.getNickName());
            updateData.put("gender", user.getGender());
            updateData.put("birthday", user.getBirthday() == null ? "" : user.getBirthday());
            updateData.put("province", user.getProvince() == null ? "" : user.getProvince());
            updateData.put("city", user.getCity() == null ? "" : user.getCity());
            updateData.put("profession", user.getProfession() == null ? "" : user.getProfession());
            updateData.put("signature", user.getSignature() == null ? "" : user.getSignature());
            updateData.put("avatar", user.getAvatar() == null ? "" : user.getAvatar());
            apiService.updateUserInfo(updateData).enqueue(new EditUserInfoResponseCallback(this, this, 0));
        } else if (v.getId() == R.id.update_local_server) {
            // The saved value, or the default given here when nothing is stored, prefills the
            // dialog, whose result returns through callback code 2.
            String serverUrl = (String) SpUtils.get(this, "localServerURL", "http://192.168.1.10:9092");

            NicknameDialogFragment nicknameDialogFragment = new NicknameDialogFragment(this, "本地服务IP", "请输入本地服务IP地址", serverUrl, new EditUserInfoCallback(this, 2));
            nicknameDialogFragment.showCommonTipDialog();
        }
    }

    /**
     * Intents are tried in order: a manufacturer-specific content picker, the system photo picker
     * on API 33 and above, or ACTION_PICK below that; if the choice resolves to no app, a general
     * content picker is tried, and only if that also fails is a toast shown.
     */
    public final void launchImagePicker() {
        // 检查设备类型和厂商，优选不同的Intent
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        Intent intent = null;

        // 对于OPPO和vivo设备，使用优化的Intent
        if (manufacturer.contains("oppo") || manufacturer.contains("vivo")) {
            // OPPO和vivo设备优化
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // EXTRA_LOCAL_ONLY asks for content already on the device, and the read-grant flag
            // lets this app open the returned URI.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用 Photo Picker
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // The photo picker is limited to one image, since only one avatar is taken.
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // 低于 Android 13 使用传统方式
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // 检查Intent是否可以解析
        if (intent.resolveActivity(getPackageManager()) == null) {
            // 如果当前Intent无法解析，尝试通用图片选择器
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        if (intent.resolveActivity(getPackageManager()) != null) {
            // The result goes to the callback registered in getInitData.
            launcher.launch(intent);
        } else {
            MapEngineUtils.showToast(this, "没有找到可用的图片选择器");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，启动图片选择器
                launchImagePicker();
            } else {
                // 权限被拒绝
                MapEngineUtils.showToast(this, "权限被拒绝，无法选择头像图片");
                // 可以引导用户到设置页面开启权限
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) :
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    new AlertDialog.Builder(this)
                            .setTitle("权限说明")
                            .setMessage("需要存储权限才能选择头像图片，请在设置中手动开启权限")
                            .setPositiveButton("去设置", new PermissionDialogClickListener(this, 0))
                            .setNegativeButton("取消", null)
                            .setCancelable(false) // 用户必须做出选择
                            .show();
                }
            }
        }
    }
}
