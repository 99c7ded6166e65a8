package qyg.paoku.ddxz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's example: it plays the C++ game's part. It starts AppActivity, makes each call of
 * -Dcalls="Pay 3; ShowAdvertisement 1 1 2" on MyJavaPayListener and prints what comes back: the
 * return value, the log lines, the toasts, the intents started and the native calls that reach
 * the game. Its helpers serve the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	static AppActivity activity;
	private static int toastsSeen;

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		SecurityManager old = trapExit();
		try {
			start();
			settle();
			for (String call : System.getProperty("calls", "").split(";")) {
				if (!call.isBlank() && !play(call.trim().split("\\s+"))) {
					System.out.println("the game has exited");
					break;
				}
			}
		} finally {
			System.setSecurityManager(old);
		}
	}

	/** Makes one call; false once the game has exited. */
	private static boolean play(String[] words) throws Exception {
		System.out.println("> " + String.join(" ", words));
		Object[] args = new Object[words.length - 1];
		Method method = null;
		try {
			for (int i = 1; i < words.length; i++)
				args[i - 1] = Integer.valueOf(words[i]);
			for (Method m : MyJavaPayListener.class.getDeclaredMethods())
				if (m.getName().equals(words[0]) && m.getParameterCount() == args.length
						&& Modifier.isStatic(m.getModifiers()))
					method = m;
		} catch (NumberFormatException e) {
			method = null;
		}
		if (method == null) {
			System.out.println("unknown call: " + String.join(" ", words));
			return true;
		}
		method.setAccessible(true);
		Object result = method.invoke(null, args);
		if (method.getReturnType() != void.class)
			System.out.println("returns " + result);
		return settle();
	}

	/** Starts the game's activity as Android does. */
	public static AppActivity start() {
		ShadowMyJavaPayListener.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		return activity;
	}

	/**
	 * Runs the main looper, with the background threads going on, until nothing new has happened
	 * for 2 s (longer than an ad SDK's timeout), 12 s at the most; prints the toasts and intents.
	 * False once the game has exited.
	 */
	private static boolean settle() throws InterruptedException {
		int seen = -1;
		for (int tick = 0, quiet = 0; tick < 240 && quiet < 40; tick++, quiet++) {
			try {
				shadowOf(Looper.getMainLooper()).idle();
			} catch (RuntimeException e) {
				Exit exit = exitOf(e);
				if (exit == null)
					throw e;
				System.out.println("System.exit(" + exit.status + ")");
				return false;
			}
			if (ShadowToast.shownToastCount() > toastsSeen) {
				toastsSeen = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
				System.out.println("intent: " + intent.getAction() + " " + intent.getData());
			int now = ShadowLog.getLogs().size() + ShadowMyJavaPayListener.calls.size() + toastsSeen;
			if (now != seen) {
				seen = now;
				quiet = 0;
			}
			Thread.sleep(50);
		}
		return true;
	}

	/** Runs the main looper, with the background threads going on, until done, 5 s at the most. */
	public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
		for (int tick = 0; tick < 250 && !done.getAsBoolean(); tick++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return done.getAsBoolean();
	}

	/** Waits until the events queued to the GL thread so far have run. */
	static void drainGL() throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(latch::countDown);
		latch.await(5, TimeUnit.SECONDS);
	}

	/** The messages logged under a tag. */
	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** What System.exit throws while trapExit's security manager is set. */
	@DoNotInstrument
	static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	/** Makes System.exit throw Exit, so that the JVM lives on; returns the manager to put back. */
	static SecurityManager trapExit() {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new ExitTrap());
		return old;
	}

	@DoNotInstrument
	static class ExitTrap extends SecurityManager {
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new Exit(status);
		}
	}

	static Exit exitOf(Throwable e) {
		for (; e != null; e = e.getCause())
			if (e instanceof Exit)
				return (Exit) e;
		return null;
	}
}
