// Stand-in for the app's backend, maps and chat servers (not to be had here): a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls, each computed from the request and the data
// file (stubs/backend/data.json). Replies have the app's shape: {status, message, data}. Billing
// (card charges, the add-card page) is a plain stand-in: cards are declined, cash runs through.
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
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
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
    /**
     * The bookings: the data file's, then the ones created here.
     */
    final JsonArray tasks = new JsonArray();
    private final Path uploads = Files.createTempDirectory("uploads");
    /**
     * The files the data file's entries name, served beside the uploads.
     */
    private final Path files;

    public BackendServer(String dataFile, int port) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            store = new Gson().fromJson(reader, JsonObject.class);
        }
        files = Path.of(dataFile).resolveSibling("files");
        tasks.addAll(store.getAsJsonArray("tasks"));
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
        endpoints.put("/create_task_via_vendor", params -> signedIn(params, customer -> charged(params, () -> createTask("Task created", params))));
        endpoints.put("/create_vendor_recurring_task", params -> charged(params, () -> createTask("Recurring task created", params)));
        endpoints.put("/get_bill_breakdown", params -> signedIn(params, customer -> billBreakdown(params)));
        endpoints.put("/get_customer_promos", params -> signedIn(params, this::promos));
        endpoints.put("/assign_coupon", params -> signedIn(params, customer -> assignCoupon(customer, params)));
        endpoints.put("/fetch_merchant_cards", params -> signedIn(params, customer -> cards(customer, params)));
        endpoints.put("/fare_estimate", params -> signedIn(params, customer -> fareEstimate(params)));
        endpoints.put("/get_service_providers", params -> signedIn(params, customer -> serviceProviders(params)));
        endpoints.put("/make_pending_payment", params -> signedIn(params, customer -> charged(params, () -> {
            customer.addProperty("pending_amount", 0);
            return ok(new JsonObject());
        })));
        endpoints.put("/create_booking", params -> signedIn(params, customer -> charged(params, () -> createTask("Booking created", params))));
        endpoints.put("/add_cards_view", params -> error(400, "No card can be added here: billing is a stand-in"));
        endpoints.put("/get_order_history", params -> signedIn(params, customer -> orderHistory(customer, params)));
        endpoints.put("/view_vendor_recurring_tasks", params -> signedIn(params, customer -> recurringRule(params)));
        endpoints.put("/directions", this::directions);
        endpoints.put("/distancematrix", this::distanceMatrix);
        endpoints.put("/matrix", this::matrix);
        endpoints.put("/upload_reference_images", params -> signedIn(params, customer -> uploaded(params.get("ref_image"))));
        endpoints.put("/upload_docs", params -> signedIn(params, customer -> uploaded(params.get("document"))));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::serveFile);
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

    /**
     * GET /files/name: the uploaded file of that name, else the data's own.
     */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
        Path file = Files.exists(uploads.resolve(name)) ? uploads.resolve(name) : files.resolve(name);
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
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
     * A multipart form's fields; a file is kept in the uploads folder and given as the link it is
     * served under (GET /files/name).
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
                Files.write(uploads.resolve(name.group(3)), content);
                params.put(name.group(1), getUrl() + "files/" + name.group(3));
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
            for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    details.add(field.getKey(), field.getValue());
                }
            }
            JsonObject data = new JsonObject();
            data.add("vendor_details", details);
            data.add("is_wallet_exist", customer.get("is_wallet_exist"));
            JsonArray forms = own(customer, "form_settings").getAsJsonArray().deepCopy();
            if (customer.has("payment_methods")) {
                forms.get(0).getAsJsonObject().add("payment_methods", customer.get("payment_methods"));
            }
            data.add("formSettings", forms);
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
     * the first too), their links taken from this server's address (it serves them under files/).
     */
    private JsonObject attachments(Map<String, String> params) {
        if (params.get("channel_id") == null) {
            return error(400, "channel_id is required");
        }
        int first = Math.max(Integer.parseInt(params.getOrDefault("page_start", "0")), 1) - 1;
        int count = Integer.parseInt(params.getOrDefault("row_count", String.valueOf(PAGE_SIZE)));
        JsonArray page = slice(where("channel_files", "channel_id", params.get("channel_id")), first, count).deepCopy();
        for (JsonElement file : page) {
            for (String link : new String[]{"url", "image_url", "thumbnail_url"}) {
                if (file.getAsJsonObject().has(link)) {
                    file.getAsJsonObject().addProperty(link, URI.create(getUrl()).resolve(file.getAsJsonObject().get(link).getAsString()).toString());
                }
            }
        }
        return ok(page);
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

    /**
     * The agents that have a location, nearest the point sent (latitude, longitude) first.
     */
    private JsonObject serviceProviders(Map<String, String> params) {
        List<JsonObject> located = new ArrayList<>();
        for (JsonElement agent : store.getAsJsonArray("agents")) {
            if (agent.getAsJsonObject().has("latitude") && agent.getAsJsonObject().has("longitude")) {
                located.add(agent.getAsJsonObject());
            }
        }
        located.sort(Comparator.comparingDouble(agent -> distanceInMeters(number(params, "latitude"), number(params, "longitude"),
                agent.get("latitude").getAsDouble(), agent.get("longitude").getAsDouble())));
        JsonArray providers = new JsonArray();
        located.forEach(providers::add);
        return ok(providers);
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
        data.add("currency", store.get("currency"));
        return ok(data);
    }

    /**
     * Keeps the task (or recurring task) as sent, under the next id.
     */
    private JsonObject createTask(String message, Map<String, String> params) {
        JsonObject task = new Gson().toJsonTree(params).getAsJsonObject();
        task.addProperty("job_id", tasks.size() + 1);
        task.addProperty("creation_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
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
     * Billing stand-in: a cash payment (8), or none, runs through; any other is a card charge, which
     * is declined, as no card is charged here.
     */
    private static JsonObject charged(Map<String, String> params, Supplier<JsonObject> then) {
        return params.getOrDefault("payment_method", "8").equals("8") ? then.get() : error(400, "Your card was declined");
    }

    /**
     * A number the request sends, 0 when it sends none ("null" included).
     */
    private static double number(Map<String, String> params, String key) {
        try {
            return Double.parseDouble(params.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The bill of the amount sent: the promo's discount (benefit type 1 a percentage, 2 an amount),
     * service tax and VAT on what is left at the data's rates, and the tip (tip type 1 a percentage).
     */
    private JsonObject billBreakdown(Map<String, String> params) {
        JsonObject rates = store.getAsJsonObject("bill");
        double subtotal = number(params, "amount");
        double promoValue = number(params, "promo_value");
        String benefitType = params.get("benefit_type");
        double discount = "1".equals(benefitType) ? subtotal * promoValue / 100 : "2".equals(benefitType) ? Math.min(promoValue, subtotal) : 0;
        double serviceTaxRate = rates.get("service_tax").getAsDouble();
        double vatRate = rates.get("vat").getAsDouble();
        double serviceTax = (subtotal - discount) * serviceTaxRate / 100;
        double vat = (subtotal - discount) * vatRate / 100;
        double tip = "1".equals(params.get("tip_type")) ? subtotal * number(params, "tip_amount") / 100 : number(params, "tip_amount");
        JsonObject data = new JsonObject();
        data.addProperty("actual_amount", subtotal);
        data.addProperty("discount", discount);
        data.addProperty("service_tax", serviceTax);
        data.addProperty("default_service_tax", serviceTaxRate);
        data.addProperty("vat", vat);
        data.addProperty("default_vat_percentage", vatRate);
        data.addProperty("tip", tip);
        data.addProperty("credit_used", 0);
        data.addProperty("payable_amount", subtotal - discount + serviceTax + vat + tip);
        return ok(data);
    }

    /**
     * The vendor's promos and the coupons the customer has added.
     */
    private JsonObject promos(JsonObject customer) {
        JsonObject data = new JsonObject();
        data.add("promos", store.get("promos"));
        data.add("coupons", customer.has("coupons") ? customer.get("coupons") : new JsonArray());
        return ok(data);
    }

    private JsonObject assignCoupon(JsonObject customer, Map<String, String> params) {
        for (JsonElement coupon : store.getAsJsonArray("coupons")) {
            if (coupon.getAsJsonObject().get("promo_code").getAsString().equalsIgnoreCase(params.get("promo_code"))) {
                if (!customer.has("coupons")) {
                    customer.add("coupons", new JsonArray());
                }
                customer.getAsJsonArray("coupons").add(coupon);
                return promos(customer);
            }
        }
        return error(400, "This coupon code is not valid");
    }

    /**
     * The customer's saved cards of the payment method asked for.
     */
    private JsonObject cards(JsonObject customer, Map<String, String> params) {
        JsonArray cards = new JsonArray();
        for (JsonElement card : customer.has("cards") ? customer.getAsJsonArray("cards") : new JsonArray()) {
            if (card.getAsJsonObject().get("payment_method").getAsString().equals(params.get("payment_method"))) {
                cards.add(card);
            }
        }
        return cards.size() == 0 ? error(400, "No data found") : ok(cards);
    }

    /**
     * A taxi fare from the pickup to the destination the meta data names: the base fare plus the
     * distance fare per kilometre, with a range up to a tenth more.
     */
    private JsonObject fareEstimate(Map<String, String> params) {
        Map<String, String> meta = new HashMap<>();
        for (JsonElement field : new Gson().fromJson(params.getOrDefault("pickup_meta_data", "[]"), JsonArray.class)) {
            meta.put(field.getAsJsonObject().get("label").getAsString(), field.getAsJsonObject().get("data").getAsString());
        }
        double kilometres = distanceInMeters(number(params, "job_pickup_latitude"), number(params, "job_pickup_longitude"),
                number(meta, "destinationLatitude"), number(meta, "destinationLongitude")) / 1000;
        double fare = number(meta, "baseFare") + number(meta, "distanceFare") * kilometres;
        JsonObject data = new JsonObject();
        data.addProperty("per_task_cost", fare);
        data.addProperty("fare_lower_limit", fare);
        data.addProperty("fare_upper_limit", fare * 1.1);
        data.add("currency", store.get("currency"));
        return ok(data);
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

    /**
     * The customer's bookings, newest first, each the list of its tasks (pickups, deliveries,
     * appointments) as they were sent, numbered over all bookings in order of creation, in the
     * status the data file gives or else still unassigned (status 6); a recurring booking's tasks
     * carry its id as recurring_id. With a job_id, that one task with its fields; else the page_no'th
     * page.
     */
    private JsonObject orderHistory(JsonObject customer, Map<String, String> params) {
        JsonArray bookings = new JsonArray();
        int jobId = 0;
        for (JsonElement stored : tasks) {
            JsonObject booking = stored.getAsJsonObject();
            JsonObject body = booking.has("task_body") ? new Gson().fromJson(booking.get("task_body").getAsString(), JsonObject.class) : booking;
            if (!customer.get("vendor_id").getAsString().equals(body.get("vendor_id").getAsString())) {
                continue;
            }
            JsonArray rows = new JsonArray();
            String[] kinds = {"pickups", "deliveries", "appointments"};
            for (int kind = 0; kind < kinds.length; kind++) {
                if (!body.has(kinds[kind])) {
                    continue;
                }
                JsonElement sentTasks = body.get(kinds[kind]);
                for (JsonElement element : sentTasks.isJsonArray() ? sentTasks.getAsJsonArray() : new Gson().fromJson(sentTasks.getAsString(), JsonArray.class)) {
                    JsonObject sent = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("job_id", ++jobId);
                    row.addProperty("job_type", kind == 2 && "2".equals(body.get("layout_type").getAsString()) ? 3 : kind);
                    int status = sent.has("job_status") ? sent.get("job_status").getAsInt() : 6;
                    row.addProperty("job_status", status);
                    row.addProperty("task_status", status);
                    row.add("form_id", body.get("form_id"));
                    row.add("vertical", body.get("vertical"));
                    row.add("creation_datetime", booking.get("creation_datetime"));
                    if (booking.has("task_body")) {
                        row.addProperty("recurring_id", booking.get("job_id").getAsString());
                    }
                    row.add("job_pickup_address", sent.get("address"));
                    row.add("job_address", sent.get("address"));
                    row.add("job_pickup_datetime", sent.has("start_time") ? sent.get("start_time") : sent.get("time"));
                    row.add("job_delivery_datetime", sent.has("end_time") ? sent.get("end_time") : sent.get("time"));
                    row.add("template_data", withLists(sent.get("template_data")));
                    rows.add(row);
                    if (String.valueOf(jobId).equals(params.get("job_id"))) {
                        return ok(row);
                    }
                }
            }
            bookings.add(rows);
        }
        if (params.containsKey("job_id")) {
            return error(400, "No task of that id");
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            newestFirst.add(bookings.get(i));
        }
        int page = Integer.parseInt(params.getOrDefault("page_no", "1"));
        return ok(slice(newestFirst, (page - 1) * PAGE_SIZE, PAGE_SIZE));
    }

    /**
     * The fields as a server keeps them: the data of an Image, Checklist or Document field, sent as
     * the list's text ("[a, b]"), as a list.
     */
    private static JsonElement withLists(JsonElement fields) {
        for (JsonElement field : fields == null ? new JsonArray() : fields.getAsJsonArray()) {
            JsonElement data = field.getAsJsonObject().get("data");
            if (List.of("Image", "Checklist", "Document").contains(field.getAsJsonObject().get("data_type").getAsString())
                    && data != null && data.isJsonPrimitive()) {
                String text = data.getAsString().replaceAll("^\\[|\\]$", "");
                JsonArray list = new JsonArray();
                for (String value : text.isEmpty() ? new String[0] : text.split(", ")) {
                    list.add(value);
                }
                field.getAsJsonObject().add("data", list);
            }
        }
        return fields;
    }

    /**
     * The rule a recurring booking (recurring_id) was created with.
     */
    private JsonObject recurringRule(Map<String, String> params) {
        for (JsonElement stored : tasks) {
            JsonObject booking = stored.getAsJsonObject();
            if (booking.has("task_body") && booking.get("job_id").getAsString().equals(params.get("recurring_id"))) {
                JsonObject rule = new JsonObject();
                for (String key : new String[]{"cycle", "cycle_def", "start_date", "end_date", "occurences"}) {
                    if (booking.has(key)) {
                        rule.add(key, booking.get(key));
                    }
                }
                return ok(rule);
            }
        }
        return error(400, "No recurring task of that id");
    }
}
