/*
 * Drives ad requests through MyJavaPayListener.ShowAdvertisement and checks how KongZhiFangAn
 * routes slots between the JF and XiaoMi SDKs. Each slot's result is marked in Ad_show_result at
 * index slot minus one. Each test starts a fresh activity first.
 */
package ads.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static qyg.paoku.ddxz.GameHost.logs;
import static qyg.paoku.ddxz.GameHost.runUntil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qyg.paoku.ddxz.GameHost;
import qyg.paoku.ddxz.MyJavaPayListener;

@RunWith(RobolectricTestRunner.class)
public class KongZhiFangAnTest {
	@Before
	public void start() {
		GameHost.start();
	}

	@Test
	public void jfShowsAndXiaoMiShowsAtOnceDuringJfsPause() throws Exception {
		MyJavaPayListener.ShowAdvertisement(1, 1, 1);
		assertTrue(runUntil(() -> KongZhiFangAn.Ad_show_result[0] == 1));
		assertTrue(logs("TalkingData").contains("onEvent: JF展示成功, {广告投放量=插屏广告}"));
		assertTrue(runUntil(() -> !JFAD.ShowAD_Time_Flag));

		// Timed from the second request: slot 2 must be shown by XiaoMi within 1000 ms, and slot 1
		// must keep its result of 1.
		long asked = System.nanoTime();
		MyJavaPayListener.ShowAdvertisement(1, 1, 2);
		assertTrue(runUntil(() -> KongZhiFangAn.Ad_show_result[1] == 1));
		assertTrue((System.nanoTime() - asked) / 1000000 < 1000);
		assertTrue(logs("TalkingData").contains("onEvent: XiaoMi展示成功, {广告投放量=插屏广告}"));
		assertEquals(1, KongZhiFangAn.Ad_show_result[0]);
	}

	@Test
	public void jfInitFailureBeforeAnyRequestFailsNoSlot() {
		// With no slot pending, an init failure should only be logged.
		JFAD.ShowAD_ID = 0;
		JFAD.intervalListener.onAdInitFailed("no network");
		assertTrue(logs("qygad").contains("JF 插屏广告  初始化失败  no network"));
	}

	@Test
	public void typeThreeFailsInBothSdks() throws Exception {
		// Slot 10 reaches XiaoMi as type 3, which its switch fails at once. The wait also requires
		// cur_sdk_index to reach 4, and the slot must end at 0 with no success recorded by any
		// SDK.
		MyJavaPayListener.ShowAdvertisement(1, 1, 10);
		assertTrue(runUntil(() -> logs("qygad").contains("XiaoMi 广告调用  ID10 类型 3")
				&& KongZhiFangAn.cur_sdk_index == 4));
		assertEquals(0, KongZhiFangAn.Ad_show_result[9]);
		assertFalse(logs("TalkingData").stream().anyMatch(record -> record.contains("展示成功")));
	}

	@Test
	public void switchesTurnSlotsOnAndOff() {
		// Tags are read on each call, so the property is set here and cleared in finally to keep
		// it away from other tests.
		System.setProperty("switches", "gg10k gg3k gg3g gg4g");
		try {
			assertEquals(1, MyJavaPayListener.GetAdvertisementFlag(1, 10));
			assertEquals(1, MyJavaPayListener.GetAdvertisementFlag(1, 3));
			assertEquals(0, MyJavaPayListener.GetAdvertisementFlag(1, 4));
			assertEquals(1, MyJavaPayListener.GetAdvertisementFlag(1, 1));
			assertEquals(0, MyJavaPayListener.GetAdvertisementFlag(1, 12));
		} finally {
			System.clearProperty("switches");
		}
	}
}
