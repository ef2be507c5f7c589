package com.cynoria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.network.RetrofitClient;
import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.SignedInScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Common screens: agreement page by key, report a user, web page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementReportWebTest extends SignedInScreenTest {
    @Test
    public void agreementPageLoadsTextByKey() throws Exception {
        // The key the login screens' privacy link sends.
        String key = "PRIVACY_AGREEMENT_SETTING";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("title", "协议").putExtra("url", key);
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView web = (WebView) page.binding.webView;
        assertTrue(AppTestSupport.idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertEquals(server.state().agreements.get(key), Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("协议", page.getTitle().toString());
    }

    @Test
    public void reportReachesServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("businessType", 4).putExtra("businessId", 10002L);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.findViewById(R$id.btn_submit).performClick();
        assertEquals("请选择举报类型", AppTestSupport.toast());
        report.findViewById(R$id.textView1).performClick();
        ((EditText) report.findViewById(R$id.et_report_reason)).setText("spam");
        report.findViewById(R$id.btn_submit).performClick();
        assertTrue(AppTestSupport.idleUntil(report::isFinishing));
        Map<String, Object> saved = server.state().reports.get(0);
        assertEquals(10002L, ((Number) saved.get("businessId")).longValue());
        assertEquals("spam", saved.get("content"));
        assertEquals(10001L, ((Number) saved.get("userId")).longValue());
    }

    @Test
    public void reportWithPickedImagesReachesServer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("businessType", 2).putExtra("businessId", 7L);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView images = report.binding.recyclerView;
        for (String name : new String[]{"chat.png", "profile.png"}) {
            // The last cell adds an image.
            View add = AppTestSupport.row(images, images.getAdapter().getItemCount() - 1);
            add.performClick();
            Gallery.pick(report, Gallery.add(name, name.getBytes()));
            // A user takes a moment between picks (the cached copies are named by the second).
            Thread.sleep(1000);
        }
        report.findViewById(R$id.textView1).performClick();
        ((EditText) report.findViewById(R$id.et_report_reason)).setText("fake profile");
        report.findViewById(R$id.btn_submit).performClick();
        assertTrue(AppTestSupport.idleUntil(report::isFinishing));
        Set<String> stored = new HashSet<>();
        for (Object url : (List<?>) server.state().reports.get(0).get("images")) {
            stored.add(new String(AppTestSupport.fetch((String) url)));
        }
        assertEquals(Set.of("chat.png", "profile.png"), stored);
    }

    @Test
    public void webPageLoadsUrlWithTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://live-api.example/h5/help").putExtra("title", "帮助");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://live-api.example/h5/help", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("帮助", page.getTitle().toString());
    }

}
