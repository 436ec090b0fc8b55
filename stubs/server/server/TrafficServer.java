/*
 * Stand-in for the traffic app's backend (user, road status, report, speech, ranking, sync, camera,
 * parking, flow package, version and control-info services on the *.example:8080 hosts the app
 * names; stubs/hosts maps them to 127.0.0.1). Listens on 127.0.0.1:8080, keeps its state in
 * memory, seeded from data.json beside this file, and computes each answer from that state and the
 * request. Test API: start(), reset(), requests(pathEnd), setDown(down), setGarbled(garbled) and the
 * public state fields.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class TrafficServer implements HttpHandler {

	/** The key literal CJsonParser.parserPicture decrypts the picture list with. */
	static final String RC4_KEY = "RC4_KEY_PLACEHOLDER";
	static final String[] STATUS_WORDS = { "", "拥堵", "缓行" };

	private static TrafficServer instance;
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	/** A user and the reports they made, counted by report type (1 congestion .. 4 emergency). */
	public static class User {
		public final String userId;
		public String mobile = "";
		public int congestion, amble, accident, emergency;

		User(String userId) {
			this.userId = userId;
		}

		public int total() {
			return congestion + amble + accident + emergency;
		}
	}

	/** The road status of one route: 1 jam, 2 slow. */
	public static class Status {
		public int status;
		public String person, time;

		Status(int status, String person) {
			this.status = status;
			this.person = person;
			this.time = now();
		}
	}

	private final String seed;
	private final List<Object[]> received = new CopyOnWriteArrayList<Object[]>();
	private volatile boolean down, garbled;

	// State (reset() restores it from data.json). Tests may read and change it.
	public JsonObject setting, version;
	public JsonArray roads, routes, pictures, events, eyes, noParks, parks, packages, controls;
	public final Map<String, User> users = new ConcurrentHashMap<String, User>();
	/** routeId -> status; routes without an entry are clear. */
	public final Map<String, Status> statuses = new ConcurrentHashMap<String, Status>();
	/** Each report's jsonStr (userId, type, list of samples). */
	public final List<JsonObject> reports = new CopyOnWriteArrayList<JsonObject>();
	/** Each floating-car upload's jsonStr (userId, list of samples). */
	public final List<JsonObject> gps = new CopyOnWriteArrayList<JsonObject>();
	/** Form fields (type, content) of each correction and complaint. */
	public final List<Map<String, String>> mistakes = new CopyOnWriteArrayList<Map<String, String>>();
	public final List<Map<String, String>> complaints = new CopyOnWriteArrayList<Map<String, String>>();
	/** The bytes served at the version's url. */
	public byte[] download;

	private TrafficServer(String seed) {
		this.seed = seed;
		seed();
	}

	/** Starts the server once per JVM and returns it. */
	public static synchronized TrafficServer start() {
		if (instance == null) {
			try {
				InputStream in = TrafficServer.class.getResourceAsStream("data.json");
				if (in == null)
					in = new FileInputStream("stubs/server/server/data.json");
				String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				in.close();
				TrafficServer server = new TrafficServer(seed);
				HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
				http.createContext("/", server);
				http.start();
				instance = server;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	/** Puts the state back to the seed data, forgets the received requests and brings it up. */
	public static TrafficServer reset() {
		TrafficServer server = start();
		synchronized (server) {
			server.seed();
		}
		return server;
	}

	/** Form fields (for GET: the query) of each request received on a path ending with pathEnd. */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> requests(String pathEnd) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Object[] r : start().received)
			if (((String) r[0]).endsWith(pathEnd))
				list.add((Map<String, String>) r[1]);
		return list;
	}

	/** While down, every request is answered with 500. */
	public static void setDown(boolean down) {
		start().down = down;
	}

	/** While garbled, every request is answered with 200 and a body that is not JSON. */
	public static void setGarbled(boolean garbled) {
		start().garbled = garbled;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("Traffic server on 127.0.0.1:8080");
		Thread.currentThread().join();
	}

	private void seed() {
		JsonObject data = JsonParser.parseString(seed).getAsJsonObject();
		setting = data.getAsJsonObject("setting");
		version = data.getAsJsonObject("version");
		roads = data.getAsJsonArray("roads");
		routes = data.getAsJsonArray("routes");
		pictures = data.getAsJsonArray("pictures");
		events = data.getAsJsonArray("events");
		eyes = data.getAsJsonArray("eyes");
		noParks = data.getAsJsonArray("noParks");
		parks = data.getAsJsonArray("parks");
		packages = data.getAsJsonArray("packages");
		controls = data.getAsJsonArray("controls");
		users.clear();
		for (JsonElement e : data.getAsJsonArray("users")) {
			JsonObject o = e.getAsJsonObject();
			User u = new User(str(o, "userId"));
			u.mobile = str(o, "mobile");
			u.congestion = o.get("congestion").getAsInt();
			u.amble = o.get("amble").getAsInt();
			u.accident = o.get("accident").getAsInt();
			u.emergency = o.get("emergency").getAsInt();
			users.put(u.userId, u);
		}
		statuses.clear();
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("statuses").entrySet())
			statuses.put(e.getKey(), new Status(e.getValue().getAsInt(), "交通台"));
		reports.clear();
		gps.clear();
		mistakes.clear();
		complaints.clear();
		received.clear();
		down = false;
		garbled = false;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.closeEntry();
			zip.close();
			download = bytes.toByteArray();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			String body = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
					: new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> form = form(body);
			int code = HttpURLConnection.HTTP_OK;
			String type = "application/json;charset=UTF-8";
			byte[] reply;
			synchronized (this) {
				if (down) {
					code = HttpURLConnection.HTTP_INTERNAL_ERROR;
					reply = "down".getBytes();
				} else if (garbled) {
					type = "text/plain";
					reply = "garbled".getBytes();
				} else if (path.startsWith("/img/")) {
					type = "image/png";
					reply = png(path);
				} else if (path.startsWith("/download/")) {
					type = "application/vnd.android.package-archive";
					reply = download;
				} else {
					Object answer = answer(path, form, obj(form.get("jsonStr")));
					if (answer == null)
						code = HttpURLConnection.HTTP_NOT_FOUND;
					reply = answer == null ? "not found".getBytes()
							: (answer instanceof String ? (String) answer : GSON.toJson((JsonElement) answer))
									.getBytes(StandardCharsets.UTF_8);
				}
				// recorded once the state holds the request's effect
				received.add(new Object[] { path, form });
			}
			send(ex, code, type, reply);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	/** The reply (a JsonObject, or the encrypted String of the picture list) or null for an unknown path. */
	private Object answer(String path, Map<String, String> form, JsonObject q) {
		JsonObject r = ok();
		switch (path) {
		case "/traffic/user/userAction_loginWithMoreVersionInfo.do": {
			String id = str(q, "userId");
			if (id == null || id.isEmpty()) {
				int max = 1000;
				for (String known : users.keySet())
					if (known.matches("\\d+"))
						max = Math.max(max, Integer.parseInt(known));
				id = String.valueOf(max + 1);
			} else if (!users.containsKey(id))
				return code("1");
			User u = user(id);
			r = setting.deepCopy();
			r.addProperty("returnCode", "0");
			r.addProperty("userId", id);
			r.addProperty("mobile", u.mobile);
			return r;
		}
		case "/traffic/user/userAction_bindMobile.do": {
			User u = users.get(String.valueOf(str(q, "userId")));
			if (u == null)
				return code("1");
			u.mobile = str(q, "mobile");
			return r;
		}
		case "/traffic/roadCollectMain/roadCollectMainAction_uploadTrafficInfo.do": {
			reports.add(q);
			User u = user(str(q, "userId"));
			int type = q.get("type").getAsInt();
			if (type == 1) u.congestion++;
			else if (type == 2) u.amble++;
			else if (type == 3) u.accident++;
			else if (type == 4) u.emergency++;
			JsonArray samples = q.getAsJsonArray("list");
			if ((type == 1 || type == 2) && samples.size() > 0) {
				String nearest = null;
				double best = Double.MAX_VALUE;
				for (JsonElement s : samples)
					for (JsonElement route : routes) {
						double d = distance(num(s, "lat"), num(s, "lon"), str(route.getAsJsonObject(), "routeStr"));
						if (d < best) {
							best = d;
							nearest = str(route.getAsJsonObject(), "routeId");
						}
					}
				statuses.put(nearest, new Status(type, u.userId));
			}
			return r;
		}
		case "/traffic/floatingCarMain/floatingCarMainAction_uploadFloatCarGPSInfo.do":
			gps.add(q);
			return r;
		case "/traffic/fbdStatus/fbdStatusAction_getSpeechInfo.do": {
			List<String> custom = new ArrayList<String>();
			if ("0".equals(str(q, "customRoad")) && q.has("list"))
				for (JsonElement e : q.getAsJsonArray("list"))
					custom.add(str(e.getAsJsonObject(), "roadId"));
			JsonArray list = new JsonArray();
			for (JsonElement e : routes) {
				JsonObject route = e.getAsJsonObject();
				Status s = statuses.get(str(route, "routeId"));
				if (s == null)
					continue;
				JsonObject road = road(str(route, "roadId"));
				boolean near = "0".equals(str(q, "rangeType"))
						&& distance(num(q, "lat"), num(q, "lon"), str(route, "routeStr")) <= 3000;
				boolean main = "0".equals(str(q, "mainRoad")) && road.get("main").getAsBoolean();
				if (near || main || custom.contains(str(route, "roadId"))) {
					JsonObject item = new JsonObject();
					item.addProperty("speechContent", content(route, s));
					list.add(item);
				}
			}
			r.add("list", list);
			return r;
		}
		case "/traffic/fbdStatus/fbdStatusAction_getTrafficInfo.do": {
			JsonArray list = new JsonArray();
			for (JsonElement e : routes)
				if (statuses.containsKey(str(e.getAsJsonObject(), "routeId")))
					list.add(roadInfo(e.getAsJsonObject()));
			r.add("CRoadMsgList", list);
			return r;
		}
		case "/traffic/sections/sectionsAction_spliceChildSections.do": {
			// Rows are the routes, with their roads and statuses; none when the app holds this road version.
			List<JsonObject> rows = new ArrayList<JsonObject>();
			String have = str(q, "versionCode");
			if (have == null || have.isEmpty() || Float.parseFloat(have) < Float.parseFloat(str(setting, "roadVersion")))
				for (JsonElement e : routes)
					rows.add(e.getAsJsonObject());
			int begin = Math.min(q.get("rowBegin").getAsInt(), rows.size());
			int end = Math.max(begin, Math.min(q.get("rowEnd").getAsInt(), rows.size()));
			JsonArray list = new JsonArray(), roadList = new JsonArray(), routeList = new JsonArray();
			List<String> roadIds = new ArrayList<String>();
			for (JsonObject route : rows.subList(begin, end)) {
				JsonObject row = route.deepCopy();
				routeList.add(row);
				if (!roadIds.contains(str(route, "roadId"))) {
					roadIds.add(str(route, "roadId"));
					JsonObject road = new JsonObject();
					road.addProperty("roadId", str(route, "roadId"));
					road.addProperty("roadName", str(road(str(route, "roadId")), "roadName"));
					roadList.add(road);
				}
				if (statuses.containsKey(str(route, "routeId")))
					list.add(roadInfo(route));
			}
			r.addProperty("version", str(setting, "roadVersion"));
			r.addProperty("rowBackCount", String.valueOf(end - begin));
			r.addProperty("rowAllCount", String.valueOf(rows.size()));
			r.add("list", list);
			r.add("roadList", roadList);
			r.add("routeList", routeList);
			return r;
		}
		case "/traffic/trafficEvent/trafficEventAction_getPlanEventInfo.do":
			r.add("list", events.deepCopy());
			return r;
		case "/traffic/picture/pictureAction_getAllMediaInfoWithId.do":
			r.add("list", "1".equals(str(q, "type")) ? pictures.deepCopy() : new JsonArray());
			return Base64.getEncoder().encodeToString(rc4(GSON.toJson(r).getBytes(StandardCharsets.UTF_8)));
		case "/traffic/digitaleye/digitaleyeAction_digitaleyeInfo.do":
			r.add("list", eyes.deepCopy());
			return r;
		case "/traffic/noPark/noParkAction_noParkInfo.do":
			r.add("noParkRoadList", noParks.deepCopy());
			return r;
		case "/traffic/constatement/constatementAction_getAllUserContribution.do": {
			List<User> ranked = new ArrayList<User>();
			for (User u : users.values())
				if (u.total() > 0)
					ranked.add(u);
			ranked.sort((a, b) -> a.total() != b.total() ? b.total() - a.total() : a.userId.compareTo(b.userId));
			JsonArray list = new JsonArray();
			for (User u : ranked) {
				JsonObject item = new JsonObject();
				item.addProperty("userId", u.userId);
				item.addProperty("mobile", u.mobile);
				item.addProperty("ambleValue", String.valueOf(u.amble));
				item.addProperty("congestionValue", String.valueOf(u.congestion));
				item.addProperty("accidentValue", String.valueOf(u.accident));
				item.addProperty("emergencyValue", String.valueOf(u.emergency));
				list.add(item);
			}
			User me = users.get(String.valueOf(str(q, "userId")));
			r.addProperty("totalValue", String.valueOf(me == null ? 0 : me.total()));
			r.add("list", list);
			return r;
		}
		case "/traffic/allocation/allocationAction_queryLastestVersion.do":
			if (version == null || str(version, "version") == null)
				return code("1");
			r.addProperty("version", str(version, "version"));
			r.addProperty("url", str(version, "url"));
			return r;
		case "/traffic/flowPackage/flowPackageAction_getPackageInfo.do":
			r.add("list", packages.deepCopy());
			return r;
		case "/traffic/trafficControl/trafficControlAction_getControlInfo.do":
			r.add("list", controls.deepCopy());
			return r;
		case "/p_guide/getParkVersion.do":
			r.addProperty("parkVersion", str(setting, "parkVersion"));
			return r;
		case "/p_guide/getPark.do": {
			int begin = Math.min(Integer.parseInt(str(q, "begin")), parks.size());
			int end = Math.max(begin, Math.min(Integer.parseInt(str(q, "end")), parks.size()));
			JsonArray list = new JsonArray();
			for (int i = begin; i < end; i++) {
				JsonObject park = parks.get(i).getAsJsonObject(), item = new JsonObject();
				for (String key : new String[] { "parkRecordNo", "name", "latitude", "longitude", "allNumber" })
					item.add(key, park.get(key));
				list.add(item);
			}
			r.add("list", list);
			return r;
		}
		case "/p_guide/getParkInfo.do": {
			if (form.containsKey("jsonStr")) { // detail: jsonStr {parkRecordNo}
				JsonObject park = park(str(q, "parkRecordNo"));
				if (park == null)
					return code("1");
				r.add("parkInfo", park);
				return r;
			}
			// list: latitude/longitude form fields, nearest first, distance filled in
			double lat = Double.parseDouble(form.get("latitude")), lon = Double.parseDouble(form.get("longitude"));
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement e : parks) {
				JsonObject park = park(str(e.getAsJsonObject(), "parkRecordNo"));
				double d = meters(lat, lon, num(park, "latitude"), num(park, "longitude"));
				park.addProperty("distance", d < 1000 ? String.valueOf(Math.round(d)) : String.format(Locale.ROOT, "%.1f", d / 1000));
				park.addProperty("distanceUnit", d < 1000 ? "米" : "公里");
				park.addProperty("meters", d);
				list.add(park);
			}
			list.sort((a, b) -> Double.compare(num(a, "meters"), num(b, "meters")));
			JsonArray array = new JsonArray();
			for (JsonObject park : list) {
				park.remove("meters");
				array.add(park);
			}
			r.add("list", array);
			return r;
		}
		case "/p_guide/getParkPicture.do": {
			JsonObject park = null;
			for (JsonElement e : parks)
				if (str(e.getAsJsonObject(), "parkRecordNo").equals(form.get("parkRecordNo")))
					park = e.getAsJsonObject();
			r.add("list", park == null ? new JsonArray() : park.getAsJsonArray("pictures").deepCopy());
			return r;
		}
		case "/p_guide/saveMistake.do":
			mistakes.add(form);
			return r;
		case "/p_guide/saveComplaint.do":
			complaints.add(form);
			return r;
		default:
			return null;
		}
	}

	private User user(String id) {
		User u = users.get(id);
		if (u == null)
			users.put(id, u = new User(id));
		return u;
	}

	private JsonObject road(String roadId) {
		for (JsonElement e : roads)
			if (str(e.getAsJsonObject(), "roadId").equals(roadId))
				return e.getAsJsonObject();
		return null;
	}

	/** A copy of the parking lot without its picture list, or null. */
	private JsonObject park(String parkRecordNo) {
		for (JsonElement e : parks)
			if (str(e.getAsJsonObject(), "parkRecordNo").equals(parkRecordNo)) {
				JsonObject park = e.getAsJsonObject().deepCopy();
				park.remove("pictures");
				return park;
			}
		return null;
	}

	private String content(JsonObject route, Status s) {
		return str(road(str(route, "roadId")), "roadName") + str(route, "routeName") + STATUS_WORDS[s.status];
	}

	/** The route's status as a road message (CRoadInfo keys); one message per route, id = routeId. */
	private JsonObject roadInfo(JsonObject route) {
		Status s = statuses.get(str(route, "routeId"));
		JsonObject o = new JsonObject();
		o.addProperty("issueContent", content(route, s));
		o.addProperty("issuePerson", s.person);
		o.addProperty("issueStatus", String.valueOf(s.status));
		o.addProperty("issueTime", s.time);
		o.addProperty("issueType", String.valueOf(s.status));
		o.addProperty("roadMsgId", str(route, "routeId"));
		o.addProperty("routeId", str(route, "routeId"));
		return o;
	}

	/** Meters from (lat, lon) to the nearest segment of a routeStr ("lon,lat;lon,lat&..."). */
	static double distance(double lat, double lon, String routeStr) {
		double best = Double.MAX_VALUE, kx = Math.cos(Math.toRadians(lat)) * 111320, ky = 110540;
		for (String part : routeStr.split("&")) {
			double px = 0, py = 0;
			boolean first = true;
			for (String point : part.split(";")) {
				String[] ll = point.split(",");
				double x = (Double.parseDouble(ll[0]) - lon) * kx, y = (Double.parseDouble(ll[1]) - lat) * ky;
				double dx = x - px, dy = y - py, len = dx * dx + dy * dy;
				double t = first || len == 0 ? 1 : Math.max(0, Math.min(1, -(px * dx + py * dy) / len));
				best = Math.min(best, Math.hypot(px + t * dx, py + t * dy));
				px = x;
				py = y;
				first = false;
			}
		}
		return best;
	}

	/** Great-circle meters between two points. */
	static double meters(double lat1, double lon1, double lat2, double lon2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	static byte[] rc4(byte[] in) {
		byte[] key = RC4_KEY.getBytes(StandardCharsets.UTF_8), out = new byte[in.length];
		int[] s = new int[256];
		for (int i = 0; i < 256; i++)
			s[i] = i;
		for (int i = 0, j = 0; i < 256; i++) {
			j = (j + s[i] + (key[i % key.length] & 255)) & 255;
			int t = s[i]; s[i] = s[j]; s[j] = t;
		}
		for (int x = 0, i = 0, j = 0; x < in.length; x++) {
			i = (i + 1) & 255;
			j = (j + s[i]) & 255;
			int t = s[i]; s[i] = s[j]; s[j] = t;
			out[x] = (byte) (in[x] ^ s[(s[i] + s[j]) & 255]);
		}
		return out;
	}

	/** A small solid PNG whose colour follows the path, so each picture looks different. */
	static byte[] png(String path) throws Exception {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 160, 120);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		if (body != null && !body.isEmpty())
			for (String pair : body.split("&")) {
				int i = pair.indexOf('=');
				form.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		return form;
	}

	private static JsonObject obj(String json) {
		return json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}

	private static double num(JsonElement o, String key) {
		return Double.parseDouble(str(o.getAsJsonObject(), key));
	}

	private static JsonObject ok() {
		return code("0");
	}

	private static JsonObject code(String returnCode) {
		JsonObject o = new JsonObject();
		o.addProperty("returnCode", returnCode);
		return o;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
