/*
 * Wraps the interstitial and banner calls of the imported ad library and reports each outcome back
 * to KongZhiFangAn by slot id. init must run first, since it stores the Activity and registers the
 * interstitial listener. JFshowAD then records the slot in the shared static ShowAD_ID and posts
 * the request to the UI thread. The two listeners turn present callbacks into AD_Success and no-ad
 * or failure callbacks into AD_Fail for that id. A seven-second cooldown flag, reset by a
 * background thread, makes requests that arrive too soon fail at once.
 */
package ads.AD;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.prov.home.AxTool;
import com.umeng.analytics.prov.home.Listener;

import qyg.paoku.ddxz.TongJi;

public class JFAD {

	/**
	 * Static, so every instance and both listeners share the Activity set by init.
	 */
	static  Activity mActivity = null;
	static  Context mContext = null;
	/**
	 * Slot id of the most recent request; callbacks report against this value, so a callback that
	 * arrives after a newer request is credited to the newer slot.
	 */
	static int ShowAD_ID;
	/**
	 * False during the seven seconds after a request is issued, true otherwise.
	 */
	static boolean ShowAD_Time_Flag = true;
	/**
	 * Interstitial callbacks, registered once in init and so serving every later interstitial
	 * request.
	 */
	static Listener intervalListener = new Listener() {
		@Override
		public void onAdPresent(String arg0) {
		    Log.d("qygad", "JF 插屏广告    展示成功");
		    TongJi.TalkingSDK_AD_Record("JF展示成功", "插屏广告");
		    KongZhiFangAn.AD_Success(ShowAD_ID);
		}
		
		@Override
		public void onAdNoAd(String arg0) {
		    Log.d("qygad", "JF 插屏广告    无广告  "+arg0);
			KongZhiFangAn.AD_Fail(ShowAD_ID);
		}
		
		@Override
		public void onAdInitSucessed(String arg0) {
	        Log.d("qygad", "JF 插屏广告  初始化成功");
		}
		
		@Override
		public void onAdInitFailed(String arg0) {
		    Log.d("qygad", "JF 插屏广告  初始化失败  "+arg0);
			// Before the first request ShowAD_ID is still 0 and there is no slot to fail.
			if(ShowAD_ID > 0)
				KongZhiFangAn.AD_Fail(ShowAD_ID);
		}
		
		@Override
		public void onAdFailed(String arg0) {
		    Log.d("qygad", "JF 插屏广告  展示失败   "+arg0);
			KongZhiFangAn.AD_Fail(ShowAD_ID);
		}
		
		@Override
		public void onAdClosed(String arg0) {
		    Log.d("qygad", "JF 插屏广告  关闭广告");
		}
		
		@Override
		public void onAdClick(String arg0) {
		    Log.d("qygad", "JF 插屏广告  点击广告");
		}
	};
	
	/**
	 * Banner callbacks, passed in with each banner request rather than registered in init.
	 */
	static Listener banner_Listener = new Listener() {
		@Override
		public void onAdPresent(String arg0) {
		    Log.d("qygad", "JF banner广告    展示成功");
		    TongJi.TalkingSDK_AD_Record("JF展示成功", "Banner广告");
		    KongZhiFangAn.AD_Success(ShowAD_ID);
		}
		
		@Override
		public void onAdNoAd(String arg0) {
		    Log.d("qygad", "JF banner广告    无广告   "+arg0);
			KongZhiFangAn.AD_Fail(ShowAD_ID);
		}
		
		@Override
		public void onAdInitSucessed(String arg0) {
		    Log.d("qygad", "JF banner广告    初始化成功");
		}
		
		@Override
		public void onAdInitFailed(String arg0) {
		    Log.d("qygad", "JF banner广告    初始化失败 "+arg0);
			KongZhiFangAn.AD_Fail(ShowAD_ID);
		}
		
		@Override
		public void onAdFailed(String arg0) {
			KongZhiFangAn.AD_Fail(ShowAD_ID);
		    Log.d("qygad", "JF banner广告    展示失败 "+arg0);
		}
		
		@Override
		public void onAdClosed(String arg0) {
		    Log.d("qygad", "JF banner广告    关闭广告");
		}
		
		@Override
		public void onAdClick(String arg0) {
		    Log.d("qygad", "JF banner广告    点击广告");
		}
	};
	
	public void init(Activity mainActivity) {
		mActivity = mainActivity;
		mContext = mainActivity;
	      AxTool.adInit(mActivity);
	      AxTool.adIntervalInit(mActivity, intervalListener);
	}
	
	/**
	 * show_type 1 requests an interstitial and 2 a banner. Any other value, such as the 3 that
	 * KongZhiFangAn's defaults give slots 10 and 11, fails the slot at once.
	 */
	public void JFshowAD(int showAD_id,int show_type) {
		if(!ShowAD_Time_Flag)
		{
			Log.d("qygad", "JF 广告拉取未间隔7秒    跳过");
			// Fails with the caller's id rather than ShowAD_ID, because ShowAD_ID still belongs to
			// the earlier request.
			KongZhiFangAn.AD_Fail(showAD_id);
			return;
		}
		// Set before posting to the UI thread so that a callback fired during the request already
		// sees this id.
		ShowAD_ID = showAD_id;
		Log.d("qygad", "JF 广告调用  ID"+ShowAD_ID+" 类型 "+show_type);
		  mActivity.runOnUiThread(new Runnable() {  
            public void run() {  
            	  switch(show_type)
                  {
                  case 1:
                	  TongJi.TalkingSDK_AD_Record("JF拉取", "插屏广告");
                	  // The cooldown starts only when a request is actually issued; the default
                	  // branch leaves the flag untouched.
                	  JF_time_record();
        	    	  AxTool.adIntervalShow(mActivity, 1);
                	  break;
                  case 2:
                	  TongJi.TalkingSDK_AD_Record("JF拉取", "Banner广告");
                	  JF_time_record();
        		      AxTool.adBannerAdd(mActivity, 0, banner_Listener);
        		      AxTool.adBannerSetVisible(true);
                	  break;
                  default:
          			KongZhiFangAn.AD_Fail(ShowAD_ID);
                	  break;
                  }
            }  
      });  
	}
	
    /**
     * Each call starts its own thread, so the caller is not blocked while the flag stays false for
     * 7000 ms.
     */
    static void JF_time_record() {
		//创建子线程
          new Thread()  
          {  
              public void run()  
              {  
                  try {
                	  ShowAD_Time_Flag = false;
                      sleep(7000);    
                      ShowAD_Time_Flag = true;
                     
                  } catch (Exception e) {
                      e.printStackTrace();    
                  }  
              }  
          }.start(); //启动线程  
    }
}
