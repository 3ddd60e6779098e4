/*
 * Records an uncaught exception to a timestamped text file on external storage and then passes the
 * exception on. A single instance is created when the class loads and is reached through
 * getInstance. init must run before any crash: it installs the handler and captures the previous
 * default handler and the application context that writeDeviceInfo reads. On a crash,
 * uncaughtException calls saveCrashLog, which builds the report in memory (time, device details,
 * stack trace) and writes it out, then forwards to the previous handler or kills the process.
 */
package com.caltetec.library_base.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class CrashHandler implements UncaughtExceptionHandler {
    /**
     * Built once, when the class loads, from the external storage root; saveCrashLog creates the
     * directory when it is first needed.
     */
    private static final String crashDir = Environment
            .getExternalStorageDirectory().getPath() + "/ZKT/crash";// 崩溃日志目录
    private static CrashHandler instance = new CrashHandler();
    private String crashInfo;// 奔溃信息
    /**
     * The handler that was installed before init ran; if it is null, uncaughtException kills the
     * process itself.
     */
    private UncaughtExceptionHandler defaultHandler;
    /**
     * Holds the application context rather than the caller's, and stays null until init runs.
     */
    private Context context;

    private CrashHandler() {
    }

    private void sendCrashReport() {
    }

    /**
     * Output looks like "App Version: <versionName>_<versionCode>", followed by OS release_SDK
     * level, vendor, model and CPU ABI lines; throws NameNotFoundException if the package lookup
     * fails.
     */
    private void writeDeviceInfo(PrintWriter print)
            throws NameNotFoundException {
        // 获取包信息
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        print.print("App Version: ");
        print.print(pi.versionName);
        print.print('_');
        print.println(pi.versionCode);
        // 获取系统信息
        print.print("OS Version: ");
        print.print(Build.VERSION.RELEASE);
        print.print("_");
        print.println(Build.VERSION.SDK_INT);
        print.print("Vendor: ");
        print.println(Build.MANUFACTURER);
        print.print("Model: ");
        print.println(Build.MODEL);
        print.print("CPU ABI: ");
        print.println(Build.CPU_ABI);
    }

    /**
     * 保存日志
     *
     * @throws IOException
     */
    private void saveCrashLog(Throwable e) throws IOException {
        // Returning here instead of throwing lets uncaughtException still reach the forwarding
        // step when storage is absent.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
            return;
        }
        File dir = new File(crashDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long current = System.currentTimeMillis();
        // Names have one-second resolution, so two crashes in the same second share a file, and
        // the later write replaces the earlier report.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")
                .format(new Date(current));
        File file = new File(dir, "crash_" + time.trim() + ".txt");
        if (!file.exists()) {
            file.createNewFile();
        }
        // Failures while building or writing the report, including NameNotFoundException, are
        // logged and swallowed here; only the IOException from createNewFile reaches the caller.
        try {
            StringWriter report = new StringWriter();
            PrintWriter print = new PrintWriter(report);
            print.println(time);
            writeDeviceInfo(print);
            print.println();
            e.printStackTrace(print);// 打印堆栈信息
            crashInfo = report.toString();
            print.close();// 关闭输出流
            BufferedWriter out = new BufferedWriter(new FileWriter(file));
            out.write(crashInfo);
            out.close();
        } catch (Exception e1) {
            Log.e("CrashHandler", "dump crash info failed："+e1.toString());
        }
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The old handler must be read before this one is installed, or defaultHandler would be
        // this instance and forwarding would recurse; a second init call has the same effect.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // IOException from creating the log file is caught so the forwarding below still runs.
        try {
            saveCrashLog(e);
            sendCrashReport();
        } catch (IOException i) {
            i.printStackTrace();
        }
        e.printStackTrace();
        if(null != defaultHandler){
            defaultHandler.uncaughtException(thread, e);
        }else{
            Process.killProcess(Process.myPid());
        }

    }

}
