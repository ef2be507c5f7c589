package com.cynoria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;

/**
 * Views of activity_report: the five report-type labels, the reason field, the evidence image
 * count and grid, and the submit button.
 */
public final class ActivityReportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView[] typeViews;
    public final EditText etReason;
    public final TextView tvImageCount;
    public final RecyclerView recyclerView;
    public final Button btnSubmit;

    public ActivityReportBinding(LinearLayout rootView, TextView[] typeViews, EditText etReason, TextView tvImageCount,
                                 RecyclerView recyclerView, Button btnSubmit) {
        this.rootView = rootView;
        this.typeViews = typeViews;
        this.etReason = etReason;
        this.tvImageCount = tvImageCount;
        this.recyclerView = recyclerView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.activity_report, (ViewGroup) null, false);
        int[] typeIds = {R$id.textView1, R$id.textView2, R$id.textView3, R$id.textView4, R$id.textView5};
        TextView[] typeViews = new TextView[typeIds.length];
        int id = 0;
        for (int i = 0; i < typeIds.length; i++) {
            id = typeIds[i];
            typeViews[i] = ViewBindings.findChildViewById(root, id);
            if (typeViews[i] == null) {
                throw missing(root, id);
            }
        }
        id = R$id.et_report_reason;
        EditText reason = ViewBindings.findChildViewById(root, id);
        if (reason != null) {
            id = R$id.tv_image_num;
            TextView imageCount = ViewBindings.findChildViewById(root, id);
            if (imageCount != null) {
                id = R$id.recyclerView_report_image;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R$id.btn_submit;
                    Button submit = ViewBindings.findChildViewById(root, id);
                    if (submit != null) {
                        return new ActivityReportBinding((LinearLayout) root, typeViews, reason, imageCount, recyclerView,
                                submit);
                    }
                }
            }
        }
        throw missing(root, id);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
