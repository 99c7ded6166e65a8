package qyg.paoku.ddxz;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The C++ game's side of MyJavaPayListener's native methods: records and prints each call. */
@Implements(MyJavaPayListener.class)
public class ShadowMyJavaPayListener {
	static final List<String> calls = new CopyOnWriteArrayList<>();

	static void reached(String call) {
		calls.add(call);
		System.out.println("game <- " + call + "()");
	}

	@Implementation
	protected static void BuySccess() {
		reached("BuySccess");
	}

	@Implementation
	protected static void CloseWind() {
		reached("CloseWind");
	}
}
