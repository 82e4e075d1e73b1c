/*
 * Base class for the endpoint tests: before each test it starts a new SellerApiStub and a client
 * for it, and after the test it stops the stub, so no test sees another test's changes. The
 * helpers wrap GetOrders, GetOrderItems, GetProducts and CreateProduct, all executed through that
 * client.
 */
package com.alibaba.normandie.api;

import com.alibaba.normandie.api.core.LazadaClient;
import com.alibaba.normandie.api.core.exception.LazadaException;
import com.alibaba.normandie.api.endpoint.order.model.Order;
import com.alibaba.normandie.api.endpoint.order.model.OrderItem;
import com.alibaba.normandie.api.endpoint.order.model.OrdersFilter;
import com.alibaba.normandie.api.endpoint.order.request.GetOrderItems;
import com.alibaba.normandie.api.endpoint.order.request.GetOrders;
import com.alibaba.normandie.api.endpoint.order.response.GetOrderItemsResponse;
import com.alibaba.normandie.api.endpoint.order.response.GetOrdersResponse;
import com.alibaba.normandie.api.endpoint.product.model.product.Product;
import com.alibaba.normandie.api.endpoint.product.model.product.ProductsFilter;
import com.alibaba.normandie.api.endpoint.product.model.product.Sku;
import com.alibaba.normandie.api.endpoint.product.request.CreateProduct;
import com.alibaba.normandie.api.endpoint.product.request.GetProducts;
import com.alibaba.normandie.api.endpoint.product.response.GetProductsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import stub.SellerApiStub;

/**
 * Starts the seller API's stand-in on a free port before each test, with a fresh account, and a
 * client pointed at it; reads back what the tests change through the library's own requests.
 */
public abstract class StubTest {
    protected static final String USER = "seller@example.com";
    protected static final String KEY = "test-api-key";

    protected SellerApiStub stub;
    protected String url;
    protected LazadaClient client;

    @BeforeEach
    void startStub() throws IOException {
        stub = new SellerApiStub(USER, KEY);
        // Port 0 lets the stub take any free port; the returned base URL is what the client calls.
        url = stub.start(0);
        // The client signs with the same user and key the stub was created with; CoreTest builds a
        // client with another key to get a refused call.
        client = new LazadaClient(url, USER, KEY);
    }

    @AfterEach
    void stopStub() {
        stub.stop();
    }

    protected List<Order> orders(OrdersFilter filter) throws LazadaException {
        return ((GetOrdersResponse) new GetOrders(filter).execute(client)).getBody();
    }

    protected List<OrderItem> items(Long orderId) throws LazadaException {
        return ((GetOrderItemsResponse) new GetOrderItems(orderId).execute(client)).getBody();
    }

    /**
     * One GetOrders with no filter, then one GetOrderItems per order, with the items concatenated
     * in order sequence.
     */
    protected List<OrderItem> allItems() throws LazadaException {
        List<OrderItem> all = new ArrayList<>();
        for (Order order : orders(null)) {
            all.addAll(items(order.getOrderId()));
        }
        return all;
    }

    /**
     * Filters on each item's own status, not on its order's status list.
     */
    protected List<OrderItem> pendingItems() throws LazadaException {
        return allItems().stream().filter(item -> "pending".equals(item.getStatus())).collect(Collectors.toList());
    }

    /**
     * Fetches the item's order again and matches by id with equals, since ids are boxed Longs;
     * throws NoSuchElementException if the item is no longer there.
     */
    protected OrderItem reread(OrderItem item) throws LazadaException {
        return items(item.getOrderId()).stream().filter(i -> i.getOrderItemId().equals(item.getOrderItemId()))
                .findFirst().orElseThrow();
    }

    /** A product of the Mobiles category (11) with one SKU of quantity 3 and no image */
    protected void createProduct(String sellerSku) throws LazadaException {
        // Map.of rejects null keys and values, so every attribute passed here must be set.
        new CreateProduct(11L, Map.of("name", "Phone " + sellerSku, "brand", "Acme"),
                List.of(Map.of("SellerSku", sellerSku, "Price", "100.00", "Quantity", 3))).execute(client);
    }

    protected List<Product> products(ProductsFilter filter) throws LazadaException {
        return ((GetProductsResponse) new GetProducts(filter).execute(client)).getBody();
    }

    protected Sku sku(String sellerSku) throws LazadaException {
        // Only the first product matching the seller SKU filter is searched; an empty result
        // throws IndexOutOfBoundsException before the AssertionError below is reached.
        for (Sku sku : products(new ProductsFilter().sellerSkus(List.of(sellerSku))).get(0).getSkus()) {
            if (sellerSku.equals(sku.get("SellerSku"))) {
                return sku;
            }
        }
        throw new AssertionError("No SKU " + sellerSku);
    }
}
