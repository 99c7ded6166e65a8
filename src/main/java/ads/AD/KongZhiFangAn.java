/*
 * Decides which ad SDK serves a numbered ad slot and falls back through an ordered SDK list until
 * one reports success. ShowAdvertisement picks an SDK order from the rotation in cur_ad_fangan.
 * OneAdShow then starts a polling thread that calls each SDK wrapper in turn and waits on
 * Ad_show_result, which the wrappers' callbacks set through AD_Fail and AD_Success. init must run
 * before any show request, since it creates the two wrappers the poll uses. Slot ids start at 1
 * and index the per-slot arrays at ad_id-1.
 */
package ads.AD;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.lemuellabs.payment.UnitedPay;

//广告控制记录类
public class KongZhiFangAn{
	static XiaoMiAD m_XiaoMiAD;
	static JFAD mJfad;
	//广告位默认显示类型
	static int ad_str_default[] = new int[]{1,1,1,1,1,1,1,1,1,3,3,2};
	
	//广告位默认开关
	static boolean ad_flag_default[] = new boolean[]{true,true,true,true,true,true,true,true,true,false,false,false};
	
	//SDK显示顺序
	//1：小米SDK
	//6：JF SDK
	//0：无广告
	static  int sdk_shunxu_defalut[][] = new int[][]{{1,0,0,0},{6,1,0,0}};
	
	//广告位默认显示方案（优先级）
	//对应 “SDK显示顺序” 的序号
	static  int ad_fangan_default[][] = new int[][]{{0},{1}};
	
	/**
	 * Rotation in use. With ad_fangan_default[1] = {1}, each request uses order {6,1,0,0}: the JF
	 * SDK first, then the other SDK.
	 */
	static int cur_ad_fangan[] = ad_fangan_default[1];
	
	/**
	 * Position in cur_ad_fangan for the next request; it wraps back to 0.
	 */
	static int show_ad_times = 0;
	static int cur_sdk_index = 0;
	static int cur_ad_id;
	// 每次请求加一，同一广告位再次请求时旧的轮询线程也会停止
	static volatile int ad_request_times = 0;
	/**
	 * Order chosen by the last ShowAdvertisement call and read by the poll thread.
	 */
	static int cur_sdk_shunxu[];
	
	//每个广告位 显示结果（调用逻辑）
	//-1：等待ing
	//0 ：失败
	//1 ：成功
	static  volatile int Ad_show_result[] = new int[50];
	
	public void init(Activity cur_act) {
		init_KongZhiFangAn();

		mJfad = new JFAD();
		mJfad.init(cur_act);
		m_XiaoMiAD = new XiaoMiAD();
		m_XiaoMiAD.init(cur_act);
	}
	
	/**
	 * Worked case with the one-entry rotation: fangan_tmp is entry 0, which is 1, so the order is
	 * {6,1,0,0}, and since 0+1 is not below length 1, show_ad_times stays 0.
	 */
	public void ShowAdvertisement(int ad_id) {
		int fangan_tmp = cur_ad_fangan[show_ad_times];
		cur_sdk_shunxu = sdk_shunxu_defalut[fangan_tmp];
		show_ad_times  = show_ad_times+1<cur_ad_fangan.length?show_ad_times+1:0;
		
		OneAdShow(ad_id);
	}
	
	public void onResume() {
	}
	
	public void onPause() {
	} 
    
	public void onDestroy() {
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	/**
	 * Reads one service tag on a background thread after a one-second delay and only logs the
	 * outcome.
	 */
	public void init_KongZhiFangAn() {
		  new Thread() {  
	            public void run() {  
	            	try {
		                sleep(1000);
		                
		                if(UnitedPay.getInstance().serviceTagEnabled("ggcl11"))
		    			  Log.d("qygad", "ggcl11" + "  测试读取  成功");
		                else
		    			  Log.d("qygad", "ggcl11" + "  测试读取  失败");
	            	}catch (InterruptedException e) {
	                    e.printStackTrace();
	                } 

	            }  
	      }.start();   
	}
	
	/**
	 * A tag gg<id>k turns the slot on; otherwise gg<id>g turns it off; otherwise the default at
	 * ad_id-1 applies. For example, ad_id 10 with neither tag set gives ad_flag_default[9], which
	 * is false. The fallback needs ad_id between 1 and 12.
	 */
	public boolean getAdFlagByUnitedPay(int ad_id) {
		String tag_ad_tmp = "gg"+ad_id;
		boolean result_flag = false;
		if(UnitedPay.getInstance().serviceTagEnabled(tag_ad_tmp+"k"))
		{
			Log.d("qygad", "查询广告位成功      "+tag_ad_tmp + "   开启");
			result_flag = true;
		}
		else if ((UnitedPay.getInstance().serviceTagEnabled(tag_ad_tmp+"g")))
		{
			Log.d("qygad", "查询广告位成功      "+tag_ad_tmp + "   关闭");
			result_flag = false;
		}
		else 
		{
			String flag_info = "";
			result_flag = ad_flag_default[ad_id-1];
			flag_info = result_flag?"    默认开启":"    默认关闭";
			Log.d("qygad", "查询广告位失败      "+tag_ad_tmp+flag_info);
		}
		
		return result_flag;
	}
	
	private void OneAdShow(final int ad_id){
		
		cur_ad_id = ad_id;
		// Captured so this thread can tell when a newer request has replaced it.
		final int request_times = ++ad_request_times;
		// 0 means ready to try the next SDK, so the first pass of the loop issues a call at once.
		Ad_show_result[ad_id-1] = 0;
		
		new Thread()  
        {  
            public void run()  
            {  
            	try {
    		        // Shared static reset here, so each new request restarts the fallback at the
    		        // first SDK.
    		        cur_sdk_index = 0;
    		        int sdk_timeOut = 0;
    		        
    		        // Stops when a newer request, for this slot or another, replaces this one, when all
    		        // four SDK slots are used, or when a callback reports success.
    		        while(cur_ad_id == ad_id && request_times == ad_request_times && cur_sdk_index<4 && Ad_show_result[ad_id-1]<=0){
    		        	
    		        	if(cur_sdk_index<4 && Ad_show_result[ad_id-1]==0)
    		        	{
    		        		System.out.println("-------------sdk_ID------"+ cur_sdk_shunxu[cur_sdk_index]);
    		        		// -1 marks the call as pending, so no further SDK is tried until a
    		        		// callback or the timeout sets the result back to 0.
    		        		Ad_show_result[ad_id-1] = -1;
    		        		switch(cur_sdk_shunxu[cur_sdk_index])
    		        		{
    		            	case 1:
    		            		m_XiaoMiAD.XiaoMi_ShowAD(ad_id,ad_str_default[ad_id-1]);
    			            	break;
    		        		case 6:
    		        			mJfad.JFshowAD(ad_id,ad_str_default[ad_id-1]);
    			            	break;  			            	
    		            	default:
    		            		// An SDK code of 0 fails at once, so the next 100 ms tick moves on
    		            		// to the next entry.
    		            		AD_Fail(ad_id);
    		            		break;
    		        		}
    		        		cur_sdk_index++;
    		        		sdk_timeOut = 0;
    		        	}
    		        	sdk_timeOut = sdk_timeOut + 100;
    		        	sleep(100);
    		        	// After 15 ticks of 100 ms with no callback, the pending call is treated
    		        	// as failed and the next SDK is tried. With order {6,1,0,0} and two silent
    		        	// SDKs, that is 1.5 s for each, then the two 0 entries fail on the next
    		        	// two ticks, and the index reaches 4, ending the loop after about 3.2 s.
    		        	if(sdk_timeOut>=1500){
    		        		Log.d("qygad", "广告回调 超时");
    		        		sdk_timeOut = 0;
    		        		Ad_show_result[ad_id-1] = 0;
    		        	}
    		        }

            	} catch (Exception e) {
						e.printStackTrace();
					      Log.d("qygad", "广告异常");
				}

            }  
        }.start(); //启动线程  
	}
    
    /**
     * Sets the slot back to 0, which lets the poll move on to the next SDK; ad_id must be between
     * 1 and 50.
     */
    public static void AD_Fail(int ad_id){
		Ad_show_result[ad_id-1] = 0;
    }
    
    /**
     * 1 ends the poll loop, which runs only while the result is 0 or less.
     */
    public static void AD_Success(int ad_id){
		Ad_show_result[ad_id-1] = 1;
    }
}
