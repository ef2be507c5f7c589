/*
 * Shows common questions as a RecyclerView list. Each row is inflated from item_common_question,
 * and its views are checked and bundled into a binding held by the view holder. Binding a row puts
 * the question text in it and attaches a click handler. The list starts empty and shows only what
 * is later placed in questions.
 */
package com.cynoria.user.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;
import com.cynoria.user.entity.NormalQuestion;

import databinding.ItemCommonQuestionBinding;

import java.util.ArrayList;

public final class CommonQuestionAdapter extends RecyclerView.Adapter {
   public final CommonProblemActivity activity;
   public final ArrayList questions;

   public CommonQuestionAdapter(CommonProblemActivity activity) {
      this.activity = activity;
      this.questions = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      // An empty questions list yields zero rows.
      return this.questions.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder viewHolder = (ItemViewHolder) holder;
      NormalQuestion question = (NormalQuestion) this.questions.get(position);
      viewHolder.binding.tvQuestion.setText(question.getQuestion());
      // Each bind installs a new listener carrying this row's question, replacing any listener
      // from the row's previous use, so a recycled row does not act on an old question.
      viewHolder.binding.llQuestion.setOnClickListener(new ClickActionListener(1, this, question));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question, parent, false);
      // id holds the view being checked, so the error below names the first one missing. For
      // example, if ll_question is found but tv_question is not, the message names tv_question.
      int id = R.id.ll_question;
      LinearLayout llQuestion = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llQuestion != null) {
         LinearLayout root = (LinearLayout) view;
         id = R.id.tv_question;
         TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, id);
         if (tvQuestion != null) {
            ItemCommonQuestionBinding binding = new ItemCommonQuestionBinding(root, llQuestion, tvQuestion);
            ItemViewHolder viewHolder = new ItemViewHolder(root);
            viewHolder.binding = binding;
            return viewHolder;
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
