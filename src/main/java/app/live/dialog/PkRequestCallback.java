/*
 * One Retrofit callback shared by three requests, chosen by type. Type 0 serves the PK switch,
 * with a PkSwitchCheckedListener as target. Type 1 serves the team switch in TeamFormationDialog.
 * Any other value serves AddPayAccountDialog. target is cast to the class that matches type, so
 * the caller must pass the two together or the cast throws. flag is the requested new state for
 * the switches; for the pay-account case it picks the toast: "modified" when true, "added" when
 * false.
 */
package app.live.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.ui.dialogs.AddPayAccountDialog;

public final class PkRequestCallback extends RetrofitCallback {
  public final int type;
  public final Object target;
  public final boolean flag;

  public PkRequestCallback(Object target, Context context, boolean flag, int type) {
    super(context);
    this.type = type;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public void onError(int responseCode, Object msg, String errorMsg) {
    switch (type) {
      case 0: {
        // On a PK switch error only a toast is shown; mIsOpenPk keeps the value set in
        // onCheckedChanged.
        PkSwitchCheckedListener host = (PkSwitchCheckedListener) target;
        MapEngineUtils.showToast(host.pkSettings.getContext(), errorMsg);
        return;
      }
      case 1: {
        TeamFormationDialog host = (TeamFormationDialog) target;
        MapEngineUtils.showToast(host.getContext(), errorMsg);
        // A detached dialog has no context for the tint and nothing left to show.
        if (host.getContext() == null) {
          return;
        }
        // On failure the tint goes back to the previous state (!flag), and isInvited follows it.
        TeamFormationDialog.applySwitchTint(host, !flag);
        host.isInvited = !flag;
        return;
      }
      default: {
        AddPayAccountDialog host = (AddPayAccountDialog) target;
        MapEngineUtils.showToast(host.activity, errorMsg);
        return;
      }
    }
  }

  @Override
  public void onSuccess(Object response) {
    switch (type) {
      case 0: {
        AppHelper.logInfo("setMicSwitch,response=" + (String) response);
        PkSwitchCheckedListener host = (PkSwitchCheckedListener) target;
        AnchorPkOptDialog settingsDialog = host.pkSettings;
        PkActionListener pkListener = settingsDialog.pkOptions;

        if (pkListener != null) {
          // The listener receives mIsOpenPk, which onCheckedChanged already set to the requested
          // state, and then the switch style is set to flag.
          pkListener.onPkSwitchClick(settingsDialog.mIsOpenPk);
        }
        host.pkSettings.updatePkSwitchStyle(flag);
        return;
      }
      case 1: {
        TeamFormationDialog host = (TeamFormationDialog) target;
        if (host.getContext() == null) {
          return;
        }
        TeamFormationDialog.applySwitchTint(host, flag);
        host.teamInviteAdapter.setTeam(flag);
        host.isInvited = flag;
        // The adapter and isInvited switch mode before loadTeamData runs. Afterwards the start
        // button reads team confrontation when flag is true and personal battle when it is false.
        host.loadTeamData();
        if (flag) {
          host.binding.tvStartPk.setText(ContextCompat.getString(host.getContext(), R.string.team_confront));
        } else {
          host.binding.tvStartPk.setText(ContextCompat.getString(host.getContext(), R.string.personal_battle));
        }
        return;
      }
      default: {
        AddPayAccountDialog host = (AddPayAccountDialog) target;
        MapEngineUtils.showToast(host.activity,
            flag ? "修改成功" : "添加成功");
        // callback is used without a null check, so the pay-account dialog must have one set
        // before the request completes.
        host.callback.onComplete();
        host.dismiss();
        return;
      }
    }
  }
}
