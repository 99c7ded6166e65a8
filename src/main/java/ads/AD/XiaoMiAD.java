/*
 * Sends an ad request for a numbered slot to XiaoMi's ad SDK and reports the outcome to
 * KongZhiFangAn under that slot. init must run first, because it starts the SDK and stores the
 * activity in the static fields that XiaoMi_ShowAD reads on every call. Each request posts its
 * work to the UI thread and gives the SDK a XiaoMiListener that carries the slot id and ad type,
 * so the later callback marks the right slot.
 */
package ads.AD;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.MiAdListener;
import com.xiaomi.ad.MiAdSdk;

import qyg.paoku.ddxz.TongJi;

/**
 * Shows XiaoMi interstitial and banner ads and reports each outcome to KongZhiFangAn under the
 * slot asked for.
 */
public class XiaoMiAD {

	/**
	 * Static, so all instances share the activity from the latest init; before any init,
	 * XiaoMi_ShowAD throws on the null.
	 */
	static  Activity mActivity = null;
	static  Context mContext = null;

	public void init(Activity mainActivity) {
		mActivity = mainActivity;
		mContext = mainActivity;
		MiAdSdk.init(mActivity, "YOUR_MI_AD_APP_ID");
	}

	public void XiaoMi_ShowAD(final int ad_id, final int show_type) {
		Log.d("qygad", "XiaoMi 广告调用  ID"+ad_id+" 类型 "+show_type);
		  mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	  // Type 1 is interstitial and 2 is banner; any other type fails at once.
            	  switch(show_type)
                  {
                  case 1:
                	  TongJi.TalkingSDK_AD_Record("XiaoMi拉取", "插屏广告");
                	  MiAdSdk.showInterstitial(mActivity, new XiaoMiListener(ad_id, "插屏广告"));
                	  break;
                  case 2:
                	  TongJi.TalkingSDK_AD_Record("XiaoMi拉取", "Banner广告");
                	  MiAdSdk.showBanner(mActivity, new XiaoMiListener(ad_id, "Banner广告"));
                	  break;
                  default:
          			KongZhiFangAn.AD_Fail(ad_id);
                	  break;
                  }
            }
      });
	}

	static class XiaoMiListener implements MiAdListener {
		final int ad_id;
		final String ad_type;

		XiaoMiListener(int ad_id, String ad_type) {
			this.ad_id = ad_id;
			this.ad_type = ad_type;
		}

		@Override
		public void onAdPresent() {
		    Log.d("qygad", "XiaoMi "+ad_type+"    展示成功");
		    TongJi.TalkingSDK_AD_Record("XiaoMi展示成功", ad_type);
		    KongZhiFangAn.AD_Success(ad_id);
		}

		@Override
		public void onAdFailed(String arg0) {
		    Log.d("qygad", "XiaoMi "+ad_type+"  展示失败   "+arg0);
			KongZhiFangAn.AD_Fail(ad_id);
		}
	}
}
