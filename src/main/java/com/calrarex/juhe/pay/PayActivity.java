/*
 * Shows the amount and wires three buttons to payment types plus a close button. On a pick it asks
 * the server for an order through ApiClient, pays it with PaymentApps and swaps in the result
 * layout. The told flag lets the game's PayListener hear only the first outcome: showResult
 * reports the real one, and the finish override reports failure only if nothing was reported yet.
 */
package com.calrarex.juhe.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrarex.juhe.bean.ChargeInitInfo;
import com.calrarex.juhe.bean.ChargeOrderInfo;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.listener.PayListener;
import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.sdk.ApiClient;
import com.calrarex.juhe.sdk.CalrarexSdk;
import com.payapps.PaymentApps;

/**
 * The pay screen for payment types other than "Default": the player picks a payment type, the
 * union server makes the order and the payment app of that type pays it. The game's PayListener
 * hears the outcome once; closing the screen before a result counts as a failure.
 */
public class PayActivity extends Activity {
	private Bundle chargeInfo;
	private boolean told = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(resourceId("calrarex_juhe_pay", "layout"));
		// Expects the starting intent to carry a data bundle holding a ChargeInitInfo under
		// bundleData, and a chargeInfo bundle; without them onCreate throws.
		ChargeInitInfo initInfo = getIntent().getBundleExtra("data").getParcelable("bundleData");
		chargeInfo = getIntent().getBundleExtra("chargeInfo");
		((TextView) findViewById(resourceId("money", "id"))).setText(initInfo.getAmount() + "元");
		choose("alipay", CalrarexSdk.PAYMENTTYPE_CODE_ALIPAY);
		choose("wxpay", CalrarexSdk.PAYMENTTYPE_CODE_WX);
		choose("unionpay", CalrarexSdk.PAYMENTTYPE_CODE_UNION);
		closeOn("close");
	}

	/** Telling the listener here covers the close button, the back key and the result's button. */
	@Override
	public void finish() {
		// Runs before super.finish so an unreported screen ends as onFail; after showResult has
		// reported, told is already true and this call tells nothing.
		tell(false);
		super.finish();
	}

	private int resourceId(String name, String type) {
		return com.calrarex.juhe.resource.ResourceUtil.getResourceId(this, name, type);
	}

	private void closeOn(String id) {
		findViewById(resourceId(id, "id")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void choose(String id, final String paymentType) {
		findViewById(resourceId(id, "id")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				order(paymentType);
			}
		});
	}

	private void order(final String paymentType) {
		// The JSON takes its fields from the chargeInfo keys OpenId, Amount, ServerID, ServerName,
		// GameRoleName and ExtrasParams.
		String jsonString = ChargeOrderInfo.requestToJson(paymentType, chargeInfo.getString("OpenId"),
				chargeInfo.getFloat("Amount"), chargeInfo.getString("ServerID"), chargeInfo.getString("ServerName"),
				chargeInfo.getString("GameRoleName"), chargeInfo.getString("ExtrasParams"));
		ApiClient.getInstance().requestOrder(jsonString, new Callback() {
			@Override
			public void onSuccess(Object result) {
				ChargeOrderInfo.OrderInfoResponData order = (ChargeOrderInfo.OrderInfoResponData) result;
				boolean paid = PaymentApps.pay(paymentType, order.getTokenId(), order.getAmount());
				showResult(paid, paid ? "支付成功" : "支付失败");
			}

			@Override
			public void onFailure(int code, String message) {
				showResult(false, message);
			}
		});
	}

	private void showResult(boolean paid, String message) {
		tell(paid);
		// Replacing the layout drops the old buttons, so the result screen's own button has to be
		// wired to finish again.
		setContentView(resourceId("calrarex_juhe_recharge_result", "layout"));
		((TextView) findViewById(resourceId("result", "id"))).setText(message);
		closeOn("resultbutton");
	}

	private void tell(boolean paid) {
		PayListener listener = ResourceUtil.getInstance().getPayListener();
		if (!told && listener != null) {
			if (paid) {
				listener.onSuccess();
			} else {
				listener.onFail();
			}
		}
		// Set even when no listener is registered, so a listener set after the first outcome hears
		// nothing from this screen.
		told = true;
	}
}
