package qyg.paoku.ddxz;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** For tests alone: Xiaomi's payment answers code instead of the stand-in's unpaid answer. */
@Implements(MiCommplatform.class)
public class ShadowMiPayment {
	static int code;

	@Implementation
	protected void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(code);
	}
}
