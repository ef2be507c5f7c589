package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import backend.BackendServer;

import com.cynoria.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import testsupport.AppTestSupport;

/** Becoming an anchor: a photo, name and ID number, the agreement, a face check. */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickPhotoStartsItsUpload() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AnchorAuthActivity activity = Robolectric.buildActivity(AnchorAuthActivity.class).setup().get();
        activity.findViewById(R.id.cl_upload_avatar).performClick();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The picked photo goes into the upload at once (its progress dialog shows). The upload
        // itself goes to the cloud storage the token names, which has no stand-in, so the form
        // stays at its first step.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, activity.step);
        assertTrue(activity.realName.isEmpty());
    }

    /** The device's media store as the picker's answer reaches the app: one image with its file path. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
