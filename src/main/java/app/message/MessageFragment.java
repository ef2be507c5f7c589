package app.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.cynoria.message.R;
import com.cynoria.user.activity.TabSelectionListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.list.InviteTabPagerAdapter;
import app.ui.dialogs.SwitchClickListener;
import profile.DispatchCallback;

/**
 * The Messages tab of MainActivity: a "chats" page (ConversationFragment) and a "notifications"
 * page (NotificationTabFragment), and a one-tap mark-all-read button (SwitchClickListener 20).
 */
public class MessageFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public MessageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // The chat page reads the same instance through requireParentFragment().
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        tabLayout = view.findViewById(R.id.msgTabLayout);
        viewPager = view.findViewById(R.id.msgViewPager);

        // Any mode above 5 styles the tabs of a MessageFragment host.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(6, this));

        InviteTabPagerAdapter pagerAdapter = new InviteTabPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Kinds other than 1 title each tab from the adapter's titles ("聊天", "通知").
        new TabLayoutMediator(tabLayout, viewPager, new DispatchCallback(2, pagerAdapter)).attach();

        view.findViewById(R.id.clearMsg).setOnClickListener(new SwitchClickListener(20, this));
        return view;
    }
}
