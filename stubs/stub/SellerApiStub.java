/*
 * Stand-in for the marketplace's seller API, used by the tests and the example; it is not the real
 * service. It checks each call as the API does (signature, user, version, action and its fields),
 * keeps a small seller account in memory, made at start, and answers every action that the library
 * sends from that state and the request.
 *
 * Start it from the project root: java stubs/stub/SellerApiStub.java [port] [userId] [apiKey]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SellerApiStub {

    public static final String PATH = "/api";
    private static final String CURRENCY = "MYR";
    private static final BigDecimal COMMISSION = new BigDecimal("0.05");
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Set<String> ITEM_STATUSES = Set.of("pending", "packed", "ready_to_ship", "shipped",
            "delivered", "canceled", "returned", "failed");
    private static final Set<String> DELIVERY_TYPES = Set.of("dropship", "pickup", "send_to_warehouse");

    /** An action's handler: the request's query fields and body in, the reply's Body out. */
    interface Action {
        Object run(Map<String, String> q, byte[] body) throws ApiError;
    }

    /** Answered as an ErrorResponse. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Item {
        long id;
        Order order;
        String name, sku, status = "pending", provider, trackingNumber, packageId, purchaseOrderNumber,
                invoiceNumber, deliveryType, reason, reasonDetail;
        BigDecimal price;
        Date updatedAt;
    }

    static class Order {
        long id, number;
        String firstName, lastName, address, city, postCode, phone;
        Date createdAt;
        List<Item> items = new ArrayList<>();

        Date updatedAt() {
            return items.stream().map(i -> i.updatedAt).max(Comparator.naturalOrder()).orElse(createdAt);
        }

        Set<String> statuses() {
            Set<String> statuses = new LinkedHashSet<>();
            items.forEach(i -> statuses.add(i.status));
            return statuses;
        }
    }

    static class Product {
        Long category;
        Map<String, Object> attributes = new LinkedHashMap<>();
        List<Map<String, Object>> skus = new ArrayList<>();
        Date createdAt = new Date(), updatedAt = createdAt;
    }

    private final String userId;
    private final String apiKey;
    private String userEmail;
    private String sellerEmail = "shop@example.com";
    private HttpServer server;
    private String url;
    private long nextId = 1;
    private final Map<String, Action> actions = new HashMap<>();

    private final List<Map<String, Object>> categoryTree = new ArrayList<>();
    private final Map<Long, List<Map<String, Object>>> leafAttributes = new HashMap<>();
    private final List<Map<String, Object>> brands = new ArrayList<>();
    private final List<Map<String, Object>> providers = new ArrayList<>();
    private final List<Map<String, Object>> reasons = new ArrayList<>();
    private final List<Map<String, Object>> spus = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Product> products = new ArrayList<>();

    /**
     * The account lives only in memory. The constructor seeds it fresh each time, so every new
     * instance starts from the same four orders, three providers and empty product list. Nothing
     * survives stop, unlike the marketplace, which keeps a seller's data between sessions.
     */
    public SellerApiStub(String userId, String apiKey) {
        this.userId = userId;
        this.apiKey = apiKey;
        this.userEmail = userId.contains("@") ? userId : userId + "@example.com";
        seed();
        actions.put("GetOrders", this::getOrders);
        actions.put("GetOrder", (q, b) -> map("Orders", List.of(orderJson(order(q.get("OrderId"))))));
        actions.put("GetOrderItems", (q, b) -> map("OrderItems", itemsJson(order(q.get("OrderId")).items)));
        actions.put("GetMultipleOrderItems", this::getMultipleOrderItems);
        actions.put("GetDocument", this::getDocument);
        actions.put("GetFailureReasons", (q, b) -> map("Reasons", reasons));
        actions.put("SetInvoiceNumber", this::setInvoiceNumber);
        actions.put("SetStatusToCanceled", this::setStatusToCanceled);
        actions.put("SetStatusToPackedByMarketplace", this::setStatusToPacked);
        actions.put("SetStatusToReadyToShip", this::setStatusToReadyToShip);
        actions.put("CreateProduct", this::createProduct);
        actions.put("UpdateProduct", this::updateSkus);
        actions.put("RemoveProduct", this::removeProduct);
        actions.put("UpdatePriceQuantity", this::updateSkus);
        actions.put("SetImages", this::updateSkus);
        actions.put("GetProducts", this::getProducts);
        actions.put("UploadImage", (q, b) -> uploadImage(b));
        actions.put("MigrateImage", (q, b) -> migrateImage(b));
        actions.put("GetBrands", (q, b) -> map("Brands", page(brands, q)));
        actions.put("GetCategoryTree", (q, b) -> categoryTree);
        actions.put("GetCategoryAttributes", (q, b) -> attributesOf(number(q, "PrimaryCategory")));
        actions.put("SearchSPUs", this::searchSpus);
        actions.put("GetQcStatus", this::getQcStatus);
        actions.put("GetStatistics", (q, b) -> statistics());
        actions.put("GetMetrics", (q, b) -> metrics());
        actions.put("GetPayoutStatus", (q, b) -> payoutStatus());
        actions.put("SellerUpdate", this::sellerUpdate);
        actions.put("UserUpdate", this::userUpdate);
        actions.put("GetShipmentProviders", (q, b) -> map("ShipmentProviders", providers));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String user = args.length > 1 ? args[1] : "seller@example.com";
        String key = args.length > 2 ? args[2] : "stub-api-key";
        String url = new SellerApiStub(user, key).start(port);
        System.out.println("Seller API stand-in at " + url + "  UserID " + user + "  API key " + key);
    }

    /** Listens on this machine's loopback; port 0 takes a free one. Returns the API URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ the account, made at start

    private void seed() {
        List<Map<String, Object>> product = List.of(attribute("name", "Product Name", "text", "normal", true),
                attribute("brand", "Brand", "singleSelect", "normal", true),
                attribute("short_description", "Highlights", "richText", "normal", false));
        List<Map<String, Object>> sku = List.of(attribute("SellerSku", "Seller SKU", "text", "sku", true),
                attribute("Price", "Price", "numeric", "sku", true),
                attribute("Quantity", "Quantity", "numeric", "sku", false));
        categoryTree.add(category(1L, "Electronics",
                leaf(11L, "Mobiles", product, sku, attribute("color_family", "Color", "singleSelect", "sku", false)),
                leaf(12L, "Headphones", product, sku, attribute("warranty", "Warranty", "text", "normal", false))));
        categoryTree.add(category(2L, "Fashion",
                leaf(21L, "T-Shirts", product, sku, attribute("size", "Size", "singleSelect", "sku", true))));

        for (String name : List.of("Acme", "Globex", "Initech", "Umbrella")) {
            brands.add(map("BrandId", (long) brands.size() + 1, "Name", name, "GlobalIdentifier", name.toLowerCase()));
        }
        providers.add(provider("FastShip", true, "^FS\\d{8}$", "FS00000001", List.copyOf(DELIVERY_TYPES)));
        providers.add(provider("BlueExpress", false, "^BX[0-9A-Z]{10}$", "BX0000000001", List.of("dropship", "pickup")));
        providers.add(provider("PostLine", false, "^PL\\d{9}MY$", "PL000000001MY", List.of("dropship")));
        reasons.add(map("Type", "canceled", "Name", "Out of stock"));
        reasons.add(map("Type", "canceled", "Name", "Wrong price or pricing error"));
        reasons.add(map("Type", "failed", "Name", "Customer not reachable"));
        spus.add(spu(9001L, "Acme Phone 12 128GB", 11L, "Acme"));
        spus.add(spu(9002L, "Globex Buds Pro", 12L, "Globex"));
        spus.add(spu(9003L, "Initech Basic Tee", 21L, "Initech"));

        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        seedOrder(new Date(), "Aina", "Rahman", "Kuala Lumpur",
                "Phone case", "CASE-01", "25.00", "pending", "USB-C cable", "CABLE-02", "12.50", "pending");
        seedOrder(new Date(today - DAY / 2), "Ben", "Tan", "Penang",
                "Wireless mouse", "MOUSE-03", "59.90", "pending", "Keyboard", "KEY-04", "120.00", "ready_to_ship");
        seedOrder(new Date(today - 3 * DAY), "Chen", "Lim", "Johor Bahru",
                "Headphones", "HEAD-05", "199.00", "delivered", "Charger", "CHRG-06", "35.00", "delivered");
        seedOrder(new Date(today - 10 * DAY), "Devi", "Nair", "Ipoh",
                "T-shirt", "TEE-07", "39.00", "canceled", "Cap", "CAP-08", "19.90", "delivered");
    }

    private static Map<String, Object> attribute(String name, String label, String inputType, String type,
            boolean mandatory) {
        return map("name", name, "label", label, "inputType", inputType, "attributeType", type, "mandatory", mandatory);
    }

    private static Map<String, Object> category(Long id, String name, Map<?, ?>... children) {
        return map("categoryId", id, "name", name, "leaf", children.length == 0, "children", List.of(children));
    }

    private Map<String, Object> leaf(Long id, String name, List<Map<String, Object>> product,
            List<Map<String, Object>> sku, Map<String, Object> own) {
        List<Map<String, Object>> attributes = new ArrayList<>(product);
        attributes.addAll(sku);
        attributes.add(own);
        leafAttributes.put(id, attributes);
        return category(id, name);
    }

    private static Map<String, Object> provider(String name, boolean isDefault, String regex, String example,
            List<String> options) {
        return map("Name", name, "Default", isDefault, "ApiIntegration", true, "Cod", isDefault,
                "TrackingCodeValidationRegex", regex, "TrackingCodeExample", example,
                "TrackingUrl", "http://track.example.com/" + name + "?code={{ID}}", "EnabledDeliveryOptions", options);
    }

    private static Map<String, Object> spu(Long id, String name, Long category, String brand) {
        return map("SPUId", id, "SPUName", name, "PrimaryCategory", category,
                "Attributes", map("name", name, "brand", brand));
    }

    /** items: name, seller SKU, price and status of each item in turn */
    private void seedOrder(Date created, String first, String last, String city, String... items) {
        Order order = new Order();
        order.id = 1000 + nextId++;
        order.number = 300000000L + order.id;
        order.firstName = first;
        order.lastName = last;
        order.address = (10 * nextId) + " Jalan Utama";
        order.city = city;
        order.postCode = String.valueOf(50000 + order.id);
        order.phone = "+6012" + (1000000 + order.id);
        order.createdAt = created;
        for (int i = 0; i < items.length; i += 4) {
            Item item = new Item();
            item.id = 5000 + nextId++;
            item.order = order;
            item.name = items[i];
            item.sku = items[i + 1];
            item.price = new BigDecimal(items[i + 2]);
            item.status = items[i + 3];
            if (!"pending".equals(item.status) && !"canceled".equals(item.status)) {
                pack(item, "FastShip", "dropship");
            }
            item.updatedAt = created;
            order.items.add(item);
        }
        orders.add(order);
    }

    // ------------------------------------------------------------------ HTTP, signature, envelope

    private void handle(HttpExchange exchange) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String action = q.getOrDefault("Action", "");
        Object reply;
        synchronized (this) {
            try {
                Object result = call(action, q, body);
                String type = result instanceof Map && !((Map<?, ?>) result).isEmpty()
                        ? ((Map<?, ?>) result).keySet().iterator().next().toString() : "";
                reply = map("SuccessResponse", map("Head", map("RequestId", UUID.randomUUID().toString(),
                        "RequestAction", action, "ResponseType", type,
                        "Timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date())),
                        "Body", result));
            } catch (ApiError e) {
                reply = map("ErrorResponse", map("Head", map("RequestAction", action, "ErrorType", "Sender",
                        "ErrorCode", e.code, "ErrorMessage", e.getMessage())));
            }
        }
        byte[] out = json(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object call(String action, Map<String, String> q, byte[] body) throws ApiError {
        TreeMap<String, String> signed = new TreeMap<>(q);
        signed.remove("Signature");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : signed.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(encode(field.getKey())).append('=')
                    .append(encode(field.getValue()));
        }
        if (!hmac(query.toString()).equals(q.get("Signature"))) {
            throw new ApiError("InvalidSignature", "The request signature does not match");
        }
        if (!userId.equals(q.get("UserID"))) {
            throw new ApiError("InvalidUser", "Unknown UserID " + q.get("UserID"));
        }
        if (!"1.0".equals(q.get("Version"))) {
            throw new ApiError("InvalidVersion", "Unsupported Version " + q.get("Version"));
        }
        required(q, "Timestamp");
        Action handler = actions.get(action);
        if (handler == null) {
            throw new ApiError("InvalidAction", "Unknown Action " + action);
        }
        return handler.run(q, body);
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ orders

    private Object getOrders(Map<String, String> q, byte[] body) throws ApiError {
        Date createdAfter = date(q, "CreatedAfter"), createdBefore = date(q, "CreatedBefore");
        Date updatedAfter = date(q, "UpdatedAfter"), updatedBefore = date(q, "UpdatedBefore");
        String status = q.get("Status");
        if (status != null && !ITEM_STATUSES.contains(status)) {
            throw new ApiError("InvalidParameter", "Invalid Status " + status);
        }
        String sortBy = q.getOrDefault("SortBy", "created_at");
        String direction = q.getOrDefault("SortDirection", "DESC");
        if (!Set.of("created_at", "updated_at").contains(sortBy) || !Set.of("ASC", "DESC").contains(direction)) {
            throw new ApiError("InvalidParameter", "Invalid SortBy or SortDirection");
        }
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (within(order.createdAt, createdAfter, createdBefore) && within(order.updatedAt(), updatedAfter,
                    updatedBefore) && (status == null || order.statuses().contains(status))) {
                found.add(order);
            }
        }
        Comparator<Order> byDate = Comparator.comparing(o -> "created_at".equals(sortBy) ? o.createdAt : o.updatedAt());
        found.sort("ASC".equals(direction) ? byDate : byDate.reversed());
        List<Object> json = new ArrayList<>();
        for (Order o : page(found, q)) {
            json.add(orderJson(o));
        }
        return map("Orders", json);
    }

    private Object getMultipleOrderItems(Map<String, String> q, byte[] body) throws ApiError {
        List<Object> json = new ArrayList<>();
        for (Long id : ids(q, "OrderIdList")) {
            Order order = order(id.toString());
            json.add(map("OrderId", order.id, "OrderNumber", String.valueOf(order.number), "OrderItems",
                    itemsJson(order.items)));
        }
        return map("Orders", json);
    }

    private Object getDocument(Map<String, String> q, byte[] body) throws ApiError {
        String type = required(q, "DocumentType");
        if (!Set.of("invoice", "shippingLabel", "carrierManifest").contains(type)) {
            throw new ApiError("InvalidParameter", "Invalid DocumentType " + type);
        }
        StringBuilder html = new StringBuilder("<html><body><h1>").append(type).append("</h1><p>")
                .append(sellerEmail).append("</p><table>");
        for (Item item : items(q, "OrderItemIds")) {
            Order o = item.order;
            if ("invoice".equals(type)) {
                html.append(row(o.number, item.name, item.price, item.invoiceNumber));
            } else if ("shippingLabel".equals(type)) {
                html.append(row(o.firstName + " " + o.lastName, o.address, o.postCode + " " + o.city, o.phone,
                        item.provider, item.trackingNumber));
            } else {
                html.append(row(item.packageId, item.provider, item.trackingNumber, o.number));
            }
        }
        String file = Base64.getEncoder().encodeToString(html.append("</table></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8));
        return map("Document", map("DocumentType", type, "MimeType", "text/html", "File", file));
    }

    private static String row(Object... cells) {
        StringBuilder row = new StringBuilder("<tr>");
        for (Object cell : cells) {
            row.append("<td>").append(cell == null ? "" : cell.toString().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</td>");
        }
        return row.append("</tr>").toString();
    }

    private Object setInvoiceNumber(Map<String, String> q, byte[] body) throws ApiError {
        Item item = item(number(q, "OrderItemId"));
        item.invoiceNumber = required(q, "InvoiceNumber");
        item.updatedAt = new Date();
        return map();
    }

    private Object setStatusToCanceled(Map<String, String> q, byte[] body) throws ApiError {
        Item item = item(number(q, "OrderItemId"));
        String reason = required(q, "Reason");
        requireStatus(item, "pending");
        item.status = "canceled";
        item.reason = reason;
        item.reasonDetail = q.get("ReasonDetail");
        item.updatedAt = new Date();
        return map();
    }

    private Object setStatusToPacked(Map<String, String> q, byte[] body) throws ApiError {
        List<Item> items = items(q, "OrderItemIds");
        String deliveryType = deliveryType(q);
        Map<String, Object> provider = provider(q.get("ShippingProvider"), deliveryType);
        List<Object> json = new ArrayList<>();
        for (Item item : items) {
            requireStatus(item, "pending");
        }
        for (Item item : items) {
            pack(item, (String) provider.get("Name"), deliveryType);
            item.status = "packed";
            json.add(map("OrderItemId", item.id, "PurchaseOrderNumber", item.purchaseOrderNumber, "PackageId",
                    item.packageId, "ShipmentProvider", item.provider, "TrackingNumber", item.trackingNumber));
        }
        return map("OrderItems", json);
    }

    /** Gives the item a package, a purchase order number and a tracking number of the provider's form. */
    private void pack(Item item, String provider, String deliveryType) {
        String example = (String) providers.stream().filter(p -> p.get("Name").equals(provider)).findFirst()
                .orElseThrow().get("TrackingCodeExample");
        String serial = String.valueOf(item.id);
        Matcher digits = Pattern.compile("0+1").matcher(example);
        digits.find();
        String padded = "0".repeat(Math.max(0, digits.end() - digits.start() - serial.length())) + serial;
        item.provider = provider;
        item.deliveryType = deliveryType;
        item.trackingNumber = example.substring(0, digits.start()) + padded + example.substring(digits.end());
        item.packageId = "PKG" + item.id;
        item.purchaseOrderNumber = "PO" + item.order.number + "-" + item.id;
        item.updatedAt = new Date();
    }

    private Object setStatusToReadyToShip(Map<String, String> q, byte[] body) throws ApiError {
        List<Item> items = items(q, "OrderItemIds");
        String deliveryType = deliveryType(q);
        List<String> chosen = new ArrayList<>();
        for (Item item : items) {
            requireStatus(item, "pending", "packed");
            Map<String, Object> provider = provider(q.getOrDefault("ShippingProvider", item.provider), deliveryType);
            String tracking = q.getOrDefault("TrackingNumber", item.trackingNumber);
            if (tracking == null || !tracking.matches((String) provider.get("TrackingCodeValidationRegex"))) {
                throw new ApiError("InvalidParameter", "TrackingNumber " + tracking + " does not match the form of "
                        + provider.get("Name") + ", e.g. " + provider.get("TrackingCodeExample"));
            }
            chosen.add((String) provider.get("Name"));
        }
        for (Item item : items) {
            item.provider = chosen.remove(0);
            item.trackingNumber = q.getOrDefault("TrackingNumber", item.trackingNumber);
            item.deliveryType = deliveryType;
            item.status = "ready_to_ship";
            item.updatedAt = new Date();
        }
        return map();
    }

    private static void requireStatus(Item item, String... allowed) throws ApiError {
        if (!List.of(allowed).contains(item.status)) {
            throw new ApiError("InvalidStatus", "Order item " + item.id + " is " + item.status + ", not "
                    + String.join(" or ", allowed));
        }
    }

    private String deliveryType(Map<String, String> q) throws ApiError {
        String type = required(q, "DeliveryType");
        if (!DELIVERY_TYPES.contains(type)) {
            throw new ApiError("InvalidParameter", "Invalid DeliveryType " + type);
        }
        return type;
    }

    /** The named provider, or the default one when no name is given; it must offer the delivery type. */
    private Map<String, Object> provider(String name, String deliveryType) throws ApiError {
        for (Map<String, Object> provider : providers) {
            if (name == null ? Boolean.TRUE.equals(provider.get("Default")) : name.equals(provider.get("Name"))) {
                if (!((List<?>) provider.get("EnabledDeliveryOptions")).contains(deliveryType)) {
                    throw new ApiError("InvalidParameter", name + " does not offer " + deliveryType);
                }
                return provider;
            }
        }
        throw new ApiError("InvalidParameter", "Unknown ShippingProvider " + name);
    }

    private Order order(String id) throws ApiError {
        if (id == null || !id.matches("\\d+")) {
            throw new ApiError("InvalidParameter", "OrderId is required");
        }
        for (Order order : orders) {
            if (order.id == Long.parseLong(id)) {
                return order;
            }
        }
        throw new ApiError("NotFound", "No order " + id);
    }

    private Item item(long id) throws ApiError {
        for (Order order : orders) {
            for (Item item : order.items) {
                if (item.id == id) {
                    return item;
                }
            }
        }
        throw new ApiError("NotFound", "No order item " + id);
    }

    private List<Item> items(Map<String, String> q, String field) throws ApiError {
        List<Item> items = new ArrayList<>();
        for (Long id : ids(q, field)) {
            items.add(item(id));
        }
        return items;
    }

    private Map<String, Object> orderJson(Order o) {
        BigDecimal price = BigDecimal.ZERO;
        for (Item item : o.items) {
            price = price.add(item.price);
        }
        Map<String, Object> address = map("FirstName", o.firstName, "LastName", o.lastName, "Phone", o.phone,
                "Address1", o.address, "City", o.city, "PostCode", o.postCode, "Country", "Malaysia");
        // For every order, PaymentMethod is fixed at "COD" and Country at "Malaysia", and Remarks,
        // DeliveryInfo, VoucherCode and ExtraAttributes are empty strings. The marketplace reports
        // each order's own values for these fields.
        return map("OrderId", o.id, "CustomerFirstName", o.firstName, "CustomerLastName", o.lastName,
                "OrderNumber", o.number, "PaymentMethod", "COD", "Remarks", "", "DeliveryInfo", "",
                "Price", price, "GiftOption", false, "GiftMessage", "", "VoucherCode", "",
                "CreatedAt", format(o.createdAt), "UpdatedAt", format(o.updatedAt()),
                "AddressBilling", address, "AddressShipping", address, "NationalRegistrationNumber", "",
                "ItemsCount", o.items.size(), "PromisedShippingTime", format(new Date(o.createdAt.getTime() + 2 * DAY)),
                "ExtraAttributes", "", "Statuses", o.statuses());
    }

    private List<Object> itemsJson(List<Item> items) {
        List<Object> json = new ArrayList<>();
        for (Item i : items) {
            json.add(map("OrderItemId", i.id, "ShopId", userId, "OrderId", i.order.id, "Name", i.name, "Sku", i.sku,
                    "ShopSku", i.sku + "-" + i.id, "ShippingType", i.deliveryType, "ItemPrice", i.price,
                    "PaidPrice", i.price, "Currency", CURRENCY, "Status", i.status, "ShipmentProvider", i.provider,
                    "TrackingCode", i.trackingNumber, "Reason", i.reason, "ReasonDetail", i.reasonDetail,
                    "PurchaseOrderNumber", i.purchaseOrderNumber, "PackageId", i.packageId,
                    "InvoiceNumber", i.invoiceNumber, "CreatedAt", format(i.order.createdAt),
                    "UpdatedAt", format(i.updatedAt)));
        }
        return json;
    }

    // ------------------------------------------------------------------ products

    private Object createProduct(Map<String, String> q, byte[] body) throws ApiError {
        Element product = child(xml(body), "Product");
        String associated = text(product, "AssociatedSku");
        List<Map<String, Object>> skus = skus(product);
        if (skus.isEmpty()) {
            throw new ApiError("InvalidParameter", "At least one Sku is required");
        }
        Set<String> sellerSkus = new LinkedHashSet<>();
        for (Map<String, Object> sku : skus) {
            checkNumbers(sku);
            Object sellerSku = sku.get("SellerSku");
            if (sellerSku != null && (productOf(sellerSku.toString()) != null || !sellerSkus.add(sellerSku.toString()))) {
                throw new ApiError("InvalidParameter", "SellerSku " + sellerSku + " already exists");
            }
        }
        Product target;
        if (associated != null) {
            target = productOf(associated);
            if (target == null) {
                throw new ApiError("NotFound", "No product holds AssociatedSku " + associated);
            }
        } else {
            target = new Product();
            target.category = parseLong(text(product, "PrimaryCategory"), "PrimaryCategory");
            String spuId = text(product, "SPUId");
            if (spuId != null) {
                Map<String, Object> spu = spus.stream().filter(s -> s.get("SPUId").toString().equals(spuId))
                        .findFirst().orElseThrow(() -> new ApiError("NotFound", "No SPU " + spuId));
                if (!spu.get("PrimaryCategory").equals(target.category)) {
                    throw new ApiError("InvalidParameter", "SPU " + spuId + " is not of category " + target.category);
                }
                ((Map<?, ?>) spu.get("Attributes")).forEach((k, v) -> target.attributes.put(k.toString(), v));
            }
            target.attributes.putAll(children(child(product, "Attributes")));
            requireMandatory(target.category, "normal", target.attributes, "Attribute ");
        }
        for (Map<String, Object> sku : skus) {
            requireMandatory(target.category, "sku", sku, "Sku attribute ");
        }
        target.skus.addAll(skus);
        if (associated == null) {
            products.add(target);
        } else {
            target.updatedAt = new Date();
        }
        return map();
    }

    /** Each mandatory attribute of the category of this type ("normal" or "sku") has a value. */
    private void requireMandatory(Long category, String type, Map<String, Object> values, String what)
            throws ApiError {
        for (Map<String, Object> attribute : attributesOf(category)) {
            if (type.equals(attribute.get("attributeType")) && Boolean.TRUE.equals(attribute.get("mandatory"))
                    && blank(values.get(attribute.get("name")))) {
                throw new ApiError("InvalidParameter", what + attribute.get("name") + " is mandatory");
            }
        }
    }

    /**
     * UpdateProduct, UpdatePriceQuantity and SetImages: each SKU named (it must exist) takes the values
     * given, Images replacing its images, and its product takes the Attributes given.
     */
    private Object updateSkus(Map<String, String> q, byte[] body) throws ApiError {
        Element product = child(xml(body), "Product");
        Element attributes = find(product, "Attributes");
        List<Map<String, Object>> skus = skus(product);
        for (Map<String, Object> sku : skus) {
            held(sku);
            checkNumbers(sku);
        }
        for (Map<String, Object> sku : skus) {
            Product held = held(sku);
            sellerSku(held, sku.get("SellerSku").toString()).putAll(sku);
            if (attributes != null) {
                held.attributes.putAll(children(attributes));
            }
            held.updatedAt = new Date();
        }
        return map();
    }

    private Object removeProduct(Map<String, String> q, byte[] body) throws ApiError {
        for (Map<String, Object> sku : skus(child(xml(body), "Product"))) {
            Product held = held(sku);
            held.skus.remove(sellerSku(held, sku.get("SellerSku").toString()));
            if (held.skus.isEmpty()) {
                products.remove(held);
            }
        }
        return map();
    }

    private Object getProducts(Map<String, String> q, byte[] body) throws ApiError {
        Date createdAfter = date(q, "CreatedAfter"), createdBefore = date(q, "CreatedBefore");
        Date updatedAfter = date(q, "UpdatedAfter"), updatedBefore = date(q, "UpdatedBefore");
        String search = q.getOrDefault("Search", "").toLowerCase();
        String filter = q.getOrDefault("Filter", "all");
        if (!Set.of("all", "live", "sold-out", "image-missing").contains(filter)) {
            throw new ApiError("InvalidParameter", "Invalid Filter " + filter);
        }
        List<String> sellerSkus = q.containsKey("SkuSellerList") ? strings(q.get("SkuSellerList")) : null;
        List<Object> found = new ArrayList<>();
        for (Product p : products) {
            boolean named = sellerSkus == null, searched = String.valueOf(p.attributes.get("name")).toLowerCase()
                    .contains(search);
            for (Map<String, Object> sku : p.skus) {
                named |= sellerSkus != null && sellerSkus.contains(sku.get("SellerSku"));
                searched |= String.valueOf(sku.get("SellerSku")).toLowerCase().contains(search);
            }
            if (named && searched && within(p.createdAt, createdAfter, createdBefore)
                    && within(p.updatedAt, updatedAfter, updatedBefore) && ("all".equals(filter)
                    || "live".equals(filter) && live(p) || "sold-out".equals(filter) && soldOut(p)
                    || "image-missing".equals(filter) && imageMissing(p))) {
                found.add(map("PrimaryCategory", p.category, "Attributes", p.attributes, "Skus", p.skus));
            }
        }
        return map("Products", page(found, q));
    }

    private Object uploadImage(byte[] body) throws ApiError {
        if (body.length == 0) {
            throw new ApiError("InvalidParameter", "The image file is empty");
        }
        return image(body);
    }

    private Object migrateImage(byte[] body) throws ApiError {
        String source = text(child(xml(body), "Image"), "Url");
        if (source == null || !source.matches("https?://\\S+")) {
            throw new ApiError("InvalidParameter", "Url must be an http(s) URL: " + source);
        }
        // MigrateImage never downloads the source. It hashes the URL text itself, so one URL
        // always gives the same code and the image's content plays no part. The marketplace
        // instead fetches the image from that URL.
        return image(source.getBytes(StandardCharsets.UTF_8));
    }

    private Object image(byte[] content) {
        try {
            String code = hex(MessageDigest.getInstance("SHA-256").digest(content)).substring(0, 16);
            // The upload is not kept. The URL is built from the first 16 hex digits of the
            // content's SHA-256 under /images/, a path that handle answers with 404 because it
            // serves only /api. The marketplace stores the image and serves it at the URL it
            // returns.
            return map("Image", map("Url", url.replace(PATH, "/images/") + code + ".jpg", "Code", code));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Map<String, Object>> attributesOf(Long category) throws ApiError {
        List<Map<String, Object>> attributes = leafAttributes.get(category);
        if (attributes == null) {
            throw new ApiError("InvalidParameter", "PrimaryCategory " + category + " is not a leaf category");
        }
        return attributes;
    }

    private Object searchSpus(Map<String, String> q, byte[] body) throws ApiError {
        Long category = q.containsKey("CategoryId") ? number(q, "CategoryId") : null;
        String search = q.get("Search");
        if (category == null && blank(search)) {
            throw new ApiError("InvalidParameter", "CategoryId or Search is required");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> spu : spus) {
            if ((category == null || category.equals(spu.get("PrimaryCategory"))) && (blank(search)
                    || spu.get("SPUName").toString().toLowerCase().contains(search.toLowerCase()))) {
                found.add(spu);
            }
        }
        return map("SPUs", page(found, q));
    }

    private Product productOf(String sellerSku) {
        for (Product product : products) {
            for (Map<String, Object> sku : product.skus) {
                if (sellerSku.equals(sku.get("SellerSku"))) {
                    return product;
                }
            }
        }
        return null;
    }

    /** The product that holds the SKU named in this request entry. */
    private Product held(Map<String, Object> sku) throws ApiError {
        Object sellerSku = sku.get("SellerSku");
        Product product = sellerSku == null ? null : productOf(sellerSku.toString());
        if (product == null) {
            throw new ApiError("NotFound", "No SKU " + sellerSku);
        }
        return product;
    }

    private static Map<String, Object> sellerSku(Product product, String sellerSku) {
        return product.skus.stream().filter(s -> sellerSku.equals(s.get("SellerSku"))).findFirst().orElseThrow();
    }

    private static void checkNumbers(Map<String, Object> sku) throws ApiError {
        if (sku.containsKey("Quantity") && !sku.get("Quantity").toString().matches("\\d{1,9}")) {
            throw new ApiError("InvalidParameter", "Invalid Quantity " + sku.get("Quantity"));
        }
        if (sku.containsKey("Price") && !sku.get("Price").toString().matches("\\d+(\\.\\d+)?")) {
            throw new ApiError("InvalidParameter", "Invalid Price " + sku.get("Price"));
        }
    }

    private static int quantity(Map<String, Object> sku) {
        Object quantity = sku.get("Quantity");
        return quantity == null ? 0 : Integer.parseInt(quantity.toString());
    }

    private static boolean hasImages(Map<String, Object> sku) {
        return sku.get("Images") instanceof List && !((List<?>) sku.get("Images")).isEmpty();
    }

    private static boolean soldOut(Product p) {
        return p.skus.stream().allMatch(s -> quantity(s) == 0);
    }

    private static boolean imageMissing(Product p) {
        return !p.skus.stream().allMatch(SellerApiStub::hasImages);
    }

    private static boolean live(Product p) {
        return !soldOut(p) && !imageMissing(p);
    }

    // ------------------------------------------------------------------ quality check, seller

    private Object getQcStatus(Map<String, String> q, byte[] body) throws ApiError {
        List<Object> found = new ArrayList<>();
        for (String sellerSku : strings(required(q, "SkuSellerList"))) {
            Product product = productOf(sellerSku);
            if (product != null) {
                boolean images = hasImages(sellerSku(product, sellerSku));
                // The quality check here rests on one test: a SKU with at least one image is
                // "approved", one without is "rejected" with reason "Image missing". The
                // marketplace's review also looks at the product's content.
                found.add(map("SellerSKU", sellerSku, "Status", images ? "approved" : "rejected", "DataChanged",
                        product.updatedAt.after(product.createdAt), "Reason", images ? "" : "Image missing"));
            }
        }
        return map("Status", page(found, q));
    }

    private Object statistics() {
        Map<String, Object> itemStatus = new TreeMap<>();
        int items = 0;
        BigDecimal amount = BigDecimal.ZERO;
        int[] pending = new int[3];
        LocalDate today = LocalDate.now();
        for (Order order : orders) {
            LocalDate created = order.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            for (Item item : order.items) {
                items++;
                String key = Pattern.compile("_(\\w)").matcher(item.status).replaceAll(m -> m.group(1).toUpperCase());
                itemStatus.merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
                if (!"canceled".equals(item.status)) {
                    amount = amount.add(item.price);
                }
                if ("pending".equals(item.status)) {
                    pending[created.equals(today) ? 0 : created.equals(today.minusDays(1)) ? 1 : 2]++;
                }
            }
        }
        Map<String, Object> productStatus = map("all", products.size(),
                "live", products.stream().filter(SellerApiStub::live).count(),
                "soldOut", products.stream().filter(SellerApiStub::soldOut).count(),
                "imageMissing", products.stream().filter(SellerApiStub::imageMissing).count());
        return map("Products", map("Status", productStatus, "Total", products.size()),
                "Orders", map("Status", itemStatus, "Total", items),
                "OrderAmountTotal", amount.intValue(),
                "OrdersItemsPending", map("Today", pending[0], "Yesterday", pending[1], "Older", pending[2]),
                "Currency", CURRENCY);
    }

    private Object metrics() {
        int skus = 0, active = 0;
        for (Product product : products) {
            for (Map<String, Object> sku : product.skus) {
                skus++;
                active += quantity(sku) > 0 ? 1 : 0;
            }
        }
        List<Object> periods = new ArrayList<>();
        long now = System.currentTimeMillis();
        String[] names = {"day", "week", "month"};
        int[] days = {1, 7, 30};
        List<Item> all = new ArrayList<>(), month = new ArrayList<>();
        for (Order order : orders) {
            all.addAll(order.items);
            if (order.createdAt.getTime() > now - 30 * DAY) {
                month.addAll(order.items);
            }
        }
        Map<String, Object> health = map("AllTime", accountHealth(all), "Month", accountHealth(month));
        for (int p = 0; p < names.length; p++) {
            int count = 0;
            BigDecimal sales = BigDecimal.ZERO;
            for (Order order : orders) {
                if (order.createdAt.getTime() > now - days[p] * DAY) {
                    count++;
                    for (Item item : order.items) {
                        sales = "canceled".equals(item.status) ? sales : sales.add(item.price);
                    }
                }
            }
            periods.add(map("StatisticsType", names[p], "SkuNumber", skus, "SkuActive", active,
                    "SalesTotal", sales, "Orders", count, "Commisions", money(sales.multiply(COMMISSION)),
                    "Currency", CURRENCY, "AccountHealth", health));
        }
        return map("Metrics", map("MetricsType", periods));
    }

    /** The five KPIs of the given items, as they stand now. */
    private static Map<String, Object> accountHealth(List<Item> items) {
        int canceled = 0, returned = 0, ready = 0, inTwoDays = 0;
        for (Item item : items) {
            canceled += "canceled".equals(item.status) ? 1 : 0;
            returned += "returned".equals(item.status) ? 1 : 0;
            if (Set.of("ready_to_ship", "shipped", "delivered").contains(item.status)) {
                ready++;
                inTwoDays += item.updatedAt.getTime() - item.order.createdAt.getTime() <= 2 * DAY ? 1 : 0;
            }
        }
        // ComplaintPercentage is fixed at 0 of the item count because this account records no
        // complaints. The marketplace derives it from the seller's actual complaints.
        return map("CancellationPercentage", kpi(canceled, items.size()),
                "ReturnPercentage", kpi(returned, items.size()),
                "ReadyToShipPercentage", kpi(ready, items.size() - canceled),
                "TwoDaysShippedPercentage", kpi(inTwoDays, ready),
                "ComplaintPercentage", kpi(0, items.size()));
    }

    private static Map<String, Object> kpi(int count, int of) {
        BigDecimal share = of == 0 ? BigDecimal.ZERO
                : BigDecimal.valueOf(100L * count).divide(BigDecimal.valueOf(of), 2, RoundingMode.HALF_UP);
        return map("Percentage", money(share).toPlainString(), "Text", count + " of " + of);
    }

    private Object payoutStatus() {
        BigDecimal revenue = BigDecimal.ZERO, refunds = BigDecimal.ZERO;
        for (Order order : orders) {
            for (Item item : order.items) {
                revenue = "delivered".equals(item.status) ? revenue.add(item.price) : revenue;
                refunds = "returned".equals(item.status) ? refunds.subtract(item.price) : refunds;
            }
        }
        BigDecimal fees = money(revenue.multiply(COMMISSION)).negate();
        BigDecimal feesOnRefunds = money(refunds.multiply(COMMISSION)).negate();
        BigDecimal subtotal1 = revenue.add(fees), subtotal2 = subtotal1.add(refunds).add(feesOnRefunds);
        String now = format(new Date());
        // openingBalance, shipmentFee, shipmentFeeCredit, otherRevenueTotal, guaranteeDeposit and
        // paid are fixed at "0.00". Only one statement is returned, built on each call from the
        // items' current statuses. The marketplace reports the account's real statements and
        // balances.
        return map("PayoutStatus", map("Statement", List.of(map("statementNumber",
                "ST" + LocalDate.now().toString().replace("-", ""), "createdAt", now, "updatedAt", now,
                "openingBalance", "0.00", "itemRevenue", money(revenue), "shipmentFee", "0.00",
                "shipmentFeeCredit", "0.00", "otherRevenueTotal", "0.00", "feesTotal", fees, "subtotal1", subtotal1,
                "refunds", money(refunds), "feesOnRefundsTotal", feesOnRefunds, "subtotal2", subtotal2,
                "closingBalance", subtotal2, "guaranteeDeposit", "0.00", "payout", subtotal2, "paid", "0.00"))));
    }

    private Object sellerUpdate(Map<String, String> q, byte[] body) throws ApiError {
        sellerEmail = email(text(child(xml(body), "Seller"), "Email"));
        return map();
    }

    private Object userUpdate(Map<String, String> q, byte[] body) throws ApiError {
        Element user = child(xml(body), "User");
        String newEmail = email(text(user, "NewEmail"));
        if (!userEmail.equals(text(user, "OldEmail"))) {
            throw new ApiError("InvalidParameter", "OldEmail is not the user's email");
        }
        userEmail = newEmail;
        return map();
    }

    private static String email(String email) throws ApiError {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("InvalidParameter", "Invalid email " + email);
        }
        return email;
    }

    // ------------------------------------------------------------------ fields, XML and JSON

    private static String required(Map<String, String> q, String name) throws ApiError {
        String value = q.get(name);
        if (blank(value)) {
            throw new ApiError("MissingParameter", name + " is required");
        }
        return value;
    }

    private static long number(Map<String, String> q, String name) throws ApiError {
        return parseLong(required(q, name), name);
    }

    private static long parseLong(String value, String name) throws ApiError {
        if (value == null || !value.matches("\\d{1,18}")) {
            throw new ApiError("InvalidParameter", "Invalid " + name + " " + value);
        }
        return Long.parseLong(value);
    }

    /** A list of ids written as "[1, 2]" */
    private static List<Long> ids(Map<String, String> q, String name) throws ApiError {
        String value = required(q, name);
        if (!value.matches("\\[\\s*\\d+(\\s*,\\s*\\d+)*\\s*]")) {
            throw new ApiError("InvalidParameter", "Invalid " + name + " " + value);
        }
        List<Long> ids = new ArrayList<>();
        for (String id : value.replaceAll("[\\[\\]\\s]", "").split(",")) {
            ids.add(Long.parseLong(id));
        }
        return ids;
    }

    /** A JSON array of strings */
    private static List<String> strings(String json) throws ApiError {
        if (!json.trim().matches("\\[.*]")) {
            throw new ApiError("InvalidParameter", "Not a JSON array: " + json);
        }
        List<String> strings = new ArrayList<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) {
            strings.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        }
        return strings;
    }

    private static Date date(Map<String, String> q, String name) throws ApiError {
        String value = q.get(name);
        try {
            return value == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(value);
        } catch (ParseException e) {
            throw new ApiError("InvalidParameter", "Invalid " + name + " " + value);
        }
    }

    private static boolean within(Date date, Date after, Date before) {
        return (after == null || !date.before(after)) && (before == null || date.before(before));
    }

    private static <T> List<T> page(List<T> list, Map<String, String> q) throws ApiError {
        long offset = q.containsKey("Offset") ? number(q, "Offset") : 0;
        long limit = q.containsKey("Limit") ? number(q, "Limit") : 100;
        return list.subList((int) Math.min(offset, list.size()), (int) Math.min(offset + limit, list.size()));
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static Element xml(byte[] body) throws ApiError {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body))
                    .getDocumentElement();
        } catch (Exception e) {
            throw new ApiError("InvalidBody", "The body is not a valid XML Request: " + e.getMessage());
        }
    }

    private static Element find(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element child(Element parent, String name) throws ApiError {
        Element child = find(parent, name);
        if (child == null) {
            throw new ApiError("InvalidBody", "The body has no " + name);
        }
        return child;
    }

    /** The child's text, or null when it is absent or empty. */
    private static String text(Element parent, String name) {
        Element child = find(parent, name);
        String text = child == null ? "" : child.getTextContent().trim();
        return text.isEmpty() ? null : text;
    }

    /** Each child element's name and text; an Images child becomes the list of its Image texts. */
    private static Map<String, Object> children(Element parent) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Images".equals(n.getNodeName())) {
                List<String> images = new ArrayList<>();
                for (Node image = n.getFirstChild(); image != null; image = image.getNextSibling()) {
                    if (image instanceof Element && !image.getTextContent().isBlank()) {
                        images.add(image.getTextContent().trim());
                    }
                }
                values.put("Images", images);
            } else if (n instanceof Element) {
                values.put(n.getNodeName(), n.getTextContent().trim());
            }
        }
        return values;
    }

    private static List<Map<String, Object>> skus(Element product) throws ApiError {
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Node n = child(product, "Skus").getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                skus.add(children((Element) n));
            }
        }
        return skus;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> map(Object... keysAndValues) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return (Map<K, V>) map;
    }

    static String json(Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() == 0 ? "{" : ",").append(json(entry.getKey().toString())).append(':')
                        .append(json(entry.getValue()));
            }
            return out.length() == 0 ? "{}" : out.append('}').toString();
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                out.append(out.length() == 0 ? "[" : ",").append(json(element));
            }
            return out.length() == 0 ? "[]" : out.append(']').toString();
        }
        out.append('"');
        for (char c : value.toString().toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
        }
        return out.append('"').toString();
    }
}
