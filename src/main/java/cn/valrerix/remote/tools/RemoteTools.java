/*
 * Force-stops apps from the command line: main passes the second argument to forceStopPackage only
 * when the first is "forceStopPackage", which then stops each named package for the calling user
 * through the activity manager.
 */
package cn.valrerix.remote.tools;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;

public class RemoteTools {  

	public static void main(String args[]){  
		if ("forceStopPackage".equals(args[0])){
			new RemoteTools().forceStopPackage(args[1]);
		}
	}
	
	private void forceStopPackage(String pkgname) {  
		IActivityManager am = ActivityManagerNative.asInterface(ServiceManager.getService(Context.ACTIVITY_SERVICE));

		// Splits "a,b" into "a" and "b". Each stop has its own try, so one RemoteException does
		// not skip the remaining packages.
		if (pkgname.contains(",")) {
			for (String pkg : pkgname.split(",")) {
				try {  
					am.forceStopPackage(pkg, UserHandle.myUserId());  
				} catch (RemoteException e1) {  
					e1.printStackTrace();  
				}  
			}
		} else {
			try {  
				am.forceStopPackage(pkgname, UserHandle.myUserId());  
			} catch (RemoteException e1) {  
				e1.printStackTrace();  
			}
		}  
	}  
	
	
}
