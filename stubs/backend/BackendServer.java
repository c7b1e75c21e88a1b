// Stand-in for the app's backend, maps and chat servers (not to be had here): a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls, each computed from the request and the data
// file (stubs/backend/data.json). Replies have the app's shape: {status, message, data}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final int PAGE_SIZE = 20;
    /**
     * The speed travel times are reckoned at, in meters a second.
     */
    static final double SPEED = 10;

    private final HttpServer server;
    private final JsonObject store;
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    final JsonArray tasks = new JsonArray();
    private final Path uploads = Files.createTempDirectory("uploads");

    public BackendServer(String dataFile, int port) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            store = new Gson().fromJson(reader, JsonObject.class);
        }
        endpoints.put("/fetch_app_configuration", params -> ok(own(customer(params), "app_configuration")));
        endpoints.put("/vendor_login_via_access_token", this::login);
        endpoints.put("/get_app_catalogue", params -> signedIn(params, customer -> ok(catalogue())));
        endpoints.put("/get_products_for_category", params -> signedIn(params, customer -> products(params)));
        endpoints.put("/search_reverse", this::reverseGeocode);
        endpoints.put("/search", this::textSearch);
        endpoints.put("/api/conversation/get_attachment_list", this::attachments);
        endpoints.put("/vendor/work_hour_availability_settings", params -> signedIn(params, customer -> ok(store.get("work_hours"))));
        endpoints.put("/get_custom_fields_for_template", params -> signedIn(params, customer -> templateFields(params)));
        endpoints.put("/send_payment_for_task", params -> signedIn(params, customer -> paymentForTask(params)));
        endpoints.put("/create_task_via_vendor", params -> signedIn(params, customer -> createTask("Task created", params)));
        endpoints.put("/create_vendor_recurring_task", params -> createTask("Recurring task created", params));
        endpoints.put("/directions", this::directions);
        endpoints.put("/distancematrix", this::distanceMatrix);
        endpoints.put("/matrix", this::matrix);
        endpoints.put("/upload_reference_images", params -> signedIn(params, customer -> uploaded(params.get("ref_image"))));
        endpoints.put("/upload_docs", params -> signedIn(params, customer -> uploaded(params.get("document"))));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The parameters of the last request to a path, or null.
     */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] request = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        params.putAll(type != null && type.startsWith("multipart/form-data")
                ? multipart(request, type.substring(type.indexOf("boundary=") + 9)) : parse(new String(request, StandardCharsets.UTF_8)));
        lastParams.put(exchange.getRequestURI().getPath(), params);
        Function<Map<String, String>, JsonObject> endpoint = endpoints.get(exchange.getRequestURI().getPath());
        JsonObject reply = endpoint != null ? endpoint.apply(params) : error(404, "Unknown endpoint");
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    /**
     * A multipart form's fields; a file is kept in the uploads folder and given as its URL.
     */
    private Map<String, String> multipart(byte[] body, String boundary) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (headersEnd < 0 || !name.find()) {
                continue;
            }
            byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) == null) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            } else {
                Path file = Files.write(uploads.resolve(name.group(3)), content);
                params.put(name.group(1), file.toUri().toString());
            }
        }
        return params;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "Successful");
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("data", new JsonObject());
        return reply;
    }

    private JsonObject customer(Map<String, String> params) {
        for (JsonElement customer : store.getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get("access_token").getAsString().equals(params.get("access_token"))) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The customer's own entry of the data file where it has one, else the shared one.
     */
    private JsonElement own(JsonObject customer, String key) {
        return customer != null && customer.has(key) ? customer.get(key) : store.get(key);
    }

    private JsonObject signedIn(Map<String, String> params, Function<JsonObject, JsonObject> then) {
        JsonObject customer = customer(params);
        return customer == null ? error(101, "Your session has expired. Please sign in again.") : then.apply(customer);
    }

    private JsonObject login(Map<String, String> params) {
        return signedIn(params, customer -> {
            customer.addProperty("device_token", params.get("device_token"));
            JsonObject details = new JsonObject();
            details.addProperty("vendor_id", customer.get("vendor_id").getAsInt());
            details.addProperty("user_id", customer.get("user_id").getAsInt());
            for (String key : new String[]{"first_name", "last_name", "email", "phone_no"}) {
                details.add(key, customer.get(key));
            }
            JsonObject data = new JsonObject();
            data.add("vendor_details", details);
            data.add("formSettings", own(customer, "form_settings"));
            return ok(data);
        });
    }

    /**
     * The categories grouped by level: one list per level, in order.
     */
    private JsonArray catalogue() {
        JsonArray levels = new JsonArray();
        for (JsonElement category : store.getAsJsonArray("categories")) {
            int level = category.getAsJsonObject().get("level").getAsInt();
            while (levels.size() <= level) {
                levels.add(new JsonArray());
            }
            levels.get(level).getAsJsonArray().add(category);
        }
        return levels;
    }

    private JsonObject products(Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page_no", "1"));
        JsonArray matching = where("products", "parent_category_id", params.get("parent_category_id"));
        if (matching.size() == 0) {
            return error(400, "No data found");
        }
        return ok(slice(matching, (page - 1) * PAGE_SIZE, PAGE_SIZE));
    }

    /**
     * A chat channel's shared files, row_count of them from the page_start'th (counted from 1; 0 is
     * the first too).
     */
    private JsonObject attachments(Map<String, String> params) {
        if (params.get("channel_id") == null) {
            return error(400, "channel_id is required");
        }
        int first = Math.max(Integer.parseInt(params.getOrDefault("page_start", "0")), 1) - 1;
        int count = Integer.parseInt(params.getOrDefault("row_count", String.valueOf(PAGE_SIZE)));
        return ok(slice(where("channel_files", "channel_id", params.get("channel_id")), first, count));
    }

    /**
     * The items of a list in the data file whose field has this value (all of them for null).
     */
    private JsonArray where(String list, String field, String value) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : store.getAsJsonArray(list)) {
            if (value == null || item.getAsJsonObject().get(field).getAsString().equals(value)) {
                matching.add(item);
            }
        }
        return matching;
    }

    private static JsonArray slice(JsonArray items, int from, int count) {
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(from + count, items.size()); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    /**
     * The known place nearest to lat/lng.
     */
    private JsonObject reverseGeocode(Map<String, String> params) {
        double lat = Double.parseDouble(params.get("lat"));
        double lng = Double.parseDouble(params.get("lng"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement place : store.getAsJsonArray("places")) {
            double distance = distanceInMeters(lat, lng, place.getAsJsonObject().get("lat").getAsDouble(),
                    place.getAsJsonObject().get("lng").getAsDouble());
            if (distance < best) {
                best = distance;
                nearest = place.getAsJsonObject();
            }
        }
        return nearest == null ? error(400, "No data found") : ok(nearest);
    }

    private JsonObject textSearch(Map<String, String> params) {
        String text = params.getOrDefault("text", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement place : store.getAsJsonArray("places")) {
            if (place.getAsJsonObject().get("address").getAsString().toLowerCase().contains(text)) {
                found.add(place);
            }
        }
        return ok(found);
    }

    private JsonObject templateFields(Map<String, String> params) {
        JsonElement fields = store.getAsJsonObject("templates").get(params.getOrDefault("template_name", ""));
        if (fields == null) {
            return error(400, "No template of that name");
        }
        JsonObject data = new JsonObject();
        data.add("items", fields);
        return ok(data);
    }

    /**
     * The fare per task times the pickups, deliveries and appointments sent, plus the subtotal of
     * the cart where the form's fields carry it.
     */
    private JsonObject paymentForTask(Map<String, String> params) {
        double amount = 0;
        for (String key : new String[]{"pickups", "deliveries", "appointments"}) {
            if (params.get(key) == null) {
                continue;
            }
            for (JsonElement task : new Gson().fromJson(params.get(key), JsonArray.class)) {
                amount += store.get("per_task_fare").getAsDouble();
                JsonArray fields = task.getAsJsonObject().getAsJsonArray("template_data");
                for (JsonElement field : fields == null ? new JsonArray() : fields) {
                    if ("subTotal".equalsIgnoreCase(field.getAsJsonObject().get("label").getAsString())) {
                        amount += field.getAsJsonObject().get("data").getAsDouble();
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("per_task_cost", amount);
        return ok(data);
    }

    /**
     * Keeps the task (or recurring task) as sent, under the next id.
     */
    private JsonObject createTask(String message, Map<String, String> params) {
        JsonObject task = new Gson().toJsonTree(params).getAsJsonObject();
        task.addProperty("job_id", tasks.size() + 1);
        tasks.add(task);
        JsonObject reply = ok(task);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject uploaded(String url) {
        if (url == null) {
            return error(400, "No file sent");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return ok(data);
    }

    /**
     * The route from the first point through the waypoints to the last: its length (meters) and
     * time (milliseconds).
     */
    private JsonObject directions(Map<String, String> params) {
        JsonArray ends = new Gson().fromJson(params.getOrDefault("points", "[]"), JsonArray.class);
        if (ends.size() < 2) {
            return error(400, "Two points are needed");
        }
        JsonArray route = new JsonArray();
        route.add(ends.get(0));
        route.addAll(new Gson().fromJson(params.getOrDefault("waypoints", "[]"), JsonArray.class));
        route.add(ends.get(ends.size() - 1));
        double meters = 0;
        for (int i = 1; i < route.size(); i++) {
            JsonObject from = route.get(i - 1).getAsJsonObject();
            JsonObject to = route.get(i).getAsJsonObject();
            meters += distanceInMeters(from.get("lat").getAsDouble(), from.get("lng").getAsDouble(),
                    to.get("lat").getAsDouble(), to.get("lng").getAsDouble());
        }
        JsonObject path = new JsonObject();
        path.addProperty("distance", meters);
        path.addProperty("time", meters / SPEED * 1000);
        JsonObject data = new JsonObject();
        data.add("paths", new JsonArray());
        data.getAsJsonArray("paths").add(path);
        return ok(data);
    }

    /**
     * From the origin to the destination: meters and seconds.
     */
    private JsonObject distanceMatrix(Map<String, String> params) {
        double meters = distanceInMeters(Double.parseDouble(params.get("originlatitude")), Double.parseDouble(params.get("originlongitude")),
                Double.parseDouble(params.get("destinationlatitude")), Double.parseDouble(params.get("destinationlongitude")));
        JsonObject data = new JsonObject();
        data.addProperty("distance_in_meter", meters);
        data.addProperty("time_in_second", meters / SPEED);
        return ok(data);
    }

    /**
     * One route for each start ("lat,lng;lat,lng"), with one element (meters, seconds) for each end.
     */
    private JsonObject matrix(Map<String, String> params) {
        JsonArray routes = new JsonArray();
        for (String start : params.getOrDefault("start", "").split(";")) {
            JsonObject route = new JsonObject();
            route.add("elements", new JsonArray());
            for (String end : params.getOrDefault("end", "").split(";")) {
                String[] from = start.split(",");
                String[] to = end.split(",");
                double meters = distanceInMeters(Double.parseDouble(from[0]), Double.parseDouble(from[1]),
                        Double.parseDouble(to[0]), Double.parseDouble(to[1]));
                JsonObject element = new JsonObject();
                element.addProperty("distance", meters);
                element.addProperty("duration", meters / SPEED);
                route.getAsJsonArray("elements").add(element);
            }
            routes.add(route);
        }
        JsonObject reply = ok(null);
        reply.add("routes", routes);
        return reply;
    }

    /**
     * Great-circle distance.
     */
    static double distanceInMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Runs the server until stopped: BackendServer [data file] [port].
     */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? args[0] : "stubs/backend/data.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080).start();
        System.out.println("Backend stand-in at " + backend.getUrl());
    }
}
