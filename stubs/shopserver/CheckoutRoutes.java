package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static shopserver.ShopServer.blank;
import static shopserver.ShopServer.cartCount;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.sellingPrice;
import static shopserver.ShopServer.status;

/**
 * Part of the stand-in for the shop's REST server, which can't be had (see ShopServer): the cart
 * and checkout endpoints. The session's "cart" holds lines {productId, quantity, options};
 * its "coupon" and "voucher" the codes applied; its "checkout" what each checkout step sent. A
 * placed order goes to the store's "orders".
 */
class CheckoutRoutes {
    private static final String[] ADDRESS_FIELDS = {"firstName", "lastName", "company", "address1", "address2", "city", "zip"};
    private final ShopServer server;

    private CheckoutRoutes(ShopServer server) {
        this.server = server;
    }

    static void register(ShopServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        CheckoutRoutes r = new CheckoutRoutes(server);
        routes.put("cart", r::cart);
        routes.put("cart/add", r::add);
        routes.put("cart/update", r::update);
        routes.put("cart/remove", r::remove);
        routes.put("cart/empty", r::empty);
        routes.put("cart/coupon", p -> r.code(p, "coupon", "coupons"));
        routes.put("cart/voucher", p -> r.code(p, "voucher", "vouchers"));
        routes.put("cart/moveToWishlist", r::moveToWishlist);
        routes.put("checkout/addresses", r::addresses);
        routes.put("checkout/address/add", r::addAddress);
        routes.put("checkout/paymentAddress/save", r::savePaymentAddress);
        routes.put("checkout/shippingAddress/save", r::saveShippingAddress);
        routes.put("checkout/guest", r::guest);
        routes.put("checkout/shippingMethod", r::shippingMethods);
        routes.put("checkout/shippingMethod/save", r::saveShippingMethod);
        routes.put("checkout/paymentMethod", r::paymentMethods);
        routes.put("checkout/paymentMethod/save", r::savePaymentMethod);
        routes.put("checkout/confirm", r::confirm);
        routes.put("checkout/placeOrder", r::placeOrder);
    }

    private JsonArray store(String key) {
        return server.array(key);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject product(String id) {
        return id == null ? null : find(server.store.getAsJsonArray("products"), "id", id);
    }

    private static JsonObject checkout(JsonObject session) {
        if (!session.has("checkout")) {
            session.add("checkout", new JsonObject());
        }
        return session.getAsJsonObject("checkout");
    }

    /**
     * The cart's totals as {code, label, amount}: sub-total, the coupon's and the voucher's
     * discounts, the chosen shipping when asked for, and the total.
     */
    private JsonArray totals(JsonObject session, boolean withShipping) {
        double subTotal = 0;
        for (JsonElement element : session.getAsJsonArray("cart")) {
            JsonObject line = element.getAsJsonObject();
            subTotal += sellingPrice(product(text(line, "productId"))) * line.get("quantity").getAsInt();
        }
        JsonArray totals = new JsonArray();
        totals.add(total("sub_total", "Sub-Total", subTotal));
        double total = subTotal;
        JsonObject coupon = find(store("coupons"), "code", String.valueOf(text(session, "coupon")));
        if (coupon != null) {
            double discount = "P".equals(text(coupon, "type")) ? subTotal * coupon.get("discount").getAsDouble() / 100 : coupon.get("discount").getAsDouble();
            discount = Math.min(discount, total);
            totals.add(total("coupon", "Coupon (" + text(coupon, "code") + ")", -discount));
            total -= discount;
        }
        JsonObject shipping = withShipping ? checkout(session).getAsJsonObject("shippingMethod") : null;
        if (shipping != null) {
            totals.add(total("shipping", text(shipping, "title"), shipping.get("cost").getAsDouble()));
            total += shipping.get("cost").getAsDouble();
        }
        JsonObject voucher = find(store("vouchers"), "code", String.valueOf(text(session, "voucher")));
        if (voucher != null) {
            double amount = Math.min(voucher.get("amount").getAsDouble(), total);
            totals.add(total("voucher", "Voucher (" + text(voucher, "code") + ")", -amount));
            total -= amount;
        }
        totals.add(total("total", "Total", total));
        return totals;
    }

    private static JsonObject total(String code, String label, double amount) {
        JsonObject total = new JsonObject();
        total.addProperty("code", code);
        total.addProperty("label", label);
        total.addProperty("amount", amount);
        return total;
    }

    /** The totals as the app shows them: label and value in the session's currency. */
    private JsonArray shownTotals(JsonArray totals, JsonObject session) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : totals) {
            double amount = element.getAsJsonObject().get("amount").getAsDouble();
            JsonObject row = new JsonObject();
            row.add("label", element.getAsJsonObject().get("label"));
            row.addProperty("value", server.signedPrice(amount, session));
            shown.add(row);
        }
        return shown;
    }

    /** The session's cart as the cart screen shows it; a message instead when it is empty. */
    private JsonObject cartAnswer(JsonObject session, String message) {
        JsonObject answer = status(0, message);
        JsonArray items = new JsonArray();
        boolean hasError = false;
        for (JsonElement element : session.getAsJsonArray("cart")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(text(line, "productId"));
            int quantity = line.get("quantity").getAsInt();
            int stock = product.get("quantity").getAsInt();
            JsonObject item = new JsonObject();
            item.add("productId", product.get("id"));
            item.add("name", product.get("name"));
            JsonObject brand = find(server.store.getAsJsonArray("brands"), "id", String.valueOf(text(product, "brandId")));
            item.add("brand", brand == null ? JsonNull.INSTANCE : brand.get("name"));
            item.add("imgUrl", product.get("image"));
            item.add("imgUrlThumb", product.get("image"));
            JsonObject options = line.has("options") ? line.getAsJsonObject("options") : new JsonObject();
            item.add("size", options.get("Size"));
            item.add("color", options.get("Color"));
            item.addProperty("quantity", quantity);
            item.addProperty("price", server.price(new JsonPrimitive(sellingPrice(product)), session));
            item.addProperty("total", server.price(new JsonPrimitive(sellingPrice(product) * quantity), session));
            item.addProperty("subTitle", item.get("price").getAsString() + " x " + quantity + " = " + item.get("total").getAsString());
            item.addProperty("onSale", product.has("specialPrice"));
            item.addProperty("hasError", quantity > stock);
            item.addProperty("availability", stock == 0 ? "Out of stock" : quantity > stock ? "Only " + stock + " left in stock" : "In stock");
            hasError |= quantity > stock;
            items.add(item);
        }
        answer.addProperty("cartCount", cartCount(session));
        if (items.size() == 0) {
            answer.addProperty("message", "Your shopping cart is empty!");
            return answer;
        }
        answer.add("items", items);
        answer.add("totals", shownTotals(totals(session, false), session));
        answer.addProperty("hasError", hasError);
        answer.add("coupon", session.get("coupon"));
        answer.add("voucher", session.get("voucher"));
        return answer;
    }

    private JsonObject cart(Map<String, String> params) {
        JsonObject session = server.session(params);
        return session == null ? status(1, "Session expired") : cartAnswer(session, null);
    }

    /**
     * Adds quantity (1 when not given) of the product_id product, with the options named
     * option[Name]; the same product with the same options adds up on one line. The answer gives
     * the new cart count.
     */
    private JsonObject add(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject product = product(params.get("product_id"));
        if (product == null) {
            return status(1, "No such product");
        }
        int quantity = params.get("quantity") == null ? 1 : Integer.parseInt(params.get("quantity"));
        if (quantity < 1) {
            return status(1, "The quantity must be at least 1");
        }
        JsonObject options = new JsonObject();
        params.forEach((key, value) -> {
            if (key.startsWith("option[") && key.endsWith("]")) {
                options.addProperty(key.substring(7, key.length() - 1), value);
            }
        });
        JsonObject line = null;
        for (JsonElement element : session.getAsJsonArray("cart")) {
            JsonObject candidate = element.getAsJsonObject();
            if (product.get("id").equals(candidate.get("productId")) && options.equals(candidate.get("options"))) {
                line = candidate;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.add("productId", product.get("id"));
            line.addProperty("quantity", 0);
            line.add("options", options);
            session.getAsJsonArray("cart").add(line);
        }
        line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
        JsonObject answer = status(0, "Success: You have added " + text(product, "name") + " to your shopping cart!");
        answer.addProperty("cartCount", cartCount(session));
        return answer;
    }

    /** The session's cart line of the product_id product, or null. */
    private static JsonObject line(JsonObject session, Map<String, String> params) {
        return find(session.getAsJsonArray("cart"), "productId", String.valueOf(params.get("product_id")));
    }

    /** Sets the quantity of the product_id line; 0 takes the line off. */
    private JsonObject update(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject line = line(session, params);
        if (line == null) {
            return status(1, "This product is not in your cart");
        }
        int quantity = Integer.parseInt(params.getOrDefault("quantity", "1"));
        if (quantity < 1) {
            session.getAsJsonArray("cart").remove(line);
        } else {
            line.addProperty("quantity", quantity);
        }
        return cartAnswer(session, "Success: You have modified your shopping cart!");
    }

    private JsonObject remove(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject line = line(session, params);
        if (line == null) {
            return status(1, "This product is not in your cart");
        }
        session.getAsJsonArray("cart").remove(line);
        return cartAnswer(session, "Success: You have modified your shopping cart!");
    }

    private JsonObject empty(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        session.add("cart", new JsonArray());
        session.remove("coupon");
        session.remove("voucher");
        return cartAnswer(session, null);
    }

    /** Applies the coupon or voucher code the request names, when the store has it. */
    private JsonObject code(Map<String, String> params, String kind, String storeKey) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        String code = params.get(kind);
        if (find(store(storeKey), "code", String.valueOf(code)) == null) {
            return status(1, "Warning: " + ("coupon".equals(kind) ? "Coupon" : "Gift voucher")
                    + " is either invalid, expired or reached its usage limit!");
        }
        session.addProperty(kind, code);
        return cartAnswer(session, "Success: Your " + ("coupon".equals(kind) ? "coupon" : "gift voucher") + " discount has been applied!");
    }

    /** Puts the product_id product on the customer's wishlist and takes its line off the cart. */
    private JsonObject moveToWishlist(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to move products to your wishlist");
        }
        JsonObject line = line(session, params);
        if (line == null) {
            return status(1, "This product is not in your cart");
        }
        session.getAsJsonArray("cart").remove(line);
        if (!session.getAsJsonArray("wishlist").contains(line.get("productId"))) {
            session.getAsJsonArray("wishlist").add(line.get("productId"));
        }
        return cartAnswer(session, "Success: " + text(product(text(line, "productId")), "name") + " was moved to your wishlist!");
    }

    /** An address with its country and zone names, and the one line the app shows for it. */
    private JsonObject addressView(JsonObject address) {
        JsonObject view = address.deepCopy();
        StringBuilder line = new StringBuilder(text(address, "firstName") + " " + text(address, "lastName"));
        for (String key : new String[]{"company", "address1", "address2", "city", "zip", "zone", "country"}) {
            if (!blank(text(address, key))) {
                line.append(", ").append(text(address, key));
            }
        }
        view.addProperty("text", line.toString());
        return view;
    }

    private JsonArray customerAddresses(JsonObject session) {
        JsonArray addresses = new JsonArray();
        for (JsonObject address : server.customerAddresses(session)) {
            addresses.add(addressView(address));
        }
        return addresses;
    }

    /** The logged-in customer's addresses, the default one first. */
    private JsonObject addresses(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to check out with your addresses");
        }
        JsonArray addresses = customerAddresses(session);
        JsonArray sorted = new JsonArray();
        for (JsonElement address : addresses) {
            if (address.getAsJsonObject().has("default") && address.getAsJsonObject().get("default").getAsBoolean()) {
                sorted.add(address);
            }
        }
        for (JsonElement address : addresses) {
            if (!sorted.contains(address)) {
                sorted.add(address);
            }
        }
        JsonObject answer = status(0, sorted.size() == 0 ? "You have no saved address yet: add a new one." : null);
        answer.add("addresses", sorted);
        return answer;
    }

    /**
     * An address from the request's fields (firstName, lastName, company, address1, address2, city,
     * zip, country_id, zone_id), or the message of the first wrong field.
     */
    private Object readAddress(Map<String, String> params) {
        JsonObject address = new JsonObject();
        for (String key : ADDRESS_FIELDS) {
            address.addProperty(key, params.getOrDefault(key, "").trim());
        }
        for (String key : new String[]{"firstName", "lastName", "address1", "city", "zip"}) {
            if (blank(text(address, key))) {
                return "The " + key + " field is required!";
            }
        }
        JsonObject country = find(store("countries"), "id", String.valueOf(params.get("country_id")));
        if (country == null) {
            return "Please select a country!";
        }
        address.add("countryId", country.get("id"));
        address.add("country", country.get("name"));
        JsonObject zone = find(country.getAsJsonArray("zones"), "id", String.valueOf(params.get("zone_id")));
        if (zone == null) {
            return "Please select a region / state!";
        }
        address.add("zoneId", zone.get("id"));
        address.add("zone", zone.get("name"));
        return address;
    }

    /** Saves a new address for the customer; the answer lists the addresses and names the new one. */
    private JsonObject addAddress(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to add an address");
        }
        Object read = readAddress(params);
        if (read instanceof String) {
            return status(1, (String) read);
        }
        JsonObject address = (JsonObject) read;
        int id = 0;
        for (JsonElement saved : store("addresses")) {
            id = Math.max(id, Integer.parseInt(text(saved.getAsJsonObject(), "id")));
        }
        address.addProperty("id", String.valueOf(id + 1));
        address.add("customerId", session.get("customerId"));
        boolean first = customerAddresses(session).size() == 0;
        address.addProperty("default", first || "1".equals(params.get("default")));
        if (address.get("default").getAsBoolean()) {
            for (JsonElement saved : store("addresses")) {
                if (session.get("customerId").equals(saved.getAsJsonObject().get("customerId"))) {
                    saved.getAsJsonObject().addProperty("default", false);
                }
            }
        }
        store("addresses").add(address);
        JsonObject answer = addresses(params);
        answer.add("addressId", address.get("id"));
        return answer;
    }

    /** The customer's address with the request's address_id, as an order keeps it; null if none. */
    private JsonObject customerAddress(JsonObject session, Map<String, String> params) {
        JsonObject address = find(customerAddresses(session), "id", String.valueOf(params.get("address_id")));
        if (address == null) {
            return null;
        }
        JsonObject kept = address.deepCopy();
        kept.remove("id");
        kept.remove("customerId");
        kept.remove("default");
        return kept;
    }

    /** Sets the payment address, and the shipping address too when ship_to_same is true. */
    private JsonObject savePaymentAddress(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to check out with your addresses");
        }
        JsonObject address = customerAddress(session, params);
        if (address == null) {
            return status(1, "Warning: Payment address required!");
        }
        checkout(session).add("paymentAddress", address);
        if ("true".equals(params.get("ship_to_same"))) {
            checkout(session).add("shippingAddress", address.deepCopy());
        }
        return status(0, null);
    }

    private JsonObject saveShippingAddress(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to check out with your addresses");
        }
        JsonObject address = customerAddress(session, params);
        if (address == null) {
            return status(1, "Warning: Shipping address required!");
        }
        checkout(session).add("shippingAddress", address);
        return status(0, null);
    }

    /**
     * A guest's details (the address fields, email and telephone) as payment and shipping address;
     * the answer is the shipping methods for that address.
     */
    private JsonObject guest(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        String email = params.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return status(1, "E-Mail address does not appear to be valid!");
        }
        if (blank(params.get("telephone"))) {
            return status(1, "The telephone field is required!");
        }
        Object read = readAddress(params);
        if (read instanceof String) {
            return status(1, (String) read);
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("email", email);
        guest.addProperty("telephone", params.get("telephone").trim());
        guest.addProperty("fax", params.getOrDefault("fax", "").trim());
        checkout(session).add("guest", guest);
        checkout(session).add("paymentAddress", (JsonObject) read);
        checkout(session).add("shippingAddress", ((JsonObject) read).deepCopy());
        return methodsAnswer(session);
    }

    /** The store's shipping methods the cart qualifies for, each in a group of its own. */
    private JsonArray availableMethods(JsonObject session) {
        double subTotal = totals(session, false).get(0).getAsJsonObject().get("amount").getAsDouble();
        JsonArray methods = new JsonArray();
        for (JsonElement element : store("shippingMethods")) {
            String minimum = text(element.getAsJsonObject(), "minimumTotal");
            if (minimum == null || subTotal >= Double.parseDouble(minimum)) {
                methods.add(element);
            }
        }
        return methods;
    }

    private JsonObject methodsAnswer(JsonObject session) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : availableMethods(session)) {
            JsonObject method = new JsonObject();
            method.add("code", element.getAsJsonObject().get("code"));
            method.add("label", element.getAsJsonObject().get("title"));
            method.addProperty("price", server.price(element.getAsJsonObject().get("cost"), session));
            JsonObject group = new JsonObject();
            group.add("title", element.getAsJsonObject().get("title"));
            JsonArray methods = new JsonArray();
            methods.add(method);
            group.add("methods", methods);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        boolean gdpr = server.store.getAsJsonObject("settings").get("gdprStatus").getAsBoolean();
        data.addProperty("gdprStatus", gdpr ? 1 : 0);
        data.add("gdprDescription", server.store.get("gdprDescription"));
        data.add("methodGroups", groups);
        JsonObject answer = status(0, null);
        answer.add("shippingMethodData", data);
        return answer;
    }

    /** The shipping methods for the customer's address_id address. */
    private JsonObject shippingMethods(Map<String, String> params) {
        JsonObject session = server.customerSession(params);
        if (session == null) {
            return status(1, "Please log in to check out with your addresses");
        }
        if (customerAddress(session, params) == null) {
            return status(1, "Warning: Shipping address required!");
        }
        return methodsAnswer(session);
    }

    private JsonObject saveShippingMethod(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        if (!checkout(session).has("shippingAddress")) {
            return status(1, "Warning: Shipping address required!");
        }
        JsonObject method = find(availableMethods(session), "code", String.valueOf(params.get("shipping_method")));
        if (method == null) {
            return status(1, "Warning: Shipping method required!");
        }
        checkout(session).add("shippingMethod", method.deepCopy());
        checkout(session).addProperty("comment", params.getOrDefault("comment", ""));
        return status(0, null);
    }

    private JsonObject paymentMethods(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        if (!checkout(session).has("shippingMethod")) {
            return status(1, "Warning: Shipping method required!");
        }
        JsonObject answer = status(0, null);
        answer.add("paymentMethods", store("paymentMethods"));
        return answer;
    }

    private JsonObject savePaymentMethod(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        JsonObject method = find(store("paymentMethods"), "code", String.valueOf(params.get("payment_method")));
        if (method == null) {
            return status(1, "Warning: Payment method required!");
        }
        checkout(session).add("paymentMethod", method.deepCopy());
        if (!blank(params.get("comment"))) {
            checkout(session).addProperty("comment", params.get("comment"));
        }
        return status(0, null);
    }

    /** What is missing before the order can be placed, or null. */
    private String missing(JsonObject session) {
        if (session.getAsJsonArray("cart").size() == 0) {
            return "Your shopping cart is empty!";
        }
        for (JsonElement line : session.getAsJsonArray("cart")) {
            if (line.getAsJsonObject().get("quantity").getAsInt() > product(text(line.getAsJsonObject(), "productId")).get("quantity").getAsInt()) {
                return "Products marked as not in stock are not available in the desired quantity!";
            }
        }
        for (String step : new String[]{"paymentAddress", "shippingAddress", "shippingMethod", "paymentMethod"}) {
            if (!checkout(session).has(step)) {
                return "Warning: " + step + " required!";
            }
        }
        return null;
    }

    /** The order as it will be placed: products, totals, addresses and methods. */
    private JsonObject confirm(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        String missing = missing(session);
        if (missing != null) {
            return status(1, missing);
        }
        JsonObject checkout = checkout(session);
        JsonObject answer = status(0, null);
        JsonArray products = new JsonArray();
        for (JsonElement item : cartAnswer(session, null).getAsJsonArray("items")) {
            JsonObject product = new JsonObject();
            product.addProperty("label", item.getAsJsonObject().get("quantity").getAsInt() + " x " + text(item.getAsJsonObject(), "name"));
            product.add("value", item.getAsJsonObject().get("total"));
            products.add(product);
        }
        answer.add("products", products);
        answer.add("totals", shownTotals(totals(session, true), session));
        answer.addProperty("paymentAddress", text(addressView(checkout.getAsJsonObject("paymentAddress")), "text"));
        answer.addProperty("shippingAddress", text(addressView(checkout.getAsJsonObject("shippingAddress")), "text"));
        answer.add("shippingMethod", checkout.getAsJsonObject("shippingMethod").get("title"));
        answer.add("paymentMethod", checkout.getAsJsonObject("paymentMethod").get("title"));
        return answer;
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Places the order: it goes to the store's "orders", the products' stock goes down, and the
     * cart, codes and checkout steps are cleared.
     */
    private JsonObject placeOrder(Map<String, String> params) {
        JsonObject session = server.session(params);
        if (session == null) {
            return status(1, "Session expired");
        }
        String missing = missing(session);
        if (missing != null) {
            return status(1, missing);
        }
        JsonObject checkout = checkout(session);
        int id = 0;
        for (JsonElement order : store("orders")) {
            id = Math.max(id, Integer.parseInt(text(order.getAsJsonObject(), "id")));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id + 1));
        order.add("customerId", session.get("customerId"));
        order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        order.addProperty("status", "Pending");
        order.addProperty("currency", text(session.has("currency") ? session : server.store.getAsJsonObject("settings"), "currency"));
        JsonArray products = new JsonArray();
        for (JsonElement element : session.getAsJsonArray("cart")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(text(line, "productId"));
            int quantity = line.get("quantity").getAsInt();
            JsonObject ordered = new JsonObject();
            ordered.add("productId", product.get("id"));
            ordered.add("name", product.get("name"));
            ordered.addProperty("quantity", quantity);
            ordered.addProperty("price", amount(sellingPrice(product)));
            ordered.addProperty("total", amount(sellingPrice(product) * quantity));
            ordered.add("options", line.get("options"));
            products.add(ordered);
            product.addProperty("quantity", product.get("quantity").getAsInt() - quantity);
        }
        order.add("products", products);
        JsonArray totals = new JsonArray();
        for (JsonElement element : totals(session, true)) {
            JsonObject total = element.getAsJsonObject().deepCopy();
            total.addProperty("value", amount(total.remove("amount").getAsDouble()));
            totals.add(total);
        }
        order.add("totals", totals);
        order.add("total", totals.get(totals.size() - 1).getAsJsonObject().get("value"));
        order.add("paymentAddress", checkout.get("paymentAddress"));
        order.add("shippingAddress", checkout.get("shippingAddress"));
        order.add("shippingMethod", checkout.getAsJsonObject("shippingMethod").get("title"));
        order.add("paymentMethod", checkout.getAsJsonObject("paymentMethod").get("title"));
        order.add("comment", checkout.has("comment") ? checkout.get("comment") : new JsonPrimitive(""));
        order.add("guest", checkout.get("guest"));
        store("orders").add(order);
        session.add("cart", new JsonArray());
        session.remove("coupon");
        session.remove("voucher");
        session.remove("checkout");
        JsonObject answer = status(0, null);
        answer.add("orderId", order.get("id"));
        answer.addProperty("heading", "Your order has been placed!");
        answer.addProperty("message", "<p>Your order <b>#" + order.get("id").getAsString() + "</b> has been received and will be processed soon.</p>"
                + "<p>Thank you for shopping with us!</p>");
        return answer;
    }
}
