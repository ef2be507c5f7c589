/*
 * Holds the text and show flag for each license-check result, which InitInfo turns into a log line
 * and an optional Toast. Each result has a String message and a Number flag. The matching isShow
 * method returns true only when the flag's intValue() is greater than zero. The static NativeToast
 * instance supplies the default texts. It is a shared mutable object, so calling its setters
 * changes the prompts for every holder that has not been given its own FBPrompt.
 */
package com.calnorel.facebeauty.model;

import androidx.annotation.Keep;

/**
 * 初始化结果的提示文字字典，用于初始化的结果反馈提示
 * values 可以在使用过程中重新赋值
 * show 值大于0时通过 Toast 展示对应提示，否则不展示
 */
@Keep
public class FBPrompt {

    private String success; // 认证通过
    /**
     * Flags are typed as Number, so the setters accept any numeric type. The isShow methods
     * truncate with intValue(), so 0.9 reads as not shown and 1.5 as shown.
     */
    private Number showSuccess; // 认证通过是否展示，默认关闭

    private String test; // 测试证书，请勿发布上线使用
    private Number showTest; // 测试证书默认展示

    private String invalidLic; // 证书错误，请核实 在 INVALID_LICENSE 触发情况下展示
    private Number showInValidLic; // INVALID_LICENSE 是否展示，默认关闭

    private String invalidPackage; // 包名错误，请核实 在 INVALID_PACKAGE 触发情况下展示
    private Number showInvalidPackage; // INVALID_PACKAGE 是否展示，默认关闭

    private String invalidAppName; // 应用名错误，请核实 在 INVALID_APP_NAME 触发时展示
    private Number showInvalidAppName; // INVALID_APP_NAME 是否展示，默认关闭

    private String invalidType; // 证书类型错误 在 INVALID_PERMISSION 触发时展示
    private Number showInvalidType; // INVALID_PERMISSION 是否展示，默认关闭

    private String invalidModel; // 模型文件错误，请核实 在INVALID_MODEL 触发时展示
    private Number showInvalidModel; // INVALID_MODEL 是否展示，默认关闭

    private String inactiveLic; // 证书已被禁用 在INEFFECTIVE_LICENSE 触发时候展示
    private Number showInactiveLic; // INEFFECTIVE_LICENSE 是否展示，默认关闭

    private String overdueLic; // 证书不在有效期内 在 OVERDUE_LICENSE 触发时候展示
    private Number showOverdueLic; // OVERDUE_LICENSE 是否展示，默认关闭

    private String lowVersion; //版本过低，请升级 在 VERSION_TOO_LOW 触发时展示
    private Number showLowVersion; // VERSION_TOO_LOW 是否展示，默认关闭

    /**
     * Default prompt set. Every flag is 0 except showTest, which is 1, so with these values only
     * INIT_TEST produces a Toast. InitInfo keeps a reference to this same object rather than a
     * copy, so mutating it or reassigning the field changes later lookups there.
     */
    public static FBPrompt NativeToast = new FBPrompt("认证通过", 0, "测试证书，请勿发布上线使用", 1, "证书错误，请核实", 0, "包名错误，请核实", 0, "应用名错误，请核实", 0, "证书类型错误", 0, "模型文件错误，请核实", 0, "证书已被禁用", 0, "证书不在有效期内", 0, "版本过低，请升级", 0);

    /**
     * The int flags are autoboxed to Integer on assignment. Arguments come in message/flag pairs
     * in field order, so swapping two pairs silently attaches a message or flag to the wrong
     * result.
     */
    public FBPrompt(String success, int showSuccess, String test, int showTest, String invalidLic, int showInValidLic, String invalidPackage, int showInvalidPackage, String invalidAppName, int showInvalidAppName, String invalidType, int showInvalidType, String invalidModel, int showInvalidModel, String inactiveLic, int showInactiveLic, String overdueLic, int showOverdueLic, String lowVersion, int showLowVersion) {
        this.success = success;
        this.showSuccess = showSuccess;
        this.test = test;
        this.showTest = showTest;
        this.invalidLic = invalidLic;
        this.showInValidLic = showInValidLic;
        this.invalidPackage = invalidPackage;
        this.showInvalidPackage = showInvalidPackage;
        this.invalidAppName = invalidAppName;
        this.showInvalidAppName = showInvalidAppName;
        this.invalidType = invalidType;
        this.showInvalidType = showInvalidType;
        this.invalidModel = invalidModel;
        this.showInvalidModel = showInvalidModel;
        this.inactiveLic = inactiveLic;
        this.showInactiveLic = showInactiveLic;
        this.overdueLic = overdueLic;
        this.showOverdueLic = showOverdueLic;
        this.lowVersion = lowVersion;
        this.showLowVersion = showLowVersion;
    }

    /**
     * Leaves every field null, and getters return null until the field is set. Each show flag must
     * be set before its isShow method is called, because intValue() on a null flag throws
     * NullPointerException.
     */
    public FBPrompt() {
    }

    public String getInactiveLic() {
        return inactiveLic;
    }

    public String getInvalidAppName() {
        return invalidAppName;
    }

    public String getInvalidLic() {
        return invalidLic;
    }

    public String getInvalidModel() {
        return invalidModel;
    }

    public String getInvalidPackage() {
        return invalidPackage;
    }

    public String getInvalidType() {
        return invalidType;
    }

    public String getLowVersion() {
        return lowVersion;
    }

    public String getOverdueLic() {
        return overdueLic;
    }

    public String getSuccess() {
        return success;
    }

    public String getTest() {
        return test;
    }

    /**
     * Example: with NativeToast, showInValidLic is 0, so this returns false. A flag of 2 or 1.5
     * returns true, while a negative value or 0.7 returns false.
     */
    public boolean isShowInValidLic() {
        return showInValidLic.intValue() > 0;
    }

    public boolean isShowInactiveLic() {
        return showInactiveLic.intValue() > 0;
    }

    public boolean isShowInvalidAppName() {
        return showInvalidAppName.intValue() > 0;
    }

    public boolean isShowInvalidModel() {
        return showInvalidModel.intValue() > 0;
    }

    public boolean isShowInvalidPackage() {
        return showInvalidPackage.intValue() > 0;
    }

    public boolean isShowInvalidType() {
        return showInvalidType.intValue() > 0;
    }

    public boolean isShowLowVersion() {
        return showLowVersion.intValue() > 0;
    }

    public boolean isShowOverdueLic() {
        return showOverdueLic.intValue() > 0;
    }

    public boolean isShowSuccess() {
        return showSuccess.intValue() > 0;
    }

    /**
     * showTest is 1 in NativeToast, so this is the one check that returns true for the default
     * prompt.
     */
    public boolean isShowTest() {
        return showTest.intValue() > 0;
    }

    public void setInactiveLic(String str) {
        this.inactiveLic = str;
    }

    public void setInvalidAppName(String str) {
        this.invalidAppName = str;
    }

    public void setInvalidLic(String str) {
        this.invalidLic = str;
    }

    public void setInvalidModel(String str) {
        this.invalidModel = str;
    }

    public void setInvalidPackage(String str) {
        this.invalidPackage = str;
    }

    public void setInvalidType(String str) {
        this.invalidType = str;
    }

    public void setLowVersion(String str) {
        this.lowVersion = str;
    }

    public void setOverdueLic(String str) {
        this.overdueLic = str;
    }

    /**
     * Accepts any Number, including null. A null value makes isShowInValidLic throw until a
     * non-null value is set again.
     */
    public void setShowInValidLic(Number number) {
        this.showInValidLic = number;
    }

    public void setShowInactiveLic(Number number) {
        this.showInactiveLic = number;
    }

    public void setShowInvalidAppName(Number number) {
        this.showInvalidAppName = number;
    }

    public void setShowInvalidModel(Number number) {
        this.showInvalidModel = number;
    }

    public void setShowInvalidPackage(Number number) {
        this.showInvalidPackage = number;
    }

    public void setShowInvalidType(Number number) {
        this.showInvalidType = number;
    }

    public void setShowLowVersion(Number number) {
        this.showLowVersion = number;
    }

    public void setShowOverdueLic(Number number) {
        this.showOverdueLic = number;
    }

    public void setShowSuccess(Number number) {
        this.showSuccess = number;
    }

    public void setShowTest(Number number) {
        this.showTest = number;
    }

    /**
     * InitInfo concatenates this text into its log line, where a null value appears as the text
     * null.
     */
    public void setSuccess(String str) {
        this.success = str;
    }

    public void setTest(String str) {
        this.test = str;
    }
}
