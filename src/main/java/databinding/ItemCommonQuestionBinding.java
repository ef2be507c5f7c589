package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_common_question: the clickable row and the question text.
 */
public final class ItemCommonQuestionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llQuestion;
    public final TextView tvQuestion;

    public ItemCommonQuestionBinding(LinearLayout rootView, LinearLayout llQuestion, TextView tvQuestion) {
        this.rootView = rootView;
        this.llQuestion = llQuestion;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
