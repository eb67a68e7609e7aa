// Part of the stand-in for the app's backend server: the in-memory records, loaded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {

    /** Every record has an id, unique across the whole state. */
    static class Rec { int id; }

    static class Company extends Rec { String name; }
    static class Partner extends Rec { String name; }
    static class Bank { String prefix; String code; String name; }

    static class Version {
        String androidVersion; String androidDesc; String androidUrl; int androidBuild; int enforce;
    }

    /** One driver record per company; the same mobile may hold several. password null = not registered. */
    static class Driver extends Rec {
        String mobile; String password; String name; String avatar;
        int companyId; int contractId; int carId; int role = 1; boolean hasDk;
    }

    static class ContractItem extends Rec { int type; String amount; }

    static class Contract extends Rec {
        int driverId; int companyId; int type; int totalPeriods; int periodDays = 30;
        String contractNo; String totalAmount; long startTime; long endTime;
        List<ContractItem> itemList = new ArrayList<ContractItem>();
    }

    /** status: -1 unpaid, 0 partly paid, 1 paid. */
    static class Receivable extends Rec {
        int driverId; int contractId; int type; int status;
        String noKey; double receivableAmount; double hasPayAmount; double needPayAmount; long needPayTime;
    }

    /** status: 0 not handled, 1 handled. */
    static class Violation extends Rec {
        int driverId; int contractId; int status; long time;
        String address; String reason; String amount; String score;
    }

    /** status: SafeguardStatus, 2 ready for pick-up, 3 finished. */
    static class Maintenance extends Rec {
        int driverId; int contractId; int carId; int type; int partnerId; int status;
        long sendTime; String repairReason; String amount;
    }

    /** A driver's licence (driverId set, type from DriverLicenseOtherType) or a car's (carId set, LicenseType). */
    static class Licence extends Rec {
        int driverId; int carId; int type; int checkStatus;
        String licenseNo; String frontImg; String backImg; long registerTime; long endTime;
    }

    static class Insurance extends Rec {
        int carId; int type; int partnerId; String insuranceNo; long startTime; long endTime;
    }

    static class Car extends Rec { String brand; String cx; String carImage; String carNo; String color; String vin; }

    static class AccidentItem extends Rec { int type; double receivableAmount; double confirmAmount; String remark; }

    /** dealStatus: 0 not dealt with, 1 dealt with. */
    static class Accident extends Rec {
        int driverId; int contractId; int type; int caseStatus; int dealStatus; int responsibilityType;
        long occurTime; String address; String progressRemark; double hasPayAmount;
        List<AccidentItem> itemList = new ArrayList<AccidentItem>();
    }

    static class Card {
        String bankcardNo; String bankCode; String bankName; String bankcardName; String bankcardType;
        String bankcardBindid; String bankcardIdcard; String bankcardPhone;
    }

    static class Wallet extends Rec { int userId; double balance; Card card; }

    /** payType: PayType; moneyType 1 = money in, 2 = money out. */
    static class AccountRecord extends Rec { int userId; int payType; int moneyType; double amount; long createTime; }

    static class Message extends Rec { int driverId; int type; String noticeTitle; String noticeContent; long createTime; }

    static class Consult extends Rec { int driverId; int type; String content; String replyContent; long createTime; }

    // Seeded data (field names are the keys of seed.json)
    JsonObject types;
    JsonObject dictionary;
    Version version;
    List<Bank> banks;
    List<Company> companies;
    List<Partner> partners;
    List<Driver> drivers;
    List<Contract> contracts;
    List<Receivable> receivables;
    List<Violation> violations;
    List<Maintenance> maintenances;
    List<Licence> licences;
    List<Insurance> insurances;
    List<Car> cars;
    List<Accident> accidents;
    List<Wallet> wallets;
    List<AccountRecord> accountRecords;
    List<Message> messages;
    List<Consult> consults;

    // Runtime state
    transient Map<String, Integer> tokens = new HashMap<String, Integer>();
    /** Pending codes and transactions by key ("login:<mobile>", "pay:<business_no>", ...); "sms" holds the code. */
    transient Map<String, Map<String, String>> pending = new HashMap<String, Map<String, String>>();
    transient Map<String, String> lastCodes = new HashMap<String, String>();
    transient Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    transient Set<String> seedImages = new HashSet<String>();
    transient int nextId;
    transient SecureRandom random = new SecureRandom();

    private static final Pattern RELATIVE_DAY = Pattern.compile("now(?:([+-]\\d+)d)?");

    static State load(String path) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path, e);
        }
        JsonElement tree = JsonParser.parseString(text);
        resolveTimes(tree, System.currentTimeMillis() / 1000);
        State s = new Gson().fromJson(tree, State.class);
        s.index();
        return s;
    }

    /** Seed times may be written "now", "now-15d" or "now+30d": replaced by epoch seconds. */
    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE_DAY.matcher(v.getAsString());
                    if (m.matches()) {
                        long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                        en.setValue(new JsonPrimitive(now + days * 86400L));
                    }
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                resolveTimes(a.get(i), now);
            }
        }
    }

    /** Notes the highest id in use and the image paths the seed names. */
    private void index() {
        List<Rec> all = new ArrayList<Rec>();
        for (List<? extends Rec> l : Arrays.asList(drivers, contracts, receivables, violations, maintenances,
                licences, insurances, cars, accidents, wallets, accountRecords, messages, consults)) {
            all.addAll(l);
        }
        for (Contract c : contracts) all.addAll(c.itemList);
        for (Accident a : accidents) all.addAll(a.itemList);
        for (Rec r : all) nextId = Math.max(nextId, r.id + 1);
        for (Driver d : drivers) image(d.avatar);
        for (Car c : cars) image(c.carImage);
        for (Licence l : licences) { image(l.frontImg); image(l.backImg); }
    }

    private void image(String path) {
        if (path != null && !path.isEmpty()) seedImages.add(path);
    }

    int newId() {
        return nextId++;
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    /** Makes an SMS code for a mobile, keeps it under key with the given data, and writes it to the log. */
    String issueCode(String key, String mobile, Map<String, String> data) {
        String code = randomDigits(6);
        Map<String, String> entry = data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
        entry.put("sms", code);
        entry.put("smsMobile", mobile);
        pending.put(key, entry);
        lastCodes.put(mobile, code);
        System.out.println("[backend] sms code for " + mobile + ": " + code);
        return code;
    }

    /** The data kept with key when code matches its SMS code, else null. The entry stays until dropped. */
    Map<String, String> matchCode(String key, String code) {
        Map<String, String> entry = pending.get(key);
        if (entry == null || code == null || !code.trim().equals(entry.get("sms"))) return null;
        return entry;
    }

    // Lookups

    List<Driver> driversByMobile(String mobile) {
        List<Driver> list = new ArrayList<Driver>();
        for (Driver d : drivers) if (d.mobile.equals(mobile)) list.add(d);
        return list;
    }

    boolean registered(String mobile) {
        for (Driver d : driversByMobile(mobile)) if (d.password != null) return true;
        return false;
    }

    /** The record with this id, or null. */
    static <T extends Rec> T find(List<T> list, Integer id) {
        if (id != null) for (T r : list) if (r.id == id) return r;
        return null;
    }

    Receivable receivableByNoKey(String noKey) {
        for (Receivable r : receivables) if (r.noKey.equals(noKey)) return r;
        return null;
    }

    /** The driver's wallet, opened empty on first use. */
    Wallet wallet(int userId) {
        for (Wallet w : wallets) if (w.userId == userId) return w;
        Wallet w = new Wallet();
        w.id = newId();
        w.userId = userId;
        wallets.add(w);
        return w;
    }

    Bank bankOf(String cardNo) {
        for (Bank b : banks) if (cardNo.startsWith(b.prefix)) return b;
        return null;
    }

    void record(int userId, int payType, int moneyType, double amount) {
        AccountRecord r = new AccountRecord();
        r.id = newId();
        r.userId = userId;
        r.payType = payType;
        r.moneyType = moneyType;
        r.amount = amount;
        r.createTime = System.currentTimeMillis() / 1000;
        accountRecords.add(0, r);
    }
}
