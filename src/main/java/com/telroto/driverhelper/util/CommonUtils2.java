package com.telroto.driverhelper.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.bean.BaseEntity;
import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.view.CommonDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {

    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    public static int navigationBarHeight;

    /**
     * Text colours set by MainActivity.
     */
    public static int colorGreen;
    public static int colorRed;
    public static int colorInfoText;
    public static int colorText;

    public static boolean isAppInForeground(Context context) {
        String curPackage = context.getPackageName();
        String topActivityClassName = getTopActivityClassName(context);
        if (curPackage != null && topActivityClassName != null && topActivityClassName.startsWith(curPackage)) {
            System.out.println("---> isRunningForeGround");
            return true;
        } else {
            return false;
        }
    }

    private static String getTopActivityClassName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName f = runningTaskInfos.get(0).topActivity;
            topActivityClassName = f.getClassName();
        }
        return topActivityClassName;
    }


    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String[] getImagePaths(List<Image> images) {
        if (images == null) return null;
        int size = images.size();
        if (size == 0) return null;
        String[] ret = new String[size];
        int i = 0;
        for (Image image : images) {
            ret[i++] = image.getPath();
        }
        return ret;
    }

    public static <T> HashSet<T> toHashSet(T[] a) {
        if (a == null || a.length == 0) {
            return null;
        }
        HashSet<T> set = new HashSet<T>();
        Collections.addAll(set, a);
        return set;
    }


    public static boolean parseResponse(String ret) {
        if (ret.equals("{\"sessionState\":\"timeout\"}")) {
            String passwd = AppContext.getPrefString("password");
            if (!CommonUtils.isBlank(passwd)) {
                String mobile = AppContext.getPrefString("mobile");
                DriverApi.login(mobile, passwd, String.valueOf(AppContext.getPrefInt("company_id"))).enqueue(new UserDataCallback());
            }
            return false;
        }
        BaseEntity baseResponse = AppContext.getJsonParser().fromJson(ret, BaseEntity.class);
        if (baseResponse.getCode() == 1) {
            return true;
        } else {
            AppContext.showMessage(baseResponse.getMessage());
            return false;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
        AppContext.showToast("已复制");
    }



    public static int getColor(Context context, int id) {
        return android.support.v4.content.ContextCompat.getColor(context, id);
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean copyFile(File src, File dst) {
        // create parent dir if missing
        File parent = dst.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            return false;
        }
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(src));
            outputStream = new BufferedOutputStream(new FileOutputStream(dst));
            byte[] temp = new byte[1024 * 4];
            int bytes;
            while ((bytes = inputStream.read(temp)) != -1) {
                outputStream.write(temp, 0, bytes);

            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(inputStream, outputStream);
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static <T> ArrayList<T> toArrayList(T[] a) {
        if (a == null || a.length == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>();
        Collections.addAll(list, a);
        return list;
    }

    public static <T> T[] listToArray(List<T> l, Class<T> c) {
        if (l == null || l.size() == 0) {
            return null;
        }
        int size = l.size();
        try {
            T[] a = (T[]) Array.newInstance(c, size);
            return l.toArray(a);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T[] setToArray(Set<T> s, Class<T> c) {
        if (s == null || s.size() == 0) {
            return null;
        }
        int size = s.size();
        try {
            T[] a = (T[]) Array.newInstance(c, size);
            return s.toArray(a);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String joinStrings(String separator, String[] a) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < a.length; i++) {
            if (i == a.length - 1) {
                sb.append(a[i]);
            } else {
                sb.append(a[i]);
                sb.append(separator);
            }
        }
        return new String(sb);
    }


    public static String mapToString(Map map) {
        StringBuilder sb = new StringBuilder();
        for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry element = (Map.Entry) iter.next();
            sb.append(element.getKey().toString() + "'");
            sb.append(element.getValue() == null ? "" : element.getValue().toString());
            sb.append(iter.hasNext() ? "^" : "");
        }
        return sb.toString();
    }


    public static JSONArray removeJsonItem(JSONArray ja, int index) {
        JSONArray jsonArray = new JSONArray();
        if (index < 0) return jsonArray;
        try {
            if (index > ja.length()) {
                return jsonArray;
            }
            int i = 0;
            for (; i < index; i++) {
                jsonArray.put(ja.getJSONObject(i));
            }
            i++;
            for (; i < ja.length(); i++) {
                jsonArray.put(ja.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public static void openActivity(Activity activity, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);
    }


    public static void showPermissionDenied(Activity activity) {
        CommonDialog.createMessage(activity, "没有权限, 你需要去设置中开启路通助手应用权限.", new SettingsClickListener(activity)).show();
    }

    public static JSONArray parseDataArray(String response){
        JSONArray jsonArray = null;
        try {
            JSONObject r = new JSONObject(response);
            jsonArray = r.optJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

}
