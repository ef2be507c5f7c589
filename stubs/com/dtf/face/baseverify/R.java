// Stand-in for the face verification SDK's resource class (com.dtf.face.baseverify.R):
// the permission toast layout, ids, texts and colours the app reads.
// The app has one merged resource table; these names live in src/main/res (values/stubs-signin.xml,
// layout/dtf_custom_toast.xml) and take the numbers aapt gave them, read from the generated full
// table of the flat package com.cynoria.user (com.cynoria.lvapp's R$* classes are hand-written and
// hold only the app's pinned names).
package com.dtf.face.baseverify;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int dtf_guide_permission_toast_bg = com.cynoria.user.R$color.dtf_guide_permission_toast_bg;
        public static final int dtf_guide_permission_toast_msg_color = com.cynoria.user.R$color.dtf_guide_permission_toast_msg_color;
        public static final int dtf_guide_permission_toast_title_color = com.cynoria.user.R$color.dtf_guide_permission_toast_title_color;
    }

    public static final class id {
        private id() {
        }

        public static final int rl_permission_toast = com.cynoria.user.R$id.rl_permission_toast;
        public static final int txt_content = com.cynoria.user.R$id.txt_content;
        public static final int txt_title = com.cynoria.user.R$id.txt_title;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dtf_custom_toast = com.cynoria.user.R$layout.dtf_custom_toast;
    }

    public static final class string {
        private string() {
        }

        public static final int dtf_permission_audio = com.cynoria.user.R$string.dtf_permission_audio;
        public static final int dtf_permission_camera = com.cynoria.user.R$string.dtf_permission_camera;
        public static final int dtf_permission_content = com.cynoria.user.R$string.dtf_permission_content;
        public static final int dtf_permission_screen_record = com.cynoria.user.R$string.dtf_permission_screen_record;
        public static final int dtf_permission_sdk_name = com.cynoria.user.R$string.dtf_permission_sdk_name;
        public static final int dtf_permission_title = com.cynoria.user.R$string.dtf_permission_title;
    }
}
