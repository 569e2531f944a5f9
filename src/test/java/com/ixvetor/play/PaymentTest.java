/*
 * Tests payment under the "Default" type. The game first orders on the server with PayType
 * "Channel", then opens the 360 pay screen through Matrix with function code 1025. The Matrix stub
 * answers that screen unpaid unless answerNext says otherwise. The tests check the server order,
 * the pay intent's extras, the "g" log, and what happens when the server refuses the order.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.calrarex.juhe.sdk.CalrarexSdk;
import com.google.gson.JsonObject;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GameStart;

/** Payment under the "Default" payment type: a server order, then the 360 pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends GameTest {

    @Test
    public void aPaymentOrdersOnTheServerAndThe360PayScreenAnswersUnpaid() throws Exception {
        String token = new JSONObject(login()).getJSONObject("data").getString("access_token");
        game.payment(Play.payment("元宝x60", "6.5", "60.0"));
        GameStart.until(() -> Play.logged("g", "支付失败"));

        JsonObject order = server.orders.get(0);
        assertEquals("Channel", order.get("PayType").getAsString());
        // The price "6.5" is ordered as 6.0: the fraction is dropped.
        assertEquals(6.0f, order.get("Amount").getAsFloat(), 0);
        assertEquals("cp-order-9", order.get("Ext").getAsString());
        Intent pay = shadowOf(game).getNextStartedActivity();
        assertEquals(1025, pay.getIntExtra("function_code", 0));
        // The amount is in fen and comes from the ordered 6.0 yuan, not 6.5: 6.0 × 100 = 600.
        assertEquals("600", pay.getStringExtra("amount"));
        assertEquals("60元宝", pay.getStringExtra("product_name"));
        // The app order id is "1", not the game's "cp-order-9", which went into the server order's
        // Ext.
        assertEquals("1", pay.getStringExtra("app_order_id"));
        // The login's access token is passed on to the pay screen.
        assertEquals(token, pay.getStringExtra("access_token"));
        assertTrue(Play.logged("g", "支付失败"));
    }

    @Test
    public void aPaidMonthCardAndAnOrderTheServerRefuses() {
        login();
        // Makes the next pay request (1025) answer paid.
        Matrix.answerNext(1025, "{\"error_code\":0}");
        game.payment(Play.payment("月卡", "30.0", "30.0"));
        GameStart.until(() -> Play.logged("g", "支付成功"));
        assertEquals("月卡", shadowOf(game).getNextStartedActivity().getStringExtra("product_name"));

        game.payment(Play.payment("元宝x1", "0.5", "1.0"));
        GameStart.until(() -> Play.logged("g", "支付失败"));
        assertTrue(Play.logged("g", "支付失败"));
        // The Matrix stub starts the intent on every invokeActivity, so no started activity shows
        // that the refused order never reached the 360 pay screen.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void aPriceInFenIsChargedInFullOnThe360PayScreen() {
        login();
        Bundle bundle = new Bundle();
        // The price goes in straight as a bundle, with no game price to drop the fraction from;
        // 0.29 yuan is charged in full as 29 fen.
        bundle.putFloat("Amount", 0.29f);
        bundle.putString("GoodsName", "体力");
        bundle.putInt("Count", 1);
        CalrarexSdk.getInstance().pay(game, bundle, null);
        // peek waits without consuming the intent, which the next line then takes.
        GameStart.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals("29", shadowOf(game).getNextStartedActivity().getStringExtra("amount"));
    }
}
