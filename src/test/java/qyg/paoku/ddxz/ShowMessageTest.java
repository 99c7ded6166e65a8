/*
 * Calls MyJavaPayListener.ShowMessage with various ids, runs the main looper and checks what
 * activity is started in response. Ids 6 and 99 dial the same number, 999 opens a chat link, 100
 * starts nothing, and 0 exits the game.
 */
package qyg.paoku.ddxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowMessageTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a freshly started activity.
	 */
	private final AppActivity activity = GameHost.start();

	private Intent show(int id) {
		MyJavaPayListener.ShowMessage(id);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void customerServiceAndQq() {
		for (int id : new int[] { 6, 99 }) {
			Intent dial = show(id);
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals("tel:4000000000", dial.getDataString());
		}
		Intent qq = show(999);
		assertEquals(Intent.ACTION_VIEW, qq.getAction());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", qq.getDataString());
		assertNull(show(100));
	}

	@Test
	public void exitFinishesTheGame() {
		MyJavaPayListener.ShowMessage(0);
		// The trap is set after the request but before the looper runs it, since System.exit
		// happens only there. The exit arrives wrapped, so exitOf finds it in the cause chain.
		SecurityManager old = GameHost.trapExit();
		try {
			shadowOf(Looper.getMainLooper()).idle();
			fail("the game did not exit");
		} catch (RuntimeException e) {
			assertEquals(0, GameHost.exitOf(e).status);
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(activity.isFinishing());
		assertEquals("miAppExit", GameHost.logs("MiCommplatform").get(2));
	}
}
