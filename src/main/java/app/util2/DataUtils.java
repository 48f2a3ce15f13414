/*
 * Static helpers for loading asset and file contents, MD5 and hex or Base64 encoding, fastjson
 * conversion, JPEG compression, upload file naming and window brightness. Most helpers catch
 * exceptions and return "", null or nothing instead of throwing, so callers must check for those
 * fallback values.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;

public class DataUtils {
    /**
     * 读取Assets中的文本文件
     *
     * @param fileName 相对路径
     */
    public static String readAssetText(Context context, String fileName) {
        // Stays "" if the asset cannot be opened or read, because the exception is swallowed.
        String Result = "";
        InputStream in = null;
        try {
            ByteArrayOutputStream outPutBuilder = new ByteArrayOutputStream();
            in = context.getResources().getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int read = 0;

            while (-1 != (read = in.read(buffer))) {
                outPutBuilder.write(buffer, 0, read);
            }
            // decode once so multi-byte characters split across reads stay intact
            Result = new String(outPutBuilder.toByteArray());
        } catch (Exception e) {
        } finally {
            closeInputStream(in);
        }
        return Result;
    }

    public static String base64Encode(String origin) {
        try {
            // The bytes come from the platform default charset. NO_WRAP leaves out line breaks,
            // and a null input is caught and yields "".
            return Base64.encodeToString(origin.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 将bitmap转换为jpg格式的byte数组
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        byte[] bmByte = null;
        // A null bitmap yields null rather than an empty array.
        if (null != bitmap) {
            try {
                stream = new ByteArrayOutputStream();
                // Quality 80 is on JPEG's 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                stream.flush();
                bmByte = stream.toByteArray();
            } catch (IOException ex) {
                ex.printStackTrace();
                bmByte = null;
            } finally {
                closeOutputStream(stream);
            }
        } else {
            bmByte = null;
            closeOutputStream(stream);
        }
        return bmByte;
    }

    public static String bytesToHex(byte[] bytes) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF turns a signed byte into 0–255, so -1 becomes "ff", and a single
            // digit is padded, so 0x0A becomes "0a", giving two characters per byte.
            stmp = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString().trim();
    }

    public static String buildFileName(String travelId, String recordId, String suffix) {
        String picId = UUID.randomUUID().toString();
        // The last four characters of a random UUID are hex digits, giving names like
        // "t1_r9_3f2a.jpg" with 65536 possible suffixes per travel and record pair.
        picId = picId.substring(picId.length() - 4);
        return travelId + "_" + recordId + "_" + picId + "." + suffix;
    }


    public static String md5(byte[] bts) {
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            md.update(bts);
            byte[] digest = md.digest();
            // The 16-byte MD5 digest becomes a 32-character lowercase hex string.
            return bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 按照文件的name读取文件的内容，并返回其md5值
     *
     * @param filePath 文件路径
     * @return MD5 或者 ""
     */
    public static String fileMd5(String filePath) {
        FileInputStream in = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // A missing file yields "", the same value as a read or hashing failure.
                return "";
            }

            int dataLen = (int) file.length();
            byte[] data = new byte[dataLen];
            in = new FileInputStream(file);

            // Only one read call is made, and if it returns fewer bytes than the file length the
            // method returns "" rather than hashing partial data.
            int readLen = in.read(data, 0, dataLen);
            if (readLen != dataLen) {
                return "";
            }
            return md5(data);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeInputStream(in);
        }
        return "";
    }

    public static <T> T parseJson(String response, Class<T> cls) {
        try {
            // A parse failure is logged and yields null, so callers must null-check the result.
            return JSON.parseObject(response, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将对象化为json字符串
     *
     * @param object 对应的对象实例
     */
    public static String toJson(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    public static byte[] readFileBytes(String path) {
        ByteArrayOutputStream out = null;
        FileInputStream in = null;
        try {
            out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int read = 0;
            in = new FileInputStream(path);
            // The file is copied in 1024-byte chunks, and any failure leaves the method returning
            // null below.
            while (-1 != (read = in.read(buf, 0, buf.length))) {
                out.write(buf, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
        } finally {
            closeInputStream(in);
            closeOutputStream(out);
        }

        return null;
    }

    public static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                // Close errors are ignored so that finally blocks cannot throw.
                in.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 修改活动当前亮度值屏幕值
     * @param brightness [0.0f, 1.0f]
     */
    public static void setScreenBrightness(Activity activity, float brightness) {
        Window mWindow = activity.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            // The value is passed through without clamping, so callers must keep it within the
            // documented range.
            mParams.screenBrightness = brightness;
            mWindow.setAttributes(mParams);
        }
    }




}
