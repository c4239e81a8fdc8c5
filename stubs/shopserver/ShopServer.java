package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the shop's REST server, which can't be had: a small HTTP server on this machine
 * that answers the endpoints the app's ApiInteface declares. Its store is seeded from seed.json
 * beside this file and keeps what the app changes while it runs.
 */
public class ShopServer {
    public static final int PORT = 8089;

    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    final JsonObject store;
    /** Sessions by token: each holds its customer id (null for a guest), cart and wishlist. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextId = 1;
    private HttpServer server;

    public ShopServer() {
        InputStream seed = ShopServer.class.getResourceAsStream("/shopserver/seed.json");
        store = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("information", this::information);
        routes.put("refreshToken", this::refreshToken);
        routes.put("homepage", this::homepage);
        routes.put("categories", this::categories);
        routes.put("wishlist", this::wishlist);
        routes.put("wishlist/add", this::addToWishlist);
        routes.put("wishlist/remove", this::removeFromWishlist);
        routes.put("myOrders", this::myOrders);
        routes.put("dashboardOrders", this::dashboardOrders);
        routes.put("orderDetails", this::orderDetails);
        routes.put("returns", this::returns);
        routes.put("returnInfo", this::returnInfo);
        routes.put("returns/add", this::addReturn);
    }

    public ShopServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The seeded or changed data, for a caller that changes the shop while the app runs. */
    public JsonObject store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            params.put("token", token);
        }
        Function<Map<String, String>, JsonObject> route = routes.get(exchange.getRequestURI().getPath().substring(1));
        byte[] body;
        int code = 200;
        if (route == null) {
            code = 404;
            body = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            synchronized (this) {
                body = new Gson().toJson(route.apply(params)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The session the request's token names, or null when the token is missing or unknown. */
    JsonObject session(Map<String, String> params) {
        return params.get("token") == null ? null : sessions.get(params.get("token"));
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private JsonObject refreshToken(Map<String, String> params) {
        JsonObject session = new JsonObject();
        String token = "t" + newId() + "-" + Long.toHexString(System.nanoTime());
        session.addProperty("token", token);
        session.add("customerId", null);
        session.add("cart", new JsonArray());
        session.add("wishlist", new JsonArray());
        sessions.put(token, session);
        JsonObject answer = status(0, null);
        answer.addProperty("id", newId());
        answer.addProperty("token", token);
        answer.addProperty("refreshToken", "r" + token);
        return answer;
    }

    private JsonObject information(Map<String, String> params) {
        JsonObject page = find(store.getAsJsonArray("information"), "id", params.get("id"));
        if (page == null) {
            return status(1, "No such information page");
        }
        JsonObject answer = status(0, null);
        answer.add("title", page.get("title"));
        answer.add("content", page.get("content"));
        return answer;
    }

    /**
     * The home page for the request's session: status 1 when the session is missing or unknown,
     * so the app gets a new token first. Prices are in the session's currency.
     */
    private JsonObject homepage(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject settings = store.getAsJsonObject("settings");
        JsonObject answer = status(0, null);
        answer.addProperty("updateStatus", 0);
        answer.add("banners", pick(store.getAsJsonArray("banners"), "image", "title"));
        answer.add("categories", pick(store.getAsJsonArray("categories"), "id", "name", "dominantColor", "image"));
        answer.add("brands", pick(store.getAsJsonArray("brands"), "id", "name", "image", "dominantColor"));
        answer.add("sellers", pick(store.getAsJsonArray("sellers"), "title", "imageUrl", "subtitle", "categoryId", "isActive"));
        // Top sellers: the open shops, best rated first, at most three.
        List<JsonElement> open = new ArrayList<>();
        for (JsonElement seller : store.getAsJsonArray("sellers")) {
            if (seller.getAsJsonObject().get("isActive").getAsBoolean()) {
                open.add(seller);
            }
        }
        open.sort((a, b) -> Double.compare(b.getAsJsonObject().get("rating").getAsDouble(), a.getAsJsonObject().get("rating").getAsDouble()));
        JsonObject sellerData = new JsonObject();
        sellerData.add("items", pick(open.subList(0, Math.min(3, open.size())), "title", "imageUrl", "subtitle", "categoryId", "isActive"));
        answer.add("sellerData", sellerData);
        JsonArray products = new JsonArray();
        for (JsonElement product : store.getAsJsonArray("products")) {
            products.add(productView(product.getAsJsonObject(), session));
        }
        answer.add("products", products);
        JsonArray promos = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("carousels")) {
            JsonObject promo = new JsonObject();
            promo.add("title", element.getAsJsonObject().get("title"));
            promo.add("products", productViews(element.getAsJsonObject().getAsJsonArray("productIds"), session));
            promos.add(promo);
        }
        answer.add("promos", promos);
        JsonObject recentViewed = new JsonObject();
        recentViewed.add("items", productViews(session.has("recentViewed") ? session.getAsJsonArray("recentViewed") : new JsonArray(), session));
        answer.add("recentViewed", recentViewed);
        int cartCount = 0;
        for (JsonElement item : session.getAsJsonArray("cart")) {
            JsonElement quantity = item.getAsJsonObject().get("quantity");
            cartCount += quantity == null || quantity.isJsonNull() ? 1 : quantity.getAsInt();
        }
        answer.addProperty("cartCount", cartCount);
        JsonElement customerId = session.get("customerId");
        answer.addProperty("userState", customerId == null || customerId.isJsonNull() ? 0 : 1);
        answer.add("layoutType", settings.get("layoutType"));
        answer.add("gdprStatus", settings.get("gdprStatus"));
        JsonObject language = new JsonObject();
        language.add("code", session.has("language") ? session.get("language") : settings.get("language"));
        answer.add("language", language);
        return answer;
    }

    /**
     * The subcategories of the category with the request's id, found at any depth of the store's
     * category tree; error 1 for an unknown id. Each says whether it has subcategories of its own,
     * and its path is its id.
     */
    private JsonObject categories(Map<String, String> params) {
        JsonObject category = params.get("id") == null ? null : findCategory(store.getAsJsonArray("categories"), params.get("id"));
        if (category == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error", 1);
            answer.addProperty("message", "No such category");
            return answer;
        }
        JsonArray children = category.has("children") ? category.getAsJsonArray("children") : new JsonArray();
        JsonArray categories = pick(children, "id", "name", "dominantColor", "image", "icon");
        for (int i = 0; i < children.size(); i++) {
            JsonObject child = children.get(i).getAsJsonObject();
            JsonObject entry = categories.get(i).getAsJsonObject();
            if (!entry.has("icon")) {
                entry.add("icon", child.get("image"));
            }
            entry.add("path", child.get("id"));
            entry.addProperty("hasChildren", child.has("children") && child.getAsJsonArray("children").size() > 0);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 0);
        answer.add("categories", categories);
        return answer;
    }

    /** The category with the id among the given ones and their subcategories, or null. */
    static JsonObject findCategory(JsonArray categories, String id) {
        JsonObject found = find(categories, "id", id);
        for (int i = 0; found == null && i < categories.size(); i++) {
            JsonObject category = categories.get(i).getAsJsonObject();
            if (category.has("children")) {
                found = findCategory(category.getAsJsonArray("children"), id);
            }
        }
        return found;
    }

    /** A copy of each item with only the given fields. */
    static JsonArray pick(Iterable<JsonElement> items, String... keys) {
        JsonArray picked = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = new JsonObject();
            for (String key : keys) {
                if (item.getAsJsonObject().has(key)) {
                    copy.add(key, item.getAsJsonObject().get(key));
                }
            }
            picked.add(copy);
        }
        return picked;
    }

    /** The product as the app's lists show it, with prices in the session's currency. */
    JsonObject productView(JsonObject product, JsonObject session) {
        JsonObject view = pick(List.<JsonElement>of(product), "id", "name", "image").get(0).getAsJsonObject();
        view.addProperty("price", price(product.get("price"), session));
        JsonElement specialPrice = product.get("specialPrice");
        if (specialPrice != null && !specialPrice.isJsonNull()) {
            view.addProperty("specialPrice", price(specialPrice, session));
        }
        return view;
    }

    /** The views of the products with the given ids, in that order; unknown ids are skipped. */
    JsonArray productViews(JsonArray ids, JsonObject session) {
        JsonArray views = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject product = find(store.getAsJsonArray("products"), "id", id.getAsString());
            if (product != null) {
                views.add(productView(product, session));
            }
        }
        return views;
    }

    /**
     * An amount of the store's base currency (a decimal string), converted to the session's
     * currency (its "currency" code, else the store's) and written with that currency's symbol.
     */
    String price(JsonElement amount, JsonObject session) {
        JsonObject settings = store.getAsJsonObject("settings");
        String code = (session.has("currency") ? session.get("currency") : settings.get("currency")).getAsString();
        JsonObject currency = find(store.getAsJsonArray("currencies"), "code", code);
        return currency.get("symbol").getAsString()
                + String.format(Locale.US, "%.2f", amount.getAsDouble() * currency.get("rate").getAsDouble());
    }

    /** The logged-in customer's session for the request; null for a missing session or a guest. */
    JsonObject customerSession(Map<String, String> params) {
        JsonObject session = session(params);
        return session == null || session.get("customerId") == null || session.get("customerId").isJsonNull() ? null : session;
    }

    /**
     * The session's wishlist (an array of product ids) as the wishlist screen shows it; with no
     * items, a message instead.
     */
    private JsonObject wishlist(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to see your wishlist");
        }
        JsonArray items = new JsonArray();
        for (JsonElement id : session.getAsJsonArray("wishlist")) {
            JsonObject product = find(store.getAsJsonArray("products"), "id", id.getAsString());
            if (product != null) {
                items.add(wishlistItem(product, session));
            }
        }
        if (items.size() == 0) {
            return status(0, "Your wishlist is empty. Save the products you like and find them here.");
        }
        JsonObject answer = status(0, null);
        answer.add("items", items);
        return answer;
    }

    /** A product as a wishlist item, with prices in the session's currency. */
    JsonObject wishlistItem(JsonObject product, JsonObject session) {
        JsonObject item = productView(product, session);
        item.remove("image");
        item.add("thumbnail", product.get("image"));
        item.add("sku", product.get("sku"));
        item.addProperty("url", "http://127.0.0.1:" + PORT + "/product?id=" + product.get("id").getAsString());
        JsonElement quantity = product.get("quantity");
        item.addProperty("inStock", quantity != null && !quantity.isJsonNull() && quantity.getAsInt() > 0);
        JsonElement options = product.get("options");
        boolean hasOptions = options != null && options.isJsonArray() && options.getAsJsonArray().size() > 0;
        item.addProperty("typeId", hasOptions ? "configurable" : "simple");
        item.addProperty("hasOptions", hasOptions);
        return item;
    }

    /**
     * Puts the product_id product on the customer's wishlist, or takes it off when it is already
     * there; isWishlisted tells which.
     */
    private JsonObject addToWishlist(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to add products to your wishlist");
        }
        JsonObject product = params.get("product_id") == null ? null
                : find(store.getAsJsonArray("products"), "id", params.get("product_id"));
        if (product == null) {
            return status(1, "No such product");
        }
        JsonArray wishlist = session.getAsJsonArray("wishlist");
        boolean removed = wishlist.remove(product.get("id"));
        if (!removed) {
            wishlist.add(product.get("id"));
        }
        String name = product.get("name").getAsString();
        JsonObject answer = status(0, removed ? name + " was removed from your wishlist" : name + " was added to your wishlist");
        answer.addProperty("isWishlisted", !removed);
        return answer;
    }

    /** Takes the product_id product off the customer's wishlist. */
    private JsonObject removeFromWishlist(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to change your wishlist");
        }
        String productId = params.get("product_id");
        if (productId == null || !session.getAsJsonArray("wishlist").remove(new JsonPrimitive(productId))) {
            return status(1, "This product is not on your wishlist");
        }
        JsonObject product = find(store.getAsJsonArray("products"), "id", productId);
        JsonObject answer = status(0, (product == null ? "The product" : product.get("name").getAsString())
                + " was removed from your wishlist");
        answer.addProperty("isWishlisted", false);
        return answer;
    }

    /** The store's array under the key, added empty when the store has none yet. */
    JsonArray array(String key) {
        if (!store.has(key)) {
            store.add(key, new JsonArray());
        }
        return store.getAsJsonArray(key);
    }

    /** The 1-based page number of the request; 1 when it is missing or not a number. */
    static int page(Map<String, String> params) {
        try {
            return Math.max(1, Integer.parseInt(params.get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The session customer's entries of the store's array under the key, newest first. */
    List<JsonObject> customerEntries(JsonObject session, String key, String dateKey) {
        String customerId = session.get("customerId").getAsString();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement entry : array(key)) {
            JsonElement owner = entry.getAsJsonObject().get("customerId");
            if (owner != null && !owner.isJsonNull() && owner.getAsString().equals(customerId)) {
                entries.add(entry.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(entry -> text(entry.get(dateKey)));
        entries.sort(byDate.thenComparing(entry -> text(entry.get("id")).length())
                .thenComparing(entry -> text(entry.get("id"))).reversed());
        return entries;
    }

    /** The session customer's entry with the id in the store's array under the key, or null. */
    JsonObject customerEntry(JsonObject session, String key, String id) {
        for (JsonObject entry : customerEntries(session, key, "id")) {
            if (text(entry.get("id")).equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /** The element as text: "" for none, a string or number as is, an object's values joined by ", ". */
    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        List<String> parts = new ArrayList<>();
        List<JsonElement> values = new ArrayList<>();
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(values::add);
        } else {
            element.getAsJsonObject().entrySet().forEach(entry -> values.add(entry.getValue()));
        }
        for (JsonElement value : values) {
            if (!text(value).isEmpty()) {
                parts.add(text(value));
            }
        }
        return String.join(", ", parts);
    }

    /** An amount in the session's currency, or the text as is when it is no number. */
    String amount(JsonElement value, JsonObject session) {
        try {
            return price(new JsonPrimitive(Double.parseDouble(text(value))), session);
        } catch (NumberFormatException e) {
            return text(value);
        }
    }

    /** The order's totals as title and value pairs, from an array of {title, value} or an object. */
    List<String[]> totals(JsonObject order) {
        List<String[]> totals = new ArrayList<>();
        JsonElement element = order.get("totals");
        if (element != null && element.isJsonArray()) {
            for (JsonElement total : element.getAsJsonArray()) {
                totals.add(new String[] {text(total.getAsJsonObject().get("title")), text(total.getAsJsonObject().get("value"))});
            }
        } else if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> total : element.getAsJsonObject().entrySet()) {
                totals.add(new String[] {total.getKey(), text(total.getValue())});
            }
        }
        return totals;
    }

    /** The order's grand total: its last total, else the sum of its products. */
    String orderTotal(JsonObject order, JsonObject session) {
        List<String[]> totals = totals(order);
        if (!totals.isEmpty()) {
            return amount(new JsonPrimitive(totals.get(totals.size() - 1)[1]), session);
        }
        double sum = 0;
        for (JsonElement product : order.getAsJsonArray("products")) {
            sum += product.getAsJsonObject().get("quantity").getAsInt() * product.getAsJsonObject().get("price").getAsDouble();
        }
        return price(new JsonPrimitive(sum), session);
    }

    /** How many items the order holds, over all its products. */
    static int itemCount(JsonObject order) {
        int count = 0;
        for (JsonElement product : order.getAsJsonArray("products")) {
            count += product.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    /** The picture of the order's first product that the store still has, else "". */
    String orderImage(JsonObject order) {
        for (JsonElement product : order.getAsJsonArray("products")) {
            JsonObject stored = find(array("products"), "id", text(product.getAsJsonObject().get("productId")));
            if (stored != null) {
                return text(stored.get("image"));
            }
        }
        return "";
    }

    /** The order's address of the kind ("shipping", "billing"), or null when it has none. */
    static JsonElement address(JsonObject order, String kind) {
        JsonElement addresses = order.get("addresses");
        return addresses != null && addresses.isJsonObject() ? addresses.getAsJsonObject().get(kind) : null;
    }

    /** One field of the order's shipping address, "" when it has none. */
    static String shippingField(JsonObject order, String field) {
        JsonElement shipping = address(order, "shipping");
        return shipping != null && shipping.isJsonObject() ? text(shipping.getAsJsonObject().get(field)) : "";
    }

    /**
     * A page of the logged-in customer's orders, newest first, ten to a page, with the total
     * count; status 1 for a guest. A page past the last one has no orders.
     */
    private JsonObject myOrders(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to see your orders");
        }
        List<JsonObject> orders = customerEntries(session, "orders", "date");
        int page = page(params);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(orders.size(), page * 10); i++) {
            JsonObject order = orders.get(i);
            List<String> names = new ArrayList<>();
            for (JsonElement product : order.getAsJsonArray("products")) {
                names.add(text(product.getAsJsonObject().get("name")));
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderId", text(order.get("id")));
            row.addProperty("orderDate", text(order.get("date")));
            row.addProperty("orderStatus", text(order.get("status")));
            row.addProperty("productName", String.join(", ", names));
            row.addProperty("quantity", String.valueOf(itemCount(order)));
            row.addProperty("productImage", orderImage(order));
            rows.add(row);
        }
        JsonObject answer = status(0, null);
        answer.addProperty("total", String.valueOf(orders.size()));
        if (rows.size() > 0) {
            answer.add("orders", rows);
        }
        return answer;
    }

    /**
     * The customer's most recent orders for the dashboard, five to a page: each titled with its
     * order number, with its total, date, item count and status. Status 1 for a guest.
     */
    private JsonObject dashboardOrders(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to see your orders");
        }
        List<JsonObject> orders = customerEntries(session, "orders", "date");
        int page = page(params);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * 5; i < Math.min(orders.size(), page * 5); i++) {
            JsonObject order = orders.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("title", text(order.get("id")));
            row.addProperty("image", orderImage(order));
            row.addProperty("price", orderTotal(order, session));
            row.addProperty("date", text(order.get("date")));
            row.addProperty("quantity", String.valueOf(itemCount(order)));
            row.addProperty("status", text(order.get("status")));
            rows.add(row);
        }
        JsonObject answer = status(0, null);
        answer.add("orders", rows);
        return answer;
    }

    /**
     * One of the customer's orders (order_id) with its products, totals and addresses, and what a
     * return form takes from it; status 1 for a guest or an order that is not the customer's.
     */
    private JsonObject orderDetails(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject order = session == null ? null : customerEntry(session, "orders", params.get("order_id"));
        if (order == null) {
            return status(1, "No such order");
        }
        JsonObject answer = status(0, null);
        answer.addProperty("orderId", text(order.get("id")));
        answer.addProperty("orderDate", text(order.get("date")));
        answer.addProperty("orderStatus", text(order.get("status")));
        answer.addProperty("total", orderTotal(order, session));
        answer.addProperty("quantity", String.valueOf(itemCount(order)));
        answer.addProperty("image", orderImage(order));
        JsonArray products = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject stored = find(array("products"), "id", text(product.get("productId")));
            JsonObject row = new JsonObject();
            row.addProperty("productId", text(product.get("productId")));
            row.addProperty("name", text(product.get("name")));
            row.addProperty("model", stored == null ? "" : text(stored.get("sku")));
            row.addProperty("quantity", text(product.get("quantity")));
            row.addProperty("price", amount(product.get("price"), session));
            row.addProperty("subtotal", price(new JsonPrimitive(product.get("quantity").getAsInt() * product.get("price").getAsDouble()), session));
            products.add(row);
        }
        answer.add("products", products);
        JsonArray totals = new JsonArray();
        for (String[] total : totals(order)) {
            JsonObject row = new JsonObject();
            row.addProperty("title", total[0]);
            row.addProperty("value", amount(new JsonPrimitive(total[1]), session));
            totals.add(row);
        }
        answer.add("totals", totals);
        JsonArray addresses = new JsonArray();
        for (String kind : new String[] {"shipping", "billing"}) {
            if (address(order, kind) != null) {
                JsonObject row = new JsonObject();
                row.addProperty("title", kind.equals("shipping") ? "Shipping address" : "Billing address");
                row.addProperty("value", text(address(order, kind)));
                addresses.add(row);
            }
        }
        answer.add("addresses", addresses);
        JsonObject customer = find(array("customers"), "id", session.get("customerId").getAsString());
        answer.addProperty("email", customer == null ? "" : text(customer.get("email")));
        answer.addProperty("telephone", shippingField(order, "telephone"));
        answer.addProperty("street", shippingField(order, "street"));
        answer.addProperty("city", shippingField(order, "city"));
        answer.addProperty("postcode", shippingField(order, "postcode"));
        answer.addProperty("shippingMethod", text(order.get("shippingMethod")));
        return answer;
    }

    /** The customer's return requests, newest first; error 1 for a guest. */
    private JsonObject returns(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject answer = new JsonObject();
        if (session == null) {
            answer.addProperty("error", 1);
            answer.addProperty("message", "Please log in to see your returns");
            return answer;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject entry : customerEntries(session, "returns", "dateAdded")) {
            rows.add(returnRow(entry));
        }
        answer.addProperty("error", 0);
        answer.add("returnData", rows);
        return answer;
    }

    /** A return as the returns list shows it. */
    static JsonObject returnRow(JsonObject entry) {
        JsonObject row = new JsonObject();
        row.addProperty("returnId", text(entry.get("id")));
        row.addProperty("orderId", text(entry.get("orderId")));
        row.addProperty("orderDate", text(entry.get("orderDate")));
        row.addProperty("product", text(entry.get("product")));
        row.addProperty("returnStatus", text(entry.get("status")));
        return row;
    }

    /** Every field of one of the customer's returns (return_id); error 1 when there is no such return. */
    private JsonObject returnInfo(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject entry = session == null ? null : customerEntry(session, "returns", params.get("return_id"));
        JsonObject answer = new JsonObject();
        if (entry == null) {
            answer.addProperty("error", 1);
            answer.addProperty("message", "No such return");
            return answer;
        }
        answer.addProperty("error", 0);
        answer.addProperty("returnId", text(entry.get("id")));
        answer.addProperty("orderId", text(entry.get("orderId")));
        answer.addProperty("dateAdded", text(entry.get("dateAdded")));
        answer.addProperty("orderDate", text(entry.get("orderDate")));
        answer.addProperty("product", text(entry.get("product")));
        answer.addProperty("model", text(entry.get("model")));
        answer.addProperty("quantity", text(entry.get("quantity")));
        answer.addProperty("reason", text(entry.get("reason")));
        answer.addProperty("opened", entry.get("opened").getAsBoolean() ? "Yes" : "No");
        answer.addProperty("comment", text(entry.get("comment")));
        return answer;
    }

    /**
     * Records a return request for a product (product_id) of one of the customer's orders
     * (order_id): at least one and at most the ordered quantity, with a reason. The answer holds
     * the new return as the returns list shows it; error 1 with a message otherwise.
     */
    private JsonObject addReturn(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 1);
        if (session == null) {
            answer.addProperty("message", "Please log in to request a return");
            return answer;
        }
        JsonObject order = customerEntry(session, "orders", params.get("order_id"));
        JsonObject product = order == null ? null : find(order.getAsJsonArray("products"), "productId", params.get("product_id"));
        int quantity;
        try {
            quantity = Integer.parseInt(params.get("quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        String reason = params.getOrDefault("reason", "");
        if (product == null) {
            answer.addProperty("message", "This product is not in your order");
        } else if (quantity < 1 || quantity > product.get("quantity").getAsInt()) {
            answer.addProperty("message", "Choose between 1 and " + product.get("quantity").getAsInt() + " items to return");
        } else if (reason.isEmpty()) {
            answer.addProperty("message", "Please give a reason for the return");
        } else {
            int id = 0;
            for (JsonElement entry : array("returns")) {
                id = Math.max(id, Integer.parseInt(text(entry.getAsJsonObject().get("id"))));
            }
            JsonObject stored = find(array("products"), "id", params.get("product_id"));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(id + 1));
            entry.add("customerId", session.get("customerId"));
            entry.addProperty("orderId", text(order.get("id")));
            entry.addProperty("orderDate", text(order.get("date")));
            entry.addProperty("productId", params.get("product_id"));
            entry.addProperty("product", text(product.get("name")));
            entry.addProperty("model", stored == null ? "" : text(stored.get("sku")));
            entry.addProperty("quantity", quantity);
            entry.addProperty("reason", reason);
            entry.addProperty("opened", "1".equals(params.get("opened")));
            entry.addProperty("comment", params.getOrDefault("comment", ""));
            entry.addProperty("dateAdded", LocalDate.now().toString());
            entry.addProperty("status", "Pending");
            for (String key : new String[] {"phone", "email", "address", "city", "zip"}) {
                entry.addProperty(key, params.getOrDefault(key, ""));
            }
            array("returns").add(entry);
            answer.addProperty("error", 0);
            answer.addProperty("message", "Your return request for " + text(product.get("name")) + " was sent");
            JsonArray rows = new JsonArray();
            rows.add(returnRow(entry));
            answer.add("returnData", rows);
        }
        return answer;
    }

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws IOException {
        new ShopServer().start();
        System.out.println("Shop server on http://127.0.0.1:" + PORT + "/");
    }
}
