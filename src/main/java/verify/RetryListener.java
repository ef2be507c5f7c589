package verify;

import android.content.DialogInterface;

/** The button of a failure dialog: the verification ends with the error code it was shown for. */
public class RetryListener implements DialogInterface.OnClickListener {
    public final FaceVerifyController controller;
    public final String code;

    public RetryListener(FaceVerifyController controller, String code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.showError(code, "");
    }
}
