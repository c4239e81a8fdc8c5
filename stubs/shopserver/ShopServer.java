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
        routes.put("product", this::product);
        routes.put("reviews", this::reviews);
        routes.put("reviews/add", this::addReview);
        routes.put("product/question", this::askQuestion);
        routes.put("compare/add", this::addToCompare);
        routes.put("cart/add", this::addToCart);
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

    /** The store's array under key, made empty when the store has none yet. */
    JsonArray array(String key) {
        if (!store.has(key)) {
            store.add(key, new JsonArray());
        }
        return store.getAsJsonArray(key);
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
                options.add(pick(List.of(option), "title").get(0));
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

    /**
     * Puts quantity (1 when not given) of the product in the session's cart, as far as the stock
     * goes, and answers the cart's new item count.
     */
    private JsonObject addToCart(Map<String, String> params) {
        JsonObject session = session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject product = requestedProduct(params);
        if (product == null) {
            return status(1, "No such product");
        }
        int quantity = params.get("quantity") == null ? 1 : Integer.parseInt(params.get("quantity"));
        String name = product.get("name").getAsString();
        JsonObject item = find(session.getAsJsonArray("cart"), "productId", product.get("id").getAsString());
        int inCart = item == null ? 0 : item.get("quantity").getAsInt();
        int stock = product.get("quantity").getAsInt();
        if (quantity < 1 || inCart + quantity > stock) {
            return status(1, stock == 0 ? name + " is out of stock" : "Only " + stock + " of " + name + " are in stock");
        }
        if (item == null) {
            item = new JsonObject();
            item.add("productId", product.get("id"));
            session.getAsJsonArray("cart").add(item);
        }
        item.addProperty("quantity", inCart + quantity);
        int count = 0;
        for (JsonElement element : session.getAsJsonArray("cart")) {
            count += element.getAsJsonObject().get("quantity").getAsInt();
        }
        JsonObject answer = status(0, name + " was added to your cart");
        answer.addProperty("cartCount", count);
        return answer;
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
