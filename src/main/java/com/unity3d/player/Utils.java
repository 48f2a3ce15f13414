/*
 * Static helpers for file and zip work: copying, recursive deletion, reading and writing whole
 * files, MD5 hashing to uppercase hex, null-to-empty string conversion, canonical paths and zip
 * extraction. unzipApk relies on toRealPath to keep each extracted entry inside the destination
 * directory. md5 relies on toHex and the HEX table for its output.
 */
package com.unity3d.player;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Utils {
	private static final String TAG = "Utils";
	private final static String ALGORITHM = "MD5";
	/**
	 * Digit table indexed by a 4-bit value, so toHex output is uppercase.
	 */
	private final static char[] HEX = {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
	};

	/**
	 * Overwrites targetPath if it exists. A read or write IOException still reaches the caller
	 * after both streams are closed.
	 */
	public static void copyFile(String sourcePath, String targetPath) throws IOException {
		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		try {
			inputStream = new BufferedInputStream(new FileInputStream(sourcePath));
			outputStream = new BufferedOutputStream(new FileOutputStream(targetPath));
			byte[] buffer = new byte[8 * 1024];
			int bCount;
			while ((bCount = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, bCount);
			}
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}

			// Closing the buffered output flushes its last partial buffer, so this close is not
			// wrapped. An error here propagates rather than being ignored like the input close.
			if (outputStream != null) {
				outputStream.close();
			}
		}

	}

	public static void deleteDir(String dir) {
		deleteFile(new File(dir));
	}

	/**
	 * Deletes children before the directory itself, since only an empty directory can be removed.
	 * Results of delete are ignored, so failures are silent.
	 */
	private static void deleteFile(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles returns null on an I/O error, and the loop is then skipped.
			if(files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
		}

		file.delete();
	}

	public static String md5(byte[] bs) {
		try {
			MessageDigest md = MessageDigest.getInstance(ALGORITHM);
			byte[] digest = md.digest(bs);
			return toHex(digest);
		} catch (NoSuchAlgorithmException e) {
			// Returns null when the platform has no MD5 implementation.
			return null;
		}
	}

	/**
	 * 读取文件的全部字节
	 */
	public static byte[] readFromFile(File file) throws IOException {
		FileInputStream in = null;
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			in = new FileInputStream(file);
			// Reads in 8 KB chunks until read returns -1, so the whole file must fit in memory.
			byte[] bs = new byte[8 * 1024];
			int bCount;
			while ((bCount = in.read(bs)) != -1) {
				bos.write(bs, 0, bCount);
			}
			return bos.toByteArray();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if(bos != null){
				try{
					bos.close();
				}catch (Exception ex){
				}
			}
		}
	}

	public static String stringSTD(String str){
		if(str == null){
			return "";
		}
		return str;
	}

	private static String toHex(byte[] digest) {
		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < digest.length; i++) {
			// Each byte becomes two digits, high nibble first. The masks stop sign extension: byte
			// -1 (0xFF) gives (0xF0 >> 4) = 15 and 0xF = 15, so "FF".
			builder.append(HEX[(digest[i] & 0xf0) >> 4]).append(HEX[digest[i] & 0xf]);
		}

		return builder.toString();
	}

	/**
	 * Resolves symlinks and .. segments; if that fails, the path is returned as given.
	 */
	public static File toRealPath(File path) {
		try {
			path = path.getCanonicalFile();
		} catch (Exception e) {
		}
		return path;
	}

	public static void unzipApk(String zipPath, String destUnzipDir) throws IOException {
		ZipFile zfile = null;
		try {
			zfile = new ZipFile(zipPath);
			Enumeration zList = zfile.entries();
			ZipEntry ze = null;
			byte[] buf = new byte[8 * 1024];
			// The trailing separator makes the prefix check exact. With destRoot /out/, an entry
			// resolving to /outside/a is rejected, although a bare /out prefix would accept it.
			String destRoot = toRealPath(new File(destUnzipDir)).getPath() + File.separator;
			while (zList.hasMoreElements()) {
				ze = (ZipEntry) zList.nextElement();
				String name = ze.getName();
				// Empty, . and .. names are skipped before any path is built from them.
				if(TextUtils.isEmpty(name)
						|| TextUtils.equals(name, ".")
						|| TextUtils.equals(name, "..")){
					continue;
				}
				// skip entries that would land outside the destination directory
				if (!toRealPath(new File(destUnzipDir, name)).getPath().startsWith(destRoot)) {
					continue;
				}

				if (ze.isDirectory()) {
					File decompressDirFile = new File(destUnzipDir, name);
					decompressDirFile.mkdirs();
				} else {
					File file = new File(destUnzipDir, name);
					InputStream inputStream = null;
					OutputStream outputStream = null;
					try {
						File parentFile = file.getParentFile();
						// Parent directories are created because a file entry may come before its
						// directory entry, or without one.
						parentFile.mkdirs();
						inputStream = zfile.getInputStream(ze);
						outputStream = new FileOutputStream(file);
						int readLen = 0;
						while ((readLen = inputStream.read(buf)) != -1) {
							outputStream.write(buf, 0, readLen);
						}
					} finally {
						if (inputStream != null) {
							try {
								inputStream.close();
							} catch (Exception e) {
							}
						}
						if (outputStream != null) {
							try {
								outputStream.close();
							} catch (Exception e) {
							}
						}
					}
				}
			}
		} finally {
			if (zfile != null) {
				zfile.close();
			}
		}
	}

	/**
	 * Replaces any existing content; a close error after the write is ignored.
	 */
	public static void writeToFile(File file, byte[] data) throws IOException {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(data);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
