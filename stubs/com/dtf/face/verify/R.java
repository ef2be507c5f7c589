// Stand-in for the face verification SDK's resource class (com.dtf.face.verify.R):
// the capture tips and error dialog texts the app reads.
// The app has one merged resource table; these names live in src/main/res (values/stubs-signin.xml,
// layout/dtf_custom_toast.xml) and take the numbers aapt gave them, read from the generated full
// table of the flat package com.cynoria.user (com.cynoria.lvapp's R$* classes are hand-written and
// hold only the app's pinned names).
package com.dtf.face.verify;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int dtf_bad_brightness = com.cynoria.user.R$string.dtf_bad_brightness;
        public static final int dtf_bad_eye_openness = com.cynoria.user.R$string.dtf_bad_eye_openness;
        public static final int dtf_bad_pitch = com.cynoria.user.R$string.dtf_bad_pitch;
        public static final int dtf_bad_quality = com.cynoria.user.R$string.dtf_bad_quality;
        public static final int dtf_blink_openness = com.cynoria.user.R$string.dtf_blink_openness;
        public static final int dtf_calibrate_too_close = com.cynoria.user.R$string.dtf_calibrate_too_close;
        public static final int dtf_calibrate_too_far = com.cynoria.user.R$string.dtf_calibrate_too_far;
        public static final int dtf_distance_too_close = com.cynoria.user.R$string.dtf_distance_too_close;
        public static final int dtf_distance_too_far = com.cynoria.user.R$string.dtf_distance_too_far;
        public static final int dtf_face_comm_tips_text = com.cynoria.user.R$string.dtf_face_comm_tips_text;
        public static final int dtf_face_not_in_center = com.cynoria.user.R$string.dtf_face_not_in_center;
        public static final int dtf_face_not_in_position = com.cynoria.user.R$string.dtf_face_not_in_position;
        public static final int dtf_face_photinus_comm_tips_text = com.cynoria.user.R$string.dtf_face_photinus_comm_tips_text;
        public static final int dtf_face_too_more = com.cynoria.user.R$string.dtf_face_too_more;
        public static final int dtf_has_hat = com.cynoria.user.R$string.dtf_has_hat;
        public static final int dtf_has_occlusion = com.cynoria.user.R$string.dtf_has_occlusion;
        public static final int dtf_is_moving = com.cynoria.user.R$string.dtf_is_moving;
        public static final int dtf_left_yaw_guide = com.cynoria.user.R$string.dtf_left_yaw_guide;
        public static final int dtf_message_box_btn_ok_tip = com.cynoria.user.R$string.dtf_message_box_btn_ok_tip;
        public static final int dtf_message_box_message_network = com.cynoria.user.R$string.dtf_message_box_message_network;
        public static final int dtf_message_box_message_not_support = com.cynoria.user.R$string.dtf_message_box_message_not_support;
        public static final int dtf_message_box_message_reopen = com.cynoria.user.R$string.dtf_message_box_message_reopen;
        public static final int dtf_message_box_message_sys_error = com.cynoria.user.R$string.dtf_message_box_message_sys_error;
        public static final int dtf_message_box_title_camera_open_fail = com.cynoria.user.R$string.dtf_message_box_title_camera_open_fail;
        public static final int dtf_message_box_title_network = com.cynoria.user.R$string.dtf_message_box_title_network;
        public static final int dtf_message_box_title_not_support = com.cynoria.user.R$string.dtf_message_box_title_not_support;
        public static final int dtf_message_box_title_sys_error = com.cynoria.user.R$string.dtf_message_box_title_sys_error;
        public static final int dtf_nearfar_collect = com.cynoria.user.R$string.dtf_nearfar_collect;
        public static final int dtf_no_face = com.cynoria.user.R$string.dtf_no_face;
        public static final int dtf_right_yaw_guide = com.cynoria.user.R$string.dtf_right_yaw_guide;
        public static final int dtf_stack_time = com.cynoria.user.R$string.dtf_stack_time;
        public static final int dtf_static_message_left_yaw_liveness = com.cynoria.user.R$string.dtf_static_message_left_yaw_liveness;
        public static final int dtf_static_message_quality_tips = com.cynoria.user.R$string.dtf_static_message_quality_tips;
        public static final int dtf_static_message_right_yaw_liveness = com.cynoria.user.R$string.dtf_static_message_right_yaw_liveness;
        public static final int dtf_target_too_close = com.cynoria.user.R$string.dtf_target_too_close;
        public static final int dtf_target_too_far = com.cynoria.user.R$string.dtf_target_too_far;
        public static final int dtf_topText_do_photinus = com.cynoria.user.R$string.dtf_topText_do_photinus;
    }
}
