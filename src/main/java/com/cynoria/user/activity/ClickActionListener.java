/*
 * Routes clicks from many list rows, dialogs and screens through one listener. Each instance
 * stores a numeric type, a target (usually the adapter, dialog or activity that owns the view) and
 * a payload (the row entity, binding, view or string to act on). onClick switches on the type,
 * casts both objects and performs that case's action. Most cases open another screen or show a
 * dialog; some validate typed input and send a network request whose reply goes to
 * ResponseDispatchCallback. The type, target and payload must match the casts of their case, or
 * the click throws ClassCastException.
 */
package com.cynoria.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common2.AppHelper;
import app.adapter.list.AnchorRoomViewHolder;
import app.adapter.list.AnchorListAdapter;
import app.adapter.list.InviteRewardViewHolder;
import app.adapter.list.LinearItemViewHolder;
import app.adapter.list.SimpleUserViewHolder;
import app.dao.Dispatcher;
import app.facecapture.OfflineMapBinding;
import app.live.dialog.AnchorMoreOptionsDialog;
import app.live.dialog.GiftDialogFragment;
import app.live.dialog.MemberAdapter;
import app.live.dialog.ModalDialogFragment;
import app.live.dialog.TabIndexHolder;
import app.login.ui.SearchUserAdapter;
import app.login.ui.UserFollowCallback;
import app.map.MultiHolder;
import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import app.message.ConversationFragment;
import app.message.adapter.ConversationAdapter;
import app.ui.binding.DialogBindRelationshipBinding;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.AccountTypeDialogFragment;
import app.ui.dialogs.AddAdminDialog;
import app.ui.dialogs.AddPayAccountDialog;
import app.ui.dialogs.ChooseWithdrawAccountDialog;
import app.ui.dialogs.ExchangeGoldCoinDialog;
import app.ui.dialogs.FamilyMemberManageDialog;
import app.ui.dialogs.NicknameDialogFragment;
import app.ui2.ReportImageAdapter;
import api.UserApiService;
import holder.OwnerRef;
import holder.EditTextHolder;
import im.chat.PrivateChatDialogFragment;
import prefs.SpUtils;
import profile.ProfileFragment;
import profile.UserAdapter;
import profile.KickOutUserAdapter;
import com.cynoria.common.AgreementActivity;
import com.cynoria.common.R;
import com.cynoria.common.ReportActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.activity.LiveAudienceActivity;
import com.cynoria.live.entity.LiveGiftBackpack;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.main.activity.UserHomeActivity;
import com.cynoria.user.activity.hx.ChatActivity;
import com.cynoria.user.entity.Anchor;
import com.cynoria.user.entity.FollowAndFans;
import com.cynoria.user.entity.InviteReward;
import com.cynoria.user.entity.NormalQuestion;
import com.cynoria.user.entity.TradeAccount;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 按类型分发的点击监听器
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 25 have their own case, and any other value goes to
     * the conversation branch in default.
     */
    public final int type;
    /**
     * In most cases this is the owning adapter, dialog or activity. In cases 8, 9, 11 and 12 it is
     * the row's entity, in case 21 a Dispatcher, and in case 24 an OwnerRef.
     */
    public final Object target;
    /**
     * Usually the clicked row's entity. Some cases take a binding, view, adapter or marker string
     * instead, and cases 8, 9, 11 and 12 take the view holder here.
     */
    public final Object payload;

    /**
     * All three fields are final, so an instance keeps one branch and one set of objects for its
     * whole life; pointing a click at another item needs a new listener.
     */
    public ClickActionListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Each case ends in break, so one branch runs per click. Case 19 can also leave the switch
        // early through the break in its catch block.
        switch (type) {
            case 0: { // AnchorLiveCoverHolder封面点击
                AnchorLiveCoverAdapter holder = (AnchorLiveCoverAdapter) target;
                // The string payload acts as a slot marker. Only an empty string starts the picker
                // flow, so clicking a slot that already holds a value does nothing.
                if (((String) payload).isEmpty()) {
                    AnchorLiveCoverActivity activity = holder.activity;
                    // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES. Older versions check
                    // READ_EXTERNAL_STORAGE instead, compared against 0, which is the value of
                    // PackageManager.PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // If the permission is missing,
                        // only the request (code 1) is made and the picker does not open on this
                        // click.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                        } else {
                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Intent intent = new Intent("android.intent.action.PICK", uri);
                            intent.setDataAndType(uri, "image/*");
                            activity.coverPickerLauncher.launch(intent);
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                            != 0) {
                        // Uses the same request code 1 as the newer branch, so the activity's
                        // permission result receives one code for both permissions.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    } else {
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent intent = new Intent("android.intent.action.PICK", uri);
                        intent.setDataAndType(uri, "image/*");
                        activity.coverPickerLauncher.launch(intent);
                    }
                }
                break;
            }
            case 1: { // CommonQuestionAdapter条目点击
                CommonQuestionAdapter adapter = (CommonQuestionAdapter) target;
                Context context = adapter.activity;
                Intent intent = new Intent(context, AgreementActivity.class);
                // The answer goes under the key htmlVal and the question under title; both come
                // from the clicked NormalQuestion.
                intent.putExtra("htmlVal", ((NormalQuestion) payload).getAnswer());
                intent.putExtra("title", ((NormalQuestion) payload).getQuestion());
                context.startActivity(intent);
                break;
            }
            case 2: { // FamilyIncomeActivity提现点击
                FamilyIncomeActivity activity = (FamilyIncomeActivity) target;
                Intent intent = new Intent(activity, WithdrawActivity.class);
                // Passes the family id, a mode value of 2 and the income balance as a string.
                // income must be non-null here, or toString throws.
                intent.putExtra("familyId", activity.familyId);
                intent.putExtra("mType", 2);
                intent.putExtra("diamondBalance", activity.income.toString());
                activity.startActivity(intent);
                break;
            }
            case 3: { // FansAdapter用户点击
                FansAdapter adapter = (FansAdapter) target;
                // Opens a user's home page through an implicit intent, matched by this action
                // string rather than by a class. The id goes in as a string. Cases 4, 7, 8, 9, 11,
                // 12, 20, 22 and 23 use the same action and key.
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((FollowAndFans)payload).getUserId()));
                adapter.activity.startActivity(intent);
                break;
            }
            case 4: { // FollowListAdapter用户点击
                FollowListAdapter adapter = (FollowListAdapter) target;
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((FollowAndFans)payload).getUserId()));
                adapter.activity.startActivity(intent);
                break;
            }
            case 5: { // AnchorMoreOptionsDialog音效开关
                Fragment fragment = (AnchorMoreOptionsDialog) target;
                // Flips the stored liveGiftWinSoundState flag. When it is enabled, false is saved
                // and the payload icon is shown; otherwise true is saved and the icon hidden. So a
                // visible icon marks the muted state, and a toast reports the new state either
                // way.
                if (SpUtils.isWinSoundEnabled(fragment.getContext())) {
                    SpUtils.put(fragment.getContext(), "liveGiftWinSoundState", Boolean.FALSE);
                    ((ImageView) payload).setVisibility(View.VISIBLE);
                    MapEngineUtils.showToast(fragment.getContext(), "已屏蔽奖励提醒");
                } else {
                    SpUtils.put(fragment.getContext(), "liveGiftWinSoundState", Boolean.TRUE);
                    ((ImageView) payload).setVisibility(View.GONE);
                    MapEngineUtils.showToast(fragment.getContext(), "已开启奖励提醒");
                }
                break;
            }
            case 6: { // GiftDialogFragment点击
                GiftDialogFragment dialog = (GiftDialogFragment) target;
                LinearLayout layout = (LinearLayout) payload;
                // Tab type 6 searches backpackList for selectedBackpackId; every other tab
                // searches currentGiftList for selectedGiftId. The first match wins, and if
                // nothing matches, no popup opens.
                if (dialog.tabType == 6) {
                    AppHelper.logInfo("背包礼物 ");
                    LiveGiftBackpack backpack = null;
                    for (LiveGiftBackpack b : dialog.backpackList) {
                        if (b.getId().equals(dialog.selectedBackpackId)) {
                            backpack = b;
                            break;
                        }
                    }
                    if (backpack != null) {
                        // 显示 MultiHolder
                        MultiHolder holder = new MultiHolder(dialog.requireContext(), backpack.getGroupList());
                        // The TabIndexHolder carries the dialog with index 0 here and index 1 in
                        // the normal-gift branch, which keeps the two sources apart for the
                        // popup's handler. The popup lists the item's group options and drops down
                        // from the clicked layout.
                        holder.extra = new TabIndexHolder(dialog, 0);
                        holder.showAsDropDown(layout);
                    }
                } else {
                    AppHelper.logInfo("正常礼物 mSelectedLiveGiftItemList="+dialog.currentGiftList.size());
                    LiveGiftItem selectedGift = null;
                    // currentGiftList is cast to a list of LiveGiftItem, so it must hold only such
                    // items, or the loop throws ClassCastException.
                    for (LiveGiftItem g : (java.util.List<LiveGiftItem>) dialog.currentGiftList) {
                        if (g.getId().equals(dialog.selectedGiftId)) {
                            selectedGift = g;
                            break;
                        }
                    }
                    if (selectedGift != null) {
                        // 显示 MultiHolder
                        MultiHolder holder = new MultiHolder(dialog.requireContext(), selectedGift.getGroupList());
                        holder.extra = new TabIndexHolder(dialog, 1);
                        holder.showAsDropDown(layout);
                    }
                }
                break;
            }
            case 7: { // MemberAdapter用户点击
                MemberAdapter adapter = (MemberAdapter) target;
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((User)payload).getId()));
                // Starts from the adapter's dialog fragment rather than from a plain context.
                adapter.dialog.startActivity(intent);
                break;
            }
            case 8: { // SimpleUserViewHolder用户点击
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                // The entity is the target and the view holder the payload, the reverse of the
                // adapter cases. The holder's itemView supplies the context used to start the
                // screen.
                intent.putExtra("userId", String.valueOf(((User)target).getId()));
                ((SimpleUserViewHolder)payload).itemView.getContext().startActivity(intent);
                break;
            }
            case 9: { // AnchorRoomViewHolder用户点击
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                // The profile opened belongs to getManagerUserId, not to the entity's own id.
                intent.putExtra("userId", String.valueOf(((User)target).getManagerUserId()));
                ((AnchorRoomViewHolder)payload).itemView.getContext().startActivity(intent);
                break;
            }
            case 10: { // AnchorListAdapter管理点击
                AnchorListAdapter adapter = (AnchorListAdapter) target;
                Anchor anchor = (Anchor) payload;
                // The manage dialog receives the anchor's id and family role, plus the adapter's
                // callback, which is passed straight through.
                FamilyMemberManageDialog familyMemberManageDialog = new FamilyMemberManageDialog(adapter.activity,anchor.getId(),anchor.getFamilyRole(),adapter.callback);
                FragmentActivity activity = familyMemberManageDialog.activity;
                // The tag lookup stops a second tap from stacking another copy while one is still
                // attached to the fragment manager. In that case the newly built dialog is simply
                // dropped and only a log line is written.
                if (activity.getSupportFragmentManager().findFragmentByTag("FamilyMemberManageDialogFragment") == null) {
                    familyMemberManageDialog.show(activity.getSupportFragmentManager(), "FamilyMemberManageDialogFragment");
                    AppHelper.logInfo("FamilyMemberManageDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("FamilyMemberManageDialogFragment 已经显示");
                }
                break;
            }
            case 11: { // LinearItemViewHolder用户点击
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((Anchor)target).getId()));
                ((LinearItemViewHolder)payload).itemView.getContext().startActivity(intent);
                break;
            }
            case 12: { // InviteRewardViewHolder用户点击
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((InviteReward)target).getId()));
                ((InviteRewardViewHolder)payload).itemView.getContext().startActivity(intent);
                break;
            }
            case 13: { // AddPayAccountDialog类型点击
                AddPayAccountDialog dialog = (AddPayAccountDialog) target;
                int accountType = dialog.accountType;
                OfflineMapBinding binding = (OfflineMapBinding) payload;
                // The callback built with code 4 holds the pay-account dialog and its binding. The
                // type dialog also receives the dialog's current accountType.
                androidx.navigation.ui.MultiDialogCallback onTypeChosen = new androidx.navigation.ui.MultiDialogCallback(4, dialog, binding);
                AccountTypeDialogFragment accountTypeDialog = new AccountTypeDialogFragment(dialog.activity, accountType, onTypeChosen);
                FragmentActivity activity = accountTypeDialog.activity;
                // Uses the same duplicate guard as case 10, under its own tag.
                if (activity.getSupportFragmentManager().findFragmentByTag("ChooseAccountTypeDialogFragment") == null) {
                    accountTypeDialog.show(activity.getSupportFragmentManager(), "ChooseAccountTypeDialogFragment");
                    AppHelper.logInfo("ChooseAccountTypeDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("ChooseAccountTypeDialogFragment 已经显示");
                }
                break;
            }
            case 14: { // ModalDialogFragment确定点击
                ModalDialogFragment dialog = (ModalDialogFragment) target;
                DialogBindRelationshipBinding binding = (DialogBindRelationshipBinding) payload;
                // The input is trimmed before the empty check, so input made only of spaces counts
                // as empty and shows the prompt toast. The value is stored on dialog.data first,
                // and the request reads it back from there.
                String inviteCode = ((EditText) binding.inviteCodeInput).getText().toString().trim();
                dialog.data = inviteCode;
                if (!TextUtils.isEmpty(inviteCode)) {
                    ApiManager.getApiService(dialog.requireActivity(), UserApiService.class)
                            .bindInviteCode(Map.of("inviteCode", (String) dialog.data))
                            .enqueue(new ResponseDispatchCallback(dialog,dialog.requireActivity(), binding,15));
                }else {
                    MapEngineUtils.showToast(dialog.requireContext(), "请先输入邀请码");
                }
                break;
            }
            case 15: { // ChooseWithdrawAccountDialog添加账户点击
                ChooseWithdrawAccountDialog dialog = (ChooseWithdrawAccountDialog) target;
                // A new empty TradeAccount is passed here, while case 16 passes the account that
                // was clicked in the list.
                TradeAccount account = new TradeAccount();
                AccountListAdapter adapter = (AccountListAdapter) payload;
                // Code 5 gives the save callback both the choose dialog and the list adapter.
                androidx.navigation.ui.MultiDialogCallback onSaved = new androidx.navigation.ui.MultiDialogCallback(5, dialog, adapter);
                new AddPayAccountDialog(dialog.activity,account, onSaved).showDialog();
                break;
            }
            case 16: { // AccountListAdapter条目点击
                AccountListAdapter adapter = (AccountListAdapter) target;
                AppCompatActivity activity = adapter.dialog.activity;
                // The save callback is a MultiActionListener with code 14 that wraps the adapter.
                MultiActionListener onSaved = new MultiActionListener(14, adapter);
                new AddPayAccountDialog(activity,(TradeAccount)payload, onSaved).showDialog();
                break;
            }
            case 17: { // ExchangeGoldCoinDialog全部兑换点击
                ExchangeGoldCoinDialog dialog = (ExchangeGoldCoinDialog) target;
                // Fills the amount field with the whole balance and sets exchangeNum to the same
                // BigDecimal, so the stored amount matches the text without reparsing it. Example:
                // a balance of 12.50 puts 12.50 in the field, and exchangeNum becomes 12.50.
                TextView editText = (EditText)((EditTextHolder)payload).editText;
                BigDecimal balance = dialog.balance;
                editText.setText(balance.toString());
                dialog.exchangeNum = balance;
                break;
            }
            case 18: { // NicknameDialogFragment确定点击
                NicknameDialogFragment dialog = (NicknameDialogFragment) target;
                // The EditText is carried in the MultiHolder's extra field. The text is not
                // trimmed, so spaces count toward the length and make the input non-empty.
                String nickName = ((EditText)((MultiHolder)payload).extra).getText().toString();
                AppCompatActivity activity = dialog.activity;
                if (nickName.isEmpty()) {
                    MapEngineUtils.showToast(activity, "请输入内容");
                } else if (dialog.title.contains("修改昵称") && nickName.length() > 10) {
                    MapEngineUtils.showToast(activity, "昵称过长");
                } else {
                    // The value goes to the listener before dismiss, so the listener runs while
                    // the dialog is still attached.
                    dialog.listener.onValue(nickName);
                    dialog.dismiss();
                }
                break;
            }
            case 19: { // AddAdminDialog确定点击
                AddAdminDialog dialog = (AddAdminDialog) target;
                DialogBindRelationshipBinding binding = (DialogBindRelationshipBinding) payload;
                // The trimmed text is kept on the dialog. Empty input skips the request and shows
                // the prompt toast.
                dialog.userIdInput = ((EditText) binding.inviteCodeInput).getText().toString().trim();
                if (!TextUtils.isEmpty(dialog.userIdInput)) {
                    // The trimmed input must be decimal digits within long range. Otherwise
                    // no request is sent and the input prompt is shown.
                    Long adminId;
                    try {
                        adminId = Long.valueOf(dialog.userIdInput);
                    } catch (NumberFormatException e) {
                        MapEngineUtils.showToast(dialog.requireContext(), "请先输入邀请码");
                        break;
                    }
                    // Code 16 selects this request's reply branch in ResponseDispatchCallback, in
                    // the same way code 15 does for the invite code.
                    ApiManager.getApiService(dialog.requireActivity(), UserApiService.class)
                            .addAdmin(adminId)
                            .enqueue(new ResponseDispatchCallback(dialog,dialog.requireActivity(), binding,16));
                }else {
                    MapEngineUtils.showToast(dialog.requireContext(), "请先输入邀请码");
                }
                break;
            }
            case 20: { // SearchUserAdapter用户点击
                SearchUserAdapter adapter = (SearchUserAdapter) target;
                final User user = (User) payload;
                SearchActivity activity = adapter.activity;
                // A null liveState counts as not live. Only a value of exactly 1 opens the live
                // room; anything else opens the user's home page.
                if (user.getLiveState() != null && user.getLiveState().intValue() == 1) {
                    ArrayList<LiveRoom> liveRooms = new ArrayList<>();
                    // Builds a one-room list from the user's fields, with the nickname as title
                    // and an empty location. The extras start the audience screen at position 0 of
                    // page 1 for that room.
                    LiveRoom liveRoom = new LiveRoom();
                    liveRoom.setRoomNo(user.getRoomNo());
                    liveRoom.setId(user.getId());
                    liveRoom.setNickName(user.getNickName());
                    liveRoom.setThumb(user.getAvatar());
                    liveRoom.setTitle(user.getNickName());
                    liveRoom.setLocation("");
                    liveRooms.add(liveRoom);
                    Intent intent = new Intent(activity, LiveAudienceActivity.class);
                    intent.putExtra("selectedPosition", 0);
                    intent.putExtra("currentPage", 1);
                    intent.putExtra("roomNo", user.getRoomNo());
                    intent.putParcelableArrayListExtra("liveListAll", liveRooms);
                    activity.startActivity(intent);
                    // Finishes the search screen after launching the room; the profile branch
                    // below leaves it open.
                    activity.finish();
                }else {
                    // 跳转到用户个人主页
                    Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                    intent.putExtra("userId", String.valueOf(user.getId()));
                    activity.startActivity(intent);
                }
                break;
            }
            case 21: { // UserHomeActivity关注点击
                Dispatcher dispatcher = (Dispatcher) target;
                User user = (User) payload;
                boolean follow = user.isFollow();
                UserHomeActivity activity = (UserHomeActivity) dispatcher.target;
                // When the user is already followed, a confirm dialog is built whose action is
                // MultiHolder code 15 with the dispatcher and the user. Otherwise a followUser
                // request is sent at once with toUserId.
                if (follow) {
                    SimpleDialogConfig mDialogConfig = new SimpleDialogConfig(activity);
                    mDialogConfig.url = activity.getString(R.string.cancel_follow_confirm);
                    mDialogConfig.mainClass = activity.getString(R.string.think_again);
                    mDialogConfig.encrypted = true;
                    mDialogConfig.hasSo = true;
                    mDialogConfig.mobile = true;
                    mDialogConfig.type = new MultiHolder(15,dispatcher,user,false);
                    mDialogConfig.createDialog().show();
                } else {
                    // 关注
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("toUserId", user.getId());
                    ApiManager.getApiService(activity, UserApiService.class).followUser(params)
                            .enqueue(new UserFollowCallback(activity, activity, user, 0));
                }
                break;
            }
            case 22: { // UserAdapter中的点击
                UserAdapter adapter = (UserAdapter) target;
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((User) payload).getId()));
                // Cases 22 and 23 start the home page from the adapter's fragment.
                adapter.fragment.startActivity(intent);
                break;
            }
            case 23: { // KickOutUserAdapter中的点击
                KickOutUserAdapter adapter = (KickOutUserAdapter) target;
                Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                intent.putExtra("userId", String.valueOf(((User) payload).getId()));
                adapter.fragment.startActivity(intent);
                break;
            }
            case 24: { // ProfileFragment中的点击
                // The target is an OwnerRef, and its owner must be a ProfileFragment.
                Fragment fragment = (ProfileFragment) ((OwnerRef) target).owner;
                User user = (User) payload;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("用户ID", user.getCurrentUseIdNo());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                MapEngineUtils.showToast(fragment.requireContext(), "复制成功");
                break;
            }
            case 25: { // ReportImageAdapter中的点击
                ReportImageAdapter adapter = (ReportImageAdapter) target;
                // Runs the same permission and picker flow as case 0, but the image returns
                // through the report activity's pickImageLauncher.
                if(((String) payload).isEmpty()) {
                    ReportActivity activity = adapter.activity;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                        } else {
                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Intent intent = new Intent("android.intent.action.PICK", uri);
                            intent.setDataAndType(uri, "image/*");
                            activity.pickImageLauncher.launch(intent);
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                            != 0) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    } else {
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent intent = new Intent("android.intent.action.PICK", uri);
                        intent.setDataAndType(uri, "image/*");
                        activity.pickImageLauncher.launch(intent);
                    }
                }
                break;
            }
            default: { // ConversationAdapter中的点击
                ConversationAdapter adapter = (ConversationAdapter) target;
                final V2TIMConversation conversation = (V2TIMConversation) payload;
                // The listener's kind selects the owner type: 5 casts the owner to
                // ConversationFragment, and any other kind casts it to PrivateChatDialogFragment.
                // Both open ChatActivity with the peer's IM user id and display name.
                int kind = adapter.listener.kind;
                Object owner = adapter.listener.owner;
                switch (kind) {
                    case 5: {
                        Fragment fragment = (ConversationFragment) owner;
                        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
                        intent.putExtra("imUserId", conversation.getUserID());
                        intent.putExtra("nickName", conversation.getShowName());
                        fragment.startActivity(intent);
                        break;
                    }
                    default: {
                        Fragment fragment = (PrivateChatDialogFragment) owner;
                        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
                        intent.putExtra("imUserId", conversation.getUserID());
                        intent.putExtra("nickName", conversation.getShowName());
                        fragment.startActivity(intent);
                        break;
                    }
                }
                break;
            }
        }
    }
}
