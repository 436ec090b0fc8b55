/*
 * Robolectric tests for ordering data packages by SMS, on the package screen and on the older
 * option picker. Each test confirms the latest alert dialog and then reads either the SMS intent
 * the screen tried to start or the toast shown when it refuses.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallevo.trafficevaluate.ui.CRegisterSmsActivity;
import com.tallevo.trafficevaluate.ui.CRegisterSmsSelectActivity;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** Flow packages ordered by SMS. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.device(); // operator 2 (China Mobile SIM)
		// Reset comes after device() has started the server, so each test sees the server's
		// initial data.
		TrafficServer.reset();
	}

	private static void confirm() {
		// Presses the positive button of the most recent dialog and idles so that work posted by
		// the click runs; it fails if no dialog was shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFixture.idle();
	}

	@Test
	public void packagesSortedByPriceAndOrderSendsSms() throws Exception {
		CRegisterSmsActivity flow = Robolectric.buildActivity(CRegisterSmsActivity.class).setup().get();
		final LinearLayout buttons = (LinearLayout) flow.findViewById(R.id.packageButtonRootLayout);
		// Buttons are built only after the package list arrives, so the test waits up to 10 s for
		// the first one.
		assertTrue(AppFixture.waitFor(() -> buttons.getChildCount() > 0, 10000));
		// server: in use 30M/10元; orderable 70M/10元 and 30M/5元 -> cheapest first
		assertEquals("订购 5元优惠包", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("订购 10元优惠包", ((Button) buttons.getChildAt(1)).getText().toString());
		assertEquals("路路通优惠流量包：\n30M/5元、70M/10元", ((TextView) flow.findViewById(R.id.flowPackageText)).getText().toString());
		assertEquals("移动现有流量套餐：\n30M/10元", ((TextView) flow.findViewById(R.id.existingPackageText)).getText().toString());

		// Index 0 is the 5-yuan package, so its order SMS is the one checked below.
		buttons.getChildAt(0).performClick();
		confirm();
		Intent sms = shadowOf(flow).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("sms:10086", sms.getDataString());
		assertEquals("KTLL5", sms.getStringExtra("sms_body"));

		// The checkbox state is stored at once, with no confirm step.
		flow.findViewById(R.id.cmOrderCheckBox).performClick();
		assertEquals("0", CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", flow, "key_cm_order"));
	}

	@Test
	public void oldPickerSendsChosenOption() {
		CRegisterSmsSelectActivity picker = Robolectric.buildActivity(CRegisterSmsSelectActivity.class).setup().get();
		assertEquals(picker.getString(R.string.register_smscontent_title), ((TextView) picker.findViewById(R.id.register_sms_select_title)).getText().toString());
		picker.findViewById(R.id.option2Button).performClick();
		picker.findViewById(R.id.confirmButton).performClick();
		confirm();
		Intent sms = shadowOf(picker).getNextStartedActivity();
		assertEquals("smsto://10086", sms.getDataString());
		assertEquals("申请20元套餐服务短信", sms.getStringExtra("sms_body"));
	}

	@Test
	public void oldPickerWithoutChoiceIsRefused() {
		CRegisterSmsSelectActivity picker = Robolectric.buildActivity(CRegisterSmsSelectActivity.class).setup().get();
		// Confirming with nothing chosen still shows the dialog, so confirm() works, but
		// afterwards only a toast appears and nothing is started.
		picker.findViewById(R.id.confirmButton).performClick();
		confirm();
		assertEquals("请选择任意一个流量套餐后,再点击发送", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(picker).getNextStartedActivity());
	}
}
