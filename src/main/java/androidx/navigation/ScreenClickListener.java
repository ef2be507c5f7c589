/*
 * Dispatches a view click to one of many actions chosen by kind: cases 0 to 28 each cast target to
 * their own type and every other value takes the default. The actions fall into a few patterns:
 * navigation or starting an activity, reflective calls into Material end-icon listeners, network
 * requests built from ApiManager services and queued with CardUseCallback, dialogs shown only when
 * no fragment with the same tag exists, and form checks before real-name verification. The
 * listener keeps no state beyond its two final fields, so each click runs its branch from scratch.
 */
package androidx.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.UserApiService;

import app.media.CardUseCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.face.api.ZIMFacade;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.cynoria.common.network.ApiManager;
import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorRoomManageActivity;
import com.cynoria.user.activity.AnchorRoomRefreshListener;
import com.cynoria.user.activity.CloseAccountActivity;
import com.cynoria.user.activity.DialogDismissListener;
import com.cynoria.user.activity.EditUserInfoActivity;
import com.cynoria.user.activity.MultiActionClickListener;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.MyWithdrawBillActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.cynoria.user.activity.sign.SignFaceActivity;
import com.cynoria.user.activity.sign.SignRealNameAuthenticationActivity;
import com.cynoria.user.entity.Anchor;
import com.calnorel.fb_effect.fragment.MakeUpItemFragment;

import app.comment.CommentReplyDialogFragment;
import app.comment.CommentSubmitListener;

import app.common2.AppHelper;

import app.util.DateUtils;

import app.ui.dialogs.AccountTypeDialogFragment;
import app.ui.dialogs.AddPayAccountDialog;
import app.ui.dialogs.AddAdminDialog;
import app.ui.dialogs.ChooseWithdrawAccountDialog;
import app.ui.dialogs.CommonTipDialogFragment;
import app.ui.dialogs.FamilyMemberManageDialog;
import app.ui.dialogs.FancyNumberChooseDialog;
import app.ui.dialogs.MountChooseDialog;
import app.ui.dialogs.NobleChooseDialog;
import app.ui.dialogs.NobleProfilePictureDialog;
import app.ui.dialogs.TypeClickListener;

import image.GlideHelper;

import app.callback.MultiListener;

import app.live.dialog.AnchorMicOptionDialog;
import app.live.dialog.GiftDialogFragment;
import app.live.dialog.RandomPkOptionDialogFragment;

import app.live.api.LiveApi;

import app.mapengine.MapEngineUtils;

import app.moments.ui.MomentsFragment;

import app.utils.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/** Click listener whose action is chosen by kind; each kind drives its own target object. */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds 0 to 28 have their own case and every other value falls
     * to the default, which dismisses a NobleProfilePictureDialog.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and drives; its runtime type must match the kind or the cast
     * throws ClassCastException on click.
     */
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the adapter and kind are kept; the adapter becomes the target that the chosen branch
     * casts.
     */
    public ScreenClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The NavController is found from the clicked view, which must sit inside a
                // navigation host or findNavController throws IllegalStateException.
                Navigation.findNavController(view).navigate((NavDirections) this.target);
                return;
            case 1:
                CommentReplyDialogFragment commentReplyDialogFragment =
                        (CommentReplyDialogFragment) this.target;
                // The text is used as typed and not trimmed, so input of only spaces passes the
                // empty check.
                String content = commentReplyDialogFragment.contentInput.getText().toString();
                if (content.isEmpty()) {
                    MapEngineUtils.showToast(
                            commentReplyDialogFragment.getContext(), "请输入要评论的内容");
                    return;
                } else {
                    CommentSubmitListener commentSubmitListener =
                            commentReplyDialogFragment.submitListener;
                    // Without a submit listener nothing is sent and the typed text stays in the
                    // box.
                    if (commentSubmitListener != null) {
                        commentSubmitListener.submitReply(
                                commentReplyDialogFragment.momentId,
                                content,
                                commentReplyDialogFragment.momentCommentId,
                                commentReplyDialogFragment.parentId);
                        // Clearing comes after submitReply, so the listener receives the text
                        // before the box is emptied.
                        commentReplyDialogFragment.contentInput.setText("");
                        return;
                    }
                    return;
                }
            case 2:
                // MaterialDatePicker's header toggle runs its own private toggle handler.
                ((MaterialDatePicker) this.target).requireView()
                        .findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
            case 3:
            case 4:
            case 5:
                // Clear-text (3), dropdown (4) and password-toggle (5) end-icon delegates of
                // Material (package-private classes): their private onIconClickListener.
                try {
                    // getDeclaredField searches only fields declared on the runtime class itself,
                    // not inherited ones, so the target must be the delegate class that declares
                    // onIconClickListener.
                    java.lang.reflect.Field iconClick = this.target.getClass().getDeclaredField("onIconClickListener");
                    // Required because the field is private; without it get throws
                    // IllegalAccessException.
                    iconClick.setAccessible(true);
                    ((View.OnClickListener) iconClick.get(this.target)).onClick(view);
                } catch (ReflectiveOperationException e) {
                    // A missing field or denied access becomes an unchecked IllegalStateException,
                    // so the click fails loudly instead of doing nothing.
                    throw new IllegalStateException(e);
                }
                return;
            case 6:
                int roomManageDefault = AnchorRoomManageActivity.DEFAULT_VALUE;
                AnchorRoomManageActivity anchorRoomManageActivity =
                        (AnchorRoomManageActivity) this.target;
                AnchorRoomRefreshListener refreshListener =
                        new AnchorRoomRefreshListener(anchorRoomManageActivity);
                // A new dialog is built on every click, with a refresh listener bound to the
                // activity.
                AddAdminDialog bindRelationDialog =
                        new AddAdminDialog(anchorRoomManageActivity, refreshListener);
                FragmentActivity hostActivity = bindRelationDialog.activity;
                // Looking up the tag first stops a second tap from adding another copy while the
                // dialog is up; the tag given to show must match this lookup.
                if (hostActivity.getSupportFragmentManager()
                                .findFragmentByTag("BindRelationDialogFragment")
                        == null) {
                    bindRelationDialog.show(
                            hostActivity.getSupportFragmentManager(), "BindRelationDialogFragment");
                    AppHelper.logInfo("BindRelationDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("BindRelationDialogFragment 已经显示");
                }
                return;
            case 7:
                CloseAccountActivity closeAccountActivity = (CloseAccountActivity) this.target;
                // Closure is requested as soon as any one of the six agreement flags is set; with
                // none set the click does nothing.
                if (closeAccountActivity.agreed1
                        || closeAccountActivity.agreed2
                        || closeAccountActivity.agreed3
                        || closeAccountActivity.agreed4
                        || closeAccountActivity.agreed5
                        || closeAccountActivity.agreed6) {
                    // The call is queued, so onClick returns at once and the response is handled
                    // by CardUseCallback.
                    ApiManager.getApiService(
                                    closeAccountActivity,
                                    UserApiService.class)
                            .closeAccount()
                            .enqueue(
                                    new CardUseCallback(
                                            closeAccountActivity, closeAccountActivity, 3));
                    return;
                }
                return;
            case 8:
                ((EditUserInfoActivity) this.target).onClick(view);
                return;
            case 9:
                int withdrawBillDefault = MyWithdrawBillActivity.defaultValue;
                MyWithdrawBillActivity myWithdrawBillActivity =
                        (MyWithdrawBillActivity) this.target;
                DatePicker datePicker = new DatePicker(myWithdrawBillActivity);
                // Inflated with no parent, so layout_ attributes on the layout's root are not
                // applied; setContentView then places it in the picker.
                View contentView =
                        myWithdrawBillActivity
                                .getLayoutInflater()
                                .inflate(R.layout.custom_date_picker, null);
                datePicker.setContentView(contentView);
                // wheel_date, tv_cancel and tv_confirm must exist in custom_date_picker, or
                // findViewById returns null and the calls that follow throw NullPointerException.
                DateWheelLayout dateWheelLayout = (DateWheelLayout) contentView.findViewById(R.id.wheel_date);
                TextView cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
                TextView confirmText = (TextView) contentView.findViewById(R.id.tv_confirm);
                dateWheelLayout.n("年", "月", "日");
                dateWheelLayout.setResetWhenLinkage(false);
                dateWheelLayout.setSelectedTextColor(
                        ContextCompat.getColor(
                                myWithdrawBillActivity, com.cynoria.common.R.color.black_111111));
                dateWheelLayout.setSelectedTextSize(38.0f);
                dateWheelLayout.setTextSize(32.0f);
                dateWheelLayout.setSelectedTextBold(true);
                dateWheelLayout.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                // Both buttons are wired before show; confirm gets the activity, the wheel and the
                // picker, while cancel gets only the picker.
                confirmText.setOnClickListener(
                        new MultiActionClickListener(
                                myWithdrawBillActivity, dateWheelLayout, datePicker, 0));
                cancelText.setOnClickListener(new DialogDismissListener(datePicker, 0));
                datePicker.show();
                return;
            case 10:
                ((MakeUpItemFragment) this.target).onViewClicked(view);
                return;
            case 11:
                MomentsFragment momentsFragment = (MomentsFragment) this.target;
                // The post screen is started from the fragment, using its current context.
                momentsFragment.startActivity(new Intent(momentsFragment.getContext(), MomentPostActivity.class));
                return;
            case 12:
                AnchorMicOptionDialog anchorMicOptionDialog = (AnchorMicOptionDialog) this.target;
                LiveApi liveApi =
                        ApiManager.getApiService(
                                anchorMicOptionDialog.getContext(), LiveApi.class);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("roomNo", anchorMicOptionDialog.anchorId);
                // isOpen carries the opposite of the current micOn flag: "0" is sent while the mic
                // is on and "1" while it is off.
                hashMap.put("isOpen", anchorMicOptionDialog.micOn ? "0" : "1");
                // Every call from this branch sends setType "2" together with the room number.
                hashMap.put("setType", "2");
                Call roomSetting = liveApi.setRoomSetting(hashMap);
                Context micContext = anchorMicOptionDialog.getContext();
                roomSetting.enqueue(new CardUseCallback(anchorMicOptionDialog, micContext, 11));
                return;
            case 13:
                GiftDialogFragment giftDialogFragment = (GiftDialogFragment) this.target;
                giftDialogFragment.startActivity(new Intent(giftDialogFragment.getActivity(), MyGoldCoinsActivity.class));
                return;
            case 14:
                RandomPkOptionDialogFragment randomPkOptionDialogFragment =
                        (RandomPkOptionDialogFragment) this.target;
                // requireContext throws IllegalStateException if the fragment is detached, so this
                // branch works only while the dialog is attached.
                Call endPkCall =
                        ApiManager.getApiService(
                                        randomPkOptionDialogFragment.requireContext(), LiveApi.class)
                                .endPkMatching();
                Context pkContext = randomPkOptionDialogFragment.requireContext();
                endPkCall.enqueue(new CardUseCallback(randomPkOptionDialogFragment, pkContext, 16));
                return;
            case 15:
                SwitchAccountActivity switchAccountActivity = (SwitchAccountActivity) this.target;
                ArrayList arrayList = switchAccountActivity.accounts;
                // A null account list skips the limit check and goes straight to login; with
                // exactly five stored accounts a toast is shown and no navigation happens.
                if (arrayList != null && arrayList.size() == 5) {
                    MapEngineUtils.showToast(
                            switchAccountActivity, "最多只能添加5个账户");
                    return;
                }
                // ARouter resolves "/main/login" to its registered route, so the login screen
                // needs no direct class reference here.
                ARouter.getInstance().build("/main/login").navigation();
                return;
            case 16:
                ((AdvActivity) this.target).onClick(view);
                return;
            case 17:
                SignFaceActivity signFaceActivity = (SignFaceActivity) this.target;
                String name = signFaceActivity.realName;
                String idCardNumber = signFaceActivity.idCardNo;
                // Meta info comes from the face SDK for this activity and is sent in the same
                // request as the name and id number.
                String metaInfos = ZIMFacade.getMetaInfos(signFaceActivity);
                UserApiService userApi =
                        ApiManager.getApiService(signFaceActivity, UserApiService.class);
                HashMap params = GlideHelper.mapOf("realName", name, "idCardNumber", idCardNumber);
                // metaInfo is added to the map returned by mapOf, beside the name and id-number
                // pairs passed to it.
                params.put("metaInfo", metaInfos);
                userApi.realNameAuth(params)
                        .enqueue(new CardUseCallback(signFaceActivity, signFaceActivity, 22));
                return;
            case 18:
                SignRealNameAuthenticationActivity signRealNameAuthenticationActivity =
                        (SignRealNameAuthenticationActivity) this.target;
                String realName = signRealNameAuthenticationActivity.realName;
                // Checks run in order (name present, id present, name characters, id format); the
                // first failure shows its toast and stops, so each click shows at most one
                // message.
                if (realName == null) {
                    MapEngineUtils.showToast(
                            signRealNameAuthenticationActivity.getApplicationContext(),
                            signRealNameAuthenticationActivity.getString(R.string.input_real_name));
                    return;
                } else if (signRealNameAuthenticationActivity.idCardNo == null) {
                    MapEngineUtils.showToast(
                            signRealNameAuthenticationActivity.getApplicationContext(),
                            signRealNameAuthenticationActivity.getString(
                                    R.string.input_id_card_number));
                    return;
                } else if (realName.matches(".*[0-9]+.*")
                        || signRealNameAuthenticationActivity.realName.matches(".*[a-zA-Z]+.*")
                        || signRealNameAuthenticationActivity.realName.matches(".*[\\s]+.*")
                        || signRealNameAuthenticationActivity.realName.matches(".*[\\p{Punct}]+.*")) {
                    // Reached when the name contains any digit, Latin letter, whitespace or ASCII
                    // punctuation; e.g. "Li Ming" fails on its letters and its space, while a name
                    // made only of CJK characters passes.
                    MapEngineUtils.showToast(
                            signRealNameAuthenticationActivity.getApplicationContext(),
                            signRealNameAuthenticationActivity.getString(
                                    R.string.input_real_name_illegal));
                    return;
                } else if (!LocationHelper.isValidIdCard(signRealNameAuthenticationActivity.idCardNo)) {
                    // Reached only when the name passed, but LocationHelper.isValidIdCard rejects
                    // the id number.
                    MapEngineUtils.showToast(
                            signRealNameAuthenticationActivity.getApplicationContext(),
                            signRealNameAuthenticationActivity.getString(
                                    R.string.input_id_card_number_illegal));
                    return;
                } else {
                    // Only values that passed every check reach SignFaceActivity, sent as the
                    // realName and idCardNo extras.
                    String realNameValue = signRealNameAuthenticationActivity.realName;
                    String idCardNoValue = signRealNameAuthenticationActivity.idCardNo;
                    signRealNameAuthenticationActivity.startActivity(
                            new Intent(signRealNameAuthenticationActivity, SignFaceActivity.class)
                                    .putExtra("realName", realNameValue)
                                    .putExtra("idCardNo", idCardNoValue));
                    return;
                }
            case 19:
                // No action for this kind.
                return;
            case 20:
                ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                        .setPrimaryClip(
                                ClipData.newPlainText(
                                        "text", String.valueOf(((Anchor) this.target).getCurrentUseIdNo())));
                // The toast follows the clipboard write; this case ends with break, which also
                // leaves onClick because nothing follows the switch.
                MapEngineUtils.showToast(view.getContext(), "复制成功！");
                break;
            case 21:
                // No action for this kind.
                return;
            case 22:
                ((AddPayAccountDialog) this.target).dismiss();
                return;
            case 23:
                ((AccountTypeDialogFragment) this.target).dismiss();
                return;
            case 24:
                NobleChooseDialog nobleChooseDialog = (NobleChooseDialog) this.target;
                // The click buys nothing itself; it only opens a confirmation tip carrying
                // confirmListener, which is built around this dialog.
                MultiListener confirmListener = new MultiListener(9, nobleChooseDialog);
                AppCompatActivity nobleActivity = nobleChooseDialog.activity;
                new CommonTipDialogFragment(
                                nobleActivity, "提示", "确定支付100元并开通白银会员？", 0, confirmListener)
                        .showTip();
                return;
            case 25:
                ((ChooseWithdrawAccountDialog) this.target).dismiss();
                return;
            case 26:
                ((FamilyMemberManageDialog) this.target).dismiss();
                return;
            case 27:
                FancyNumberChooseDialog fancyNumberChooseDialog =
                        (FancyNumberChooseDialog) this.target;
                // The purchase dialog gets the number, a type label, the selected combo's price
                // and the ids of item and combo; fancyNumber and selectedCombo must be non-null or
                // these getters throw NullPointerException.
                String fancyNumber = fancyNumberChooseDialog.fancyNumber.getFancyNumber();
                TypeClickListener sureBuyMountDialogFragment =
                        new TypeClickListener(
                                fancyNumber,
                                "靓号",
                                fancyNumberChooseDialog.selectedCombo.getPrice(),
                                fancyNumberChooseDialog.fancyNumber.getId(),
                                fancyNumberChooseDialog.selectedCombo.getId(),
                                fancyNumberChooseDialog);
                // Kinds 27 and 28 check the same tag, so a purchase dialog opened by either kind
                // stops the other from showing another.
                if (fancyNumberChooseDialog
                                .requireActivity()
                                .getSupportFragmentManager()
                                .findFragmentByTag("SureBuyMountDialogFragment")
                        == null) {
                    sureBuyMountDialogFragment.show(
                            fancyNumberChooseDialog
                                    .requireActivity()
                                    .getSupportFragmentManager(),
                            "SureBuyMountDialogFragment");
                    AppHelper.logInfo("SureBuyMountDialogFragment 显示调用");
                    return;
                } else {
                    AppHelper.logInfo("SureBuyMountDialogFragment 已经显示");
                    return;
                }
            case 28:
                MountChooseDialog mountChooseDialog = (MountChooseDialog) this.target;
                // Mirrors kind 27, using the mount's name and id and its own type label.
                String mountName = mountChooseDialog.mount.getMountName();
                TypeClickListener sureBuyMountDialogFragment2 =
                        new TypeClickListener(
                                mountName,
                                "坐骑",
                                mountChooseDialog.selectedCombo.getPrice(),
                                mountChooseDialog.mount.getId(),
                                mountChooseDialog.selectedCombo.getId(),
                                mountChooseDialog);
                if (mountChooseDialog
                                .requireActivity()
                                .getSupportFragmentManager()
                                .findFragmentByTag("SureBuyMountDialogFragment")
                        == null) {
                    sureBuyMountDialogFragment2.show(
                            mountChooseDialog.requireActivity().getSupportFragmentManager(),
                            "SureBuyMountDialogFragment");
                    AppHelper.logInfo("SureBuyMountDialogFragment 显示调用");
                    return;
                } else {
                    AppHelper.logInfo("SureBuyMountDialogFragment 已经显示");
                    return;
                }
            default:
                ((NobleProfilePictureDialog) this.target).dismiss();
                return;
        }
    }
}
