package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.cynoria.common.network.RetrofitClient;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Uploading an image: the app asks its server for an upload token and hands token and file to the
 * upload core, which sends them to the storage stand-in; the file's URL comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest extends ServerTest {
    private static final class Outcome implements ResultCallback {
        volatile Object urls;
        volatile String error;

        @Override
        public void onSuccess(Object urls) {
            this.urls = urls;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    @Test
    public void uploadAsksServerForTokenFirst() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Outcome signedIn = new Outcome();
        new ImageUploader().uploadFile(RuntimeEnvironment.getApplication(), image, signedIn);
        boolean answered = AppTestSupport.idleUntil(() -> signedIn.error != null || signedIn.urls != null)
                || AppTestSupport.idleUntil(() -> signedIn.error != null || signedIn.urls != null);
        assertTrue(answered);
        // The file went to the storage stand-in, which serves it at the URL that came back.
        assertArrayEquals(Files.readAllBytes(image.toPath()), AppTestSupport.fetch((String) signedIn.urls));
    }

}
