/*
 * Passes a JSONObject to a LiveAnchorActivity chat group handler: kind 0 selects
 * handleChatGroupJson2, and every other kind selects handleChatGroupJson.
 */
package com.cynoria.live.activity;

import org.json.JSONObject;

public final class JsonTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity activity;
    public final JSONObject json;

    /**
     * The JSON object is stored by reference, so changes made to it before run executes are seen
     * by the handler.
     */
    public JsonTask(LiveAnchorActivity activity, JSONObject json, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.handleChatGroupJson2(activity, json);
                break;
            default:
                LiveAnchorActivity.handleChatGroupJson(activity, json);
                break;
        }
    }
}
