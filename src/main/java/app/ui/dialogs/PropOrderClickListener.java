/*
 * Click handler for the purchase confirmation dialog: mode 0 closes it, and any other mode buys
 * the selected item with the chosen combo. The dialog's typeName picks the service. Each request
 * carries the item id under a type-specific key plus propComboId, and replies go to
 * PropComboCallback with a matching mode.
 */
package app.ui.dialogs;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import api.FancyNumberApi;
import api.MountApi;
import api.PropCardApi;

import java.util.HashMap;
import java.util.Objects;

public final class PropOrderClickListener implements View.OnClickListener {
    public final int mode;
    public final TypeClickListener dialog;

    public PropOrderClickListener(TypeClickListener typeClickListener, int mode) {
        this.mode = mode;
        this.dialog = typeClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TypeClickListener typeClickListener = this.dialog;
        switch (this.mode) {
            case 0:
                typeClickListener.dismiss();
                return;
            default:
                // typeName is compared with Objects.equals, so a null name matches none of the
                // types.
                boolean isFancyNumber = Objects.equals(typeClickListener.typeName, "靓号");
                // Both ids are read from the dialog at click time, so they reflect its selection
                // at that moment.
                Long propComboId = typeClickListener.propComboId;
                Long itemId = typeClickListener.itemId;
                // 靓号 (fancy number) sends the item as id and uses callback mode 0.
                if (isFancyNumber) {
                    FancyNumberApi fancyNumberApi = ApiManager.getApiService(typeClickListener.requireContext(), FancyNumberApi.class);
                    HashMap map = new HashMap();
                    map.put("id", itemId);
                    map.put("propComboId", propComboId);
                    fancyNumberApi.buyFancyNumber(map).enqueue(new PropComboCallback(typeClickListener, typeClickListener.requireContext(), 0));
                    return;
                }
                // 坐骑 (mount) sends the item as mountId and uses callback mode 1.
                if (Objects.equals(typeClickListener.typeName, "坐骑")) {
                    MountApi mountApi = ApiManager.getApiService(typeClickListener.requireContext(), MountApi.class);
                    HashMap map = new HashMap();
                    map.put("mountId", itemId);
                    map.put("propComboId", propComboId);
                    mountApi.buyMount(map).enqueue(new PropComboCallback(typeClickListener, typeClickListener.requireContext(), 1));
                    return;
                }
                // 道具卡 (prop card) sends the item as propCardId and uses callback mode 2.
                if (Objects.equals(typeClickListener.typeName, "道具卡")) {
                    PropCardApi propCardApi = ApiManager.getApiService(typeClickListener.requireContext(), PropCardApi.class);
                    HashMap map = new HashMap();
                    map.put("propCardId", itemId);
                    map.put("propComboId", propComboId);
                    propCardApi.buyPropCard(map).enqueue(new PropComboCallback(typeClickListener, typeClickListener.requireContext(), 2));
                    return;
                }
                // Any other typeName sends no request.
                return;
        }
    }
}
