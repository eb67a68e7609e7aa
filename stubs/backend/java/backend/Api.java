// Part of the stand-in for the app's backend server: one handler per path the app calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import static backend.State.find;

import backend.State.*;

/** Computes every reply from the state. Callers hold the state's lock. */
final class Api {

    private static final long DAY = 86400L;
    /** Licences and insurances ending within this many days are listed as due. */
    private static final long DUE_DAYS = 30;

    private static final int PAY_RECHARGE = 1;
    private static final int PAY_WITHDRAW = 2;
    private static final int PAY_BALANCE = 3;

    private final State s;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    Api(State state) {
        this.s = state;
    }

    String call(String path, Map<String, String> p, List<BackendServer.Part> files) {
        Object reply;
        switch (path) {
            case "verify/getLoginCode": reply = sendCode(p, "login"); break;
            case "verify/getRegisterCode": reply = sendCode(p, "register"); break;
            case "verify/getResetCode": reply = sendCode(p, "reset"); break;
            case "driver/register": reply = register(p); break;
            case "driver/resetPassWord": reply = resetPassword(p); break;
            case "driver/updatePassWord": reply = updatePassword(p); break;
            case "driver/login": reply = login(p); break;
            case "driver/quicklogin": reply = quickLogin(p); break;
            case "driver/getCompany": reply = companies(p); break;
            case "driver/get": reply = getDriver(p); break;
            case "driver/update": reply = updateDriver(p); break;
            case "type/all": reply = ok(codeLists(s.types, "name")); break;
            case "dataDictionary/all": reply = ok(codeLists(s.dictionary, "codeName")); break;
            case "sysVersion": reply = ok(s.version); break;
            case "corner/getNoticeMark": reply = noticeMark(p); break;
            case "driverWz/list1": reply = ok(list(violations(p))); break;
            case "driverWz/getStatistics": reply = violationStatistics(p); break;
            case "contract/get": reply = contract(p); break;
            case "receivable/listPayInfo": reply = ok(list(receivables(p))); break;
            case "receivable/get": reply = receivable(p); break;
            case "receipts/gather": reply = payFromBalance(p); break;
            case "carSafeguard/listApp": reply = ok(list(maintenances(p, true))); break;
            case "carSafeguard/list": reply = ok(list(maintenances(p, false))); break;
            case "carSafeguard/getCar": reply = pickUpCar(p); break;
            case "driver/getOverDueList": reply = ok(list(dueItems(p))); break;
            case "driverLicense/update": reply = updateLicence(p); break;
            case "carAccident/listDriver": reply = ok(list(accidents(p))); break;
            case "carAccident/get": reply = accident(p); break;
            case "car/getInfo": reply = carInfo(p); break;
            case "payBase/getUserWallet": reply = wallet(p); break;
            case "payBase/getZhmm": reply = ok(list(accountRecords(p))); break;
            case "quickpay/readybind": reply = readyBind(p); break;
            case "quickpay/actionbind": reply = actionBind(p); break;
            case "quickpay/relieveBind": reply = relieveBind(p); break;
            case "quickpay/readypay": reply = readyPay(p); break;
            case "quickpay/actionpay": reply = actionPay(p); break;
            case "withdraw/replacepay": reply = withdraw(p); break;
            case "authentication/readybind": reply = readyWithhold(p); break;
            case "authentication/confirmbind": reply = confirmWithhold(p); break;
            case "consult/list": reply = ok(list(consults(p))); break;
            case "consult/insert": reply = addConsult(p); break;
            case "driverMessage/list": reply = ok(list(messages(p))); break;
            case "file/upload": reply = upload(files); break;
            default: reply = fail("未知接口");
        }
        return gson.toJson(reply);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return obj("code", 1, "message", message, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    private static Map<String, Object> done(String message) {
        return ok(message, null);
    }

    private static Map<String, Object> fail(String message) {
        return obj("code", 0, "message", message, "data", null);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> list(List<?> items) {
        return obj("list", items);
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static Integer num(Map<String, String> p, String key) {
        String v = str(p, key);
        return v != null && v.matches("-?\\d{1,9}") ? Integer.valueOf(v) : null;
    }

    /** A positive amount of money rounded to cents, or null. */
    private static Double amount(Map<String, String> p, String key) {
        String v = str(p, key);
        double d = v != null && v.matches("\\d{1,9}(\\.\\d*)?") ? round(Double.parseDouble(v)) : 0;
        return d > 0 ? d : null;
    }

    /** Login sends passWord, register and reset send password. */
    private static String password(Map<String, String> p) {
        String v = str(p, "passWord");
        return v != null ? v : str(p, "password");
    }

    private static boolean isMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Driver driverParam(Map<String, String> p, String key) {
        return find(s.drivers, num(p, key));
    }

    /** The driver a list call is about: driverId, else the driver of contractId. */
    private Driver owner(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        if (d == null) {
            Contract contract = find(s.contracts, num(p, "contractId"));
            d = contract == null ? null : find(s.drivers, contract.driverId);
        }
        return d;
    }

    /** A record belongs to the call when it matches every driverId and contractId given (at least one). */
    private static boolean owns(Map<String, String> p, int driverId, int contractId) {
        String d = str(p, "driverId"), c = str(p, "contractId");
        if (d == null && c == null) return false;
        return (d == null || d.equals(String.valueOf(driverId)))
                && (c == null || c.equals(String.valueOf(contractId)));
    }

    private static Map<String, Object> partner(Partner partner) {
        return partner == null ? null : obj("name", partner.name);
    }

    private Object sendCode(Map<String, String> p, String purpose) {
        String mobile = str(p, "mobile");
        if (!isMobile(mobile)) return fail("手机号不正确");
        if ("register".equals(purpose) && s.driversByMobile(mobile).isEmpty()) return fail("该手机号不存在");
        if ("register".equals(purpose) && s.registered(mobile)) return fail("该手机号已注册");
        if ("reset".equals(purpose) && !s.registered(mobile)) return fail("该手机号未注册");
        if ("login".equals(purpose) && s.driversByMobile(mobile).isEmpty()) return fail("该手机号未注册");
        s.issueCode(purpose + ":" + mobile, mobile, null);
        return done("验证码已发送");
    }

    private Object register(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String pwd = password(p);
        if (!isMobile(mobile)) return fail("手机号不正确");
        if (pwd == null) return fail("请输入密码");
        // Drivers are entered by a company first; a driver registers only a password.
        List<Driver> records = s.driversByMobile(mobile);
        if (records.isEmpty()) return fail("该手机号不存在");
        if (s.matchCode("register:" + mobile, str(p, "code")) == null) return fail("验证码错误");
        if (s.registered(mobile)) return fail("该手机号已注册");
        for (Driver d : records) d.password = pwd;
        s.pending.remove("register:" + mobile);
        return done("注册成功");
    }

    private Object resetPassword(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String pwd = password(p);
        if (pwd == null) return fail("请输入密码");
        if (s.matchCode("reset:" + mobile, str(p, "code")) == null) return fail("验证码错误");
        if (!s.registered(mobile)) return fail("该手机号未注册");
        for (Driver d : s.driversByMobile(mobile)) d.password = pwd;
        s.pending.remove("reset:" + mobile);
        return done("密码已重置");
    }

    private Object updatePassword(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String old = str(p, "orgPassWord");
        String pwd = str(p, "passWord");
        if (mobile == null || !s.registered(mobile)) return fail("该手机号未注册");
        if (pwd == null) return fail("请输入新密码");
        List<Driver> records = s.driversByMobile(mobile);
        boolean matches = false;
        for (Driver d : records) matches |= d.password != null && d.password.equalsIgnoreCase(old);
        if (!matches) return fail("原密码错误");
        for (Driver d : records) d.password = pwd;
        return done("密码修改成功");
    }

    private Object login(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String pwd = password(p);
        Integer companyId = num(p, "companyId");
        List<Driver> records = s.driversByMobile(mobile == null ? "" : mobile);
        if (records.isEmpty()) return fail("该手机号未注册");
        Driver d = null;
        for (Driver r : records) {
            if (companyId == null ? d == null && r.password != null : r.companyId == companyId) d = r;
        }
        if (d == null && companyId != null) return fail("所选公司下没有该司机");
        if (d == null || d.password == null) return fail("请先注册");
        if (pwd == null || !d.password.equalsIgnoreCase(pwd)) return fail("密码错误");
        return ok("登录成功", user(d, issueToken(d)));
    }

    private Object quickLogin(Map<String, String> p) {
        String mobile = str(p, "mobile");
        if (s.matchCode("login:" + mobile, str(p, "code")) == null) return fail("验证码错误");
        List<Driver> records = s.driversByMobile(mobile);
        if (records.isEmpty()) return fail("该手机号未注册");
        Driver d = records.get(0);
        for (Driver r : records) if (d.companyId == 0 && r.companyId > 0) d = r;
        s.pending.remove("login:" + mobile);
        return ok("登录成功", user(d, issueToken(d)));
    }

    private String issueToken(Driver d) {
        String token = s.randomHex(16);
        s.tokens.put(token, d.id);
        return token;
    }

    private Map<String, Object> user(Driver d, String token) {
        Car car = find(s.cars, d.carId);
        return obj("id", d.id, "avatar", d.avatar, "carNo", car == null ? null : car.carNo,
                "companyId", d.companyId, "contractId", d.contractId, "hasDk", d.hasDk,
                "mobile", d.mobile, "name", d.name, "role", d.role, "token", token);
    }

    private Object companies(Map<String, String> p) {
        String mobile = str(p, "mobile");
        List<Object> list = new ArrayList<Object>();
        for (Driver d : s.driversByMobile(mobile == null ? "" : mobile)) {
            Company c = find(s.companies, d.companyId);
            if (c == null) continue;
            list.add(obj("id", d.id, "companyId", String.valueOf(c.id), "companyName", c.name,
                    "driverId", String.valueOf(d.id), "mobile", d.mobile));
        }
        return ok(list);
    }

    private Object getDriver(Map<String, String> p) {
        Driver d = driverParam(p, "id");
        return d == null ? fail("司机不存在") : ok(user(d, null));
    }

    private Object updateDriver(Map<String, String> p) {
        Driver d = driverParam(p, "id");
        if (d == null) return fail("司机不存在");
        String hasDk = str(p, "hasDk");
        if ("true".equals(hasDk) && s.wallet(d.id).card == null) return fail("请先绑定银行卡");
        if (hasDk != null) d.hasDk = "true".equals(hasDk);
        return done("修改成功");
    }

    /** {"Category": {"code": "name"}} of the seed as {"Category": [{code, <nameKey>}]}. */
    private static Map<String, Object> codeLists(JsonObject source, String nameKey) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Entry<String, JsonElement> category : source.entrySet()) {
            List<Object> items = new ArrayList<Object>();
            for (Entry<String, JsonElement> e : category.getValue().getAsJsonObject().entrySet()) {
                items.add(obj("code", e.getKey(), nameKey, e.getValue().getAsString()));
            }
            out.put(category.getKey(), items);
        }
        return out;
    }

    private Object noticeMark(Map<String, String> p) {
        int unpaid = 0;
        for (Receivable r : s.receivables) {
            if (owns(p, r.driverId, r.contractId) && r.status != 1) unpaid++;
        }
        Map<String, String> open = new LinkedHashMap<String, String>(p);
        open.put("status", "0");
        open.put("unDealStatus", "1");
        return ok(obj("wzNum", violations(open).size(), "unPayNum", unpaid,
                "unFinishSafeguardNum", maintenances(p, true).size(), "overDueNum", dueItems(p).size(),
                "unDealAccidentNum", accidents(open).size()));
    }

    /** Violations of the call; status=0 keeps only the unhandled ones. */
    private List<Object> violations(Map<String, String> p) {
        Integer status = num(p, "status");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<Object> list = new ArrayList<Object>();
        for (Violation v : s.violations) {
            if (!owns(p, v.driverId, v.contractId) || status != null && v.status != status) continue;
            list.add(obj("id", v.id, "time", f.format(new Date(v.time * 1000)), "happenTime", v.time,
                    "address", v.address, "reason", v.reason, "amount", v.amount, "score", v.score,
                    "status", v.status));
        }
        return list;
    }

    /** Counts by points per violation: under 3, 3 to 6, 7 to 10, 11 and over. */
    private Object violationStatistics(Map<String, String> p) {
        int total = 0, dealt = 0, under3 = 0, from3 = 0, from7 = 0, from11 = 0;
        for (Violation v : s.violations) {
            if (!owns(p, v.driverId, v.contractId)) continue;
            total++;
            if (v.status == 1) dealt++;
            int score = v.score == null ? 0 : Integer.parseInt(v.score.trim());
            if (score < 3) under3++;
            else if (score <= 6) from3++;
            else if (score <= 10) from7++;
            else from11++;
        }
        return ok(obj("totalNum", total, "hasDealNum", dealt, "noDealNum", total - dealt,
                "score3", under3, "score3_6", from3, "score7_10", from7, "score11", from11));
    }

    private Object contract(Map<String, String> p) {
        Contract c = find(s.contracts, num(p, "id"));
        String driverId = str(p, "driverId");
        if (c == null || driverId != null && !driverId.equals(String.valueOf(c.driverId))) {
            return ok("暂无合同", null);
        }
        double paid = 0, need = 0, overdue = 0;
        for (Receivable r : s.receivables) {
            if (r.contractId != c.id) continue;
            paid += r.hasPayAmount;
            need += r.needPayAmount;
            if (r.needPayTime < now()) overdue += r.needPayAmount;
        }
        long elapsed = Math.max(0, now() - c.startTime);
        int current = (int) Math.min(c.totalPeriods, elapsed / (c.periodDays * DAY) + 1);
        Company company = find(s.companies, c.companyId);
        return ok(obj("id", c.id, "contractNo", c.contractNo, "type", c.type, "totalPeriods", c.totalPeriods,
                "currentPeriods", current, "totalAmount", c.totalAmount, "hasPayAmount", money(paid),
                "needPayAmount", round(need), "overDueAmount", round(overdue), "startTime", c.startTime,
                "endTime", c.endTime, "companyName", company == null ? null : company.name, "itemList", c.itemList));
    }

    private List<Object> receivables(Map<String, String> p) {
        List<Object> list = new ArrayList<Object>();
        for (Receivable r : s.receivables) {
            if (!owns(p, r.driverId, r.contractId)) continue;
            list.add(obj("id", r.id, "noKey", r.noKey, "type", r.type, "needPayTime", r.needPayTime,
                    "receivableAmount", money(r.receivableAmount), "needPayAmount", r.needPayAmount,
                    "status", r.status));
        }
        return list;
    }

    private Object receivable(Map<String, String> p) {
        Receivable r = find(s.receivables, num(p, "id"));
        if (r == null) return fail("应收款不存在");
        Contract c = find(s.contracts, r.contractId);
        return ok(obj("id", r.id, "noKey", r.noKey, "contractNo", c == null ? null : c.contractNo,
                "type", r.type, "receivableAmount", money(r.receivableAmount),
                "hasPayAmount", money(r.hasPayAmount), "needPayAmount", r.needPayAmount,
                "status", r.status, "needPayTime", r.needPayTime));
    }

    private List<Object> maintenances(Map<String, String> p, boolean unfinishedOnly) {
        List<Object> list = new ArrayList<Object>();
        for (Maintenance m : s.maintenances) {
            if (!owns(p, m.driverId, m.contractId) || unfinishedOnly && m.status == 3) continue;
            list.add(obj("id", m.id, "type", m.type, "partnerObj", partner(find(s.partners, m.partnerId)),
                    "sendTime", m.sendTime, "repairReason", m.repairReason, "amount", m.amount,
                    "status", m.status));
        }
        return list;
    }

    private Object pickUpCar(Map<String, String> p) {
        Maintenance m = find(s.maintenances, num(p, "id"));
        if (m == null) return fail("维保记录不存在");
        if (m.status != 2) return fail(m.status == 3 ? "车辆已取回" : "车辆尚未修好，暂不能取车");
        m.status = 3;
        return done("取车成功");
    }

    /**
     * Licences of the driver ending within DUE_DAYS and not yet renewed (overDueType 1), and the
     * insurances of the driver's car ending within DUE_DAYS (overDueType 2).
     */
    private List<Object> dueItems(Map<String, String> p) {
        List<Object> list = new ArrayList<Object>();
        Driver d = owner(p);
        if (d == null || !owns(p, d.id, d.contractId)) return list;
        long limit = now() + DUE_DAYS * DAY;
        for (Licence l : s.licences) {
            if (l.driverId != d.id || l.checkStatus != 0 || l.endTime >= limit) continue;
            list.add(obj("id", l.id, "overDueType", 1, "type", l.type, "overDueTime", l.endTime,
                    "licenseNo", l.licenseNo, "checkStatus", l.checkStatus));
        }
        for (Insurance i : s.insurances) {
            if (d.carId == 0 || i.carId != d.carId || i.endTime >= limit) continue;
            list.add(obj("id", i.id, "overDueType", 2, "type", i.type, "overDueTime", i.endTime,
                    "licenseNo", i.insuranceNo, "checkStatus", 0));
        }
        return list;
    }

    /** Takes the renewed licence; it then waits for the company's check (checkStatus 1) and leaves the due list. */
    private Object updateLicence(Map<String, String> p) {
        Licence l = find(s.licences, num(p, "id"));
        String driverId = str(p, "driverId");
        if (l == null || l.driverId == 0 || driverId != null && !driverId.equals(String.valueOf(l.driverId))) {
            return fail("证件不存在");
        }
        String no = str(p, "licenseNo");
        if (no == null) return fail("请输入证照编号");
        Long from = date(str(p, "registerTime"));
        Long to = date(str(p, "endTime"));
        if (from == null || to == null) return fail("日期格式不正确");
        if (to <= from) return fail("结束日期须晚于开始日期");
        Integer type = num(p, "type");
        if (type != null && type > 0) l.type = type;
        l.licenseNo = no;
        l.registerTime = from;
        l.endTime = to;
        if (str(p, "frontImg") != null) l.frontImg = str(p, "frontImg");
        if (str(p, "backImg") != null) l.backImg = str(p, "backImg");
        l.checkStatus = 1;
        return done("证件已提交");
    }

    /** "yyyy-MM-dd" (or epoch seconds) as epoch seconds, or null. */
    private static Long date(String v) {
        if (v == null) return null;
        if (v.matches("\\d{9,}")) return Long.valueOf(v);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setLenient(false);
        try {
            return f.parse(v).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Accidents of the call; unDealStatus=1 keeps only those not dealt with. */
    private List<Object> accidents(Map<String, String> p) {
        boolean undealtOnly = "1".equals(str(p, "unDealStatus"));
        List<Object> list = new ArrayList<Object>();
        for (Accident a : s.accidents) {
            if (!owns(p, a.driverId, a.contractId) || undealtOnly && a.dealStatus != 0) continue;
            list.add(obj("id", a.id, "occurTime", a.occurTime, "address", a.address, "type", a.type,
                    "caseStatus", a.caseStatus, "dealStatus", a.dealStatus,
                    "receivableAmount", money(claimed(a))));
        }
        return list;
    }

    private static double claimed(Accident a) {
        double sum = 0;
        for (AccidentItem i : a.itemList) sum += i.receivableAmount;
        return round(sum);
    }

    private Object accident(Map<String, String> p) {
        Accident a = find(s.accidents, num(p, "id"));
        if (a == null) return fail("事故不存在");
        return ok(obj("id", a.id, "type", a.type, "occurTime", a.occurTime, "address", a.address,
                "responsibilityType", a.responsibilityType, "caseStatus", a.caseStatus,
                "dealStatus", a.dealStatus, "receivableAmount", money(claimed(a)),
                "hasPayAmount", money(a.hasPayAmount), "progressRemark", a.progressRemark, "itemList", a.itemList));
    }

    private Object carInfo(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        if (d == null) return fail("司机不存在");
        Car car = find(s.cars, d.carId);
        if (car == null) return ok("暂无车辆", null);
        List<Object> licences = new ArrayList<Object>();
        for (Licence l : s.licences) if (l.carId == car.id) licences.add(l);
        List<Object> insurances = new ArrayList<Object>();
        for (Insurance i : s.insurances) {
            if (i.carId != car.id) continue;
            Partner partner = find(s.partners, i.partnerId);
            insurances.add(obj("id", i.id, "type", i.type, "insuranceNo", i.insuranceNo,
                    "partnerObj", partner(partner), "insuranceCompanyName", partner == null ? null : partner.name,
                    "startTime", i.startTime, "endTime", i.endTime));
        }
        return ok(obj("id", car.id, "brand", car.brand, "cx", car.cx, "carImage", car.carImage,
                "carNo", car.carNo, "color", car.color, "vin", car.vin,
                "carLicenseList", licences, "carInsuranceList", insurances));
    }

    private Object wallet(Map<String, String> p) {
        Driver d = driverParam(p, "userId");
        if (d == null) return fail("用户不存在");
        Wallet w = s.wallet(d.id);
        Card c = w.card == null ? new Card() : w.card;
        return ok(obj("id", w.id, "balance", w.balance, "hasDk", d.hasDk, "bankcardNo", c.bankcardNo,
                "bankCode", c.bankCode, "bankName", c.bankName, "bankcardName", c.bankcardName,
                "bankcardType", c.bankcardType, "bankcardBindid", c.bankcardBindid,
                "bankcardIdcard", c.bankcardIdcard, "bankcardPhone", c.bankcardPhone));
    }

    private List<Object> accountRecords(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        List<Object> list = new ArrayList<Object>();
        for (AccountRecord r : s.accountRecords) if (d != null && r.userId == d.id) list.add(r);
        return list;
    }

    private Object readyBind(Map<String, String> p) {
        Driver d = driverParam(p, "user_id");
        if (d == null) return fail("用户不存在");
        if (s.wallet(d.id).card != null) return fail("已绑定银行卡，请先解绑");
        String accNo = str(p, "acc_no");
        String idCard = str(p, "id_card");
        String type = str(p, "card_type");
        if (accNo == null || !accNo.matches("\\d{12,19}")) return fail("银行卡号不正确");
        if (idCard == null || !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) return fail("身份证号不正确");
        if (str(p, "id_holder") == null) return fail("请输入持卡人姓名");
        if (!isMobile(str(p, "mobile"))) return fail("预留手机号不正确");
        if (!"101".equals(type) && !"102".equals(type)) return fail("请选择银行卡类型");
        if ("102".equals(type) && (str(p, "valid_date") == null || str(p, "valid_no") == null)) {
            return fail("请输入信用卡有效期和安全码");
        }
        String unique = "UC" + s.randomHex(8);
        s.issueCode("bind:" + unique, str(p, "mobile"), p);
        return ok("验证码已发送", obj("unique_code", unique));
    }

    private Object actionBind(Map<String, String> p) {
        String unique = str(p, "unique_code");
        Map<String, String> ready = s.matchCode("bind:" + unique, str(p, "sms_code"));
        if (ready == null) return fail("验证码错误");
        Driver d = find(s.drivers, Integer.parseInt(ready.get("user_id")));
        if (!ready.get("acc_no").equals(str(p, "acc_no")) || !ready.get("user_id").equals(str(p, "user_id"))) {
            return fail("银行卡信息与获取验证码时不一致");
        }
        Wallet w = s.wallet(d.id);
        if (w.card != null) return fail("已绑定银行卡，请先解绑");
        Card c = new Card();
        c.bankcardNo = ready.get("acc_no");
        Bank bank = s.bankOf(c.bankcardNo);
        c.bankCode = bank == null ? "OTHER" : bank.code;
        c.bankName = bank == null ? "其他银行" : bank.name;
        c.bankcardName = ready.get("id_holder");
        c.bankcardType = ready.get("card_type");
        c.bankcardIdcard = ready.get("id_card");
        c.bankcardPhone = ready.get("mobile");
        c.bankcardBindid = "BD" + s.randomHex(8);
        w.card = c;
        s.pending.remove("bind:" + unique);
        return done("绑定成功");
    }

    private Object relieveBind(Map<String, String> p) {
        Driver d = driverParam(p, "user_id");
        if (d == null) return fail("用户不存在");
        Wallet w = s.wallet(d.id);
        if (w.card == null) return fail("未绑定银行卡");
        w.card = null;
        d.hasDk = false;
        return done("解绑成功");
    }

    /** Withholding (automatic deduction) from the bound card: step one sends a code. */
    private Object readyWithhold(Map<String, String> p) {
        Driver d = driverParam(p, "user_id");
        if (d == null) return fail("用户不存在");
        Card c = s.wallet(d.id).card;
        if (c == null) return fail("请先绑定银行卡");
        if (!c.bankcardNo.equals(str(p, "acc_no"))) return fail("银行卡信息不符");
        String trans = "TR" + s.randomHex(8);
        s.issueCode("withhold:" + trans, c.bankcardPhone, p);
        return ok("验证码已发送", obj("trans_id", trans));
    }

    private Object confirmWithhold(Map<String, String> p) {
        String trans = str(p, "trans_id");
        Map<String, String> ready = s.matchCode("withhold:" + trans, str(p, "sms_code"));
        if (ready == null) return fail("验证码错误");
        Driver d = find(s.drivers, Integer.parseInt(ready.get("user_id")));
        if (s.wallet(d.id).card == null) return fail("请先绑定银行卡");
        d.hasDk = true;
        s.pending.remove("withhold:" + trans);
        return done("代扣已开通");
    }

    /** Why a receivable cannot take amount, or null. */
    private static String unpayable(Receivable r, double amount) {
        if (r == null) return "应收款不存在";
        if (r.status == 1 || r.needPayAmount <= 0) return "该款项已支付";
        if (amount > r.needPayAmount + 0.001) return "支付金额超过应缴金额";
        return null;
    }

    private static void applyPayment(Receivable r, double amount) {
        r.hasPayAmount = round(r.hasPayAmount + amount);
        r.needPayAmount = round(r.needPayAmount - amount);
        r.status = r.needPayAmount <= 0 ? 1 : 0;
    }

    /** Quick pay from the bound card, step one: pay_type 0 recharges the wallet, 1 pays receivable no_key. */
    private Object readyPay(Map<String, String> p) {
        Driver d = driverParam(p, "user_id");
        if (d == null) return fail("用户不存在");
        Card c = s.wallet(d.id).card;
        if (c == null) return fail("请先绑定银行卡");
        String bindId = str(p, "bind_id");
        if (bindId != null && !bindId.equals(c.bankcardBindid)) return fail("银行卡信息已变更，请重新获取");
        Double amount = amount(p, "txn_amt");
        if (amount == null) return fail("金额不正确");
        Integer payType = num(p, "pay_type");
        if (payType != null && payType == 1) {
            Receivable r = s.receivableByNoKey(String.valueOf(str(p, "no_key")));
            String why = unpayable(r, amount);
            if (why != null) return fail(why);
            if (r.driverId != d.id) return fail("应收款不存在");
        }
        Map<String, String> order = new LinkedHashMap<String, String>(p);
        order.put("txn_amt", String.valueOf(amount));
        order.put("pay_type", payType == null ? "0" : String.valueOf(payType));
        String business = "BN" + s.randomHex(8);
        s.issueCode("pay:" + business, c.bankcardPhone, order);
        return ok("验证码已发送", obj("business_no", business));
    }

    private Object actionPay(Map<String, String> p) {
        String business = str(p, "business_no");
        Map<String, String> order = s.matchCode("pay:" + business, str(p, "sms_code"));
        if (order == null) return fail(s.pending.containsKey("pay:" + business) ? "验证码错误" : "交易不存在");
        if (!order.get("user_id").equals(str(p, "user_id"))) return fail("交易不存在");
        Driver d = find(s.drivers, Integer.parseInt(order.get("user_id")));
        Wallet w = s.wallet(d.id);
        if (w.card == null) return fail("请先绑定银行卡");
        double amount = Double.parseDouble(order.get("txn_amt"));
        boolean recharge = !"1".equals(order.get("pay_type"));
        Receivable r = recharge ? null : s.receivableByNoKey(order.get("no_key"));
        if (!recharge && unpayable(r, amount) != null) return fail(unpayable(r, amount));
        String refused = Billing.transfer(recharge ? "recharge" : "card payment " + r.noKey, d.id, amount);
        if (refused != null) return fail(refused);
        if (recharge) {
            w.balance = round(w.balance + amount);
            s.record(d.id, PAY_RECHARGE, 1, amount);
        } else {
            applyPayment(r, amount);
        }
        s.pending.remove("pay:" + business);
        return done(recharge ? "充值成功" : "缴款成功");
    }

    private Object withdraw(Map<String, String> p) {
        Driver d = driverParam(p, "user_id");
        if (d == null) return fail("用户不存在");
        Wallet w = s.wallet(d.id);
        if (w.card == null) return fail("请先绑定银行卡");
        Double amount = amount(p, "trans_money");
        if (amount == null) return fail("金额不正确");
        if (amount > w.balance + 0.001) return fail("余额不足");
        String refused = Billing.transfer("withdrawal", d.id, amount);
        if (refused != null) return fail(refused);
        w.balance = round(w.balance - amount);
        s.record(d.id, PAY_WITHDRAW, 2, amount);
        return done("提现成功");
    }

    /** Pays a receivable from the driver's wallet balance (payWay -1). */
    private Object payFromBalance(Map<String, String> p) {
        Receivable r = s.receivableByNoKey(String.valueOf(str(p, "receivableNoKey")));
        Double amount = amount(p, "receiptsAmount");
        if (amount == null) return fail("金额不正确");
        String why = unpayable(r, amount);
        if (why != null) return fail(why);
        Wallet w = s.wallet(r.driverId);
        if (amount > w.balance + 0.001) return fail("余额不足");
        String refused = Billing.transfer("balance payment " + r.noKey, r.driverId, amount);
        if (refused != null) return fail(refused);
        w.balance = round(w.balance - amount);
        s.record(r.driverId, PAY_BALANCE, 2, amount);
        applyPayment(r, amount);
        return done("缴费成功");
    }

    private List<Object> consults(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        List<Object> list = new ArrayList<Object>();
        for (Consult c : s.consults) {
            if (d == null || c.driverId != d.id) continue;
            list.add(obj("id", c.id, "content", c.content, "replyContent", c.replyContent,
                    "driverName", d.name, "createTime", c.createTime));
        }
        return list;
    }

    private Object addConsult(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        if (d == null) return fail("司机不存在");
        String content = str(p, "content");
        if (content == null) return fail("请输入问题内容");
        Consult c = new Consult();
        c.id = s.newId();
        c.driverId = d.id;
        Integer type = num(p, "type");
        c.type = type == null ? 1 : type;
        c.content = content;
        c.createTime = now();
        s.consults.add(0, c);
        return done("提交成功");
    }

    private List<Object> messages(Map<String, String> p) {
        Driver d = driverParam(p, "driverId");
        List<Object> list = new ArrayList<Object>();
        for (Message m : s.messages) if (d != null && m.driverId == d.id) list.add(m);
        return list;
    }

    private Object upload(List<BackendServer.Part> files) {
        if (files.isEmpty()) return fail("没有收到文件");
        List<String> paths = new ArrayList<String>();
        for (BackendServer.Part f : files) {
            String name = f.fileName.replaceAll("^.*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "upload/" + s.newId() + "_" + (name.isEmpty() ? "file" : name);
            s.uploads.put(path, f.bytes);
            paths.add(path);
        }
        return obj("code", 1, "message", "上传成功", "data", paths);
    }
}
