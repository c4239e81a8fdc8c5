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
import java.util.ArrayList;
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
        CheckoutRoutes.register(this, routes);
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

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws IOException {
        new ShopServer().start();
        System.out.println("Shop server on http://127.0.0.1:" + PORT + "/");
    }
}
