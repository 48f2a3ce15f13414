/*
 * Packs log folders kept under the app's storage into timestamped zip archives and deletes files
 * or directory trees. Each zip method builds a log root and a source subfolder and passes them to
 * zipFolder. zipFolder writes the archive into that root and returns its absolute path, and
 * addToZip walks the source recursively to fill it. deletePath chooses between deleteFile and the
 * recursive deleteDirectory.
 */
package com.lannevel.poros.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.utils.LogUtils2;

public class LogArchiver {
    /**
     * Deletes only an existing regular file; a missing path or a directory gives false.
     */
    private static boolean deleteFile(String path) {
        boolean flag = false;
        File file = new File(path);
        // 路径为文件且不为空则进行删除
        if (file.exists() && file.isFile()) {
            flag = file.delete();
        }
        return flag;
    }

    public static String zipAgoraLog(Context context) {
        String logDir = context.getFilesDir().getAbsolutePath() + "/agora/";
        String zipName = "agora_rtc_log";
        File srcFile = new File(logDir+"log/");
        return zipFolder(zipName,logDir,srcFile);
    }

    public static String zipFolder(String zipName,String logDir,File srcFile) {
        // The name ends in the current millisecond, e.g. logDir + nim_log + millis + .zip, beside
        // the source folder; if that exact file already exists, null is returned instead of
        // overwriting it.
        File zipFile = new File(logDir+zipName+ System.currentTimeMillis()+".zip");
         File file = new File((logDir ));
         if (!file.exists())
            file.mkdirs();

        if(zipFile.exists() == true){
            return null;
        }

        // Zipping errors are printed, not rethrown, so the path is returned even when the archive
        // was not fully written; closing the stream writes the zip's central directory.
        try(ZipOutputStream zipOutputStream = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFile),new CRC32()));){
            LogArchiver.addToZip(zipOutputStream,zipName,srcFile);
            zipOutputStream.flush();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return zipFile.getAbsolutePath();
    }

    public static String zipLogcatLog(Context context) {
        // A null files directory yields null instead of a path.
        if(context.getFilesDir() == null){
            return null;
        }

        String logDir = context.getFilesDir().getAbsolutePath() + "/log/logcat/";
        String zipName = "logcat_log";
        File srcFile = new File(logDir+"local/");
        return zipFolder(zipName,logDir,srcFile);
    }

    public static String zipNimLog(Context context) {
        String logDir = context.getFilesDir().getAbsolutePath() + "/nim/";
        String zipName = "nim_log";
        File srcFile = new File(logDir+"log/");
        return zipFolder(zipName,logDir,srcFile);
    }


    public static String zipTencentRtcLog(Context context) {
        String logDir = context.getFilesDir().getAbsolutePath() + "/tencent/";
        String zipName = "tencent_rtc_log";
        File srcFile = new File(logDir+"log/");
        return zipFolder(zipName,logDir,srcFile);
    }

    public static String zipTencentImLog(Context context) {
        // External app storage can be unavailable; null is returned in that case.
        if(context.getExternalFilesDir(null) == null){
            return null;
        }
        String logDir = context.getExternalFilesDir(null).getAbsolutePath() + "/log/tencent/";
        String zipName= "tencent_im_log";
        File srcFile = new File(logDir+"imsdk/");
        return zipFolder(zipName,logDir,srcFile);
    }

    /**
     * 删除文件或文件夹
     *
     * @param path
     * @return 布尔值
     */
    public static boolean deletePath(String path) {
        boolean flag = true;
        File fileOrDirectory = new File(path);
        // A missing path returns false; files and directories each go to their own deleter.
        if (!fileOrDirectory.exists()) {
            return false;
        }
        if (fileOrDirectory.isFile()) {
            flag = LogArchiver.deleteFile(path);
        } else {
            flag = LogArchiver.deleteDirectory(path);
        }
        return flag;
    }

    /**
     * 删除目录
     *
     * @param dir
     *            目录路径
     * @return 布尔值
     */
    private static boolean deleteDirectory(String dir) {
        boolean flag;
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {
                flag = LogArchiver.deleteFile(file.getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else if (file.isDirectory()) {
                flag = LogArchiver.deleteDirectory(file.getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Entry names mirror the tree under zipName: a source holding a.txt and sub/b.txt yields
     * nim_log/, nim_log/a.txt, nim_log/sub/ and nim_log/sub/b.txt.
     */
    private static void addToZip(ZipOutputStream zipOutputStream, String zipName, File file) throws IOException {
        boolean fileisDic = file.isDirectory();
        if (fileisDic) {
            LogUtils2.log("需要压缩的地址是目录");
            // 取得目录下所有文件
            File[] files = file.listFiles();
            String zipDirectoryName = zipName + "/";
            zipOutputStream.putNextEntry(new ZipEntry(zipDirectoryName));
            LogUtils2.log("目录名: " + zipDirectoryName);
            if(files!= null && files.length > 0) {
                for (File subFile : files) {
                    String childZipName = zipDirectoryName + subFile.getName();
                    addToZip(zipOutputStream, childZipName, subFile);
                    LogUtils2.log("目录: " + zipDirectoryName + subFile.getName());
                }
            }
        } else {
            // Anything that is not a directory lands here, including a missing source; opening it
            // then fails, the exception is printed and the archive keeps an empty entry named
            // zipName.
            LogUtils2.log("需要压缩的地址是文件");
            ZipEntry zipEntry = new ZipEntry(zipName);
            // 把文件放入压缩包中的这个路径
            zipOutputStream.putNextEntry(zipEntry);
            LogUtils2.log("文件名: " + zipName);
            LogUtils2.log("文件路径: " + file);
            //定义读取流
            FileInputStream input = null;
            try {
                input = new FileInputStream(file);
                // Bytes are copied in 1024-byte chunks into the entry opened above; the input is
                // closed in finally even when reading fails.
                byte[] buf = new byte[1024];
                int len;
                while ((len = input.read(buf)) != -1) {
                    // 把缓冲区的字节写入到zip文件
                    zipOutputStream.write(buf, 0, len);
                }
                zipOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (input!=null){
                    input.close();
                }
            }
        }
    }

}
