/*
 * Gathers CPU and storage details on Android as strings: an architecture name, kernel version
 * text, the first core's minimum and maximum frequency, the core count and a storage identifier.
 * getCpuAbi tries the /proc/cpuinfo text first and falls back to the os.arch property combined
 * with the 64-bit ABI check. Several readers pass a path or stream to static methods looked up
 * through ReflectionLoader. They unwrap the reflection exception to reach the real cause and send
 * anything unhandled to rethrow. The class keeps no state, so calls may come in any order.
 */
package app.core;

import android.os.Build;

import core.ReflectionLoader;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {

	/**
	 * A null from the cpuinfo reader means neither marker appeared or no bytes came back, so the
	 * system-property path decides.
	 */
	public static String getCpuAbi(){
		
		String abi = readCpuInfoAbi();
		
		if( null != abi ){
			return abi;
		}
		
		return readSystemArchAbi();
	}
	
	private static String readCpuInfoAbi(){
		try {
			byte[] buffer;
			try {
				Object[] args = {"/proc/cpuinfo"};
				// Reflection wraps whatever the callee throws, so the catch below takes getCause
				// to handle the real exception.
				buffer = (byte[]) ((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", String.class).invoke(null, args);
			} catch (Throwable t) {
				try {
					Throwable cause = t.getCause();
					if( cause != null ){
						throw cause;
					}
					throw t;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
			}
		
			if( null == buffer ){
				return null;
			}
			
			try {
				// Lower-casing with Locale.US lets "ARMv7" match regardless of the device locale;
				// armv7 is tested first, so text naming both yields armv7l.
				String cpuinfo = new String(buffer, "UTF-8")
								.toLowerCase(Locale.US);
				
				if(cpuinfo.indexOf("armv7") != -1){
					return "armv7l";
				}else if(cpuinfo.indexOf("aarch64") != -1){
					return "aarch64";
				}
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	private static String readSystemArchAbi(){
		try {
			String arch = System.getProperty("os.arch");
			
			boolean archMatches;
			try {
				Object[] args = {arch};
				// When this check is false, os.arch is returned unchanged except armv8l, which
				// becomes aarch64; when true, the 64-bit ABI list decides, e.g. a device listing
				// arm64-v8a gives aarch64 and one with an empty list gives armv7l.
				archMatches = (Boolean) ((Class) ReflectionLoader.loadClass('\0', 19261, 9)).getMethod("\u02cf", CharSequence.class).invoke(null, args);
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if( cause != null ){
					throw cause;
				}
				throw t;
			}
			
			if( !archMatches ){
				if( arch.equals("armv8l") ){
					return "aarch64";
				}
				return arch;
			}
			
			if( is64BitSupported() ){
				return "aarch64";
			}else{
				return "armv7l";
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static int parseIntField(String text) {
		// Takes the second whitespace-separated token, e.g. "MemTotal: 2048 kB" gives 2048; a
		// single token throws ArrayIndexOutOfBoundsException and a non-number throws
		// NumberFormatException.
		return Integer.parseInt(text.split("\\s+")[1]);
	}

	public static String readProcVersion() {
		try {
			String version = null;
			try {
				Object[] args = {"/proc/version"};
				version = (String) ((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u0971", String.class).invoke(null, args);
			} catch (Throwable t) {
				try {
					// An IOException from the callee is swallowed, so the method returns null
					// instead of failing.
					Throwable cause = t.getCause();
					if( cause != null ){
						throw cause;
					}
					throw t;
				} catch (IOException e) {
				}
			}
			return version;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static String readMaxCpuFreq() {
		try {
			String result = null;
			RandomAccessFile reader = null;
			try {
				reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
				// Only the first line is kept; a missing file or read error leaves result null,
				// and the finally block still hands reader, possibly null, to the Closeable
				// overload.
				result = reader.readLine();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				try {
					Object[] args = {reader};
					((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", Closeable.class).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if( cause != null ){
						throw cause;
					}
					throw t;
				}
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static boolean is64BitSupported(){
		// SDK_INT is tested first so short-circuiting never reads SUPPORTED_64_BIT_ABIS, a field
		// added in API 21, on older releases.
		return Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
	}

	public static String readMinCpuFreq() {
		try {
			String result = null;
			RandomAccessFile reader = null;
			try {
				// Same scheme as readMaxCpuFreq, applied to the minimum-frequency file.
				reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r");
				result = reader.readLine();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				try {
					Object[] args = {reader};
					((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", Closeable.class).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if( cause != null ){
						throw cause;
					}
					throw t;
				}
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static String getCpuCoreCount() {
		File cpuDir = new File("/sys/devices/system/cpu/");
		// Pattern.matches needs the whole name to match, so cpu0 and cpu12 count but cpufreq and
		// cpuidle do not.
		File[] cores = cpuDir.listFiles(file -> Pattern.matches("cpu[0-9]+", file.getName()));
		return String.valueOf(cores.length);
	}

	public static String getEmmcCid(){
		try {
			String result = null;
			try {
				// Three paths are tried in order; the first that exists and yields non-null bytes
				// is returned as UTF-8 text, otherwise the method returns null.
				if( new File("/sys/class/block/mmcblk0/device/cid").exists()){
					byte[] bytes;
					try {
						Object[] args = {"/sys/class/block/mmcblk0/device/cid"};
						bytes = (byte[]) ((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", String.class).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if( cause != null ){
							throw cause;
						}
						throw t;
					}
					if( null != bytes){
						result = new String(bytes, "UTF-8");
						return result;
					}
				}
				if( new File("/sys/class/mmc_host/mmc0/mmc0:0001/cid").exists()){
					byte[] bytes;
					try {
						Object[] args = {"/sys/class/mmc_host/mmc0/mmc0:0001/cid"};
						bytes = (byte[]) ((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", String.class).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if( cause != null ){
							throw cause;
						}
						throw t;
					}
					if( null != bytes){
						result = new String(bytes, "UTF-8");
						return result;
					}
				}
				if( new File("/sys/class/scsi_host/host0/unique_number").exists()){
					byte[] bytes;
					try {
						Object[] args = {"/sys/class/scsi_host/host0/unique_number"};
						bytes = (byte[]) ((Class) ReflectionLoader.loadClass('\0', 19114, 9)).getMethod("\u02ca", String.class).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if( cause != null ){
							throw cause;
						}
						throw t;
					}
					if( null != bytes){
						result = new String(bytes, "UTF-8");
						return result;
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw rethrow(...), so the compiler
		// sees each catch branch end there.
		throw (T) thrown;
	}
}
