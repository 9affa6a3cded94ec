/*
 * Checks, through a recording fake activity service, that RemoteTools.main force-stops each
 * comma-separated package in order, keeps going past a failing one, and ignores other commands.
 */
package cn.valrerix.remote.tools;

import static org.junit.Assert.assertEquals;

import android.app.IActivityManager;
import android.content.Context;
import android.os.RemoteException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class RemoteToolsTest {

	@Test
	public void forceStopsEachPackageForTheCallingUser() {
		List<String> stopped = new ArrayList<>();
		ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class,
				(IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
						new Class<?>[] {IActivityManager.class}, (proxy, method, args) -> {
							// Every proxy call is logged as name, package and user, so the exact
							// expected list also shows that no other method ran.
							stopped.add(method.getName() + " " + args[0] + " " + args[1]);
							// Failing on bad checks that c is still stopped afterwards and that
							// main does not rethrow.
							if ("bad".equals(args[0])) throw new RemoteException();
							return null;
						}));
		RemoteTools.main(new String[] {"forceStopPackage", "a"});
		RemoteTools.main(new String[] {"forceStopPackage", "b,bad,c"});
		// An unknown command must add nothing to the log.
		RemoteTools.main(new String[] {"other", "d"});
		assertEquals(List.of("forceStopPackage a 0", "forceStopPackage b 0",
				"forceStopPackage bad 0", "forceStopPackage c 0"), stopped);
	}
}
