/*
 * Extracts files bundled under assets/bin on the class path into a directory and marks files in
 * the app's files directory as executable. setContext must run first, because unpack, its asset
 * fallback and chmod775 read the context, asset manager, class loader and files directory path it
 * stores. unpackSingleFile retries unpack until it succeeds, and chmod775 walks a chain of chmod
 * binaries until one can be started.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class utils {
	/**
	 * Null until setContext fills them.
	 */
	private static Context mContext = null;
	private static AssetManager mAsset = null;
	private static ClassLoader classLoader = null;
	private static String mDir = null;
	private static MyLogger log = new MyLogger("gui-utl");

	public static void setContext(Context ctx) {
		mContext = ctx;
		classLoader = ctx.getClass().getClassLoader();
		Resources r  = mContext.getResources();
		mAsset = r.getAssets();
		mDir = mContext.getFilesDir().getPath() + "/";
	}
	/**
	 * Copies the stream to dir/p, creating dir first. If that file cannot be opened and path is
	 * empty, the asset named p is copied instead to a private file in the app's files directory
	 * named by p's last segment; with a non-empty path it just returns false. Other I/O errors
	 * also give false.
	 */
	private static boolean unpack(String path, String p, InputStream is, String dir) {
		boolean result = true;
		File pf = new File(dir);
		pf.mkdirs();

		try {
			FileOutputStream fOut = new FileOutputStream(new File(dir.concat("/").concat(p)));
			try {
				byte[] buf = new byte[16384];
				int cnt;

				while (true) {
					cnt = is.read(buf);
					if (cnt == -1)
						break;
					fOut.write(buf, 0, cnt);
				}
				fOut.flush();
			} finally {
				fOut.close();
			}
		} catch (FileNotFoundException e) {
			// 无法写入目标目录时，从assets复制到应用私有目录
			if ("".equals(path)) {
				try {
					InputStream in = mAsset.open(p);
					FileOutputStream fOutStream = null;
					try {
						fOutStream = mContext.openFileOutput(new File(p).getName(), Context.MODE_PRIVATE);
						DataOutputStream outStream = new DataOutputStream(fOutStream); /* 写数据做的buff */
						byte[] buf1 = new byte[16384];
						int cnt1;
						while ((cnt1 = in.read(buf1)) > 0) {
							outStream.write(buf1, 0, cnt1);
						}
						outStream.flush();
						outStream.close();
					} finally {
						try {
							if (fOutStream != null) fOutStream.close();
						} finally {
							in.close();
						}
					}
				} catch (IOException e2) {
					log.warning("err mAsset.open:" + p);
					result = false;
				}
			} else {
				log.warning("err path:" + path);
				result = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			log.warning("err FileOutputStream");
			result = false;
		}
		return result;
	}
	public static boolean unpackSingleFile (String path, String f, String dir) {
		boolean result = false;
		int r;
		try {
			// f follows "assets/bin" directly, so it needs its own leading "/". A missing resource
			// ends in an exception and false.
			// Up to 20 tries 500ms apart, about 10 seconds. Each try opens the resource afresh.
			for ( r = 0; r < 20; r++) {
				InputStream is = classLoader.getResourceAsStream("assets/bin" + f);
				try {
					if (unpack(path, f, is, dir) == true) break;
				} finally {
					if (is != null) is.close();
				}
				try {Thread.sleep(500);} catch (InterruptedException e) {}
			}

			// r reaches 20 only when every try failed; a success breaks out earlier and gives
			// true.
			if (r == 20 )
				log.warning("err r==20");
			else
				result = true;
		} catch (Exception e) {
		}
		return result;
	}
	
	public static boolean chmod775(String f) {
		boolean result = true;
		try {
			// Acts on f inside the files directory saved by setContext. Only a failure to start or
			// wait for a process moves on to the next binary: the plain command, then /system/bin,
			// /system/xbin, /system/xbin/bb, busybox in /system/xbin, and /system/sbin. The exit
			// code is not read, so true means a chmod process ran, not that the mode changed;
			// false only when all six attempts throw.
			String cmd = "chmod 775 " + mDir + f;
			Process proc = Runtime.getRuntime().exec(cmd);
			proc.waitFor();
		} catch (IOException | InterruptedException e) {
			try {
				String cmd[] = {
					"/system/bin/chmod",
					"775",
					mDir + f
				};
				File absoluteDirectory = new File("/system/bin/");
				Process proc = Runtime.getRuntime().exec(cmd, null, absoluteDirectory);
				proc.waitFor();
			} catch (IOException | InterruptedException e2) {
				try {
					String cmd[] = {
						"/system/xbin/chmod",
						"775",
						mDir + f
					};
					File absoluteDirectory = new File("/system/xbin/");
					Process proc = Runtime.getRuntime().exec(cmd, null, absoluteDirectory);
					proc.waitFor();
				} catch (IOException | InterruptedException e3) {
					try {
						String cmd[] = {
							"/system/xbin/bb/chmod",
							"775",
							mDir + f
						};
						File absoluteDirectory = new File("/system/xbin/bb");
						Process proc = Runtime.getRuntime().exec(cmd, null, absoluteDirectory);
						proc.waitFor();
					} catch (IOException | InterruptedException e4) {
						try {
							String cmd[] = {
								"/system/xbin/busybox",
								"chmod",
								"775",
								mDir + f
							};
							File absoluteDirectory = new File("/system/xbin");
							Process proc = Runtime.getRuntime().exec(cmd, null, absoluteDirectory);
							proc.waitFor();
						} catch (IOException | InterruptedException e5) {
							try {
								String cmd[] = {
									"/system/sbin/chmod",
									"775",
									mDir + f
								};
								File absoluteDirectory = new File("/system/sbin");
								Process proc = Runtime.getRuntime().exec(cmd, null, absoluteDirectory);
								proc.waitFor();
							} catch (IOException | InterruptedException e6) {
								result = false;
							}
						}
					}
				}
			}
		}
		return result;
	}
}
