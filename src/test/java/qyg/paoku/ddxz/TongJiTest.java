/*
 * Checks the TalkingData records that TongJi writes for levels, events and payments, both through
 * MyJavaPayListener and on a TongJi made directly.
 */
package qyg.paoku.ddxz;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TongJiTest {
	@Test
	public void statisticsRecordWhatTheGameReports() {
		GameHost.start();
		int started = GameHost.logs("TalkingData").size();
		MyJavaPayListener.m_tongji.TalkingSDK_Pay_Request(4);
		MyJavaPayListener.TalkingSDK_Level_Begin(1, 3);
		MyJavaPayListener.TalkingSDK_level_Completed(1, 3);
		MyJavaPayListener.TalkingSDK_level_Failed(1, 4, 1);
		MyJavaPayListener.TalkingSDK_ShiJian(5);
		MyJavaPayListener.TalkingSDK_Pay_Success();
		List<String> records = GameHost.logs("TalkingData");
		// The sublist starts one past the count taken after startup, which skips the record
		// TalkingSDK_Pay_Request writes.
		assertEquals(List.of("onBegin: 剧情关卡3", "onCompleted: 剧情关卡3", "onFailed: 剧情关卡4, 玩家死亡退出",
				"onEvent: 105选关教学, {}", "onChargeSuccess: " + TongJi.orderID),
				records.subList(started + 1, records.size()));
	}

	@Test
	public void namingRules() {
		TongJi tongji = new TongJi();
		tongji.TalkingSDK_Level_Begin(0, 7);
		tongji.TalkingSDK_Level_Begin(2, 7);
		tongji.TalkingSDK_level_Failed(0, 1, 2);
		tongji.TalkingSDK_level_Failed(1, 1, 3);
		for (int id : new int[] { 213, 306, 150, 300, 400 })
			tongji.TalkingSDK_ShiJian(id);
		// A first argument of 0 names the mission by its mode whatever the level, while an unknown
		// mode, failure reason or event id gives null.
		assertEquals(List.of("onBegin: 无尽模式", "onBegin: null", "onFailed: 无尽模式, 玩家主动退出",
				"onFailed: 剧情关卡1, null", "onEvent: 213SP教学推畅玩, {}", "onEvent: 306SP红包买土豪, {}",
				"onEvent: null, {}", "onEvent: null, {}", "onEvent: null, {}"), GameHost.logs("TalkingData"));
	}
}
