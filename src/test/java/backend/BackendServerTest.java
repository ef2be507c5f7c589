package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.math.BigDecimal;

import testsupport.AppTestSupport;

public class BackendServerTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String body) throws IOException {
        return AppTestSupport.call(server, method, path, token, body);
    }

    private String smsLogin(String mobile) throws IOException {
        assertEquals(200, call("POST", "/api/common/sms/app/v1/send/verify/pass", null,
                "{\"mobile\":\"" + mobile + "\",\"sceneType\":1}").get("code").getAsInt());
        String code = server.state().smsCodes.get(mobile);
        String body = "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + code + "\"}";
        // A new mobile has no account yet: 10001, then the app signs up through login.
        assertEquals(10001, call("POST", "/api/user/app/v1/login/sms/pass", null, body).get("code").getAsInt());
        JsonObject login = call("POST", "/api/user/app/v1/login/pass", null, body);
        assertEquals(200, login.get("code").getAsInt());
        return login.getAsJsonObject("result").get("accessToken").getAsString();
    }

    @Test
    public void smsLoginGivesATokenThatOpensTheProfile() throws IOException {
        assertEquals(401, call("GET", "/api/user/app/v1/info", "no-such-token", null).get("code").getAsInt());
        String token = smsLogin("13912345678");
        JsonObject info = call("GET", "/api/user/app/v1/info", token, null);
        assertEquals(200, info.get("code").getAsInt());
        assertEquals("13912345678", info.getAsJsonObject("result").get("mobile").getAsString());
        assertEquals(401, call("GET", "/api/user/app/v1/info", "no-such-token", null).get("code").getAsInt());
    }

    @Test
    public void giftLowersTheBalanceAndRaisesTheAnchorIncome() throws IOException {
        String token = smsLogin("13912345679");
        JsonObject order = call("POST", "/api/tradeRecharge/app/v1/coinRecharge/order/pay", token, "{\"tradeRechargeId\":\"R30\"}");
        String payNo = order.get("result").getAsString();
        // The billing stand-in never pays: the order stays unpaid until the test marks it paid.
        assertEquals(30044, call("POST", "/api/cashier/app/v1/payment/result", token,
                "{\"payNo\":\"" + payNo + "\",\"paymentMode\":1}").get("code").getAsInt());
        server.state().payOrder(payNo);
        // A paid recharge raises the gold ingots; gifts are paid in coins.
        State.Account me = server.state().user(server.state().orders.get(payNo).userId);
        assertEquals(0, new BigDecimal(300).compareTo(me.goldIngots));
        me.coins = new BigDecimal(300);
        State.Account anchor = server.state().user(10001);
        BigDecimal before = anchor.diamonds;
        long heart = server.state().gifts.get(1).id;
        BigDecimal price = server.state().gifts.get(1).price;

        JsonObject giving = call("POST", "/api/live/gift/app/v1/giving", token,
                "{\"anchorUserId\":10001,\"giftId\":" + heart + ",\"giftNumber\":3}");
        assertEquals(200, giving.get("code").getAsInt());
        BigDecimal cost = price.multiply(BigDecimal.valueOf(3));
        assertEquals(0, new BigDecimal(300).subtract(cost).compareTo(new BigDecimal(giving.getAsJsonObject("result").get("balance").getAsString())));
        assertEquals(0, before.add(cost).compareTo(anchor.diamonds));
        JsonObject balance = call("GET", "/api/tradeWallet/app/v1/coin/balance", token, null);
        assertNotNull(balance.getAsJsonObject("result").get("amount"));
        assertEquals(0, new BigDecimal(300).subtract(cost).compareTo(balance.getAsJsonObject("result").get("amount").getAsBigDecimal()));
    }
}
