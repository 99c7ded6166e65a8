/*
 * Reports game events to TalkingData: payment requests and successes, level begin, completion and
 * failure, numbered custom events, and ad outcomes. init must run first, because it starts the
 * SDK, binds the account to the device id, and stores the Activity and channel that later calls
 * use. Payment reporting has two steps: TalkingSDK_Pay_Request builds an order id into the shared
 * static orderID, and TalkingSDK_Pay_Success reports that same id, so a second request made before
 * success replaces it.
 */
package qyg.paoku.ddxz;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//统计类
public class TongJi {
	
	static  Activity mActivity = null;
	static  Context mContext = null;
	
	static String Channel_ID;
	
	static String orderID;
	
	 /**
	  * Indexed by payment callback id and paired by index with TalkingSDK_PayCount; entry 0 is
	  * blank, so ids start at 1.
	  */
	 public static String[]TalkingSDK_PayName={
	     "",
	     "一袋钻石",
	     "一箱钻石",
	     "复活礼包",
	     "土豪礼包",
	     "道具礼包",
	     "畅玩礼包",
	     "角色礼包",
	     "特惠礼包",
	     "超值礼包",
	     "惊喜礼包",
	     "成长基金",
	     "移动专属"
	 };
	 
	 /**
	  * Amount for each callback id, indexed the same way as TalkingSDK_PayName; for example, id 2
	  * gives 20.
	  */
	 public static double[] TalkingSDK_PayCount={
		   0,
		   4,
		   20,
		   10,
		   20,
		   20,
		   20,
		   20,
		   8,
		   6,
		   2,
		   20,
		   0.01
	 };
	 
	 /**
	  * Event names for ids 1 to 13 in TalkingSDK_ShiJian, indexed directly; index 0 is empty.
	  */
	 static String[]buzhou={
	   "",
	   "101进入忠告",
	   "102进入加载",
	   "103进入转场",
	   "104主界面教学",
	   "105选关教学",
	   "106选人教学",
	   "107升级教学",
	   "108返回教学",
	   "109出发教学",
	   "151免费骰子",
	   "152钻石骰子",
	   "153红包展示",
	   "154红包点击",
   };
	 
   /**
    * Names for ids 201 to 215, looked up by _id % 200.
    */
   static String[]jiaoxuetuisong={
	   "",
	   "201SP教学推土豪",
	   "202SP教学领土豪",
	   "203SP教学买土豪",
	   "204SP教学推一箱",
	   "205SP教学领一箱",
	   "206SP教学买一箱",
	   "207SP教学推道具",
	   "208SP教学领道具",
	   "209SP教学买道具",
	   "210SP教学推角色",
	   "211SP教学领角色",
	   "212SP教学买角色",
	   "213SP教学推畅玩",
	   "214SP教学领畅玩",
	   "215SP教学买畅玩",
   };
   
   /**
    * Names for ids 301 to 306, looked up by _id % 300.
    */
   static String[]putongtuisong={
	   "",
	   "301SP骰子推一箱",
	   "302SP骰子领一箱",
	   "303SP骰子买一箱",
	   "304SP红包推土豪",
	   "305SP红包领土豪",
	   "306SP红包买土豪",
  };
   
     //初始化 
	    public void  init(Activity mainActivity,String channelid,String game_ban_ben) {
		
	    	mActivity = mainActivity;
	    	mContext = mainActivity;
	    	
	    	
		    TalkingDataGA.init(mActivity, "YOUR_TALKINGDATA_APP_ID", channelid);
		    // The device id serves as the account, so reports from one device are grouped
		    // together; game_ban_ben is stored as its game server.
		    TDGAAccount   dongtaiaccount =  TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mActivity));
		    dongtaiaccount.setGameServer(game_ban_ben);
		    Channel_ID=channelid;
		
	  }
	    
	  //计费请求记录
	   
	   public void   TalkingSDK_Pay_Request(int callBackId){
		   
		
		   // The millisecond timestamp is appended to the device id, so two requests from one
		   // device get different order ids unless they fall in the same millisecond.
		   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		   String timeString = sdf.format(new Date());

	       orderID=TalkingDataGA.getDeviceId(mActivity)+timeString;
		     
		   // callBackId indexes both tables, so it must be between 0 and 12. The currency is fixed
		   // as CNY, and the channel id is passed as the last argument.
		   TDGAVirtualCurrency.onChargeRequest(orderID,TalkingSDK_PayName[callBackId],TalkingSDK_PayCount[callBackId], "CNY", 1.0,Channel_ID);     
		   
			 
	   }
	   
	    //计费成功记录

		public void TalkingSDK_Pay_Success(){
			
			 // Reports whichever order id the latest request built.
			 TDGAVirtualCurrency.onChargeSuccess(orderID);
			 System.out.println("---------ID = "+orderID);
			
		
		}

		//关卡开始
		public void TalkingSDK_Level_Begin(int _levelType,int _level){
			 String _name = null;
			 
			 // Type 0 is endless mode and ignores _level; type 1 names a story level with the
			 // number appended, for example level 3 gives that label plus 3. Other types leave
			 // _name null.
			 switch(_levelType){
			       case 0:
			    	   _name="无尽模式";
			    	   break;
			       case 1:
			    	   _name="剧情关卡"+_level;
			    	   break;
			 }
		    
			TDGAMission.onBegin(_name);
			System.out.println("---------++++++++++++++");
		}
		
		//关卡完成
		public void TalkingSDK_level_Completed(int _levelType,int _level){
			
              String _name = null;
			 
              // Same naming as TalkingSDK_Level_Begin, so a begin and its completion report the
              // same mission name.
              switch(_levelType){
              case 0:
            	  _name="无尽模式";
            	  break;
              case 1:
            	  _name="剧情关卡"+_level;
            	  break;
              }
			
			TDGAMission.onCompleted(_name);
			System.out.println("---------Name = "+_name);
		}
		
		
       //关卡失败

		public void TalkingSDK_level_Failed(int _levelType,int _level ,int _why){
			
			 String _name = null;
			 String _whyAsk = null;
			 
			 switch(_levelType){
			  case 0:
				  _name="无尽模式";
				  break;
			  case 1:
				  _name="剧情关卡"+_level;
				  break;
			 }
			 
			 // _why 1 is a death and 2 is the player quitting; other values leave the reason null.
			 switch(_why){
			    case 1:
			    	_whyAsk="玩家死亡退出";
			    	break;
			    case 2:
			    	_whyAsk="玩家主动退出";
			    	break;
			 }
			 
	
			
			TDGAMission.onFailed(_name, _whyAsk);
			System.out.println("---------Name = "+_name);
			System.out.println("---------_yuanyin = "+_whyAsk);
		}
		
		//自定义事件
		
		public void TalkingSDK_ShiJian(int _id){
			
			 String _name = null;
			 
			  // The range picks the table. For example, _id 205 gives jiaoxuetuisong[5], 305 gives
			  // putongtuisong[5], and ids under 100 index buzhou directly.
			  if(_id<100){
				 _name=buzhou[_id];
			 }else if(_id>200&&_id<300){
				 _name=jiaoxuetuisong[_id%(200)];
			 }else if(_id>300&&_id<400){
				 _name=putongtuisong[_id%(300)];
			 }
			 
			 System.out.println("-------TD--Name = "+_name); 
			 // The map is empty, so the event carries only its name.
			 Map<String, Object> map=new HashMap<String,Object>();
			 TalkingDataGA.onEvent(_name, map);
		}
	
		/**
		 * Each ad event carries one parameter holding the ad type, so counts can be split by
		 * interstitial and banner.
		 */
		public static void TalkingSDK_AD_Record(String event_name,String ad_type)
		{
			Map<String, Object> map=new HashMap<String,Object>();
			map.put("广告投放量", ad_type);
			TalkingDataGA.onEvent(event_name, map);
		}
}
