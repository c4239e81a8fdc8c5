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
        routes.put("shop", this::saveShop);
        routes.put("countries", this::countries);
        routes.put("addresses", this::addresses);
        routes.put("address", this::address);
        routes.put("address/save", this::saveAddress);
        routes.put("address/delete", this::deleteAddress);
        routes.put("customer/login", this::login);
        routes.put("customer/register", this::register);
        routes.put("customer/emailExists", this::emailExists);
        routes.put("customer/logout", this::logout);
        routes.put("customer/account", this::account);
        routes.put("customer/account/save", this::saveAccount);
        routes.put("customer/password", this::changePassword);
        routes.put("customer/newsletter", this::newsletter);
        routes.put("customer/downloads", this::downloads);
        routes.put("customer/wallet", this::wallet);
        routes.put("notifications", this::notifications);

        routes.put("myOrders", this::myOrders);
        routes.put("dashboardOrders", this::dashboardOrders);
        routes.put("orderDetails", this::orderDetails);
        routes.put("returns", this::returns);
        routes.put("returnInfo", this::returnInfo);
        routes.put("returns/add", this::addReturn);

        routes.put("products", this::products);
        routes.put("search", this::search);

        CheckoutRoutes.register(this, routes);

        routes.put("product", this::product);
        routes.put("reviews", this::reviews);
        routes.put("reviews/add", this::addReview);
        routes.put("product/question", this::askQuestion);
        routes.put("compare/add", this::addToCompare);
        routes.put("currencies", this::currencies);
        routes.put("currency", this::updateCurrency);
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
        answer.addProperty("cartCount", cartCount(session));
        JsonElement customerId = session.get("customerId");
        answer.addProperty("userState", customerId == null || customerId.isJsonNull() ? 0 : 1);
        answer.add("layoutType", settings.get("layoutType"));
        answer.add("gdprStatus", settings.get("gdprStatus"));
        JsonObject language = new JsonObject();
        language.add("code", session.has("language") ? session.get("language") : settings.get("language"));
        answer.add("language", language);
        answer.add("footerMenu", pick(store.getAsJsonArray("information"), "id", "title"));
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

    /**
     * Keeps the logged-in customer's shop name and description (one shop a customer, replaced on
     * each save); the shop name is required.
     */
    private JsonObject saveShop(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to save your shop details");
        }
        String name = params.get("shop_name");
        if (name == null || name.trim().isEmpty()) {
            return status(1, "Please enter your shop name");
        }
        String customerId = session.get("customerId").getAsString();
        JsonArray shops = store.getAsJsonArray("shops");
        JsonObject shop = find(shops, "customerId", customerId);
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("customerId", customerId);
            shops.add(shop);
        }
        shop.addProperty("name", name.trim());
        shop.addProperty("description", params.getOrDefault("description", ""));
        return status(0, "Your shop details were saved");
    }

    /** The countries an address can be in, each with its states (zones). */
    private JsonObject countries(Map<String, String> params) {
        JsonObject answer = status(0, null);
        answer.add("countries", pick(store.getAsJsonArray("countries"), "id", "name", "zones"));
        return answer;
    }

    /** The fields an address is saved with; those up to "zip" must not be empty. */
    static final String[] ADDRESS_FIELDS = {"firstName", "lastName", "telephone", "address1", "city", "zip",
            "fax", "company", "address2"};

    /** The logged-in customer's addresses, in the order they were saved. */
    List<JsonObject> customerAddresses(JsonObject session) {
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonElement address : store.getAsJsonArray("addresses")) {
            if (address.getAsJsonObject().get("customerId").getAsString().equals(session.get("customerId").getAsString())) {
                addresses.add(address.getAsJsonObject());
            }
        }
        return addresses;
    }

    /** The customer's address with the request's id, or null. */
    JsonObject customerAddress(JsonObject session, String id) {
        for (JsonObject address : customerAddresses(session)) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        return null;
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

    /**
     * The customer's addresses, each as one line of text, and the id of the default one as
     * "extra"; status 1 for a guest.
     */
    private JsonObject addresses(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to see your addresses");
        }
        JsonObject answer = status(0, null);
        JsonArray addresses = new JsonArray();
        for (JsonObject address : customerAddresses(session)) {
            List<String> parts = new ArrayList<>();
            parts.add(address.get("firstName").getAsString() + " " + address.get("lastName").getAsString());
            for (String key : new String[]{"company", "address1", "address2", "city", "zone", "zip", "country"}) {
                if (!address.get(key).getAsString().isEmpty()) {
                    parts.add(address.get(key).getAsString());
                }
            }
            JsonObject line = new JsonObject();
            line.add("id", address.get("id"));
            line.addProperty("name", String.join(", ", parts));
            addresses.add(line);
            if (address.get("default").getAsBoolean()) {
                answer.add("extra", address.get("id"));
            }
        }
        answer.add("addresses", addresses);
        return answer;
    }

    /** The fields of the customer's address with the request's id, for the form that edits it. */
    private JsonObject address(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject address = session == null ? null : customerAddress(session, params.get("id"));
        if (address == null) {
            return status(1, "No such address");
        }
        JsonObject answer = status(0, null);
        answer.add("address", address);
        return answer;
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

    /**
     * The order's totals as title and value pairs, from an array of {title or label, value} (the
     * checkout writes labels) or an object.
     */
    List<String[]> totals(JsonObject order) {
        List<String[]> totals = new ArrayList<>();
        JsonElement element = order.get("totals");
        if (element != null && element.isJsonArray()) {
            for (JsonElement total : element.getAsJsonArray()) {
                JsonObject line = total.getAsJsonObject();
                totals.add(new String[] {text(line.has("title") ? line.get("title") : line.get("label")), text(line.get("value"))});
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

    /**
     * The order's address of the kind ("shipping", "billing"), or null when it has none; a placed
     * order keeps them as shippingAddress and paymentAddress.
     */
    static JsonElement address(JsonObject order, String kind) {
        JsonElement addresses = order.get("addresses");
        if (addresses != null && addresses.isJsonObject()) {
            return addresses.getAsJsonObject().get(kind);
        }
        return order.get(kind.equals("shipping") ? "shippingAddress" : "paymentAddress");
    }

    /** One field of the order's shipping address, "" when it has none. */
    static String shippingField(JsonObject order, String field) {
        JsonElement shipping = address(order, "shipping");
        if (shipping == null || !shipping.isJsonObject()) {
            return "";
        }
        JsonObject address = shipping.getAsJsonObject();
        String placedName = field.equals("street") ? "address1" : field.equals("postcode") ? "zip" : field;
        return text(address.has(field) ? address.get(field) : address.get(placedName));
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

    /** The request's session, or an empty one for a request without a known token. */
    JsonObject viewer(Map<String, String> params) {
        JsonObject session = session(params);
        return session == null ? new JsonObject() : session;
    }

    /**
     * The products of the category with the request's id and of its subcategories at any depth,
     * sorted by the sort code and kept to the "manufacturer" brand when one is given; with the
     * sort options and the brands of the category's products to choose from. Status 1 for an
     * unknown category.
     */
    private JsonObject products(Map<String, String> params) {
        JsonObject category = params.get("id") == null ? null : findCategory(store.getAsJsonArray("categories"), params.get("id"));
        if (category == null) {
            return status(1, "No such category");
        }
        List<String> ids = new ArrayList<>();
        categoryIds(category, ids);
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonElement product : store.getAsJsonArray("products")) {
            if (ids.contains(product.getAsJsonObject().get("categoryId").getAsString())) {
                inCategory.add(product.getAsJsonObject());
            }
        }
        JsonArray manufacturers = new JsonArray();
        for (JsonElement brand : store.getAsJsonArray("brands")) {
            String brandId = brand.getAsJsonObject().get("id").getAsString();
            if (inCategory.stream().anyMatch(product -> brandId.equals(product.get("brandId").getAsString()))) {
                manufacturers.add(pick(List.of(brand), "id", "name").get(0));
            }
        }
        String manufacturer = params.get("manufacturer");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject product : inCategory) {
            if (manufacturer == null || manufacturer.isEmpty() || manufacturer.equals(product.get("brandId").getAsString())) {
                shown.add(product);
            }
        }
        sort(shown, params.get("sort"));
        JsonObject session = viewer(params);
        JsonArray products = new JsonArray();
        for (JsonObject product : shown) {
            products.add(listingView(product, session));
        }
        JsonObject answer = status(0, null);
        answer.add("products", products);
        answer.add("sortOptions", store.getAsJsonArray("sortOptions"));
        answer.add("manufacturers", manufacturers);
        return answer;
    }

    /** The ids of the category and of all its subcategories. */
    static void categoryIds(JsonObject category, List<String> into) {
        into.add(category.get("id").getAsString());
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                categoryIds(child.getAsJsonObject(), into);
            }
        }
    }

    /** Sorts by a code of the store's sort options; an unknown or missing code keeps store order. */
    static void sort(List<JsonObject> products, String code) {
        java.util.Comparator<JsonObject> byName = java.util.Comparator.comparing(p -> p.get("name").getAsString().toLowerCase(Locale.ROOT));
        java.util.Comparator<JsonObject> byPrice = java.util.Comparator.comparingDouble(ShopServer::sellingPrice);
        if ("name".equals(code)) {
            products.sort(byName);
        } else if ("name_desc".equals(code)) {
            products.sort(byName.reversed());
        } else if ("price".equals(code)) {
            products.sort(byPrice);
        } else if ("price_desc".equals(code)) {
            products.sort(byPrice.reversed());
        }
    }

    /** How many items the session's cart holds, over all its lines. */
    static int cartCount(JsonObject session) {
        int count = 0;
        for (JsonElement line : session.getAsJsonArray("cart")) {
            count += line.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    /** What the product sells for now in the store's base currency: its special price, if any. */
    static double sellingPrice(JsonObject product) {
        JsonElement special = product.get("specialPrice");
        return (special == null || special.isJsonNull() ? product.get("price") : special).getAsDouble();
    }

    static boolean inStock(JsonObject product) {
        JsonElement quantity = product.get("quantity");
        return quantity != null && !quantity.isJsonNull() && quantity.getAsInt() > 0;
    }

    static boolean wishlisted(JsonObject product, JsonObject session) {
        return session.has("wishlist") && session.getAsJsonArray("wishlist").contains(product.get("id"));
    }

    /**
     * A product as the category listing shows it: the price it sells for as "discount" (its special
     * price when it is on sale), availability, reviews and rating from the store's reviews, and
     * whether it is on the session's wishlist.
     */
    JsonObject listingView(JsonObject product, JsonObject session) {
        JsonObject view = new JsonObject();
        view.add("id", product.get("id"));
        view.add("title", product.get("name"));
        view.add("imageUrl", product.get("image"));
        view.addProperty("price", price(product.get("price"), session));
        JsonElement special = product.get("specialPrice");
        boolean onSale = special != null && !special.isJsonNull();
        view.addProperty("discount", price(onSale ? special : product.get("price"), session));
        view.addProperty("discountFlag", onSale);
        view.addProperty("availability", inStock(product) ? "In stock" : "Out of stock");
        int count = 0;
        double total = 0;
        JsonArray reviews = store.has("reviews") ? store.getAsJsonArray("reviews") : new JsonArray();
        for (JsonElement review : reviews) {
            JsonObject item = review.getAsJsonObject();
            if (item.has("productId") && item.get("productId").getAsString().equals(product.get("id").getAsString()) && item.has("rating")) {
                count++;
                total += item.get("rating").getAsDouble();
            }
        }
        view.addProperty("reviewCount", count == 1 ? "1 review" : count + " reviews");
        view.addProperty("rating", count == 0 ? 0 : (int) Math.round(total / count));
        view.addProperty("wishlisted", wishlisted(product, session));
        return view;
    }

    /**
     * The products whose name, sku or description holds the request's "q" (any case), sorted by
     * the sort code, each as a "view more" row; status 1 for an empty query.
     */
    private JsonObject search(Map<String, String> params) {
        String query = params.get("q") == null ? "" : params.get("q").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return status(1, "Type what you are looking for");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            for (String key : new String[] {"name", "sku", "description"}) {
                if (product.has(key) && product.get(key).getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(product);
                    break;
                }
            }
        }
        sort(found, params.get("sort"));
        JsonObject session = viewer(params);
        JsonArray products = new JsonArray();
        for (JsonObject product : found) {
            JsonObject row = new JsonObject();
            row.add("productId", product.get("id"));
            row.add("title", product.get("name"));
            row.add("imageDescription", product.get("name"));
            row.add("image", product.get("image"));
            row.addProperty("price", price(product.get("price"), session));
            JsonElement special = product.get("specialPrice");
            if (special != null && !special.isJsonNull()) {
                row.addProperty("specialPrice", price(special, session));
            }
            row.addProperty("stock", inStock(product) ? product.get("quantity").getAsInt() + " in stock" : "Out of stock");
            row.addProperty("wishlisted", wishlisted(product, session));
            products.add(row);
        }
        JsonObject answer = status(0, null);
        answer.add("products", products);
        answer.add("sortOptions", store.getAsJsonArray("sortOptions"));
        return answer;
    }

    /**
     * Saves the request's address for the customer: a new one, or the customer's address_id one
     * changed. The required fields must be filled, the country known, and a state of it chosen
     * when it has states. A customer's first address becomes the default.
     */
    private JsonObject saveAddress(Map<String, String> params) {
        JsonObject session = customerSession(params);
        if (session == null) {
            return status(1, "Please log in to save an address");
        }
        for (int i = 0; i < 6; i++) {
            if (params.getOrDefault(ADDRESS_FIELDS[i], "").trim().isEmpty()) {
                return status(1, "Please fill in " + ADDRESS_FIELDS[i]);
            }
        }
        JsonObject country = find(store.getAsJsonArray("countries"), "name", params.getOrDefault("country", ""));
        if (country == null) {
            return status(1, "Please choose a country");
        }
        String zone = params.getOrDefault("zone", "");
        if (country.getAsJsonArray("zones").size() > 0 && find(country.getAsJsonArray("zones"), "name", zone) == null) {
            return status(1, "Please choose a state");
        }
        JsonObject address;
        if (params.get("address_id") != null) {
            address = customerAddress(session, params.get("address_id"));
            if (address == null) {
                return status(1, "No such address");
            }
        } else {
            int id = 0;
            for (JsonElement other : store.getAsJsonArray("addresses")) {
                id = Math.max(id, other.getAsJsonObject().get("id").getAsInt());
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(id + 1));
            address.add("customerId", session.get("customerId"));
            address.addProperty("default", customerAddresses(session).isEmpty());
            store.getAsJsonArray("addresses").add(address);
        }
        for (String key : ADDRESS_FIELDS) {
            address.addProperty(key, params.getOrDefault(key, "").trim());
        }
        address.add("country", country.get("name"));
        address.addProperty("zone", country.getAsJsonArray("zones").size() > 0 ? zone : "");
        JsonObject answer = status(0, "Your address was saved");
        answer.add("id", address.get("id"));
        return answer;
    }

    /** Deletes the customer's address_id address. */
    private JsonObject deleteAddress(Map<String, String> params) {
        JsonObject session = customerSession(params);
        JsonObject address = session == null ? null : customerAddress(session, params.get("address_id"));
        if (address == null) {
            return status(1, "No such address");
        }
        store.getAsJsonArray("addresses").remove(address);
        return status(0, "Your address was deleted");
    }

    /** An answer with an error field, as the account endpoints give: 0 on success, 1 with the message on failure. */
    static JsonObject error(int error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        return answer;
    }

    /** A new session with no customer, an empty cart and an empty wishlist. */
    JsonObject guestSession() {
        JsonObject session = new JsonObject();
        String token = "t" + newId() + "-" + Long.toHexString(System.nanoTime());
        session.addProperty("token", token);
        session.add("customerId", null);
        session.add("cart", new JsonArray());
        session.add("wishlist", new JsonArray());
        sessions.put(token, session);
        return session;
    }

    /** The customer that the logged-in session names, or null for a guest or no session. */
    JsonObject customer(Map<String, String> params) {
        JsonObject session = customerSession(params);
        return session == null ? null : find(store.getAsJsonArray("customers"), "id", session.get("customerId").getAsString());
    }

    /** What the app keeps of a customer: no password and none of the lists. */
    static JsonObject customerData(JsonObject customer) {
        return pick(List.<JsonElement>of(customer), "firstName", "lastName", "email", "telephone", "fax", "newsletter").get(0).getAsJsonObject();
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Logs in the customer whose email is the username and whose password matches. The request's
     * session becomes the customer's (a new one when it has none), and its token is returned.
     */
    private JsonObject login(Map<String, String> params) {
        JsonObject customer = blank(params.get("username")) ? null
                : find(store.getAsJsonArray("customers"), "email", params.get("username").trim());
        if (customer == null || !customer.get("password").getAsString().equals(params.get("password"))) {
            return error(1, "The email address or the password is wrong");
        }
        JsonObject session = session(params) == null ? guestSession() : session(params);
        session.add("customerId", customer.get("id"));
        JsonObject answer = error(0, "Welcome back, " + customer.get("firstName").getAsString());
        answer.add("customerId", customer.get("id"));
        answer.add("token", session.get("token"));
        answer.add("customerData", customerData(customer));
        return answer;
    }

    /**
     * Creates a customer from the registration form and logs the request's session in as that
     * customer. The email must be new; names, email, password and the street address are required.
     */
    private JsonObject register(Map<String, String> params) {
        for (String key : new String[] {"firstname", "lastname", "email", "password", "address_1", "city", "postcode"}) {
            if (blank(params.get(key))) {
                return error(1, "The field " + key + " is required");
            }
        }
        if (!"1".equals(params.get("agree"))) {
            return error(1, "Please agree to the privacy policy");
        }
        JsonArray customers = store.getAsJsonArray("customers");
        if (find(customers, "email", params.get("email").trim()) != null) {
            return error(1, "An account with the email " + params.get("email").trim() + " already exists");
        }
        int id = 0;
        for (JsonElement customer : customers) {
            id = Math.max(id, customer.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(id + 1));
        customer.addProperty("firstName", params.get("firstname").trim());
        customer.addProperty("lastName", params.get("lastname").trim());
        customer.addProperty("email", params.get("email").trim());
        customer.addProperty("password", params.get("password"));
        customer.addProperty("telephone", params.getOrDefault("telephone", ""));
        customer.addProperty("fax", params.getOrDefault("fax", ""));
        customer.addProperty("customerGroup", params.getOrDefault("customer_group", "0"));
        customer.addProperty("newsletter", "1".equals(params.get("newsletter")));
        JsonObject address = new JsonObject();
        address.addProperty("id", newId());
        address.add("customerId", customer.get("id"));
        address.add("firstName", customer.get("firstName"));
        address.add("lastName", customer.get("lastName"));
        address.add("telephone", customer.get("telephone"));
        address.add("fax", customer.get("fax"));
        String[][] fields = {{"company", "company"}, {"address1", "address_1"}, {"address2", "address_2"}, {"city", "city"}, {"zip", "postcode"}};
        for (String[] field : fields) {
            address.addProperty(field[0], params.getOrDefault(field[1], ""));
        }
        JsonObject country = find(store.getAsJsonArray("countries"), "id", params.get("country_id"));
        JsonObject zone = country == null ? null : find(country.getAsJsonArray("zones"), "id", params.get("zone_id"));
        address.addProperty("country", country == null ? "" : country.get("name").getAsString());
        address.addProperty("zone", zone == null ? "" : zone.get("name").getAsString());
        address.addProperty("default", true);
        store.getAsJsonArray("addresses").add(address);
        if ("1".equals(params.get("seller"))) {
            customer.addProperty("storeName", params.getOrDefault("store_name", ""));
        }
        customer.add("downloads", new JsonArray());
        customer.add("rewards", new JsonArray());
        customer.add("transactions", new JsonArray());
        customers.add(customer);
        JsonObject session = session(params);
        if (session != null) {
            session.add("customerId", customer.get("id"));
        }
        JsonObject answer = error(0, "Your account has been created");
        answer.add("customerId", customer.get("id"));
        answer.add("customerData", customerData(customer));
        return answer;
    }

    /** Whether a customer already has the email. */
    private JsonObject emailExists(Map<String, String> params) {
        JsonObject answer = status(0, null);
        answer.addProperty("exists", !blank(params.get("email"))
                && find(store.getAsJsonArray("customers"), "email", params.get("email").trim()) != null);
        return answer;
    }

    /** Ends the request's session and opens a guest session in its place, whose token is returned. */
    private JsonObject logout(Map<String, String> params) {
        if (params.get("token") != null) {
            sessions.remove(params.get("token"));
        }
        JsonObject answer = status(0, "You have been logged out");
        answer.add("token", guestSession().get("token"));
        return answer;
    }

    /** The logged-in customer's data. */
    private JsonObject account(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to see your account");
        }
        JsonObject answer = status(0, null);
        answer.add("customer", customerData(customer));
        return answer;
    }

    /** Saves the customer's names, email, telephone and fax; names and a free email are required. */
    private JsonObject saveAccount(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to change your account");
        }
        if (blank(params.get("firstname")) || blank(params.get("lastname")) || blank(params.get("email"))) {
            return status(1, "First name, last name and email are required");
        }
        JsonObject owner = find(store.getAsJsonArray("customers"), "email", params.get("email").trim());
        if (owner != null && owner != customer) {
            return status(1, "An account with the email " + params.get("email").trim() + " already exists");
        }
        customer.addProperty("firstName", params.get("firstname").trim());
        customer.addProperty("lastName", params.get("lastname").trim());
        customer.addProperty("email", params.get("email").trim());
        customer.addProperty("telephone", params.getOrDefault("telephone", ""));
        customer.addProperty("fax", params.getOrDefault("fax", ""));
        JsonObject answer = status(0, "Your account information has been saved");
        answer.add("customer", customerData(customer));
        return answer;
    }

    /** Sets a new password of 4 to 32 characters, given twice. */
    private JsonObject changePassword(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to change your password");
        }
        String password = params.getOrDefault("password", "");
        if (password.length() < 4 || password.length() > 32) {
            return status(1, "The password must have 4 to 32 characters");
        }
        if (!password.equals(params.get("confirm"))) {
            return status(1, "The passwords do not match");
        }
        customer.addProperty("password", password);
        return status(0, "Your password has been changed");
    }

    /** Subscribes the customer to the newsletter when subscribe is 1, else unsubscribes. */
    private JsonObject newsletter(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to change your subscription");
        }
        boolean subscribe = "1".equals(params.get("subscribe"));
        customer.addProperty("newsletter", subscribe);
        JsonObject answer = status(0, subscribe ? "You are subscribed to the newsletter" : "You are unsubscribed from the newsletter");
        answer.add("customer", customerData(customer));
        return answer;
    }

    /** The customer's downloadable products; with none, a message instead. */
    private JsonObject downloads(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to see your downloads");
        }
        JsonArray downloads = customer.getAsJsonArray("downloads");
        JsonObject answer = status(0, downloads.size() == 0 ? "You have no downloadable products" : null);
        answer.add("downloads", downloads);
        return answer;
    }

    /**
     * The customer's reward points and account transactions, each list with its total: points as
     * a number, the balance in the session's currency.
     */
    private JsonObject wallet(Map<String, String> params) {
        JsonObject customer = customer(params);
        if (customer == null) {
            return status(1, "Please log in to see your reward points and transactions");
        }
        JsonObject session = customerSession(params);
        JsonArray rewards = new JsonArray();
        int points = 0;
        for (JsonElement element : customer.getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject();
            points += reward.get("points").getAsInt();
            JsonObject entry = pick(List.<JsonElement>of(reward), "description", "dateAdded").get(0).getAsJsonObject();
            entry.addProperty("amount", reward.get("points").getAsString());
            rewards.add(entry);
        }
        JsonArray transactions = new JsonArray();
        double balance = 0;
        for (JsonElement element : customer.getAsJsonArray("transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            balance += transaction.get("amount").getAsDouble();
            JsonObject entry = pick(List.<JsonElement>of(transaction), "description", "dateAdded").get(0).getAsJsonObject();
            entry.addProperty("amount", signedPrice(transaction.get("amount").getAsDouble(), session));
            transactions.add(entry);
        }
        JsonObject answer = status(0, null);
        answer.addProperty("rewardTotal", String.valueOf(points));
        answer.addProperty("balance", signedPrice(balance, session));
        answer.add("rewards", rewards);
        answer.add("transactions", transactions);
        return answer;
    }

    /** An amount in the session's currency, with a minus sign before the symbol when negative. */
    String signedPrice(double amount, JsonObject session) {
        return (amount < 0 ? "-" : "") + price(new JsonPrimitive(Math.abs(amount)), session);
    }

    /** The shop's notifications, newest first; with none, a message instead. */
    private JsonObject notifications(Map<String, String> params) {
        List<JsonElement> notifications = new ArrayList<>();
        store.getAsJsonArray("notifications").forEach(notifications::add);
        notifications.sort((a, b) -> b.getAsJsonObject().get("dateAdded").getAsString().compareTo(a.getAsJsonObject().get("dateAdded").getAsString()));
        JsonObject answer = status(0, notifications.isEmpty() ? "You have no notifications" : null);
        answer.add("notifications", pick(notifications, "id", "title", "content", "image", "dateAdded"));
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

    /** The product the request's product_id (or id) names, or null. */
    JsonObject requestedProduct(Map<String, String> params) {
        String id = params.containsKey("product_id") ? params.get("product_id") : params.get("id");
        return id == null ? null : find(store.getAsJsonArray("products"), "id", id);
    }

    /** The reviews of the product, latest first. */
    List<JsonObject> reviewsOf(JsonObject product) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement review : array("reviews")) {
            if (review.getAsJsonObject().get("productId").getAsString().equals(product.get("id").getAsString())) {
                reviews.add(0, review.getAsJsonObject());
            }
        }
        return reviews;
    }

    /**
     * The product page's product for the session, prices in its currency, which the session then
     * counts as its latest viewed product; status 1 for a missing session or an unknown product.
     */
    private JsonObject product(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        String id = product.get("id").getAsString();
        JsonObject details = find(array("productDetails"), "id", id);
        if (details == null) {
            details = new JsonObject();
        }
        JsonObject answer = status(0, null);
        for (Map.Entry<String, JsonElement> entry : productView(product, session).entrySet()) {
            answer.add(entry.getKey(), entry.getValue());
        }
        double price = product.get("price").getAsDouble();
        JsonElement special = product.get("specialPrice");
        double paid = special == null || special.isJsonNull() ? price : special.getAsDouble();
        if (paid < price) {
            answer.addProperty("specialPriceInfo", "Save " + Math.round(100 * (1 - paid / price)) + "%");
        }
        double taxRate = details.has("taxRate") ? details.get("taxRate").getAsDouble() : 0;
        answer.addProperty("tax", price(new JsonPrimitive(paid * taxRate), session));
        answer.add("rewardPoints", details.get("rewardPoints"));
        JsonElement quantity = product.get("quantity");
        answer.addProperty("stockStatus", quantity != null && quantity.getAsInt() > 0 ? "In stock" : "Out of stock");
        JsonObject brand = product.has("brandId") ? find(store.getAsJsonArray("brands"), "id", product.get("brandId").getAsString()) : null;
        answer.add("manufacturer", brand == null ? null : brand.get("name"));
        answer.add("weight", details.get("weight"));
        answer.add("shortDescription", details.get("shortDescription"));
        answer.add("description", product.get("description"));
        List<JsonObject> reviews = reviewsOf(product);
        int stars = 0;
        for (JsonObject review : reviews) {
            stars += review.get("rating").getAsInt();
        }
        answer.addProperty("rating", reviews.isEmpty() ? 0 : Math.round((float) stars / reviews.size()));
        answer.addProperty("showReview", reviews.size() == 1 ? "1 review" : reviews.size() + " reviews");
        JsonObject seller = details.has("sellerId") ? find(store.getAsJsonArray("sellers"), "id", details.get("sellerId").getAsString()) : null;
        answer.addProperty("showSellerCard", seller != null);
        if (seller != null) {
            answer.add("sellerName", seller.get("title"));
            JsonObject contact = find(array("sellerContacts"), "sellerId", seller.get("id").getAsString());
            if (contact != null) {
                answer.add("sellerEmail", contact.get("email"));
                answer.add("sellerPhone", contact.get("phone"));
            }
        }
        JsonArray images = new JsonArray();
        List<JsonElement> urls = new ArrayList<>(List.of(product.get("image")));
        if (details.has("images")) {
            details.getAsJsonArray("images").forEach(urls::add);
        }
        for (JsonElement url : urls) {
            JsonObject image = new JsonObject();
            image.add("imageUrl", url);
            image.add("imageDescription", product.get("name"));
            images.add(image);
        }
        answer.add("images", images);
        answer.add("attributeGroups", details.has("attributeGroups") ? details.get("attributeGroups") : new JsonArray());
        JsonArray options = new JsonArray();
        if (product.has("options")) {
            for (JsonElement option : product.getAsJsonArray("options")) {
                options.add(pick(List.of(option), "title", "values").get(0));
            }
        }
        answer.add("customOptions", options);
        JsonArray tierPrices = new JsonArray();
        if (details.has("tierPrices")) {
            for (JsonElement element : details.getAsJsonArray("tierPrices")) {
                JsonObject tier = new JsonObject();
                tier.add("quantity", element.getAsJsonObject().get("quantity"));
                tier.addProperty("price", price(element.getAsJsonObject().get("price"), session));
                tierPrices.add(tier);
            }
        }
        answer.add("tierPrices", tierPrices);
        // Similar products: the others of the same brand.
        JsonArray related = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("products")) {
            JsonObject other = element.getAsJsonObject();
            if (other != product && brand != null && other.get("brandId").equals(product.get("brandId"))) {
                JsonObject view = productView(other, session);
                view.add("thumbnailImage", other.get("image"));
                view.add("salePrice", view.has("specialPrice") ? view.remove("specialPrice") : new JsonPrimitive(""));
                view.add("brand", brand.get("name"));
                view.addProperty("inStock", other.get("quantity").getAsInt() > 0);
                related.add(view);
            }
        }
        answer.add("relatedProducts", related);
        JsonObject category = findCategory(store.getAsJsonArray("categories"), product.get("categoryId").getAsString());
        answer.add("dominantColor", category == null ? null : category.get("dominantColor"));
        answer.addProperty("url", "http://127.0.0.1:" + PORT + "/product?id=" + id);
        answer.addProperty("isWishlisted", session.getAsJsonArray("wishlist").contains(product.get("id")));
        JsonArray recent = new JsonArray();
        recent.add(id);
        if (session.has("recentViewed")) {
            for (JsonElement viewed : session.getAsJsonArray("recentViewed")) {
                if (!viewed.getAsString().equals(id)) {
                    recent.add(viewed);
                }
            }
        }
        session.add("recentViewed", recent);
        return answer;
    }

    /** The page-th page (from 1) of limit reviews of the product, latest first, and their total. */
    private JsonObject reviews(Map<String, String> params) {
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        List<JsonObject> reviews = reviewsOf(product);
        int limit = params.get("limit") == null ? 10 : Integer.parseInt(params.get("limit"));
        int page = params.get("page") == null ? 1 : Integer.parseInt(params.get("page"));
        JsonObject answer = status(0, null);
        answer.addProperty("total", String.valueOf(reviews.size()));
        answer.add("reviews", pick(new ArrayList<>(reviews.subList(Math.min(reviews.size(), (page - 1) * limit),
                Math.min(reviews.size(), page * limit))), "title", "nickname", "rating", "detail", "date"));
        return answer;
    }

    /** Adds the review to the product's; each field is needed, and 1 to 5 stars. */
    private JsonObject addReview(Map<String, String> params) {
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        int rating = params.get("rating") == null ? 0 : Integer.parseInt(params.get("rating"));
        JsonObject review = new JsonObject();
        review.add("productId", product.get("id"));
        for (String key : new String[] {"title", "nickname", "detail"}) {
            if (rating < 1 || rating > 5 || params.get(key) == null || params.get(key).trim().isEmpty()) {
                return status(1, "Please give the product 1 to 5 stars and fill in the title, your name and your review");
            }
            review.addProperty(key, params.get(key).trim());
        }
        review.addProperty("rating", rating);
        review.addProperty("date", java.time.LocalDate.now().toString());
        array("reviews").add(review);
        return status(0, "Thank you, your review of " + product.get("name").getAsString() + " was added");
    }

    /** Keeps the question about the product for its seller. */
    private JsonObject askQuestion(Map<String, String> params) {
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        String text = params.get("question");
        if (text == null || text.trim().isEmpty()) {
            return status(1, "Please type your question");
        }
        JsonObject question = new JsonObject();
        question.add("productId", product.get("id"));
        question.addProperty("question", text.trim());
        array("questions").add(question);
        return status(0, "Your question about " + product.get("name").getAsString() + " was sent to the seller");
    }

    /** Puts the product on the session's compare list. */
    private JsonObject addToCompare(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        if (!session.has("compare")) {
            session.add("compare", new JsonArray());
        }
        String name = product.get("name").getAsString();
        if (session.getAsJsonArray("compare").contains(product.get("id"))) {
            return status(0, name + " is already on your compare list");
        }
        session.getAsJsonArray("compare").add(product.get("id"));
        return status(0, name + " was added to your compare list");
    }

    /** The shop's currencies and the code of the session's. */
    private JsonObject currencies(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject answer = status(0, null);
        answer.add("selected", session.has("currency") ? session.get("currency") : store.getAsJsonObject("settings").get("currency"));
        answer.add("currencies", pick(store.getAsJsonArray("currencies"), "code", "title", "symbol"));
        return answer;
    }

    /** Makes the session's prices follow the currency with the request's code. */
    private JsonObject updateCurrency(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject currency = params.get("code") == null ? null : find(store.getAsJsonArray("currencies"), "code", params.get("code"));
        if (currency == null) {
            return status(1, "No such currency");
        }
        session.add("currency", currency.get("code"));
        return status(0, "Prices are now in " + currency.get("title").getAsString());
    }

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws IOException {
        new ShopServer().start();
        System.out.println("Shop server on http://127.0.0.1:" + PORT + "/");
    }
}
