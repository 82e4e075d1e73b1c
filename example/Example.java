/*
 * Walks a seller account through a short session: builds a client from the three command-line
 * arguments, creates a product, lists products, lists pending orders and then marks one pending
 * order item ready to ship. Each request object is built, executed against the same client and
 * read through getBody(). The run stops after the first pending item it updates, so at most one
 * item changes per run.
 */
import com.alibaba.normandie.api.core.LazadaClient;
import com.alibaba.normandie.api.core.response.UpdateResponse;
import com.alibaba.normandie.api.endpoint.order.model.DeliveryType;
import com.alibaba.normandie.api.endpoint.order.model.Order;
import com.alibaba.normandie.api.endpoint.order.model.OrderItem;
import com.alibaba.normandie.api.endpoint.order.model.OrdersFilter;
import com.alibaba.normandie.api.endpoint.order.request.GetOrderItems;
import com.alibaba.normandie.api.endpoint.order.request.GetOrders;
import com.alibaba.normandie.api.endpoint.order.request.SetStatusToReadyToShip;
import com.alibaba.normandie.api.endpoint.order.response.GetOrderItemsResponse;
import com.alibaba.normandie.api.endpoint.order.response.GetOrdersResponse;
import com.alibaba.normandie.api.endpoint.product.model.product.Product;
import com.alibaba.normandie.api.endpoint.product.request.CreateProduct;
import com.alibaba.normandie.api.endpoint.product.request.GetProducts;
import com.alibaba.normandie.api.endpoint.product.response.GetProductsResponse;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs the library against an API: java example/Example.java URL USER_ID API_KEY (see README.md).
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Arguments are read by position (URL, user ID, API key) with no count check, so fewer
        // than three end in ArrayIndexOutOfBoundsException.
        LazadaClient client = new LazadaClient(args[0], args[1], args[2]);

        // The millisecond clock makes the seller SKU differ between runs, so a repeated run
        // doesn't reuse a SKU.
        String sellerSku = "EXAMPLE-" + System.currentTimeMillis();
        ModifyProductResponse created = new CreateProduct(11L,
                Map.<String, Object>of("name", "Example phone", "brand", "Acme"),
                List.of(Map.<String, Object>of("SellerSku", sellerSku, "Price", "499.00", "Quantity", 5)))
                .execute(client);
        System.out.println("CreateProduct " + sellerSku + ": " + created.getBody());

        GetProductsResponse products = new GetProducts().execute(client);
        for (Product product : products.getBody()) {
            System.out.println("Product " + product.getAttributes() + " " + product.getSkus());
        }

        OrdersFilter pendingFilter = new OrdersFilter();
        pendingFilter.setStatus("pending");
        GetOrdersResponse pending = new GetOrders(pendingFilter).execute(client);
        for (Order order : pending.getBody()) {
            System.out.println("Pending order " + order.getOrderId() + " " + order.getPrice() + " "
                    + Arrays.toString(order.getStatuses()));
        }

        // Reuses the list already fetched for printing; no second GetOrders call is made.
        for (Order order : pending.getBody()) {
            GetOrderItemsResponse items = new GetOrderItems(order.getOrderId()).execute(client);
            for (OrderItem item : items.getBody()) {
                // Items are checked one by one because an order can hold items in several
                // statuses, as getStatuses() returns an array.
                if ("pending".equals(item.getStatus())) {
                    // %08d zero-pads to at least eight digits: item 4321 gives FS00004321, and ids
                    // longer than eight digits keep all their digits.
                    String tracking = String.format("FS%08d", item.getOrderItemId());
                    UpdateResponse ready = new SetStatusToReadyToShip(List.of(item.getOrderItemId()),
                            DeliveryType.DROPSHIP, "FastShip", tracking).execute(client);
                    System.out.println("SetStatusToReadyToShip " + item.getOrderItemId() + " (" + item.getName()
                            + ", tracking " + tracking + "): " + ready.getBody());
                    // Returning here ends main, so only the first pending item found is updated.
                    return;
                }
            }
        }
    }
}
