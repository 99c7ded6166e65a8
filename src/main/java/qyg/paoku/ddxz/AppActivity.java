/*
 * Hosts the Cocos2d-x game and ties a MyJavaPayListener to its lifecycle: it is made in onCreate,
 * then told of each resume, pause and destroy after the base activity has handled it.
 */
package qyg.paoku.ddxz;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	MyJavaPayListener m_payListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_payListener = new MyJavaPayListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_payListener.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_payListener.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_payListener.onDestroy();
	}
}
