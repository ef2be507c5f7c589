/*
 * Feeds live-room chat messages into a RecyclerView and renders each one by its type. Callers
 * append with insertItem or insertList, which notify only the inserted range and then scroll to
 * the last row; scrolling works only after the adapter has captured its RecyclerView on attach.
 * getItemViewType returns the bean's type, onCreateViewHolder maps 2 to a system row, 4 to an
 * enter-room row and every other type to a normal row, and onBindViewHolder dispatches on the
 * holder class. Normal rows build one spannable line of badges, coloured nickname and content, and
 * all of them share one click listener that reads the bound bean from the row's tag.
 */
package com.cynoria.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.utils.CenteredImageSpan;
import com.cynoria.live.utils.SpanImageTarget;

import app.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//弹幕
public class LiveChatAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LiveChatAdapter";
    private Context mContext;
    /**
     * Backing rows in display order; created in the constructor and only appended to or cleared,
     * so it is never null.
     */
    private List<LiveChatBean> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only by onAttachedToRecyclerView; until then scrollToBottom does nothing.
     */
    private RecyclerView mRecyclerView;
    /**
     * One listener shared by every NormalVh, so it cannot hold a row; it finds the clicked bean
     * through the tag that NormalVh.setData puts on the item view.
     */
    private View.OnClickListener mOnClickListener;

    public LiveChatAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = (v) -> {
            Object o = v.getTag();
            if (o != null) {
                LiveChatBean bean = (LiveChatBean) o;
                if (!Integer.valueOf(bean.getType()).equals("system")) {
                    if (mOnItemClickListener != null) {
                        // The position argument is always 0 here, because the shared listener has
                        // no row index; receivers must rely on the bean.
                        mOnItemClickListener.onItemClick(bean, 0);
                    }
                }
            }
        };
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type, so any type other than 2 or 4 falls
        // through to NormalVh in onCreateViewHolder.
        return mList.get(position).getType();
    }

    public void insertItem(LiveChatBean bean) {
        if (bean == null) {
            return;
        }
        // The old size is the index of the first new row, e.g. 5 rows plus one insert notifies
        // position 5.
        int positionStart = mList.size();
        mList.add(bean);
        notifyItemInserted(positionStart);
        scrollToBottom();
    }

    public void insertList(List<LiveChatBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int positionStart = mList.size();
        mList.addAll(list);
        // Notifying only the appended range, e.g. start 5 and count 3 for rows 5 to 7, keeps
        // existing rows from being rebound.
        notifyItemRangeInserted(positionStart, list.size());
        scrollToBottom();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type, so each holder gets the bean
        // at this position.
        if (holder instanceof SystemVh) {
            ((SystemVh) holder).setData(mList.get(position));
        } else if (holder instanceof EnterRoomVh) {
            ((EnterRoomVh) holder).setData(mList.get(position));
        } else if (holder instanceof NormalVh) {
            ((NormalVh) holder).setData(mList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new SystemVh(mInflater.inflate(R.layout.item_live_chat_system, parent, false));
        } else if (viewType == 4) {
            return new EnterRoomVh(mInflater.inflate(R.layout.item_live_chat_enter, parent, false));
        } else {
            return new NormalVh(mInflater.inflate(R.layout.item_live_chat, parent, false));
        }
    }

    /**
     * Scrolls to the last row now, then once more 50 ms later through mRunnable, by which time the
     * newly inserted rows have had a chance to be laid out.
     */
    public void scrollToBottom() {
        if (mList.size() > 0 && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mList.size() - 1);
            mRecyclerView.postDelayed(mRunnable, 50);
        }
    }

    private Runnable mRunnable = () -> {
        // Rechecks size and view when it runs, because the list may have been cleared during the
        // delay and size - 1 would then be -1.
        if (mList.size() > 0 && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mList.size() - 1);
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //系统消息
    public class SystemVh extends RecyclerView.ViewHolder {
        TextView mTextView;

        public SystemVh(View itemView) {
            super(itemView);
            // The system layout's root view must itself be a TextView, or this cast fails when the
            // holder is created.
            mTextView = (TextView) itemView;
        }

        public void setData(LiveChatBean bean) {
            // Turns the two-character sequence backslash plus n in the content into a real line
            // break, e.g. "a\nb" as typed text shows on two lines.
            mTextView.setText(bean.getContent().replace("\\n", "\n"));
        }
    }

    //欢迎和进场消息
    public class EnterRoomVh extends RecyclerView.ViewHolder {
        TextView mTvNickName;
        TextView mTvChatContent;
        public EnterRoomVh(View itemView) {
            super(itemView);
            mTvNickName = itemView.findViewById(R.id.tv_nick_name);
            mTvChatContent = itemView.findViewById(R.id.tv_chat_content);
        }

        public void setData(LiveChatBean bean) {
            mTvNickName.setText(bean.getNickName());
            mTvChatContent.setText(bean.getContent());
        }
    }

    //普通聊天信息
    public class NormalVh extends RecyclerView.ViewHolder {
        TextView mTvChatContent;

        public NormalVh(View itemView) {
            super(itemView);
            mTvChatContent = itemView.findViewById(R.id.tv_chat_content);
            itemView.setOnClickListener(mOnClickListener);
        }

        //内容
        //富贵标识
        public void setData(LiveChatBean bean) {
            // The tag is how the shared mOnClickListener learns which bean this recycled row now
            // shows, so it is reset on every bind.
            itemView.setTag(bean);
            String content = bean.getContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            //============ 富贵标识 ============
            if (!TextUtils.isEmpty(bean.getWealthLevelIcon())) {
                // A one-space placeholder that the Glide target receives along with the TextView;
                // the load completes later, after this bind has already set the text.
                SpannableString sp = new SpannableString(" ");
                SpanImageTarget target = new SpanImageTarget(mContext, mTvChatContent, sp);
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getWealthLevelIcon())
                        .into(target);
                spannableStringBuilder.append(sp);
            }
            //官方标识
            if (bean.getIsSuperLiveManage() != null) {
                // getIsSuperLiveManage returns a boxed value, so it is null-checked first to avoid
                // unboxing a null in the comparison with 0.
                if (bean.getIsSuperLiveManage() != 0) {
                    SpannableString sp = new SpannableString(" ");
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_live_room_official, null);
                    if (drawable != null) {
                        // Each badge is one space carrying a CenteredImageSpan over its single
                        // character; badges are appended in a fixed order: wealth, official,
                        // noble, room manager, guard, fancy number.
                        drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        sp.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(sp);
                    }
                }
            }
            //贵族标识
            if (!TextUtils.isEmpty(bean.getNobleIcon())) {
                SpannableString sp = new SpannableString(" ");
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_live_chat_noble, null);
                if (drawable != null) {
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    sp.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(sp);
                }
            }
            //房间管理
            if (bean.isRoomManager()) {
                SpannableString sp = new SpannableString(" ");
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_live_chat_m, null);
                if (drawable != null) {
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    sp.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(sp);
                }
            }
            //守护标识
            if (bean.isFanClub()) {
                SpannableString sp = new SpannableString(" ");
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_live_chat_guard, null);
                if (drawable != null) {
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    sp.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(sp);
                }
            }
            //靓号
            if (!TextUtils.isEmpty(bean.getFancyNumber())) {
                SpannableString sp = new SpannableString(" ");
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_live_chat_fancy_number, null);
                if (drawable != null) {
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    sp.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(sp);
                }
            }
            //靓号
            if (!TextUtils.isEmpty(bean.getFancyNumber())) {
                // The second fancy-number check adds the number itself as yellow text right after
                // its badge icon.
                String fancyNumber = bean.getFancyNumber();
                SpannableString sp = new SpannableString(fancyNumber);
                sp.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(mContext, com.cynoria.common.R.color.yellow_FAE700)),
                        0, fancyNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(sp);
            }
            //昵称
            String nickName = bean.getNickName();
            // A null nickname shows the fixed label with no leading space; a real nickname gets
            // one space to separate it from the badges before it.
            if (nickName == null) {
                nickName = "系统消息";
            } else {
                nickName = " " + nickName;
            }
            SpannableString sp = new SpannableString(nickName + "：");
            // The colour covers the nickname plus the full-width colon, e.g. " Ann" has length 4
            // so characters 0 to 4 of " Ann：" are coloured.
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cynoria.common.R.color.yellow_FAE700)),
                    0, nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(sp);
            //消息类型
            if (bean.getType() == 1) {
                SpannableString sp2 = new SpannableString("发送弹幕 ");
                // The span ends at 5, which is the length of the four-character label plus its
                // trailing space.
                sp2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cynoria.common.R.color.colorPrimary)),
                        0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(sp2);
            }
            if (!TextUtils.isEmpty(content)) {
                //类型6：从“喜中”起标红，找不到则标红末尾6个字符
                if (bean.getType() == 6) {
                    int index = content.indexOf("喜中");
                    SpannableString sp3 = new SpannableString(content);
                    if (index != -1) {
                        sp3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cynoria.common.R.color.red)),
                                index, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // With no marker, the last 6 characters turn red, e.g. length 10 gives
                        // start 4; Math.max keeps the start at 0 for content shorter than 6.
                        int start = Math.max(0, content.length() - 6);
                        sp3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cynoria.common.R.color.red)),
                                start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(sp3);
                }
                //神秘人颜色
                else if (bean.isMysteryPerson()) {
                    SpannableString sp4 = new SpannableString(content);
                    sp4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cynoria.common.R.color.yellow_DA70D6))
                            , 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(sp4);
                } else {
                    spannableStringBuilder.append(content);
                }
            }
            if (spannableStringBuilder.length() > 0) {
                // BufferType.SPANNABLE keeps the text as a Spannable, so the ImageSpan
                // placeholders stay in the buffer the TextView shows.
                mTvChatContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }
            else  {
                mTvChatContent.setText("");
            }
        }
    }
}
