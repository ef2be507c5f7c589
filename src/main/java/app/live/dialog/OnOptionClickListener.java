package app.live.dialog;

/**
 * Callback type held by ConnMicOptionsDialog.callback. It receives an integer option code.
 */
public interface OnOptionClickListener {
  /**
   * 选项点击回调
   * @param optionType 点击选项
   */
  void onOptionClick(int optionType);
}
