/*
 * Tests payment when the payment type is "AlipayApp". In that case the game starts PayActivity
 * instead of the 360 pay screen. The test builds that activity from the started intent and taps a
 * payment-type button. Then it waits for the result in the "g" log, and checks the order the
 * server got, the result text and how many failures were logged. The PaymentApps stub answers
 * unpaid unless setPaid(true) is in force.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calrarex.juhe.pay.PayActivity;
import com.g.WMSDK.R;
import com.google.gson.JsonObject;
import com.payapps.PaymentApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.GameStart;

/** Payment when the union server's payment type is not "Default": the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends GameTest {

    @Override
    String paymentType() {
        return "AlipayApp";
    }

    /**
     * Logs in first, since the order needs the user; then it checks that the next started activity
     * is PayActivity. The activity is built from that same intent so that it reads the payment's
     * extras.
     */
    private PayActivity open(String price) {
        login();
        game.payment(Play.payment("元宝x60", price, "60.0"));
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String text(PayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /**
     * The click's result comes back asynchronously, so pick blocks until the expected log line
     * appears.
     */
    private void pick(PayActivity pay, int button, String heard) {
        pay.findViewById(button).performClick();
        GameStart.until(() -> Play.logged("g", heard));
    }

    @Test
    public void aChosenPaymentTypeIsOrderedAndThePaymentAppAnswersUnpaid() {
        PayActivity pay = open("6.0");
        // The price "6.0" is shown with the 元 suffix, not the money "60.0".
        assertEquals("6.0元", text(pay, R.id.money));
        // The PaymentApps stub answers unpaid by default, so WeChat Pay ends in 支付失败.
        pick(pay, R.id.wxpay, "支付失败");

        JsonObject order = server.orders.get(0);
        assertEquals("WxPay", order.get("PayType").getAsString());
        // OpenId "0" is the userid that login returns.
        assertEquals("0", order.get("OpenId").getAsString());
        assertEquals(6.0f, order.get("Amount").getAsFloat(), 0);
        // RoleName comes from the "nickname" entry, "hero", in Play.payment.
        assertEquals("hero", order.get("RoleName").getAsString());
        assertEquals("支付失败", text(pay, R.id.result));
        pay.findViewById(R.id.resultbutton).performClick();
        assertTrue(pay.isFinishing());
        // Exactly one failure is logged: tapping the result button closes the screen without
        // logging again.
        assertEquals(1, Play.count("g", "支付失败"));
    }

    @Test
    public void paidRefusedByTheServerAndClosed() {
        PaymentApps.setPaid(true);
        PayActivity paid = open("6.0");
        pick(paid, R.id.alipay, "支付成功");
        PaymentApps.setPaid(false);
        assertEquals("支付成功", text(paid, R.id.result));
        paid.findViewById(R.id.resultbutton).performClick();
        assertEquals(0, Play.count("g", "支付失败"));

        PayActivity refused = open("0.5");
        pick(refused, R.id.unionpay, "支付失败");
        // For price 0.5 the server refuses the order, and its message text becomes the screen's
        // result.
        assertEquals("Amount must be above 0", text(refused, R.id.result));

        PayActivity closed = open("6.0");
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
        // Two failures are counted, the refused order and the screen closed without a choice; the
        // paid one adds none.
        assertEquals(2, Play.count("g", "支付失败"));
    }
}
