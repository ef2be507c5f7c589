/*
 * Shows one of two frames of a teen-mode screen, chosen by a chooseState value read from the
 * launching intent. getViewBinding inflates the layout and sets binding, openModeBinding and
 * contentBinding, which getInitData and updateView read, so it has to run first. getInitData puts
 * click listeners on two text views and hooks one MultiTextWatcher onto four password fields
 * tagged etPwd1 to etPwd4. It then calls updateView, which toggles visibility: states 1 to 3 show
 * the slot2 frame, states 2 and 3 also reset the password fields and texts, and state 4 shows the
 * slot3 frame filled with a fixed list.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.kickout.KickOutBanWordsItemBinding;
import app.ui.AppBindingHolder;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;
import com.cynoria.user.entity.Teenage;
import com.cynoria.user.entity.TeenageItem;

import java.util.ArrayList;

public class TeenageModeActivity extends BaseActivity {

    /**
     * Holder for the whole screen; updateView switches between its slot2 and slot3 frames.
     */
    public AppBindingHolder binding;
    /**
     * Binding of the included password panel; updateView clears its four EditText fields in states
     * 2 and 3.
     */
    public KickOutBanWordsItemBinding openModeBinding;
    public AppBindingHolder contentBinding;
    public TeenageListAdapter adapter;
    /**
     * Screen state: values 1 to 4 each pick an updateView branch and any other value makes it
     * throw; getInitData replaces this initial 1 with the intent extra.
     */
    public int chooseState = 1;

    public static final int DEFAULT_STATE = 0;

    public String password = "";
    public String confirmPassword = "";
    /**
     * In state 3, true shows the input-password title and hint, false the confirm-password ones.
     */
    public boolean inputMode = false;
    public boolean verifying = false;
    /**
     * Registered with the back-press dispatcher in onCreateNew.
     */
    public final BackPressHandler backPressCallback = new BackPressHandler(this, 2);


    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent; each required child is looked up in turn, and id holds the
        // last id tried so the failure path can name the missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_teenage_mode, null, false);
        int id = R.id.fl_open_teenage_mode;
        FrameLayout flOpenTeenageMode = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flOpenTeenageMode != null) {
            id = R.id.fl_teenage_content;
            FrameLayout flTeenageContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flTeenageContent != null) {
                id = R.id.include_open_teenage_mode;
                View includeOpenTeenageMode = ViewBindings.findChildViewById(view, id);
                if (includeOpenTeenageMode != null) {
                    KickOutBanWordsItemBinding openModeInclude = KickOutBanWordsItemBinding.bind(includeOpenTeenageMode);
                    id = R.id.include_teenage_content;
                    View includeTeenageContent = ViewBindings.findChildViewById(view, id);
                    if (includeTeenageContent != null) {
                        AppBindingHolder contentInclude = AppBindingHolder.bindTitleBar(includeTeenageContent);
                        binding = new AppBindingHolder((ConstraintLayout) view, flOpenTeenageMode, flTeenageContent,
                                openModeInclude, contentInclude);
                        // openModeBinding is bound a second time from the root view of the include
                        // binding built just above.
                        openModeBinding = KickOutBanWordsItemBinding.bind((LinearLayout) openModeInclude.rootView);
                        // contentBinding is built from a view held inside the holder just
                        // assigned, so this must come after that assignment.
                        contentBinding = AppBindingHolder.bindTitleBar(
                                (ConstraintLayout) ((AppBindingHolder) binding.slot4).slot1);
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_more_service_menu_children));
        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,backPressCallback);
    }


    @Override
    public final void getInitData() {
        // Falls back to 1 when the extra is absent; a value such as 0 or 5 passes here but makes
        // updateView throw.
        chooseState = getIntent().getIntExtra("chooseState", 1);
        ((TextView) openModeBinding.owner).setOnClickListener(new TeenageModeClickListener(this,0));
        ((EditText) openModeBinding.transform).setTag("etPwd1");
        ((EditText) openModeBinding.pool).setTag("etPwd2");
        ((EditText) openModeBinding.videoItem).setTag("etPwd3");
        ((EditText) openModeBinding.paintPool).setTag("etPwd4");
        // One watcher instance serves all four fields; the distinct tags set above are the only
        // per-field marker attached to them.
        MultiTextWatcher textWatcher = new MultiTextWatcher(7,this);
        ((EditText) openModeBinding.transform).addTextChangedListener(textWatcher);
        ((EditText) openModeBinding.pool).addTextChangedListener(textWatcher);
        ((EditText) openModeBinding.videoItem).addTextChangedListener(textWatcher);
        ((EditText) openModeBinding.paintPool).addTextChangedListener(textWatcher);

        ((TextView) contentBinding.slot4).setOnClickListener(new TeenageModeClickListener(this,1));
        // Runs last, so the frames match the state just read.
        updateView();
    }

    public final void updateView() {
        switch (chooseState) {
            // State 1 shows the slot2 frame and, inside the password panel, the drawers layout
            // instead of pathCache.
            case 1: {
                ((FrameLayout) binding.slot2).setVisibility(View.VISIBLE);
                ((FrameLayout) binding.slot3).setVisibility(View.GONE);
                ((LinearLayout) openModeBinding.drawers).setVisibility(View.VISIBLE);
                ((LinearLayout) openModeBinding.pathCache).setVisibility(View.GONE);
            }
            break;
            case 2:
            // States 2 and 3 share the layout change and the field reset; only the title and hint
            // texts differ below.
            case 3: {
                ((FrameLayout) binding.slot2).setVisibility(View.VISIBLE);
                ((FrameLayout) binding.slot3).setVisibility(View.GONE);
                ((LinearLayout) openModeBinding.drawers).setVisibility(View.GONE);
                ((LinearLayout) openModeBinding.pathCache).setVisibility(View.VISIBLE);

                //重置密码框
                ((EditText) openModeBinding.transform).setText("");
                ((EditText) openModeBinding.pool).setText("");
                ((EditText) openModeBinding.videoItem).setText("");
                ((EditText) openModeBinding.paintPool).setText("");

                // State 2 always uses the set-password texts, while state 3 picks its texts from
                // inputMode.
                if (chooseState == 2) {
                    ((TextView) openModeBinding.matrixValues).setText(getString(R.string.setting_pwd));
                    ((TextView) openModeBinding.counter).setText("启动青少年模式需要先设置密码");
                } else if (chooseState == 3) {
                    ((TextView) openModeBinding.matrixValues).setText(inputMode ? "输入密码" : "确认密码");
                    ((TextView) openModeBinding.counter).setText(inputMode ? "请输入密码退出青少年模式" : "请再次输入密码");
                }
            }
            break;
            case 4: {
                ((FrameLayout) binding.slot2).setVisibility(View.GONE);
                ((FrameLayout) binding.slot3).setVisibility(View.VISIBLE);
                ((RecyclerView) contentBinding.slot2).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                // A new adapter is created each time state 4 is shown, replacing any earlier one
                // on the list.
                adapter = new TeenageListAdapter(this);

                ((RecyclerView) contentBinding.slot2).setAdapter(adapter);
                // Clearing and notifying first empties the list on screen before the fixed data is
                // assigned below.
                adapter.items.clear();
                adapter.notifyDataSetChanged();

                // Two fixed sections of four items each are built here in place.
                ArrayList<Teenage> items = new ArrayList<>();
                Teenage teenage = new Teenage("1", "爱心主播公益联盟");
                ArrayList<TeenageItem> list = new ArrayList<>();
                list.add(new TeenageItem("11", "健康守护 伴你成...", 1.36f, "https://img0.baidu.com/it/u=2385299122,1754447309&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=667"));
                list.add(new TeenageItem("12", "健康守护 伴你成...", 1.36f, "https://img0.baidu.com/it/u=1084060417,749249221&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084"));
                list.add(new TeenageItem("13", "健康守护 伴你成...", 1.36f, "https://img1.baidu.com/it/u=1832509492,1766842537&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889"));
                list.add(new TeenageItem("14", "健康守护 伴你成...", 1.36f, "https://img1.baidu.com/it/u=1832509492,1766842537&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889"));
                teenage.setItemList(list);
                items.add(teenage);
                Teenage popularScience = new Teenage("2", "科普");
                ArrayList<TeenageItem> popularScienceItems = new ArrayList<>();
                popularScienceItems.add(new TeenageItem("21", "科学教育直播间", 1.36f, "https://img0.baidu.com/it/u=2385299122,1754447309&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=667"));
                popularScienceItems.add(new TeenageItem("22", "科学教育直播间", 1.36f, "https://img0.baidu.com/it/u=1084060417,749249221&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084"));
                popularScienceItems.add(new TeenageItem("23", "科学教育直播间", 1.36f, "https://img1.baidu.com/it/u=1832509492,1766842537&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889"));
                popularScienceItems.add(new TeenageItem("24", "科学教育直播间", 1.36f, "https://img1.baidu.com/it/u=1832509492,1766842537&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889"));
                popularScience.setItemList(popularScienceItems);
                items.add(popularScience);

                // The adapter's list is replaced as a whole, so a second full refresh follows.
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
            break;

            default:
                // Any state outside 1 to 4, including DEFAULT_STATE (0), ends here.
                throw new IllegalStateException("Unexpected value: " + chooseState);
        }
    }
}
