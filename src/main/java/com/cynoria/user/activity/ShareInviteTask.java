/*
 * Shares the invite link as a web page through a SendMessageToWX request while a progress dialog
 * is shown. Mode 0 is the background worker started by InviteRewardClickListener. It posts mode 1
 * to show the dialog, then builds the page and message from the activity's shareParams and
 * inviteCode. It downloads the share icon for a thumbnail, sends the request if wxApi is set, and
 * posts the default mode to hide the dialog. Modes 1 and 2 only touch the dialog, so they run on
 * the UI thread.
 */
package com.cynoria.user.activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public final class ShareInviteTask implements Runnable {
    public final int mode;
    public final InviteRewardActivity activity;

    public ShareInviteTask(InviteRewardActivity inviteRewardActivity, int mode) {
        this.mode = mode;
        this.activity = inviteRewardActivity;
    }

    @Override
    public final void run() {
        InviteRewardActivity inviteRewardActivity;
        switch (this.mode) {
            case 0:
                inviteRewardActivity = this.activity;
                int i = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                // The dialog is posted because this code runs on a background thread. The post
                // does not wait, so the work below starts at once.
                inviteRewardActivity.runOnUiThread(new ShareInviteTask(inviteRewardActivity, 1));
                byte[] bytes = null;
                WXWebpageObject wXWebpageObject = new WXWebpageObject();
                // The link is built only when shareParams and its domain are present. For example,
                // domain D and invite code C give D?shareInviterCode=C&shareChanel=1. Without a
                // domain, webpageUrl stays unset.
                if (!(inviteRewardActivity.shareParams == null || inviteRewardActivity.shareParams.getShareDomain() == null)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(inviteRewardActivity.shareParams.getShareDomain());
                    stringBuilder.append("?shareInviterCode=");
                    wXWebpageObject.webpageUrl = stringBuilder.append(inviteRewardActivity.inviteCode).append("&shareChanel=1").toString();
                }
                WXMediaMessage wXMediaMessage = new WXMediaMessage();
                wXMediaMessage.mediaObject = wXWebpageObject;
                // Title, description and icon are each set only when shareParams and that field
                // are non-null, so a missing field is skipped instead of throwing.
                if (!(inviteRewardActivity.shareParams == null || inviteRewardActivity.shareParams.getShareTitle() == null)) {
                    wXMediaMessage.title = inviteRewardActivity.shareParams.getShareTitle();
                }
                if (!(inviteRewardActivity.shareParams == null || inviteRewardActivity.shareParams.getShareContent() == null)) {
                    wXMediaMessage.description = inviteRewardActivity.shareParams.getShareContent();
                }
                if (!(inviteRewardActivity.shareParams == null || inviteRewardActivity.shareParams.getShareIcon() == null)) {
                    String shareIcon = inviteRewardActivity.shareParams.getShareIcon();
                    // download the share icon for the thumbnail
                    HttpURLConnection httpURLConnection = null;
                    InputStream inputStream = null;
                    // This download blocks, and on the main thread it would throw
                    // NetworkOnMainThreadException.
                    try {
                        httpURLConnection = (HttpURLConnection) new URL(shareIcon).openConnection();
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.connect();
                        inputStream = httpURLConnection.getInputStream();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        // Reads in 1024-byte chunks until read returns -1 at the end of the
                        // stream. For example, a 2500-byte icon takes reads of 1024, 1024 and 452
                        // bytes.
                        while (true) {
                            int read = inputStream.read(buffer, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        bytes = byteArrayOutputStream.toByteArray();
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                    byte[] iconBytes = bytes;
                    if (iconBytes != null) {
                        wXMediaMessage.thumbDataHash = Arrays.toString(InviteRewardActivity.compressImage(iconBytes));
                        wXMediaMessage.thumbData = InviteRewardActivity.compressImage(iconBytes);
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds becomes the transaction string for this
                // request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = wXMediaMessage;
                req.scene = 0;
                if (inviteRewardActivity.wxApi != null) {
                    inviteRewardActivity.wxApi.sendReq(req);
                }
                // This is posted after the send attempt even when wxApi is null, so the progress
                // dialog is closed either way.
                inviteRewardActivity.runOnUiThread(new ShareInviteTask(inviteRewardActivity, 2));
                return;
            case 1:
                inviteRewardActivity = this.activity;
                int i2 = InviteRewardActivity.defaultValue;
                inviteRewardActivity.showProgressDialog(inviteRewardActivity, "准备分享...");
                return;
            default:
                inviteRewardActivity = this.activity;
                int i3 = InviteRewardActivity.defaultValue;
                inviteRewardActivity.hideProgressDialog();
                return;
        }
    }
}
