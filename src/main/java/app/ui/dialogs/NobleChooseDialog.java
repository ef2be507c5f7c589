/*
 * Shows a bottom dialog for opening a noble tier. onCreateView inflates the layout and requires
 * every child view. It fills three buy options with literal prices and dates, then wires the
 * clicks. The three option cards and three pay-way rows each get a NobleOptionClickListener, and
 * all six share one binding, so a click restyles the other members of its group. The confirm
 * button's handler receives this dialog. onStart sizes the window to full width and 65% of the
 * screen height at the bottom.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ScreenClickListener;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

import app.ui.binding2.ContentLayoutBinding;

public final class NobleChooseDialog extends DialogFragment {
    public AppCompatActivity activity;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout_* attributes are dropped and
        // onStart sets the window size.
        View view = inflater.inflate(R.layout.dialog_choose_noble, null, false);
        // id is updated before each lookup so the exception message names the first missing
        // resource.
        int id;
        // Any missing view leaves this block and ends in the exception below.
        missingId:
        {
            id = R.id.cl_buy_type1;
            ConstraintLayout clBuyType1 = ViewBindings.findChildViewById(view, id);
            if (clBuyType1 == null) {
                break missingId;
            }
            id = R.id.cl_buy_type2;
            ConstraintLayout clBuyType2 = ViewBindings.findChildViewById(view, id);
            if (clBuyType2 == null) {
                break missingId;
            }
            id = R.id.cl_buy_type3;
            ConstraintLayout clBuyType3 = ViewBindings.findChildViewById(view, id);
            if (clBuyType3 == null) {
                break missingId;
            }
            id = R.id.iv_checked1;
            ImageView ivChecked1 = ViewBindings.findChildViewById(view, id);
            if (ivChecked1 == null) {
                break missingId;
            }
            id = R.id.iv_checked2;
            ImageView ivChecked2 = ViewBindings.findChildViewById(view, id);
            if (ivChecked2 == null) {
                break missingId;
            }
            id = R.id.iv_checked3;
            ImageView ivChecked3 = ViewBindings.findChildViewById(view, id);
            if (ivChecked3 == null) {
                break missingId;
            }
            id = R.id.iv_tick1;
            ImageView ivTick1 = ViewBindings.findChildViewById(view, id);
            if (ivTick1 == null) {
                break missingId;
            }
            id = R.id.iv_tick2;
            ImageView ivTick2 = ViewBindings.findChildViewById(view, id);
            if (ivTick2 == null) {
                break missingId;
            }
            id = R.id.iv_tick3;
            ImageView ivTick3 = ViewBindings.findChildViewById(view, id);
            if (ivTick3 == null) {
                break missingId;
            }
            id = R.id.ll_pay_way1;
            LinearLayout llPayWay1 = ViewBindings.findChildViewById(view, id);
            if (llPayWay1 == null) {
                break missingId;
            }
            id = R.id.ll_pay_way2;
            LinearLayout llPayWay2 = ViewBindings.findChildViewById(view, id);
            if (llPayWay2 == null) {
                break missingId;
            }
            id = R.id.ll_pay_way3;
            LinearLayout llPayWay3 = ViewBindings.findChildViewById(view, id);
            if (llPayWay3 == null) {
                break missingId;
            }
            id = R.id.tv_price1;
            TextView tvPrice1 = ViewBindings.findChildViewById(view, id);
            if (tvPrice1 == null) {
                break missingId;
            }
            id = R.id.tv_price2;
            TextView tvPrice2 = ViewBindings.findChildViewById(view, id);
            if (tvPrice2 == null) {
                break missingId;
            }
            id = R.id.tv_price3;
            TextView tvPrice3 = ViewBindings.findChildViewById(view, id);
            if (tvPrice3 == null) {
                break missingId;
            }
            id = R.id.tv_sure_buy;
            TextView tvSureBuy = ViewBindings.findChildViewById(view, id);
            if (tvSureBuy == null) {
                break missingId;
            }
            // The three time-limit views must exist but are not kept, and the binding is built
            // without them.
            id = R.id.tv_time_limit1;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_time_limit2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_time_limit3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_valid_until1;
            TextView tvValidUntil1 = ViewBindings.findChildViewById(view, id);
            if (tvValidUntil1 == null) {
                break missingId;
            }
            id = R.id.tv_valid_until2;
            TextView tvValidUntil2 = ViewBindings.findChildViewById(view, id);
            if (tvValidUntil2 == null) {
                break missingId;
            }
            id = R.id.tv_valid_until3;
            TextView tvValidUntil3 = ViewBindings.findChildViewById(view, id);
            if (tvValidUntil3 == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // Every other looked-up view goes into this single binding, which all six click
            // listeners share.
            ContentLayoutBinding vb = new ContentLayoutBinding(root, clBuyType1, clBuyType2, clBuyType3,
                    ivChecked1, ivChecked2, ivChecked3, ivTick1, ivTick2, ivTick3,
                    llPayWay1, llPayWay2, llPayWay3, tvPrice1, tvPrice2, tvPrice3,
                    tvSureBuy, tvTitle, tvValidUntil1, tvValidUntil2, tvValidUntil3);
            // These texts are set only here. NobleOptionClickListener changes backgrounds,
            // visibility, colours and icons, not text, so they stay the same whichever option is
            // picked.
            tvTitle.setText("开通白银");
            tvPrice1.setText("¥100");
            tvValidUntil1.setText("2025-04-10");
            tvPrice2.setText("¥300");
            tvValidUntil2.setText("2025-04-10");
            tvPrice3.setText("¥500");
            tvValidUntil3.setText("2025-04-10");
            // Types 0 to 2 go to the option cards in order, and 3 to 5 go to the pay-way rows.
            // NobleOptionClickListener switches on this number, so the order here must stay
            // aligned with its cases.
            clBuyType1.setOnClickListener(new NobleOptionClickListener(vb, 0));
            clBuyType2.setOnClickListener(new NobleOptionClickListener(vb, 1));
            clBuyType3.setOnClickListener(new NobleOptionClickListener(vb, 2));
            llPayWay1.setOnClickListener(new NobleOptionClickListener(vb, 3));
            llPayWay2.setOnClickListener(new NobleOptionClickListener(vb, 4));
            llPayWay3.setOnClickListener(new NobleOptionClickListener(vb, 5));
            // The button label is a literal that matches the first option's price.
            tvSureBuy.setText("确认开通并支付100元");
            // The confirm handler receives this dialog instance.
            tvSureBuy.setOnClickListener(new ScreenClickListener(24, this));
            return root;
        }
        // Reached only through a break above. getResourceName turns the last tried id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) requireContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Only the height is read from the metrics, and it drives the 65% window height
                // below.
                int screenHeight = displayMetrics.heightPixels;
                WindowManager.LayoutParams params = window.getAttributes();
                // The height is 65% of the screen, for example 2000 px gives 1300 px.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (screenHeight * 0.65d);
                // Bottom gravity pins the sized window to the lower edge of the screen.
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                // Replaces the window's default background with the top-rounded drawable.
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
