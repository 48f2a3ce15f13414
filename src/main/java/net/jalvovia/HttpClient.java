package net.jalvovia;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {

    /**
     * One shared cached pool, so each request runs off the caller's thread, on a new or reused
     * worker.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Returns at once; the outcome arrives later through CallbackHandler on the main looper of
     * context.
     */
    public static void postJson(final Context context, final String url, final String json, final HttpCallback callback) {


        executor.execute(new Runnable() {

            @Override
            public void run() {

                HttpURLConnection conn = null;
                try {
                    URL url1 = new URL(url);
                    conn = (HttpURLConnection) url1.openConnection();
                    //设置请求的头
                    conn.setRequestProperty("Content-Type", "application/json");
                    // 设置请求的方式
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);

                    // 设置请求的超时时间
                    conn.setConnectTimeout(5000);
                    // Connect and read each time out after 5000 ms, surfacing as an IOException
                    // caught below.
                    conn.setReadTimeout(5000);
                    //传递的数据
                    PrintWriter pw = new PrintWriter(conn.getOutputStream());
                    // PrintWriter encodes the body with the default charset, not an explicit one.
                    pw.write(json);
                    pw.flush();
                    pw.close();
                    //获取请求的状态码
                    if (conn.getResponseCode() == 200) {
                        //获取流对象
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String line;
                        StringBuilder builder = new StringBuilder();
                        // readLine strips line breaks, so a multi-line body is delivered joined
                        // into one string.
                        while ((line = br.readLine()) != null) {
                            builder.append(line);
                        }

                        br.close();
                        is.close();

                        // what 0 carries the body String and 1 an Exception; CallbackHandler
                        // dispatches on exactly these codes.
                        new CallbackHandler(context, callback).handler.sendMessage(createMsg(builder.toString(), 0));

                    } else {
                        // Any status other than 200, including other 2xx codes, is reported as a
                        // NetworkErrorException.
                        new CallbackHandler(context, callback).handler.sendMessage(createMsg(new NetworkErrorException("response err code:" + conn.getResponseCode()), 1));
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        new CallbackHandler(context, callback).handler.sendMessage(createMsg(e, 1));
                    }
                } finally {
                    // Runs on every path once openConnection has returned, releasing the
                    // connection.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Message.obtain takes a pooled instance rather than allocating each time.
     */
    private static Message createMsg(Object body, int status) {
        Message msg = Message.obtain();
        msg.obj = body;
        msg.what = status;
        return msg;
    }
}
