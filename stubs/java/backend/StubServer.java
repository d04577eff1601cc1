/*
 * Stand-in for the app's back end, which can't be had here: the API server of VRApplication's base
 * URL, the data server of VRService's absolute URLs and the image host of GameAdapter. It serves
 * proxy-style (absolute-form) requests on 127.0.0.1, so runs and tests point the JVM's
 * http.proxyHost/http.proxyPort at it and the code's addresses stay as written. Its accounts,
 * patients, games and workouts come from data.json in its folder (system property stub.data,
 * default stubs/server), its game logos from the images/ folder beside it. Answers use the envelope
 * that GsonResponseBodyConverter reads: {"code":0,"msg":...,"data":...}, or a non-zero code with a
 * message when it refuses.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {
    private static final String[] ABILITIES = {"power", "stability", "horizontal", "vertical"};
    private static final String[] ALIASES = {"爆发", "稳定", "平移", "抬举"};
    private static final Pattern CODE = Pattern.compile("/api/v1/code/(\\d+)");
    private static final Pattern LOGOUT = Pattern.compile("/api/v1/login/([^/]+)");
    private static final Pattern CURRENT = Pattern.compile("/patient/currentData/(\\d+)");
    private static final Object NOT_FOUND = new Object();
    private static final Pattern HISTORY = Pattern.compile("/workout/history/(\\d+)/(week|month)/([^/]+)");

    /** What data.json holds; tests may change it while the server runs. */
    public final Data data;
    /** The verify codes sent, by mobile: the stand-in's SMS inbox (each is printed too). */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Every request, as "METHOD absolute-URI". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final File dir;
    private final HttpServer server;
    private final Map<String, Account> tokens = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    public static class Data {
        public List<Account> accounts;
        public List<Integer> patients;
        public List<Game> games;
        public List<Workout> workouts;
    }

    public static class Account {
        int id;
        String account, password, name, gender, mobile;
    }

    public static class Game {
        String id, name, logo, time;
    }

    public static class GameScore {
        String name;
        int score;
    }

    public static class Workout {
        int patientId;
        String startDate;
        int duration;
        double total, power, stability, horizontal, vertical;
        List<GameScore> games;

        double ability(int index) {
            return new double[]{power, stability, horizontal, vertical}[index];
        }
    }

    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    public StubServer(File dir, int port) throws IOException {
        this.dir = dir;
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), "UTF-8")) {
            data = gson.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer server = new StubServer(new File(System.getProperty("stub.data", "stubs/server")), port);
        System.out.println("back-end stand-in on 127.0.0.1:" + server.port()
                + " (set http.proxyHost=127.0.0.1 http.proxyPort=" + server.port() + ")");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + exchange.getRequestURI());
        Map<String, String> form = form(read(exchange.getRequestBody()));
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object result;
            synchronized (this) {
                result = route(method, path, form);
            }
            if (result == NOT_FOUND) {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                return;
            }
            if (result instanceof File) {
                send(exchange, 200, "image/png", Files.readAllBytes(((File) result).toPath()));
                return;
            }
            answer.put("code", 0);
            answer.put("msg", "成功");
            answer.put("data", result);
        } catch (Refusal refusal) {
            answer.put("code", 1);
            answer.put("msg", refusal.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes("UTF-8"));
    }

    private Object route(String method, String path, Map<String, String> form) {
        Matcher m;
        if ("POST".equals(method) && path.equals("/api/v1/code/verify")) {
            return form.get("code") != null && form.get("code").equals(sms.get(form.get("mobile")));
        } else if ("GET".equals(method) && (m = CODE.matcher(path)).matches()) {
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            sms.put(m.group(1), code);
            System.out.println("SMS to " + m.group(1) + ": 验证码 " + code);
            return true;
        } else if ("POST".equals(method) && path.equals("/api/v1/register")) {
            return register(form.get("mobile"), form.get("code"), form.get("password"));
        } else if ("POST".equals(method) && path.equals("/api/v1/login")) {
            return login(form.get("username"), form.get("password"));
        } else if ("PUT".equals(method) && (m = LOGOUT.matcher(path)).matches()) {
            if (tokens.remove(m.group(1)) == null) throw new Refusal("登录信息无效");
            return true;
        } else if ("GET".equals(method) && path.equals("/game")) {
            return data.games;
        } else if ("GET".equals(method) && (m = CURRENT.matcher(path)).matches()) {
            return current(workouts(Integer.parseInt(m.group(1))));
        } else if ("GET".equals(method) && (m = HISTORY.matcher(path)).matches()) {
            return history(workouts(Integer.parseInt(m.group(1))), "week".equals(m.group(2)), m.group(3));
        }
        File images = new File(dir, "images");
        File file = new File(images, path);
        boolean image = "GET".equals(method) && file.isFile() && file.getParentFile().equals(images);
        return image ? file : NOT_FOUND;
    }

    private Object register(String mobile, String code, String password) {
        if (code == null || !code.equals(sms.get(mobile))) throw new Refusal("验证码错误");
        for (Account account : data.accounts) {
            if (mobile.equals(account.mobile) || mobile.equals(account.account)) throw new Refusal("该手机号已注册");
        }
        Account account = new Account();
        for (Account other : data.accounts) account.id = Math.max(account.id, other.id + 1);
        account.account = account.mobile = account.name = mobile;
        account.password = password;
        data.accounts.add(account);
        sms.remove(mobile);
        return null;
    }

    private Object login(String username, String password) {
        for (Account account : data.accounts) {
            if (!account.account.equals(username) && !username.equals(account.mobile)) continue;
            if (!account.password.equals(password)) throw new Refusal("密码错误");
            String token = UUID.randomUUID().toString();
            tokens.put(token, account);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", account.id);
            info.put("account", account.account);
            info.put("name", account.name);
            info.put("gender", account.gender);
            info.put("lastTime", format("yyyy-MM-dd HH:mm:ss", new Date()));
            info.put("mobile", account.mobile);
            info.put("token", token);
            return info;
        }
        throw new Refusal("用户不存在");
    }

    /** The patient's workouts, oldest first; an unknown patient is refused. */
    private List<Workout> workouts(int patientId) {
        if (!data.patients.contains(patientId)) throw new Refusal("患者不存在");
        List<Workout> list = new ArrayList<>();
        for (Workout workout : data.workouts) {
            if (workout.patientId == patientId) list.add(workout);
        }
        Collections.sort(list, (a, b) -> a.startDate.compareTo(b.startDate));
        return list;
    }

    private Object current(List<Workout> workouts) {
        if (workouts.isEmpty()) return null;
        Workout last = workouts.get(workouts.size() - 1);
        Workout before = workouts.size() > 1 ? workouts.get(workouts.size() - 2) : last;
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("score", last.total);
        level.put("compare_result", Math.round(last.total - before.total));
        level.put("workout_date", last.startDate.substring(0, 10));
        int headway = 0, worst = 0;
        Map<String, Object> radar = new LinkedHashMap<>();
        for (int i = 0; i < ABILITIES.length; i++) {
            radar.put(ABILITIES[i], last.ability(i));
            if (last.ability(i) - before.ability(i) > last.ability(headway) - before.ability(headway)) headway = i;
            if (last.ability(i) < last.ability(worst)) worst = i;
        }
        radar.put("headway", compare(headway, "进步最大", last, before));
        radar.put("worst", compare(worst, "有待加强", last, before));
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("level", level);
        current.put("firstWorkout", workouts.get(0).startDate.substring(0, 10));
        current.put("radar", radar);
        current.put("gameScore", last.games);
        return current;
    }

    private static Map<String, Object> compare(int index, String comment, Workout last, Workout before) {
        Map<String, Object> compare = new LinkedHashMap<>();
        compare.put("ability", ABILITIES[index]);
        compare.put("alias", ALIASES[index]);
        compare.put("comment", comment);
        compare.put("compare_result", last.ability(index) - before.ability(index));
        compare.put("score", last.ability(index));
        return compare;
    }

    /** The workouts of the seven days from date (yyyy-MM-dd) or of the month (yyyy-MM), by day. */
    private Object history(List<Workout> workouts, boolean week, String date) {
        Calendar from = Calendar.getInstance();
        try {
            from.setTime(new SimpleDateFormat(week ? "yyyy-MM-dd" : "yyyy-MM", Locale.ROOT).parse(date));
        } catch (ParseException e) {
            throw new Refusal("日期格式不正确");
        }
        Calendar to = (Calendar) from.clone();
        to.add(week ? Calendar.DAY_OF_MONTH : Calendar.MONTH, week ? 7 : 1);
        String start = format("yyyy-MM-dd", from.getTime());
        String end = format("yyyy-MM-dd", to.getTime());
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        int seconds = 0;
        for (Workout workout : workouts) {
            String day = workout.startDate.substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) >= 0) continue;
            List<Map<String, Object>> abilities = days.get(day);
            if (abilities == null) days.put(day, abilities = new ArrayList<>());
            Map<String, Object> ability = new LinkedHashMap<>();
            ability.put("total", workout.total);
            for (int i = 0; i < ABILITIES.length; i++) ability.put(ABILITIES[i], workout.ability(i));
            ability.put("startDate", workout.startDate);
            ability.put("duration", duration(workout.duration));
            ability.put("num", abilities.size() + 1);
            abilities.add(ability);
            seconds += workout.duration;
        }
        List<Map<String, Object>> detail = new ArrayList<>();
        int count = 0;
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> workoutDay = new LinkedHashMap<>();
            workoutDay.put("date", day.getKey());
            workoutDay.put("historyData", day.getValue());
            detail.add(workoutDay);
            count += day.getValue().size();
        }
        to.add(Calendar.DAY_OF_MONTH, -1);
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("title", week ? format("MM月dd日", from.getTime()) + " - " + format("MM月dd日", to.getTime())
                : format("yyyy年MM月", from.getTime()));
        history.put("workoutNum", count);
        history.put("totalTime", duration(seconds));
        history.put("detail", detail);
        return history;
    }

    private static String duration(int seconds) {
        int hours = seconds / 3600;
        return (hours > 0 ? hours + "时" : "") + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
