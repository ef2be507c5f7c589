package app.live.dialog;

import com.cynoria.common.entity.User;

/**
 * onFollow and onCancelFollow are called only when the dialog's allowActions is true.
 */
public interface UserDialogCallback {
  /**
   * 关注
   * @param user 用户
   */
  void onFollow(User user);

  /**
   * 取消关注
   * @param user 用户
   */
  void  onCancelFollow(User user);

  /**
   * 进入直播间回调
   * @param roomId 直播间ID
   */
  void enterLiveRoom(long roomId);
}
