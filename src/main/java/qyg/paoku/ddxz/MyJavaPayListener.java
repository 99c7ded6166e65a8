/*
 * Static bridge between the native Cocos2d-x game and the Android SDKs. The constructor must run
 * before any static method: it stores the activity, builds the LianHeZhiFu, TongJi and
 * KongZhiFangAn objects, then initializes the Mi SDK and starts login. Static methods return
 * flags, several backed by UnitedPay service tags, and start ads and purchases. ShowMessage routes
 * ids to exit and support actions. Payment results come back through close_pay_window, which calls
 * the native methods on the GL thread.
 */
package qyg.paoku.ddxz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import ads.AD.KongZhiFangAn;

public class MyJavaPayListener {
	static LianHeZhiFu m_lianhezhifu;
	static TongJi m_tongji;
	static KongZhiFangAn m_kongzhifangan;

	/**
	 * Selects the entry used from LHSDK_BIAOQIAN and CHANNE_ID; index 0 of both is empty.
	 */
	public final static int GAMEID = 1;

	public static String[] LHSDK_BIAOQIAN = { "",
			"ddxz/ddxzsqzl_217_new_xiaomi_180827", };

	public static String[] CHANNE_ID = { "", "蛋蛋小子_xiaomi_180827", };

	static Handler SDK_init_mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	public static int SMS_TYPE = 0;
	public static Activity mActivity;
	public static Context mContext;

	public MyJavaPayListener(Activity cur_act) {
		mContext = cur_act;
		mActivity = cur_act;
		m_lianhezhifu = new LianHeZhiFu();
		m_lianhezhifu.init(cur_act, LHSDK_BIAOQIAN[GAMEID]);

		m_tongji = new TongJi();
		m_tongji.init(cur_act, CHANNE_ID[GAMEID], "2.17");

		m_kongzhifangan = new KongZhiFangAn();
		m_kongzhifangan.init(cur_act);

		XiaoMi_initSDK();
	}

	public static void GameLoadFinish() {
	}

	public static int PopShowType(int show_where, int show_id) {
		int cur_showType = 0;
		// Placement 1 always gives 1, while placements 3 and 2 take the highest enabled level, up
		// to 2, of tag ts or pt followed by show_id; show_where 3 with show_id 5 checks ts5_2 then
		// ts5_1, and any other placement gives 0.
		if (show_where == 1) {
			cur_showType = 1;
		} else if (show_where == 3) {
			cur_showType = m_lianhezhifu.getNumFromKey("ts" + show_id, 2);
		} else if (show_where == 2) {
			cur_showType = m_lianhezhifu.getNumFromKey("pt" + show_id, 2);
		}
		return cur_showType;
	}

	public static int GetAdvertisementFlag(int show_where, int show_id) {
		// show_where is not consulted; only show_id decides the flag, returned as 1 or 0.
		boolean result_ad_type = m_kongzhifangan
				.getAdFlagByUnitedPay(show_id);
		int ifShow = result_ad_type ? 1 : 0;
		return ifShow;
	}

	public static void ShowAdvertisement(int show_type, int ad_show_where,
			int ad_show_id) {
		Log.d("qygad", "开始展示  广告位   " + ad_show_id);
		m_kongzhifangan.ShowAdvertisement(ad_show_id);
	}

	public static boolean GetShow1FenFlag() {
		boolean flag = m_lianhezhifu.getFlagFromKey("pb1f");
		// Inverted: true when the pb1f tag is not enabled.
		return !flag;
	}

	public static boolean ZuanShiChouJiangFlag() {
		boolean flag = m_lianhezhifu.getFlagFromKey("zscj");
		return flag;
	}

	public static boolean GetQuit() {
		return true;
	}

	public static boolean ShowJX_Gift() {

		return true;
	}

	public static boolean GetDuihuanM() {

		return false;
	}

	public static boolean GameMoreBtn() {
		return false;
	}

	public static boolean GetLogo() {
		return false;
	}

	public static boolean GetPaushShow() {
		return false;
	}

	/**
	 * Android通过此接口处理游戏退出、拨打客服电话等
	 */
	public static void ShowMessage(int _id) {
		// msg.obj is not read by message_handler; only what selects the action.
		Message msg = new Message();
		msg.what = _id;
		msg.obj = "quit";
		message_handler.sendMessage(msg);
	}

	/**
	 * Created at class initialization with the current thread's looper, so actions run on that
	 * thread.
	 */
	private static Handler message_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 999:
				// 打开客服QQ
				serviceQQ();
				break;

			case 0:
				// 退出
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						MiCommplatform.getInstance().miAppExit(mActivity,
								new OnExitListner() {
									@Override
									public void onExit(int code) {
										if (code == 10001) {
											System.out
													.println("-------------------exitGame");
											// 关闭当前activity
											mActivity.finish();
											System.exit(0);

										}
									}
								});
					}
				});
				break;

			case 6:
				// 拨打客服电话
				telephone();
				break;
			// 100 only calls the empty GameLoadFinish, 6 and 99 both open the dialer, and unknown
			// ids fall through to the base handler.
			case 100:
				GameLoadFinish();
				break;
			case 99:
				telephone();
				break;

			default:

				break;
			}
			super.handleMessage(msg);
		}
	};

	// 客服电话拨打方法
	public static void telephone() {
		String PHONE_NUMBER = "4000000000";
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ PHONE_NUMBER));
		mActivity.startActivity(intent);
	}

	// 客服QQ打开方法
	public static void serviceQQ() {
		// Posted to the main looper so the activity starts from the UI thread whichever thread
		// calls this.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				String key = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";

				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(key)));
			}
		});

	}

	public static void Pay(int _id) {
		// The request is logged through TongJi before UnitedPay starts; the outcome arrives later
		// through LianHeZhiFu and close_pay_window.
		m_tongji.TalkingSDK_Pay_Request(_id);
		m_lianhezhifu.lianhezhifu_pay(_id);
	}

	/**
	 * Implemented in the native library; of these, BuySccess and CloseWind are the ones invoked
	 * here, from the GL-thread event in close_pay_window.
	 */
	public static native void BuySccess();

	public static native void CloseWind();

	public static native void JieSuoJueSe();
	public static native void BuyFailed();

	public static native void BuyCancel();

	static boolean finall_pay_result = false;

	public static void close_pay_window(boolean isPSuccess) {
		// The queued runnable reads this static field when it runs, not the argument, so the
		// latest call decides what it reports.
		finall_pay_result = isPSuccess;

		System.out.println("---------result--close_pay_window" + isPSuccess);
		Cocos2dxGLSurfaceView glsurfaceview = Cocos2dxGLSurfaceView
				.getInstance();
		// 在GL线程中通知游戏支付结果
		glsurfaceview.queueEvent(new Runnable() {
			public void run() {
				// Success records TalkingSDK_Pay_Success through TongJi before notifying the game;
				// failure only closes the window.
				if (finall_pay_result) {
					m_tongji.TalkingSDK_Pay_Success();
					BuySccess();
				} else {
					CloseWind();
				}
			}

		});
	}

	/**
	 * These lifecycle methods only forward to KongZhiFangAn.
	 */
	public void onResume() {
		m_kongzhifangan.onResume();
	}

	public void onPause() {
		m_kongzhifangan.onPause();
	}

	public void onDestroy() {
		m_kongzhifangan.onDestroy();
	}

	/**
	 * 以下统计所需调用接口
	 */
	static void TalkingSDK_Pay_Success() {
		m_tongji.TalkingSDK_Pay_Success();
	}

	static void TalkingSDK_Level_Begin(int _levelType, int _level) {
		m_tongji.TalkingSDK_Level_Begin(_levelType, _level);
	}

	static void TalkingSDK_level_Completed(int _levelType, int _level) {
		m_tongji.TalkingSDK_level_Completed(_levelType, _level);
	}

	static void TalkingSDK_level_Failed(int _levelType, int _level, int _why) {
		m_tongji.TalkingSDK_level_Failed(_levelType, _level, _why);
	}

	static void TalkingSDK_ShiJian(int _id) {
		m_tongji.TalkingSDK_ShiJian(_id);
	}

	/**
	 * 30000, 40000 and 70000 are local message ids posted by the login listener below, each
	 * showing a short toast.
	 */
	private static Handler MiLoginhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 30000:
				Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
				break;
			case 40000:
				Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
				break;
			case 70000:
				Toast.makeText(mContext, "正在执行，不要重复操作",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}

	};

	private static void XiaoMi_initSDK() {
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");

		// Init must run before getInstance is used for login; the constructor calls this after
		// mActivity is set.
		MiCommplatform.Init(mActivity, appInfo);

		MiCommplatform.getInstance().miLogin(mActivity,
				new OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo arg1) {
						// 0 maps to the success toast, -18006 to the already-running toast, and
						// any other code to the failure toast.
						if (code == 0) {

							MiLoginhandler
									.sendEmptyMessage(30000);

						} else if (-18006 == code) {

							MiLoginhandler
									.sendEmptyMessage(70000);

						} else {

							MiLoginhandler
									.sendEmptyMessage(40000);

						}
					}
				});
	}

}
