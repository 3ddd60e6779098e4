package com.caltetec.zkthotel.util;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.caltetec.zkthotel.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件下载（在调用线程中同步执行）
 */
public class DownloadFileUtils {

    /**
     * 下载文件到目录dir，文件名取自url
     *
     * @return 保存的文件路径，失败返回""
     */
    public static String downloadFile(String url, String dir) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, getFileName(url));
        InputStream in = null;
        OutputStream out = null;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = BaseApplication.defaultOkHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return "";
            }
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return "";
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 取路径或地址中最后一个"/"之后的文件名（去掉"?"之后的参数）
     */
    public static String getFileName(String path) {
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
