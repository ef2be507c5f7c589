/*
 * Handles clicks for MyFamilyActivity by action code. Action 0 opens a text dialog prefilled with
 * the family description and passes the result to FamilyDescriptionListener. Actions 1 to 3 start
 * the member, anchor data and income screens keyed by the family id, 4 opens the gifts screen only
 * for the family's owner, and any other value opens CommonProblemActivity. Every branch except the
 * default reads familyActivity.family, so it must be set before those views can be clicked.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.view.View;

import com.cynoria.user.entity.FamilyIncomeStatistics;

import java.util.Objects;

import app.ui.dialogs.NicknameDialogFragment;
import app.mapengine.MapEngineUtils;

public final class MyFamilyClickListener implements View.OnClickListener {
    public final int action;
    public final MyFamilyActivity activity;

    public MyFamilyClickListener(MyFamilyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyFamilyActivity familyActivity = this.activity;
        switch (this.action) {
            case 0:
                // The id is read at click time, so the dialog listener later edits the family that
                // was shown when the dialog opened, even if family is replaced afterwards.
                long familyId = familyActivity.family.getId();
                String description = familyActivity.family.getDescription();
                // The current description is passed as the dialog's starting text, after two fixed
                // strings.
                new NicknameDialogFragment(familyActivity, "\u4fee\u6539\u516c\u4f1a\u5ba3\u8a00", "\u8bf7\u8f93\u5165\u65b0\u7684\u516c\u4f1a\u5ba3\u8a00", description, new FamilyDescriptionListener(familyActivity, familyId)).showCommonTipDialog();
                return;
            case 1:
                int memberState = MyFamilyActivity.DEFAULT_TYPE;
                familyActivity.getClass();
                Intent intent = new Intent(familyActivity, FamilyMemberActivity.class);
                intent.putExtra("familyId", familyActivity.family.getId());
                intent.putExtra("familyRole", familyActivity.family.getFamilyRole());
                familyActivity.startActivity(intent);
                return;
            case 2:
                int dataState = MyFamilyActivity.DEFAULT_TYPE;
                familyActivity.getClass();
                Intent dataIntent = new Intent(familyActivity, AnchorDataActivity.class);
                dataIntent.putExtra("familyId", familyActivity.family.getId());
                familyActivity.startActivity(dataIntent);
                return;
            case 3:
                int incomeState = MyFamilyActivity.DEFAULT_TYPE;
                familyActivity.getClass();
                Intent incomeIntent = new Intent(familyActivity, FamilyIncomeActivity.class);
                incomeIntent.putExtra("familyId", familyActivity.family.getId());
                FamilyIncomeStatistics familyIncomeStatistics = familyActivity.incomeStatistics;
                // Without loaded statistics every figure falls back to zero, so the income screen
                // gets all four extras in both branches. Three of them are strings, and
                // currentLevel is sent as getCurrentLevel returns it, or as int 0 in the fallback.
                if (familyIncomeStatistics != null) {
                    incomeIntent.putExtra("monthlyEffectiveNumber", String.valueOf(familyIncomeStatistics.getCurrentEffectiveNumber()));
                    incomeIntent.putExtra("currentLevel", familyActivity.incomeStatistics.getCurrentLevel());
                    incomeIntent.putExtra("ranking", String.valueOf(familyActivity.incomeStatistics.getRanking()));
                    // A null current income is sent as "0" rather than as the text "null".
                    if (familyActivity.incomeStatistics.getCurrentIncome() != null) {
                        incomeIntent.putExtra("monthlyIncome", familyActivity.incomeStatistics.getCurrentIncome().toString());
                    } else {
                        incomeIntent.putExtra("monthlyIncome", "0");
                    }
                } else {
                    incomeIntent.putExtra("monthlyEffectiveNumber", "0");
                    incomeIntent.putExtra("monthlyIncome", "0");
                    incomeIntent.putExtra("currentLevel", 0);
                    incomeIntent.putExtra("ranking", "0");
                }
                familyActivity.startActivity(incomeIntent);
                return;
            case 4:
                // Only the family owner may view anchor gifts
                if (Objects.equals(familyActivity.user.getId(), familyActivity.family.getUserId())) {
                    Intent giftsIntent = new Intent(familyActivity, AnchorGiftsActivity.class);
                    giftsIntent.putExtra("familyId", familyActivity.family.getId());
                    familyActivity.startActivity(giftsIntent);
                    return;
                }
                MapEngineUtils.showToast(familyActivity, "\u60a8\u4e0d\u662f\u4f1a\u957f\uff0c\u65e0\u6cd5\u67e5\u770b");
                return;
            default:
                int problemState = MyFamilyActivity.DEFAULT_TYPE;
                familyActivity.openActivity(CommonProblemActivity.class);
                return;
        }
    }
}
