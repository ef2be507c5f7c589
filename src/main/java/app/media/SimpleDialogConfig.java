/*
 * Holds either a package description parsed from JSON (kind 1) or the settings for a simple
 * two-button dialog (kind 0), and both uses share the same fields. For dialogs, the Context is
 * kept in dependLocalVersion and type holds the ConfirmListener that ClickDispatcher calls, so
 * createDialog needs an instance made by the Context constructor. toString prints every field only
 * for kind 1.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cynoria.common.R;

import org.json.JSONObject;

public final class SimpleDialogConfig {

    public final int kind;
    public String name;
    public Object type;
    public String url;
    public String mainClass;
    public String md5;
    public boolean mobile;
    public boolean encrypted;
    public boolean hasSo;
    public Object dependLocalVersion;

    public SimpleDialogConfig() {
        this.kind = 1;
    }

    public SimpleDialogConfig(Context context) {
        this.kind = 0;
        // The Context is stored in dependLocalVersion, and createDialog casts it back.
        this.dependLocalVersion = context;
    }

    public static SimpleDialogConfig fromJson(JSONObject json) {
        // Missing keys give empty strings, which is optString's default, and false for the flags.
        // Here dependLocalVersion and type are both set to Strings.
        String name = json.optString("n", "");
        String md5 = json.optString("md");
        String url = json.optString("url");
        String text = json.optString("mc");
        boolean hasSo = json.optBoolean("so", false);
        String version = json.optString("v");
        String type = json.optString("t");
        boolean encrypted = json.optBoolean("ed", false);
        boolean mobile = json.optBoolean("mo", false);
        SimpleDialogConfig config = new SimpleDialogConfig();
        config.name = name;
        config.md5 = md5;
        config.url = url;
        config.mainClass = text;
        config.hasSo = hasSo;
        config.dependLocalVersion = version;
        config.type = type;
        config.encrypted = encrypted;
        config.mobile = mobile;
        return config;
    }

    public Dialog createDialog() {
        // mobile chooses between the two dialog styles, and encrypted controls both cancelling
        // with the back key and cancelling on an outside touch.
        Dialog dialog = new Dialog((Context) this.dependLocalVersion, mobile ? R.style.dialog : R.style.dialog2);
        dialog.setContentView(R.layout.dialog_simple);
        dialog.setCancelable(encrypted);
        dialog.setCanceledOnTouchOutside(encrypted);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.btn_cancel);

        // Field roles in the dialog: mainClass is the cancel text, name is the title (hidden
        // entirely when hasSo is set), url is the content text and md5 is the confirm text. Empty
        // values keep the layout's defaults.
        if (!TextUtils.isEmpty(mainClass)) {
            cancelBtn.setText(mainClass);
        }
        if (hasSo) {
            title.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(name)) {
            title.setText(name);
        }
        TextView content = (TextView) dialog.findViewById(R.id.content);
        if (!TextUtils.isEmpty(null)) {
            content.setHint(null);
        }
        if (!TextUtils.isEmpty(url)) {
            content.setText(url);
        }
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(md5)) {
            confirmBtn.setText(md5);
        }
        if (!TextUtils.isEmpty(mainClass)) {
            cancelBtn.setText(mainClass);
        }
        // One ClickDispatcher serves both buttons and tells them apart by view id.
        ClickDispatcher listener = new ClickDispatcher(this, dialog, content);
        confirmBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        return dialog;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "IcecreamInfo{name='" + this.name + "', type='" + ((String) this.type) + "', url='" + this.url + "', md5='" + this.md5 + "', hasSO='" + this.hasSo + "', mainClass='" + this.mainClass + "', dependLocalVersion=" + ((String) this.dependLocalVersion) + ", encrypted=" + this.encrypted + ", mobile=" + this.mobile + "}";
            default:
                return super.toString();
        }
    }
}
