/*
 * Shows the summary screen after a live broadcast ends. getInitData reads a JSON string from the
 * liveEndInfo intent extra, unwraps it if it arrives quoted, and parses it with Gson into a
 * StopLiveResponse. It then fills in the duration, gift total, watch count, new-fans count and a
 * contributor ranking list. If the extra is missing or fails to parse, every figure falls back to
 * zero and the list is empty. Both back controls end in safeFinish.
 */
package com.cynoria.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.live.databinding.ActivityLiveEndBinding;
import com.cynoria.live.databinding.ItemEndLiveContributeRankBinding;
import com.cynoria.live.entity.LiveContributeRank;
import com.cynoria.live.response.StopLiveResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.common2.AppHelper;
import app.media.DebouncedClickListener;
import app.media.NumberFormatUtils;
import image.GlideHelper;
import prefs.SpUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class LiveEndActivity extends BaseActivity {

    private static final String TAG = "LiveEndActivity";
    private ActivityLiveEndBinding mBinding;

    /**
     * Formats a duration given in seconds using Chinese units, dropping zero parts and showing
     * seconds only when the duration is under an hour. For 3725 seconds, hours is 1, minutes 2 and
     * seconds 5, but since hours > 0 the result is 1小时2分. An input of 45 gives 45秒, and 7200 gives
     * 2小时. Null, zero and negative input return 0分, and any positive input yields at least one
     * part.
     */
    private String getLiveTime(Long timeSecondLong) {
        if (timeSecondLong == null || timeSecondLong <= 0) {
            return "0分";
        }

        long hours = timeSecondLong / 3600;
        long minutes = (timeSecondLong % 3600) / 60;
        long seconds = timeSecondLong % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        if (seconds > 0 && hours == 0) {
            sb.append(seconds).append("秒");
        }
        return sb.toString();
    }

    @Override
    public ViewBinding getViewBinding() {
        // This is the only place mBinding is assigned, so getInitData and setupContributionRank
        // depend on this call having run first.
        return mBinding = ActivityLiveEndBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
    }

    @Override
    public void getInitData() {

        // Load user avatar
        User user = SpUtils.getUser(this);
        if (user != null && user.getAvatar() != null) {
            Glide.with(this)
                    .load(user.getAvatar())
                    .into(mBinding.ivAvatar);
        }

        // Get intent and data with safe null handling
        Gson gson = new Gson();
        String liveEndInfo = null;
        Intent intent = getIntent();
        if (intent != null) {
            liveEndInfo = intent.getStringExtra("liveEndInfo");
        }

        StopLiveResponse response = null;
        if (liveEndInfo != null) {
            // Unwrap a JSON string that was passed quoted and escaped
            String cleanedJson = liveEndInfo.trim();
            // Handles a payload sent as a JSON string literal. The outer quotes are cut off, then
            // escaped quotes are unescaped, then escaped backslashes. For example,
            // {\"liveTime\":60} wrapped in quotes becomes {"liveTime":60}.
            if (cleanedJson.startsWith("\"") && cleanedJson.endsWith("\"")) {
                cleanedJson = cleanedJson.substring(1, cleanedJson.length() - 1)
                        .replace("\\\"", "\"")
                        .replace("\\\\", "\\");
            }
            // A parse failure is caught and leaves response null, which sends the screen down the
            // zero-value branch.
            try {
                response = gson.fromJson(cleanedJson, StopLiveResponse.class);
            } catch (Exception e) {
                response = null;
            }
        }

        if (response != null) {

            mBinding.tvLiveTime.setText(getLiveTime(response.getLiveTime()));
            // The gift total is rounded to a whole number before formatting, so 1234.6 becomes
            // 1235.
            String tvGiftTotalAmount = NumberFormatUtils.formatAmount(Math.round(response.getGiftTotalAmount()));

            SpannableString diamondNum = new SpannableString(tvGiftTotalAmount);
            // The span always covers the final character. It therefore shrinks a 万 or 亿 unit to
            // 0.6 size only when that unit ends the text, as in 1.2万. Amounts without these units
            // are set as plain text.
            if (tvGiftTotalAmount.contains("万") || tvGiftTotalAmount.contains("亿")) {
                diamondNum.setSpan(new RelativeSizeSpan(0.6f), tvGiftTotalAmount.length() - 1, tvGiftTotalAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvDiamondNum.setText(diamondNum);
            } else {
                mBinding.tvDiamondNum.setText(tvGiftTotalAmount);
            }
            setTextSafely(mBinding.tvWatchNum, String.valueOf(response.getWatchNumber()));
            setTextSafely(mBinding.tvNewFansNum, String.valueOf(response.getNewFansNumber()));
            // Safe contribution rank handling
            setupContributionRank((List) response.getContributionRank());
        } else {
            // Set defaults if response is null
            AppHelper.logDebug("liveEndInfo is null, setting default values or showing error message");

            mBinding.tvLiveTime.setText(getLiveTime(0L));
            mBinding.tvDiamondNum.setText("0");
            mBinding.tvWatchNum.setText("0");
            mBinding.tvNewFansNum.setText("0");
            setupContributionRank(null); // Setup empty or default data
        }
        // Setup click listeners
        mBinding.llBottomBackBtn.setOnClickListener(this::handleBottomBack);
        mBinding.ivBack.setOnClickListener(this::handleBack);
    }

    // Safe helper methods

    // Entry points for LiveEndClickListener.
    public static void onBottomBackClick(LiveEndActivity activity, View view) {
        activity.handleBottomBack(view);
    }

    public static void onBackClick(LiveEndActivity activity, View view) {
        activity.handleBack(view);
    }

    /**
     * Checks mBinding and the activity state before finishing, and safeFinish then checks the
     * state again. handleBack relies on safeFinish's check alone.
     */
    private void handleBottomBack(View v) {
        if (mBinding != null && !isFinishing() && !isDestroyed()) {
            safeFinish();
        }
    }

    private void handleBack(View v) {
        safeFinish();
    }

    /**
     * Skips finish when the activity is already finishing or destroyed. Any exception thrown by
     * the checks or by finish is caught and dropped.
     */
    private void safeFinish() {
        try {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    private void setTextSafely(TextView textView, String text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    /**
     * A new vertical LinearLayoutManager is set on every call. Null or empty input still installs
     * an adapter backed by an empty list, so the list shows zero rows.
     */
    private void setupContributionRank(List<LiveContributeRank> contributeRankList) {
        mBinding.rvContributeUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (contributeRankList != null && !contributeRankList.isEmpty()) {
            EndLiveContributeAdapter adapter = new EndLiveContributeAdapter(contributeRankList);
            mBinding.rvContributeUser.setAdapter(adapter);

        } else {
            mBinding.rvContributeUser.setAdapter(new EndLiveContributeAdapter(Collections.emptyList()));
        }
    }

    /**
     * An inner, non-static adapter: it calls the enclosing activity's getLayoutInflater and
     * startActivity, so each instance holds a reference to that activity.
     */
    public class EndLiveContributeAdapter extends RecyclerView.Adapter<EndLiveContributeAdapter.ViewHolder> {

        private List<LiveContributeRank> mDataList;

        public EndLiveContributeAdapter(List<LiveContributeRank> dataList) {
            mDataList = dataList;
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            LiveContributeRank item = mDataList.get(position);
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext())
                    .load(item.getAvatar()), true))
                    .into(holder.binding.ivUserAvatar);

            Glide.with(holder.itemView.getContext())
                    .load(item.getWealthLevelIcon())
                    .into(holder.binding.ivUserWealthLevel);

            holder.binding.tvRankSort.setText(String.valueOf(position + 1));
            // position <= 3 covers positions 0 through 3, which are displayed as ranks 1 to 4.
            // Those rows get the orange bold-italic style, and rank 5 onward gets the brown
            // default style.
            if (position <= 3) {
                holder.binding.tvRankSort.setTextColor(Color.parseColor("#FA7015"));
                holder.binding.tvRankSort.setTypeface(null, Typeface.BOLD_ITALIC);
            } else {
                // Colour and typeface are reset here because a recycled holder may still carry the
                // highlight from a top row.
                holder.binding.tvRankSort.setTextColor(Color.parseColor("#985C3F"));
                holder.binding.tvRankSort.setTypeface(Typeface.DEFAULT);
            }
            holder.binding.tvUserNickName.setText(item.getNickName());
            // A score above zero is shown formatted, while zero or negative hides the field with
            // GONE. Both branches set visibility, so a recycled row never keeps a stale amount.
            if (item.getContributionScore().compareTo(BigDecimal.ZERO) > 0) {
                holder.binding.tvUserContributeNum.setVisibility(View.VISIBLE);
                holder.binding.tvUserContributeNum.setText(NumberFormatUtils.formatBigAmount(item.getContributionScore()));
            } else {
                holder.binding.tvUserContributeNum.setVisibility(View.GONE);
            }

            holder.binding.ivUserAvatar.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Opens the user's home page through an implicit intent action rather than a
                    // class, passing the user id as a string extra.
                    Intent userHomePage = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                    userHomePage.putExtra("userId", String.valueOf(item.getUserId()));
                    startActivity(userHomePage);
                }
            });

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            ItemEndLiveContributeRankBinding binding = ItemEndLiveContributeRankBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewHolder(binding);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ItemEndLiveContributeRankBinding binding;

            public ViewHolder(ItemEndLiveContributeRankBinding viewBinding) {
                super(viewBinding.getRoot());
                this.binding = viewBinding;
            }
        }
    }
}
