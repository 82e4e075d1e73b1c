/*
 * Tests each order request against a fresh stub account, which the tests expect to hold four
 * orders, two of them pending, with at least two pending items. Reads go through GetOrders,
 * GetOrder, GetOrderItems, GetMultipleOrderItems, GetDocument and GetFailureReasons. Each write
 * (invoice number, cancel, pack, ready to ship) is checked by reading the affected items back with
 * reread or GetDocument. The last test calls GetOrderResponse.buildBody directly on parsed JSON.
 */
package com.alibaba.normandie.api.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.normandie.api.StubTest;
import com.alibaba.normandie.api.core.response.UpdateResponse;
import com.alibaba.normandie.api.endpoint.order.model.DeliveryType;
import com.alibaba.normandie.api.endpoint.order.model.Document;
import com.alibaba.normandie.api.endpoint.order.model.DocumentType;
import com.alibaba.normandie.api.endpoint.order.model.FailureReason;
import com.alibaba.normandie.api.endpoint.order.model.Order;
import com.alibaba.normandie.api.endpoint.order.model.OrderDetail;
import com.alibaba.normandie.api.endpoint.order.model.OrderItem;
import com.alibaba.normandie.api.endpoint.order.model.OrdersFilter;
import com.alibaba.normandie.api.endpoint.order.model.PackageInfo;
import com.alibaba.normandie.api.endpoint.order.request.GetDocument;
import com.alibaba.normandie.api.endpoint.order.request.GetFailureReasons;
import com.alibaba.normandie.api.endpoint.order.request.GetMultipleOrderItems;
import com.alibaba.normandie.api.endpoint.order.request.GetOrder;
import com.alibaba.normandie.api.endpoint.order.request.SetInvoiceNumber;
import com.alibaba.normandie.api.endpoint.order.request.SetStatusToCanceled;
import com.alibaba.normandie.api.endpoint.order.request.SetStatusToPackedByMarketplace;
import com.alibaba.normandie.api.endpoint.order.request.SetStatusToReadyToShip;
import com.alibaba.normandie.api.endpoint.order.response.GetDocumentResponse;
import com.alibaba.normandie.api.endpoint.order.response.GetFailureReasonsResponse;
import com.alibaba.normandie.api.endpoint.order.response.GetMultipleOrderItemsResponse;
import com.alibaba.normandie.api.endpoint.order.response.GetOrderResponse;
import com.alibaba.normandie.api.endpoint.order.response.PackedByMarketPlaceResponse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class OrderTest extends StubTest {

    /**
     * One day in milliseconds, 86400000; the filter dates are offsets from now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    void getOrdersFiltersSortsAndPages() throws Exception {
        OrdersFilter filter = new OrdersFilter();
        // The window runs from five days back to one day ahead, so the date bounds are exercised
        // together with status, sort and paging.
        filter.setCreatedAfter(new Date(System.currentTimeMillis() - 5 * DAY));
        filter.setCreatedBefore(new Date(System.currentTimeMillis() + DAY));
        filter.setUpdatedAfter(new Date(System.currentTimeMillis() - 5 * DAY));
        filter.setStatus("pending");
        filter.setSortBy("created_at");
        filter.setSortDirection("ASC");
        filter.setOffset(0);
        filter.setLimit(10);
        List<Order> found = orders(filter);
        // Two of the four orders are pending; with ASC on created_at the first one was created
        // earlier.
        assertEquals(2, found.size());
        assertTrue(found.get(0).getCreatedAt().before(found.get(1).getCreatedAt()));
        for (Order order : found) {
            // Orders carry a status array, so pending need only be one of them.
            assertTrue(Arrays.asList(order.getStatuses()).contains("pending"));
        }
        filter.setOffset(1);
        // Offset 1 skips the first match, so the new page starts at the second order of the
        // previous page.
        assertEquals(found.get(1).getOrderId(), orders(filter).get(0).getOrderId());
        // With a null filter all four orders come back.
        assertEquals(4, orders(null).size());
    }

    @Test
    void getOrderReadsOneOrderWithItsTotals() throws Exception {
        Order listed = orders(null).get(0);
        Order order = ((GetOrderResponse) new GetOrder(listed.getOrderId()).execute(client)).getBody();
        List<OrderItem> items = items(order.getOrderId());
        // Item prices are summed exactly as BigDecimal, then compared to the order's price as
        // floats within 0.001.
        BigDecimal price = items.stream().map(OrderItem::getItemPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
        assertEquals(listed.getOrderNumber(), order.getOrderNumber());
        assertEquals(items.size(), order.getItemsCount());
        assertEquals(price.floatValue(), order.getPrice(), 0.001);
        // Relies on value equality of the address objects, as an @Data class provides.
        assertEquals(listed.getAddressShipping(), order.getAddressShipping());
    }

    @Test
    void getOrderItemsListsTheItemsOfAnOrder() throws Exception {
        Order order = orders(null).get(0);
        List<OrderItem> items = items(order.getOrderId());
        assertEquals(order.getItemsCount(), items.size());
        for (OrderItem item : items) {
            assertEquals(order.getOrderId(), item.getOrderId());
            // An item's status must be one of its order's statuses.
            assertTrue(Arrays.asList(order.getStatuses()).contains(item.getStatus()));
        }
    }

    @Test
    void getMultipleOrderItemsGroupsItemsByOrder() throws Exception {
        List<Order> orders = orders(null);
        List<OrderDetail> details = ((GetMultipleOrderItemsResponse) new GetMultipleOrderItems(
                List.of(orders.get(0).getOrderId(), orders.get(1).getOrderId())).execute(client)).getBody();
        assertEquals(2, details.size());
        for (int i = 0; i < 2; i++) {
            // OrderDetail holds the order number as a string, so the Order's number is compared
            // through toString; details must come back in the order the ids were given.
            assertEquals(orders.get(i).getOrderNumber().toString(), details.get(i).getOrderNumber());
            // Compares whole item lists, so both requests must return the same items in the same
            // sequence.
            assertEquals(items(orders.get(i).getOrderId()), details.get(i).getOrderItems());
        }
    }

    @Test
    void getDocumentDecodesTheInvoiceOfTheItems() throws Exception {
        List<OrderItem> items = items(orders(null).get(0).getOrderId());
        // Asks for one invoice covering two items of the first order; the decoded text must name
        // both.
        Document document = ((GetDocumentResponse) new GetDocument(DocumentType.INVOICE,
                List.of(items.get(0).getOrderItemId(), items.get(1).getOrderItemId())).execute(client)).getBody();
        assertEquals("invoice", document.getDocumentType());
        assertTrue(document.getText().contains(items.get(0).getName()));
        assertTrue(document.getText().contains(items.get(1).getName()));
    }

    @Test
    void getFailureReasonsListsTypedReasons() throws Exception {
        List<FailureReason> reasons = ((GetFailureReasonsResponse) new GetFailureReasons().execute(client)).getBody();
        // Only checks that some reason has type canceled and a non-empty name.
        assertTrue(reasons.stream().anyMatch(r -> "canceled".equals(r.getType()) && !r.getName().isEmpty()));
    }

    @Test
    void setInvoiceNumberShowsOnTheInvoice() throws Exception {
        // Each test gets a fresh stub, so the first pending item has not been changed by another
        // test.
        OrderItem item = pendingItems().get(0);
        UpdateResponse set = new SetInvoiceNumber("INV-2026-42", item.getOrderItemId()).execute(client);
        // The update body is true when the call succeeded.
        assertTrue(set.getBody());
        Document invoice = ((GetDocumentResponse) new GetDocument(DocumentType.INVOICE,
                List.of(item.getOrderItemId())).execute(client)).getBody();
        // The invoice number set above has to appear in the item's invoice text.
        assertTrue(invoice.getText().contains("INV-2026-42"));
    }

    @Test
    void setStatusToCanceledCancelsAPendingItemWithItsReason() throws Exception {
        OrderItem item = pendingItems().get(0);
        // Arguments are the item id, the reason and its detail; reread shows both stored on the
        // item.
        new SetStatusToCanceled(item.getOrderItemId(), "Out of stock", "Sold elsewhere").execute(client);
        OrderItem canceled = reread(item);
        assertEquals("canceled", canceled.getStatus());
        assertEquals("Out of stock", canceled.getReason());
        assertEquals("Sold elsewhere", canceled.getReasonDetail());
    }

    @Test
    void setStatusToPackedByMarketplaceReturnsThePackages() throws Exception {
        List<OrderItem> pending = pendingItems();
        List<Long> ids = List.of(pending.get(0).getOrderItemId(), pending.get(1).getOrderItemId());
        List<PackageInfo> packages = ((PackedByMarketPlaceResponse) new SetStatusToPackedByMarketplace(ids,
                DeliveryType.DROPSHIP, null).execute(client)).getBody();
        assertEquals(2, packages.size());
        for (int i = 0; i < 2; i++) {
            OrderItem packed = reread(pending.get(i));
            // Packages are matched to ids by position, so the response is expected in request
            // order.
            assertEquals(ids.get(i), packages.get(i).getOrderItemId());
            assertEquals("packed", packed.getStatus());
            assertEquals(packed.getPackageId(), packages.get(i).getPackageId());
            // The item's tracking code must equal the package's tracking number.
            assertEquals(packed.getTrackingCode(), packages.get(i).getTrackingNumber());
            assertEquals(packed.getShipmentProvider(), packages.get(i).getShipmentProvider());
        }
    }

    @Test
    void setStatusToReadyToShipInBothForms() throws Exception {
        List<OrderItem> pending = pendingItems();
        // Four-argument form; its last argument becomes the item's tracking code.
        new SetStatusToReadyToShip(List.of(pending.get(0).getOrderItemId()), DeliveryType.PICKUP, "FastShip",
                "FS12345678").execute(client);
        // The five-argument form adds a further string after the tracking number; both forms must
        // end in ready_to_ship.
        new SetStatusToReadyToShip(List.of(pending.get(1).getOrderItemId()), DeliveryType.DROPSHIP, "FastShip",
                "FS87654321", "SN-1").execute(client);
        assertEquals("ready_to_ship", reread(pending.get(0)).getStatus());
        assertEquals("FS12345678", reread(pending.get(0)).getTrackingCode());
        assertEquals("ready_to_ship", reread(pending.get(1)).getStatus());
        assertEquals("FS87654321", reread(pending.get(1)).getTrackingCode());
    }

    @Test
    void getOrderResponseGivesNoOrderUnlessExactlyOneCameBack() {
        GetOrderResponse response = new GetOrderResponse();
        // Two orders in the list give a null body, not the first of them.
        assertNull(response.buildBody(JSON.parseObject("{\"Orders\":[{\"OrderId\":1},{\"OrderId\":2}]}")));
        // An empty list also gives null, so code reading a GetOrder body has to handle null.
        assertNull(response.buildBody(JSON.parseObject("{\"Orders\":[]}")));
    }
}
