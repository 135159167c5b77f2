package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galvatix.sandbox.app.MyApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@ComponentMarker
public class DeviceInfo {

	private static char[] dataChars;
	private static long keyValue;
	private static Set knownNames;

	// Rolling state consulted by the branch selectors below.
	private static int flowCounter = 0;
	private static int flowToggle = 1;

	static {
		initConstants();
		knownNames = new HashSet();
		knownNames.add(decodeString(14, '\u0000', 234).intern());
		knownNames.add(decodeString(20, '\u0000', 248).intern());
		knownNames.add(decodeString(15, '\ubc05', 268).intern());
		flowCounter = (flowToggle + 119) % 128;
	}

	public static String getAppName(String packageName) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 25) % 128;
		String appName;
		try {
			PackageManager pm = MyApp.instance.getPackageManager();
			appName = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		flowCounter = (flowToggle + 71) % 128;
		return appName;
	}

	public static boolean isExcludedPackage(String packageName) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 99) % 128;
		if (packageName.startsWith(decodeString(12, '\u0000', 0).intern())) {
			return true;
		}
		if (packageName.equals(decodeString(7, '\u06c0', 12).intern())) {
			return true;
		}
		flowToggle = (flowCounter + 125) % 128;
		return packageName.startsWith(decodeString(11, '\u0000', 19).intern());
	}

	public static String joinLabels(List installedApps) {
		int scratch = 2 % 2;
		List appToShow = new ArrayList();
		for (int i = 0; i < installedApps.size(); i++) {
			if (isListedName((String) installedApps.get(i))) {
				flowToggle = (flowCounter + 13) % 128;
				appToShow.add(installedApps.get(i));
				if (!(appToShow.size() != 2)) {
					break;
				}
			}
		}
		if (!(appToShow.size() >= 2)) {
			for (int i2 = 0; i2 < installedApps.size(); i2++) {
				if (!appToShow.contains(installedApps.get(i2))) {
					appToShow.add(installedApps.get(i2));
					if (!(appToShow.size() != 2)) {
						break;
					}
				}
			}
		}
		if (!(!appToShow.isEmpty())) {
			flowCounter = (flowToggle + 105) % 128;
			return "";
		}
		if (appToShow.size() == 2) {
			String appName1 = getAppName((String) appToShow.get(0));
			String appName2 = getAppName((String) appToShow.get(1));
			String result = "";
			if (!(null == appName1)) {
				result = "" + appName1;
				flowCounter = (flowToggle + 71) % 128;
			}
			boolean resultEmpty;
			try {
				resultEmpty = (Boolean) ((Class) ClassResolver.resolve('\u0000', 19261, 9))
						.getMethod("", CharSequence.class).invoke(null, new Object[]{result});
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
			if (!resultEmpty) {
				flowToggle = (flowCounter + 79) % 128;
				boolean nameEmpty;
				try {
					nameEmpty = (Boolean) ((Class) ClassResolver.resolve('\u0000', 19261, 9))
							.getMethod("", CharSequence.class).invoke(null, new Object[]{appName2});
				} catch (Throwable e) {
					throw rethrow(e.getCause() != null ? e.getCause() : e);
				}
				if (flowToggle % 2 == 0) {
					((DeviceInfo) null).hashCode();
				}
				if (!nameEmpty) {
					result = result + decodeString(1, '\u0000', 30).intern();
				}
			}
			boolean secondEmpty;
			try {
				secondEmpty = (Boolean) ((Class) ClassResolver.resolve('\u0000', 19261, 9))
						.getMethod("", CharSequence.class).invoke(null, new Object[]{appName2});
			} catch (Throwable e) {
				throw rethrow(e.getCause() != null ? e.getCause() : e);
			}
			if (!secondEmpty) {
				result = result + appName2;
			}
			return result;
		}
		String appName = getAppName((String) appToShow.get(0));
		flowToggle = (flowCounter + 101) % 128;
		if (flowToggle % 2 == 0) {
			scratch = 55 / 0;
		}
		return appName;
	}

	public static boolean isListedName(String name) {
		int scratch = 2 % 2;
		flowCounter = (flowToggle + 61) % 128;
		boolean contains = knownNames.contains(name);
		flowToggle = (flowCounter + 29) % 128;
		return contains;
	}

	public static float getDensity(Context context) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 95) % 128;
		float density = context.getResources().getDisplayMetrics().density;
		if (flowToggle % 2 == 0) {
			scratch = ((Object[]) null).length;
		}
		flowToggle = (flowCounter + 35) % 128;
		if (flowToggle % 2 == 0) {
			scratch = ((Object[]) null).length;
		}
		return density;
	}

	public static int dpToPx(Context context, double dp) {
		int scratch = 2 % 2;
		flowCounter = (flowToggle + 49) % 128;
		double px = dp * getDensity(context);
		int sign;
		if (dp >= 0.0d) {
			flowCounter = (flowToggle + 5) % 128;
			sign = 1;
		} else {
			sign = -1;
			flowCounter = (flowToggle + 47) % 128;
		}
		return (int) (sign * 0.5F + px);
	}

	public static int pxToDp(Context context, int px) {
		int scratch = 2 % 2;
		float dp = px / getDensity(context);
		int sign;
		if (px >= 0) {
			flowCounter = (flowToggle + 59) % 128;
			sign = 1;
		} else {
			sign = -1;
			flowCounter = (flowToggle + 51) % 128;
		}
		return (int) (sign * 0.5F + dp);
	}

	public static String getDeviceId2(Context aContext) {
		int scratch = 2 % 2;
		flowCounter = (flowToggle + 119) % 128;
		String deviceId = "";
		try {
			if (flowCounter % 2 != 0) {
				deviceId = ((TelephonyManager) aContext.getSystemService(decodeString(2, '\u1468', 90).intern())).getDeviceId();
			} else {
				deviceId = ((TelephonyManager) aContext.getSystemService(decodeString(5, '\u1468', 31).intern())).getDeviceId();
			}
		} catch (Exception e) {
			return deviceId;
		}
		return deviceId;
	}

	public static String getSubscriberId2(Context aContext) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 93) % 128;
		String subscriberId = "";
		try {
			subscriberId = ((TelephonyManager) aContext.getSystemService(decodeString(5, '\u1468', 31).intern())).getSubscriberId();
		} catch (Exception e) {
			// without access the id stays empty
		}
		flowCounter = (flowToggle + 87) % 128;
		if (flowCounter % 2 != 0) {
			scratch = 7 / 0;
		}
		return subscriberId;
	}

	public static String getWifiMacAddress(Context aContext) {
		int scratch = 2 % 2;
		try {
			WifiManager wifiManager = (WifiManager) aContext.getSystemService(decodeString(4, '\u55c2', 36).intern());
			if (wifiManager != null) {
				String wifiMac = null;
				WifiInfo info = wifiManager.getConnectionInfo();
				if (!(info == null)) {
					wifiMac = info.getMacAddress();
				}
				return wifiMac;
			}
		} catch (Exception e) {
			return null;
		}
		flowCounter = (flowToggle + 101) % 128;
		flowCounter = (flowToggle + 1) % 128;
		return null;
	}

	public static String getScreenResolution() {
		int scratch = 2 % 2;
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) MyApp.instance.getSystemService(decodeString(6, '\ubb2c', 40).intern());
		if (!(null == wm)) {
			if (wm.getDefaultDisplay() != null) {
				wm.getDefaultDisplay().getMetrics(metrics);
				switch (wm.getDefaultDisplay().getRotation()) {
					case 1:
					case 3: {
						String rotated = String.valueOf(metrics.heightPixels) + decodeString(1, '\u0000', 53).intern() + String.valueOf(metrics.widthPixels);
						flowToggle = (flowCounter + 87) % 128;
						return rotated;
					}
					default:
						return String.valueOf(metrics.widthPixels) + decodeString(1, '\u0000', 53).intern() + String.valueOf(metrics.heightPixels);
				}
			}
			return decodeString(7, '\ua898', 46).intern();
		}
		String screenResolution = decodeString(7, '\ua898', 46).intern();
		flowCounter = (flowToggle + 75) % 128;
		return screenResolution;
	}

	public static boolean isExternalStorageMounted() {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 99) % 128;
		boolean mounted;
		if (flowToggle % 2 == 0) {
			mounted = decodeString(88, '\u0000', 115).intern().equals(Environment.getExternalStorageState());
		} else {
			mounted = decodeString(7, '\u0000', 54).intern().equals(Environment.getExternalStorageState());
		}
		return mounted;
	}

	public static long getDataAvailableBytes() {
		int scratch = 2 % 2;
		flowCounter = (flowToggle + 15) % 128;
		long totalSize;
		File dataDir = Environment.getDataDirectory();
		if (flowCounter % 2 != 0) {
			scratch = 63 / 0;
		}
		if (dataDir != null && dataDir.exists()) {
			StatFs stat = new StatFs(dataDir.getPath());
			totalSize = ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
		} else {
			totalSize = 0L;
		}
		flowCounter = (flowToggle + 23) % 128;
		if (flowCounter % 2 != 0) {
			((DeviceInfo) null).hashCode();
		}
		return totalSize;
	}

	public static long getExternalAvailableBytes() {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 101) % 128;
		long totalSize = flowToggle % 2 == 0 ? 1L : 0L;
		try {
			File sdDir = Environment.getExternalStorageDirectory();
			if (sdDir != null) {
				if (!sdDir.exists()) {
					return totalSize;
				}
				StatFs stat = new StatFs(sdDir.getPath());
				totalSize = ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
				flowToggle = (flowCounter + 81) % 128;
			} else {
				flowCounter = (flowToggle + 63) % 128;
				if (flowCounter % 2 == 0) {
					return totalSize;
				}
				scratch = 56 / 0;
			}
		} catch (Exception e) {
			// failures keep the size computed so far
		}
		flowToggle = (flowCounter + 109) % 128;
		return totalSize;
	}

	public static String getAndroidId(Context aContext) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 7) % 128;
		String androidId;
		if (flowToggle % 2 == 0) {
			androidId = Settings.Secure.getString(aContext.getContentResolver(), decodeString(70, '\u0000', 64).intern());
		} else {
			androidId = Settings.Secure.getString(aContext.getContentResolver(), decodeString(10, '\u0000', 61).intern());
		}
		flowCounter = (flowToggle + 113) % 128;
		if (flowCounter % 2 != 0) {
			scratch = 83 / 0;
		}
		return androidId;
	}

	public static String findApkEntrySuffix() {
		int scratch = 2 % 2;
		String sourceDir = MyApp.instance.getApplicationInfo().sourceDir;
		String back = DeviceInfo2.getMetaDataString(decodeString(14, '\u0000', 71).intern(), decodeString(4, '\u0000', 85).intern());
		ZipFile zf = null;
		try {
			decodeString(14, '\u21db', 89).intern();
			zf = new ZipFile(sourceDir);
			Enumeration<? extends ZipEntry> children = zf.entries();
			while (children.hasMoreElements()) {
				String name = children.nextElement().getName();
				if (name.startsWith(decodeString(14, '\u21db', 89).intern())) {
					flowCounter = (flowToggle + 73) % 128;
					back = name.substring(decodeString(14, '\u21db', 89).intern().length());
					flowCounter = (flowToggle + 125) % 128;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (zf != null) {
				try {
					zf.close();
					flowCounter = (flowToggle + 97) % 128;
				} catch (IOException closeError) {
					closeError.printStackTrace();
				}
			}
			flowToggle = (flowCounter + 95) % 128;
			return back;
		} catch (Throwable th) {
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException closeError) {
					closeError.printStackTrace();
				}
			}
			throw th;
		}
		if (zf != null) {
			flowCounter = (flowToggle + 55) % 128;
			try {
				zf.close();
				if (flowCounter % 2 != 0) {
					scratch = ((Object[]) null).length;
				}
			} catch (IOException closeError) {
				closeError.printStackTrace();
			}
		}
		flowToggle = (flowCounter + 95) % 128;
		return back;
	}

	public static String getAccountName(Context aContext) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 75) % 128;
		Account account;
		if (flowToggle % 2 == 0) {
			account = getFirstAccount(AccountManager.get(aContext));
			scratch = 34 / 0;
		} else {
			account = getFirstAccount(AccountManager.get(aContext));
		}
		if (account == null) {
			return null;
		}
		String name = account.name;
		flowToggle = (flowCounter + 117) % 128;
		if (flowToggle % 2 == 0) {
			((DeviceInfo) null).hashCode();
		}
		return name;
	}

	private static Account getFirstAccount(AccountManager aManager) {
		int scratch = 2 % 2;
		Account[] accs = aManager.getAccountsByType(decodeString(10, '\u0000', 103).intern());
		Account account;
		if (accs.length > 0) {
			flowCounter = (flowToggle + 95) % 128;
			account = accs[0];
		} else {
			account = null;
			flowCounter = (flowToggle + 67) % 128;
		}
		return account;
	}

	public static boolean isServiceRunning(Context aContext, String className) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 43) % 128;
		List<ActivityManager.RunningServiceInfo> services = ((ActivityManager) aContext.getSystemService(decodeString(8, '\u0000', 113).intern())).getRunningServices(750);
		flowCounter = (flowToggle + 3) % 128;
		for (int i = 0; i < services.size(); i++) {
			ActivityManager.RunningServiceInfo info = services.get(i);
			if (info.process.startsWith(aContext.getPackageName()) && info.service.getClassName().equals(className)) {
				flowCounter = (flowToggle + 59) % 128;
				return flowCounter % 2 == 0;
			}
			flowToggle = (flowCounter + 99) % 128;
		}
		return false;
	}

	public static boolean isMockLocationAllowed(Context context) {
		int scratch = 2 % 2;
		boolean mockAllowed = false;
		if (Build.VERSION.SDK_INT < 23) {
			boolean isMockLocation;
			try {
				isMockLocation = Settings.Secure.getInt(context.getContentResolver(), decodeString(13, '\u0000', 148).intern()) > 0;
			} catch (Settings.SettingNotFoundException e) {
				return mockAllowed;
			}
			if (isMockLocation) {
				flowCounter = (flowToggle + 73) % 128;
				mockAllowed = true;
			} else {
				mockAllowed = false;
				flowCounter = (flowToggle + 27) % 128;
			}
		} else {
			boolean allowed = ((AppOpsManager) context.getSystemService(decodeString(6, '\u75ac', 121).intern())).checkOp(decodeString(21, '\u12d7', 127).intern(), android.os.Process.myUid(), context.getPackageName()) == 0;
			if (allowed) {
				flowToggle = (flowCounter + 33) % 128;
				mockAllowed = true;
			} else {
				mockAllowed = false;
			}
		}
		flowToggle = (flowCounter + 123) % 128;
		return mockAllowed;
	}

	public static boolean hasRequiredPermission(Context context) {
		int scratch = 2 % 2;
		flowToggle = (flowCounter + 65) % 128;
		String permission;
		if (flowToggle % 2 == 0) {
			permission = decodeString(24, '\u8ec2', 27315).intern();
		} else {
			permission = decodeString(44, '\u8ec2', 161).intern();
		}
		if (context.checkCallingOrSelfPermission(permission) != 0) {
			return false;
		}
		flowToggle = (flowCounter + 3) % 128;
		return flowToggle % 2 != 0;
	}

	public static boolean isInstalledAsSystemApp(Context context) {
		int scratch = 2 % 2;
		boolean systemApp = false;
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 128);
			if (ai == null) {
				return systemApp;
			}
			if (!ai.sourceDir.startsWith(decodeString(12, '\u0000', 205).intern())) {
				flowCounter = (flowToggle + 31) % 128;
				if (!ai.sourceDir.startsWith(decodeString(17, '\ue250', 217).intern()) && !hasRequiredPermission(context)) {
					return systemApp;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return systemApp;
		}
		systemApp = true;
		flowCounter = (flowToggle + 73) % 128;
		return systemApp;
	}

	// Decodes a run of dataChars with the rolling key and the given cipher char.
	private static String decodeString(int length, char cipher, int offset) {
		int scratch = 2 % 2;
		flowCounter = (flowToggle + 73) % 128;
		char[] chars = new char[length];
		int i = flowCounter % 2 != 0 ? 1 : 0;
		flowCounter = (flowToggle + 29) % 128;
		while (i < length) {
			chars[i] = (char) (int) (dataChars[offset + i] ^ i * keyValue ^ cipher);
			i++;
		}
		return new String(chars);
	}

	static void initConstants() {
		dataChars = new char[]{};
		keyValue = 7918070181503066423L;
	}

	// Throws the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
