/*
 * Checks purchases made through MyJavaPayListener.Pay: the united payment hands each one to
 * LianHeZhiFu, which pays through Xiaomi and ends by calling the game's BuySccess or CloseWind, as
 * recorded in ShadowMyJavaPayListener.calls. Without ShadowMiPayment the payment answers unpaid;
 * with it, the answer is ShadowMiPayment.code.
 */
package qyg.paoku.ddxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * A shared static list; GameHost.start clears it before each test.
	 */
	private final List<String> calls = ShadowMyJavaPayListener.calls;

	@Before
	public void start() {
		GameHost.start();
	}

	/** Runs the payment's work on the main looper, then the pay window's on the GL thread. */
	private void settle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		GameHost.drainGL();
	}

	private List<String> charges() {
		return GameHost.logs("TalkingData").stream().filter(record -> record.startsWith("onCharge")).toList();
	}

	@Test
	public void unpaidClosesTheWindow() throws Exception {
		MyJavaPayListener.Pay(3);
		settle();
		assertEquals(List.of("CloseWind"), calls);
		// The third MiCommplatform line is the miUniPay call with item 3's Xiaomi pay code and
		// quantity 1, and an unpaid purchase leaves only one charge record.
		assertTrue(GameHost.logs("MiCommplatform").get(2).startsWith("miUniPay " + LianHeZhiFu.MI_PayCode[3] + " x1 "));
		assertEquals(1, charges().size());
	}

	@Test
	@Config(shadows = ShadowMiPayment.class)
	public void paidBuysAndRecordsTheChargeUnderItsRequest() throws Exception {
		ShadowMiPayment.code = 0;
		MyJavaPayListener.Pay(2);
		settle();
		assertEquals(List.of("BuySccess"), calls);
		// In the request line, [0] holds the order id after its prefix, then come the item name,
		// the amount 20.0 for item 2 and the currency. The success line must repeat that order id.
		String[] request = charges().get(0).split(", ");
		assertEquals(TongJi.TalkingSDK_PayName[2], request[1]);
		assertEquals("20.0", request[2]);
		assertEquals("CNY", request[3]);
		assertEquals("onChargeSuccess: " + request[0].substring("onChargeRequest: ".length()), charges().get(1));
	}

	@Test
	@Config(shadows = ShadowMiPayment.class)
	public void xiaomiResultCodes() throws Exception {
		int[] codes = { -18005, -18006, -18004, -18003, -1 };
		// The expected game call per code is: -18005 buys, -18006 makes no call, and the rest
		// close the window. calls is cleared each round so results do not pile up.
		String[] ends = { "BuySccess", null, "CloseWind", "CloseWind", "CloseWind" };
		for (int i = 0; i < codes.length; i++) {
			calls.clear();
			ShadowMiPayment.code = codes[i];
			MyJavaPayListener.Pay(1);
			settle();
			assertEquals("code " + codes[i], ends[i] == null ? List.of() : List.of(ends[i]), calls);
		}
	}

	@Test
	public void cancelClosesTheWindow() throws Exception {
		MyJavaPayListener.m_lianhezhifu.cancel(3);
		settle();
		assertEquals(List.of("CloseWind"), calls);
	}

	@Test
	public void channelMinusOneFailsWithoutXiaomi() throws Exception {
		// Starts true, so a false afterwards proves the callback ran with false.
		boolean[] answer = { true };
		MyJavaPayListener.m_lianhezhifu.pay(0, 3, -1, ok -> answer[0] = ok);
		settle();
		assertFalse(answer[0]);
		assertEquals(List.of("CloseWind"), calls);
		assertFalse(GameHost.logs("MiCommplatform").stream().anyMatch(log -> log.startsWith("miUniPay")));
	}

	@Test
	public void switchesComeFromThePaymentService() {
		System.setProperty("switches", "pt5_1 pt5_2 ts6_1 pb1f");
		try {
			assertEquals(1, MyJavaPayListener.PopShowType(1, 9));
			assertEquals(2, MyJavaPayListener.PopShowType(2, 5));
			assertEquals(1, MyJavaPayListener.PopShowType(3, 6));
			assertEquals(0, MyJavaPayListener.PopShowType(3, 5));
			assertFalse(MyJavaPayListener.GetShow1FenFlag());
			assertFalse(MyJavaPayListener.ZuanShiChouJiangFlag());
			// Tags are read on each call, so changing the property mid-test changes the next
			// answers.
			System.setProperty("switches", "zscj");
			assertTrue(MyJavaPayListener.GetShow1FenFlag());
			assertTrue(MyJavaPayListener.ZuanShiChouJiangFlag());
		} finally {
			System.clearProperty("switches");
		}
	}
}
