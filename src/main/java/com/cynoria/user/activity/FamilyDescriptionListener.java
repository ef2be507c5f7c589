/*
 * Receives the text entered in the family description dialog and sends it to FamilyApi.editFamily
 * together with the family id captured at construction. The response goes to
 * ResponseDispatchCallback with action code 5.
 */
package com.cynoria.user.activity;

import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import api.FamilyApi;
import app.ui.dialogs.ValueCallback;

public final class FamilyDescriptionListener implements ValueCallback {
    public final MyFamilyActivity activity;
    public final long familyId;

    public FamilyDescriptionListener(MyFamilyActivity activity, long familyId) {
        this.activity = activity;
        this.familyId = familyId;
    }

    @Override // app.ui.dialogs.ValueCallback
    public final void onValue(String description) {
        int state = MyFamilyActivity.DEFAULT_TYPE;
        MyFamilyActivity familyActivity = this.activity;
        familyActivity.getClass();
        FamilyApi familyApi = ApiManager.getApiService(familyActivity, FamilyApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", Long.valueOf(this.familyId));
        params.put("description", description);
        // The new description is also handed to the callback, with the activity passed as both its
        // target and its context.
        familyApi.editFamily(params).enqueue(new ResponseDispatchCallback(familyActivity, familyActivity, description, 5));
    }
}
