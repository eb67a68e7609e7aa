/*
 * Static helpers shared across the app. They cover time strings and second-based timestamps turned
 * into absolute or relative Chinese labels, collections joined into delimited text, blank and
 * digit checks, array, list and set conversions, file copying and MD5 hex digests. They also
 * include JSON array helpers and a response check that logs in again when a session times out.
 * Date parsing goes through thread-local SimpleDateFormat holders, while most formatting methods
 * create a new formatter on each call. The public static screen and colour fields are shared state
 * that other code assigns and reads.
 */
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
import android.util.Log;
import android.util.SparseArray;

import com.telroto.driverhelper.ApiConfig;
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
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Matches "yyyy-MM-dd HH:mm:ss" anywhere in a string, with one or more whitespace characters
     * between date and time; parseCalendar reads its six groups.
     */
    private static final Pattern DATE_TIME_PATTERN = Pattern.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");
    /**
     * One formatter per thread, since SimpleDateFormat keeps mutable state while formatting and
     * parsing.
     */
    private static final ThreadLocal<SimpleDateFormat> DAY_FORMAT = new DateFormatHolder();
    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new DateTimeFormatHolder();

    //分钟:秒
    public static String formatDuration(Long duration) {
        // Seconds become milliseconds and are formatted as a point in time with "mm:ss". In a time
        // zone with a whole-hour offset, 125 gives "02:05", and hours wrap, so 3725 also gives
        // "02:05".
        long time = duration * 1000;
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        return format.format(time);
    }

    /**
     * Appends each value's toString plus spacer and, after every step, cuts the trailing spacer
     * from a snapshot, so the result is the values joined by spacer. E.g. values a, b with ","
     * give "a,b"; an empty array gives "".
     */
    public static String joinSparseValues(SparseArray<?> sparseArray, String spacer) {
        String result = "";
        StringBuilder sb = new StringBuilder();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sb.append(sparseArray.valueAt(i).toString());
            sb.append(spacer);
            result = sb.toString();
            if (result.endsWith(spacer)) {
                result = result.substring(0, result.length() - spacer.length());
            }
        }
        return result;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label. Under a minute gives 刚刚 and
     * under an hour N分钟前. Earlier today gives N小时前, then 昨天 and 前天 by calendar day. After that
     * come whole days under 30 days, 30-day months under 360 days, and otherwise the calendar-year
     * difference. Null gives "" and an unmatched string is returned as is; a future time gives a
     * negative difference and so 刚刚.
     */
    public static String formatTimeAgo(String timeStr) {
        if (timeStr == null) return "";
        Calendar calendar = parseCalendar(timeStr);
        if (calendar == null) return timeStr;
        Calendar before = Calendar.getInstance();
        long nowTime = before.getTimeInMillis();
        long beforeTime = calendar.getTimeInMillis();
        long time = nowTime - beforeTime;
        int y = before.get(Calendar.YEAR);
        int m = before.get(Calendar.MONTH);
        int d = before.get(Calendar.DATE);
        // Integer division drops remainders: a time 90 minutes back at 10:00 gives 1小时前, but if it
        // fell before midnight the day checks below give 昨天 instead.
        if (time < 1000 * 60) {
            return "刚刚";
        } else if (time >= 1000 * 60 && time < 1000 * 60 * 60) {
            return String.format("%s分钟前", time / 60 / 1000);
        } else {
            before.set(y, m, d, 0, 0, 0);
            long todayFirstTime = before.getTimeInMillis();
            if (beforeTime >= todayFirstTime) {
                return String.format("%s小时前", time / 1000 / 60 / 60);
            } else {
                // Calendar is lenient by default, so d - 1 on the 1st rolls back into the previous
                // month instead of failing.
                before.set(y, m, d - 1, 0, 0, 0);
                long yesterdayFirstTime = before.getTimeInMillis();
                if (beforeTime >= yesterdayFirstTime) {
                    return "昨天";
                } else {
                    before.set(y, m, d - 2, 0, 0, 0);
                    long beforeYesterdayFirstTime = before.getTimeInMillis();
                    if (beforeTime >= beforeYesterdayFirstTime) {
                        return "前天";
                    } else if (time < 1000 * 60 * 60 * 24 * 30L) {
                        return String.format("%s天前", time / 1000 / 60 / 60 / 24);
                    } else if (time < 1000 * 60 * 60 * 24 * 30L * 12) {
                        return String.format("%s月前", time / 1000 / 60 / 60 / 24 / 30);
                    } else {
                        // before now holds midnight two days back, and its year is compared with
                        // the parsed one, so this counts calendar years, not elapsed time.
                        return String.format("%s年前", before.get(Calendar.YEAR) - calendar.get(Calendar.YEAR));
                    }
                }
            }
        }
    }

    /**
     * Converts a seconds string to "yyyy-MM-dd HH:mm" and lets formatRelativeDay label it. A blank
     * string counts as 0, the epoch; any exception, such as non-numeric text, is printed and null
     * is returned.
     */
    public static String formatRelativeDateTime(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String yyyymmdd_careful = null;
        try {
            long time1 = toMillis(timestamp);
            Timestamp ts = new Timestamp(time1);
            String x_date = format.format(ts);
            yyyymmdd_careful = formatRelativeDay(x_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yyyymmdd_careful;
    }

    /**
     * Same conversion without a catch, so non-numeric text throws NumberFormatException from
     * Long.parseLong.
     */
    public static String formatDateTimeMinute(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long time = toMillis(timestamp);
        Timestamp ts = new Timestamp(time);
        return format.format(ts);
    }

    /**
     * Cuts fixed positions out of "yyyy-MM-dd HH:mm" and lets formatShortDate build the date
     * prefix, to which HH:mm is appended directly. Any exception is printed and null is returned.
     */
    public static String formatShortDateTime(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        //时 分
        String yyyymmdd_careful = null;
        try {
            long time1 = toMillis(timestamp);
            Timestamp ts = new Timestamp(time1);
            String x_date = format.format(ts);
            String hhmm = x_date.substring(11, 16);
            //天
            String date_num = x_date.substring(8, 10);
            //月
            String month_num = x_date.substring(5, 7);
            //年
            String year_num = x_date.substring(2, 4);
            //显示在列表中的时间
            yyyymmdd_careful = formatShortDate(year_num, month_num, date_num) + hhmm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yyyymmdd_careful;
    }

    /**
     * Formats a seconds string as "yyyy-MM-dd" in the default time zone; blank gives the epoch
     * date.
     */
    public static String formatDay(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long time = toMillis(timestamp);
        Timestamp ts = new Timestamp(time);
        return format.format(ts);
    }

    public static String getWeekdayName(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        long time = toMillis(timestamp);
        Date date = new Date(time);
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain maps to 周日 through
        // 周六.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            return "周日";
        } else if (i == 2) {
            return "周一";
        } else if (i == 3) {
            return "周二";
        } else if (i == 4) {
            return "周三";
        } else if (i == 5) {
            return "周四";
        } else if (i == 6) {
            return "周五";
        } else if (i == 7) {
            return "周六";
        }
        return null;
    }

    //是否是空字符串
    public static boolean isBlank(String strIn) {
        // Null and "" are blank. Otherwise only space, tab, CR and LF count as blank; any other
        // character, even other whitespace such as a form feed, makes the string non-blank.
        if (strIn == null || "".equals(strIn)) {
            return true;
        }
        for (int i = 0; i < strIn.length(); i++) {
            char c = strIn.charAt(i);
            if (c != 0x20 && c != 0x09) // 0x20: space, 0x09: tab
            {
                if (c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }

    //String转int
    public static int toInt(Object obj) {
        if (obj == null)
            return 0;
        return toIntOrDefault(obj.toString(), 0);
    }

    /**
     * Any parse failure is logged at debug level and defVal is returned.
     */
    public static int toIntOrDefault(String str, int defVal) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            Log.d("oschina", e.getMessage());
        }
        return defVal;
    }

    /**
     * Checks only a leading "1" and a length of 11; the other ten characters are not examined.
     */
    public static boolean isMobileNumber(String s) {
        if (s.startsWith("1") && s.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    //判断json字符串是否为空
    public static boolean isEmptyJsonArray(String str) {
        // True only for the exact text "[]" followed by a newline; plain "[]" gives false.
        if (!CommonUtils.isBlank(str) && str.equals("[]\n"))
            return true;
        return false;
    }

    //判断字符串是否全是数字
    public static boolean isDigits(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * find takes the first match anywhere in str. The Calendar starts as the current time and set
     * overwrites year through second but keeps the current millisecond. No match gives null.
     */
    public static Calendar parseCalendar(String str) {
        Matcher m = DATE_TIME_PATTERN.matcher(str);
        Calendar calendar = Calendar.getInstance();
        if (m.find()) {
            calendar.set(m.group(1) == null ? 0 : toInt(m.group(1)), //year
                    m.group(2) == null ? 0 : toInt(m.group(2)) - 1, //month(the first month is 0)
                    m.group(3) == null ? 0 : toInt(m.group(3)), //day
                    m.group(4) == null ? 0 : toInt(m.group(4)), //hour
                    m.group(5) == null ? 0 : toInt(m.group(5)), //minute
                    m.group(6) == null ? 0 : toInt(m.group(6)) //second
            );
            return calendar;
        }
        return null;
    }

    //过滤 / : * ? < > | " 以及换行、制表符
    public static String removeIllegalFileChars(String src) throws PatternSyntaxException {
        // Each listed character is removed, not replaced; e.g. "a:b?.txt" becomes "ab.txt".
        String regEx = "[/\\:*?<>|\"\n\t]"; // 要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(src);
        return m.replaceAll("");
    }

    /**
     * Same trailing-spacer trimming as joinSparseValues, applied to keys in the map's iteration
     * order, which a HashMap does not fix.
     */
    public static String joinMapKeys(HashMap<?, ?> map, String spacer) {
        String result = "";
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(String.valueOf(entry.getKey()));
            sb.append(spacer);
            result = sb.toString();
            if (result.endsWith(spacer)) {
                result = result.substring(0, result.length() - spacer.length());
            }
        }
        return result;
    }

    /**
     * Keys come out in the SparseArray's ascending key order; e.g. keys 3 and 7 with ";" give
     * "3;7".
     */
    public static String joinSparseKeys(SparseArray<?> sparseArray, String spacer) {
        String result = "";
        StringBuilder sb = new StringBuilder();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sb.append(String.valueOf(sparseArray.keyAt(i)));
            sb.append(spacer);
            result = sb.toString();
            if (result.endsWith(spacer)) {
                result = result.substring(0, result.length() - spacer.length());
            }
        }
        return result;
    }

    /**
     * Both strings are parsed with the thread-local date-time format and compared by their
     * "yyyy-MM-dd" form, so any two times on the same calendar day match. Null, empty or
     * unparsable input gives false.
     */
    public static boolean isSameDay(final String sone,
                                    final String stwo) {
        if (!TextUtils.isEmpty(sone) && !TextUtils.isEmpty(stwo)) {
            Date one = parseDate(sone);
            Date two = parseDate(stwo);
            if (one != null && two != null) {
                if (DAY_FORMAT.get().format(one)
                        .equals(DAY_FORMAT.get().format(two))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when input does not fit DATE_TIME_FORMAT, since parseWithFormat swallows the
     * exception.
     */
    public static Date parseDate(final String input) {
        return parseWithFormat(input, DATE_TIME_FORMAT.get());
    }

    /**
     * path is appended as given, with no slash handling.
     */
    public static String buildApiUrl(final String path) {
        return "http://api.service.example/" + path;
    }

    /**
     * Skips null entries and entries that are the same object as the literal "" (the check
     * compares references). Nested lists are joined recursively with the same spacer, so [a, [b,
     * c], null] with "," gives "a,b,c". Null or an empty list gives "".
     */
    public static String joinList(List<?> list, String spacer) {
        String result = "";
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i) != "") {
                    if (list.get(i) instanceof List<?>) {
                        sb.append(joinList((List<?>) list.get(i), spacer));
                        sb.append(spacer);
                    } else {
                        sb.append(list.get(i));
                        sb.append(spacer);
                    }
                }
            }
            result = sb.toString();
            if (result.endsWith(spacer)) {
                result = result.substring(0, result.length() - spacer.length());
            }
        }
        return result;
    }

    /**
     * Any exception thrown while parsing yields null.
     */
    public static Date parseWithFormat(final String input, SimpleDateFormat sdf) {
        try {
            return sdf.parse(input);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Seconds text to milliseconds; blank gives 0 and non-numeric text throws
     * NumberFormatException.
     */
    private static long toMillis(String seconds) {
        if (CommonUtils.isBlank(seconds))
            return 0;
        return Long.parseLong(seconds) * 1000;
    }

    /**
     * Compares the two-digit year and month of x_date with now. In the same month, the day
     * difference picks 今天, 昨天 or 前天 followed by HH:mm. Anything else, including a future day or
     * another month, returns the "MM-dd HH:mm" tail. E.g. on the 15th, "…-13 09:30" gives "前天
     * 09:30", while the 31st seen on the 1st of the next month gives "…-31 …" because the month
     * differs.
     */
    private static String formatRelativeDay(String x_date) {
        String hhmm = x_date.substring(11, 16);
        //天
        String date_num = x_date.substring(8, 10);
        //月
        String month_num = x_date.substring(5, 7);
        //年
        String year_num = x_date.substring(2, 4);
        //获取当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String now_time = format.format(new Date());
        //获取当前的年、月、日
        String now_year_num = now_time.substring(2, 4);
        String now_month_num = now_time.substring(5, 7);
        String now_date_num = now_time.substring(8, 10);
        //日期time
        int resultTime;
        if (year_num.equals(now_year_num) && month_num.equals(now_month_num)) {
            resultTime = Integer.parseInt(now_date_num) - Integer.parseInt(date_num);
        } else {
            // 3 has no case of its own, so a different year or month always reaches the default
            // branch.
            resultTime = 3;
        }
        String yyyymmdd_careful;
        switch (resultTime) {
            case 0:
                yyyymmdd_careful = "今天" + " " + hhmm;
                break;
            case 1:
                yyyymmdd_careful = "昨天" + " " + hhmm;
                break;
            case 2:
                yyyymmdd_careful = "前天" + " " + hhmm;
                break;
            default:
                yyyymmdd_careful = x_date.substring(5, x_date.length());
                break;
        }
        return yyyymmdd_careful;
    }

    /**
     * Formats a seconds string with a caller-given pattern in the default locale. Blank gives "";
     * an invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String formatTimestamp(String timestamp, String format) {
        if (CommonUtils.isBlank(timestamp))
            return "";
        Long t = Long.parseLong(timestamp) * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(new Date(t));
    }

    /**
     * Returns 今天 with no trailing space, "昨天 " with one, or otherwise year, month and day parsed
     * to int and joined by "-", which drops leading zeros. E.g. "24", "03", "05" from another
     * month give "24-3-5 ".
     */
    private static String formatShortDate(String year_num, String month_num, String date_num) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String now_time = format.format(new Date());
        //获取当前的年、月、日
        String now_year_num = now_time.substring(2, 4);
        String now_month_num = now_time.substring(5, 7);
        String now_date_num = now_time.substring(8, 10);
        String yyyymmdd_careful;
        // Another month or year is shown as a date.
        if (year_num.equals(now_year_num) && month_num.equals(now_month_num)) {
            int resultTime = Integer.parseInt(now_date_num) - Integer.parseInt(date_num);
            switch (resultTime) {
                case 0:
                    yyyymmdd_careful = "今天";
                    break;
                case 1:
                    yyyymmdd_careful = "昨天" + " ";
                    break;
                default:
                    yyyymmdd_careful = Integer.parseInt(year_num) + "-" + Integer.parseInt(month_num) + "-" + Integer.parseInt(date_num) + " ";
                    break;
            }
        } else {
            yyyymmdd_careful = Integer.parseInt(year_num) + "-" + Integer.parseInt(month_num) + "-" + Integer.parseInt(date_num) + " ";
        }
        return yyyymmdd_careful;
    }

    /**
     * Places url into ApiConfig.URL_FORMAT with String.format.
     */
    public static String formatWithTemplate(String url) {
        return String.format(ApiConfig.URL_FORMAT, url);
    }

    /**
     * Screen metrics kept as static fields; they read 0 until assigned.
     */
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

    /**
     * True when the top activity of the first running task has a class name starting with this
     * app's package name. On newer Android versions, getRunningTasks may report only the caller's
     * own tasks.
     */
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


    /**
     * Hashes the string's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits, padding a single digit with 0; e.g. byte 0x0a becomes "0a". Null or
     * empty input gives "".
     */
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


    /**
     * A null or empty list gives null rather than an empty array; otherwise paths keep list order.
     */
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

    /**
     * A null or empty array gives null rather than an empty set; duplicates collapse.
     */
    public static <T> HashSet<T> toHashSet(T[] a) {
        if (a == null || a.length == 0) {
            return null;
        }
        HashSet<T> set = new HashSet<T>();
        Collections.addAll(set, a);
        return set;
    }


    /**
     * The exact timeout JSON text starts an asynchronous login with the stored mobile, password
     * and company id, but only when a password is saved, and returns false either way. Other text
     * is parsed as BaseEntity: code 1 returns true, and any other code shows its message as a
     * toast and returns false.
     */
    public static boolean parseResponse(String ret) {
        if (ret.equals("{\"sessionState\":\"timeout\"}")) {
            String passwd = AppContext.getPreference("password");
            if (!CommonUtils.isBlank(passwd)) {
                String mobile = AppContext.getPreference("mobile");
                DriverApi.login(mobile, passwd, String.valueOf(AppContext.getPrefInt("company_id"))).enqueue(new UserDataCallback());
            }
            return false;
        }
        BaseEntity baseResponse = AppContext.getJsonParser().fromJson(ret, BaseEntity.class);
        if (baseResponse.getCode() == 1) {
            return true;
        } else {
            AppContext.showToast(baseResponse.getMessage());
            return false;
        }
    }

    /**
     * Stores text as a plain-text clip labelled "simple text" and shows a toast.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
        AppContext.showToast("已复制");
    }



    public static int getColor(Context context, int id) {
        return android.support.v4.content.ContextCompat.getColor(context, id);
    }

    /**
     * Closes each non-null argument in order; an IOException is printed and the remaining ones are
     * still closed.
     */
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

    /**
     * Creates dst's parent directories when absent, then copies in 4 KB chunks and overwrites any
     * existing dst. An IOException gives false; both streams are closed in the finally block on
     * every path.
     */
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

    /**
     * A null or empty array gives null rather than an empty list.
     */
    public static <T> ArrayList<T> toArrayList(T[] a) {
        if (a == null || a.length == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>();
        Collections.addAll(list, a);
        return list;
    }

    /**
     * Builds an array of exactly size elements of class c by reflection so toArray fills it in
     * place. A null or empty list gives null, as does any exception, such as an element not of
     * type c.
     */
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

    /**
     * Same as listToArray for a set, with elements in the set's iteration order.
     */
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

    /**
     * separator goes between elements only; e.g. {"a", "b"} with "-" gives "a-b", and an empty
     * array gives "".
     */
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


    /**
     * Writes key'value pairs joined by "^" in iteration order, with a null value written as empty,
     * e.g. "k'v^x'" for k=v, x=null.
     */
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


    /**
     * Copies every element except the one at index into a new array. A negative index, or one
     * above the length, gives an empty array; index equal to the length copies all. Elements are
     * read with getJSONObject, so a non-object element throws, and the copy made so far is
     * returned.
     */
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


    /**
     * Shows a message dialog whose click handling is a SettingsClickListener bound to activity.
     */
    public static void showPermissionDenied(Activity activity) {
        CommonDialog.createMessage(activity, "没有权限, 你需要去设置中开启路通助手应用权限.", new SettingsClickListener(activity)).show();
    }

    /**
     * Returns the "data" array of the response. A missing or non-array "data" gives null from
     * optJSONArray, while text that is not a JSON object gives an empty array.
     */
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
