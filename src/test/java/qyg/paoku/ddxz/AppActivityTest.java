/*
 * Starts AppActivity through Robolectric and checks startup by the log lines each service writes.
 * Startup must create the united payment with its label and listener, initialise TalkingData and
 * the JF and XiaoMi ad SDKs, and show the login toast. A second test checks MyJavaPayListener's
 * fixed answers, which need no activity.
 */
package qyg.paoku.ddxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startCreatesTheServicesAndPassesTheLifecycleOn() throws Exception {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

		assertEquals(List.of("create " + MyJavaPayListener.LHSDK_BIAOQIAN[MyJavaPayListener.GAMEID],
				"listener " + LianHeZhiFu.class.getName()), GameHost.logs("UnitedPay"));
		// The TalkingData account is the device id, so the id read here must match the one set at
		// startup.
		assertEquals(List.of("init: YOUR_TALKINGDATA_APP_ID, " + MyJavaPayListener.CHANNE_ID[MyJavaPayListener.GAMEID],
				"setAccount: " + TalkingDataGA.getDeviceId(controller.get()), "setGameServer: 2.17"),
				GameHost.logs("TalkingData"));
		assertTrue(GameHost.logs("AxTool").get(0).startsWith("adInit "));
		assertTrue(GameHost.logs("qygad").contains("JF 插屏广告  初始化成功"));
		assertEquals(List.of("init YOUR_MI_AD_APP_ID"), GameHost.logs("MiAdSdk"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// A later log line comes from background work, so the looper is run until it appears.
		assertTrue(GameHost.runUntil(() -> GameHost.logs("qygad").contains("ggcl11  测试读取  失败")));

		// Passes the rest of the lifecycle through; the test only needs it to finish without
		// throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void fixedAnswers() {
		assertTrue(MyJavaPayListener.GetQuit());
		assertTrue(MyJavaPayListener.ShowJX_Gift());
		assertFalse(MyJavaPayListener.GetDuihuanM());
		assertFalse(MyJavaPayListener.GameMoreBtn());
		assertFalse(MyJavaPayListener.GetLogo());
		assertFalse(MyJavaPayListener.GetPaushShow());
	}
}
