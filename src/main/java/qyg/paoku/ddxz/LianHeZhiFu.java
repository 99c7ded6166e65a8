/*
 * Routes in-game purchases to the Mi payment SDK, with UnitedPay supplying service tags and its
 * own pay flow. init creates UnitedPay with a tag string and registers this object as its
 * listener. pay stores the callback, channel and item id in static fields and posts to
 * SDK_Pay_mHandler. That handler fails channel -1 at once and otherwise starts MIPay. The Mi
 * result code then selects paySuccess or payFail, which complete the callback and tell
 * MyJavaPayListener to close the pay window.
 */
package qyg.paoku.ddxz;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lemuellabs.payment.ResultCallback;
import com.lemuellabs.payment.UnitedListener;
import com.lemuellabs.payment.UnitedPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class LianHeZhiFu implements UnitedListener {
	static Activity mActivity = null;
	static Context mContext = null;
	static ResultCallback lianhe_paycallback;
	static int PaySDK_Chanel;
	static int PAY_ID;
	/**
	 * Created with no looper argument, so it is bound to the looper of the thread that first
	 * initializes this class, and messages are handled there.
	 */
	static Handler SDK_Pay_mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (PaySDK_Chanel) {
			case -1:
				payFail();
				break;
			default:
				MIPay();
				break;
			}
		}
	};

	public void init(Activity cur_act, String des_str) {
		mActivity = cur_act;
		mContext = cur_act;
		UnitedPay.create(mActivity, des_str);
		UnitedPay.getInstance().setUnitedListener(this);

		Log.d("qygad", "联合支付标签  " + des_str);

		System.out.println("--------------" + des_str);

	}

	static boolean[] jidi_again = new boolean[] { true, true, true, true,
			true, true, true, true, true, true, false, false, };

	static String[] jidi_payCode = new String[] { "001", "002", "003", "004",
			"005", "006", "007", "008", "009", "010", "011", "012" };

	public static final String[] des = new String[] { "", "获得50钻石",
			"获得300钻石", "所选角色满血复活", "获得40000金币，光速领先x5，狂暴冲刺x5",
			"获得机甲强化x10，高能护盾x10，起跑领先x10，终点冲刺x10", "能量提纯x10，金币克隆x10，首次购买开启无限体力功能",
			"获得100钻石，光速领先x5，狂暴冲刺x5，首次购买解锁蓝波", "获得5000金币，金币克隆x5，能量提纯x5",
			"获得68钻石，机甲强化x2，高能护盾x2", "获得20钻石", "过关获得评星，累积评星数量解锁对应大礼包", "获得10钻石" };

	/**
	 * Indexed by PAY_ID: entry 0 is empty, so valid ids are 1 to 12; des has the same 13-entry
	 * layout.
	 */
	public static final String[] MI_PayCode = new String[] { "",
			"com.xiaomi.migc.ac1", "com.xiaomi.migc.ac2", "com.xiaomi.migc.ac3",
			"com.xiaomi.migc.ac4", "com.xiaomi.migc.ac5", "com.xiaomi.migc.ac6",
			"com.xiaomi.migc.ac7", "com.xiaomi.migc.ac8", "com.xiaomi.migc.ac9",
			"com.xiaomi.migc.ac10", "com.xiaomi.migc.ac11",
			"com.xiaomi.migc.ac12" };

	public int getNumFromKey(String name_str, int maxKeyNum) {
		int result_def = 0;

		// Scans from maxKeyNum down to 1 and returns the highest number whose tag name_number is
		// enabled; with name "ts5" and max 2 it checks ts5_2 then ts5_1, and no enabled tag, or
		// maxKeyNum below 1, returns 0.
		for (int i = maxKeyNum; i > 0; i--) {
			String tar_key = String.format("%s_%d", name_str, i);
			if (UnitedPay.getInstance().serviceTagEnabled(tar_key)) {
				result_def = i;
				break;
			}
		}
		return result_def;
	}

	public boolean getFlagFromKey(String name_str) {
		boolean flag = UnitedPay.getInstance().serviceTagEnabled(name_str);
		return flag;
	}

	public void lianhezhifu_pay(int payid) {
		UnitedPay.getInstance().pay(payid);
	}

	static void paySuccess() {
		// lianhe_paycallback is set only by pay, so paySuccess and payFail need pay to have run
		// first.
		lianhe_paycallback.complete(true);
		MyJavaPayListener.close_pay_window(true);
	}

	static void payFail() {
		lianhe_paycallback.complete(false);
		MyJavaPayListener.close_pay_window(false);
	}

	@Override
	public void cancel(int arg0) {
		// A cancel from UnitedPay closes the window as a failure without completing
		// lianhe_paycallback.
		MyJavaPayListener.close_pay_window(false);
	}

	@Override
	public void complete(int arg0, boolean arg1) {

	}

	public void pay(int code, int payid, int channel,
			ResultCallback paycallback) {

		lianhe_paycallback = paycallback;

		PaySDK_Chanel = channel;
		PAY_ID = payid;

		// The request goes through the handler instead of running here, so the Mi flow starts on
		// the handler's thread.
		Message msg = Message.obtain();
		msg.obj = "PayByOtherSDK";
		SDK_Pay_mHandler.sendMessage(msg);
	}

	public static void MIPay() {
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		// A fresh random order id is made on every attempt.
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
		miBuyInfo.setProductCode(MI_PayCode[PAY_ID]);
		miBuyInfo.setCount(1);
		MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
				new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {
						switch (code) {
						// -18005 and 0 count as success, -18006 does nothing so the callback is
						// left uncompleted, and every other code counts as failure.
						case -18005:
							paySuccess();
							break;
						case -18004:
							payFail();
							break;
						case -18003:
							payFail();
							break;
						case -18006:
							// 操作正在进行中

							break;
						case 0:
							// 购买成功
							paySuccess();
							break;
						default:
							// 购买失败
							payFail();
							break;
						}
					}
				});
	}
}
