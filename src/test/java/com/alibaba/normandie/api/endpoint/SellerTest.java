/*
 * Checks the quality-check, seller, statistics and shipment-provider requests against the test
 * server behind the inherited client. Many tests do not hard-code their expected numbers. They
 * first read the account's orders and order items through the inherited helpers pendingItems,
 * allItems and orders, then recompute metrics, payouts or pending counts and compare. Products are
 * created first wherever SKU counts or QC status must change. The email-body test serializes
 * request bodies locally.
 */
package com.alibaba.normandie.api.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.normandie.api.StubTest;
import com.alibaba.normandie.api.core.exception.ClientException;
import com.alibaba.normandie.api.core.model.Currency;
import com.alibaba.normandie.api.core.response.UpdateResponse;
import com.alibaba.normandie.api.endpoint.order.model.Document;
import com.alibaba.normandie.api.endpoint.order.model.DocumentType;
import com.alibaba.normandie.api.endpoint.order.model.OrderItem;
import com.alibaba.normandie.api.endpoint.order.model.OrdersFilter;
import com.alibaba.normandie.api.endpoint.order.request.GetDocument;
import com.alibaba.normandie.api.endpoint.order.request.SetStatusToCanceled;
import com.alibaba.normandie.api.endpoint.order.response.GetDocumentResponse;
import com.alibaba.normandie.api.endpoint.product.request.SetImages;
import com.alibaba.normandie.api.endpoint.qc.model.QcStatus;
import com.alibaba.normandie.api.endpoint.qc.request.GetQcStatus;
import com.alibaba.normandie.api.endpoint.qc.response.GetQcStatusResponse;
import com.alibaba.normandie.api.endpoint.seller.model.Metrics;
import com.alibaba.normandie.api.endpoint.seller.model.PayoutStatus;
import com.alibaba.normandie.api.endpoint.seller.model.SellerStatics;
import com.alibaba.normandie.api.endpoint.seller.model.statics.AccountHealthKpi;
import com.alibaba.normandie.api.endpoint.seller.model.statics.OrdersItemsPending;
import com.alibaba.normandie.api.endpoint.seller.request.GetMetrics;
import com.alibaba.normandie.api.endpoint.seller.request.GetPayoutStatus;
import com.alibaba.normandie.api.endpoint.seller.request.GetStatistics;
import com.alibaba.normandie.api.endpoint.seller.request.UpdateSellerEmail;
import com.alibaba.normandie.api.endpoint.seller.request.UpdateUserEmail;
import com.alibaba.normandie.api.endpoint.seller.response.GetMetricsResponse;
import com.alibaba.normandie.api.endpoint.seller.response.GetPayoutStatusResponse;
import com.alibaba.normandie.api.endpoint.seller.response.GetStatisticsResponse;
import com.alibaba.normandie.api.endpoint.shipment.model.ShipmentProvider;
import com.alibaba.normandie.api.endpoint.shipment.request.GetShipmentProviders;
import com.alibaba.normandie.api.endpoint.shipment.response.GetShipmentProvidersResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SellerTest extends StubTest {

    @Test
    void getQcStatusRejectsASkuWithoutImages() throws Exception {
        // QC-2 gets images and QC-1 does not. NONE names no SKU, and the assertions expect it to
        // be left out rather than reported, leaving two statuses in request order.
        createProduct("QC-1");
        createProduct("QC-2");
        new SetImages(Map.of("QC-2", List.of("http://img.example.com/qc.jpg"))).execute(client);
        List<QcStatus> statuses = ((GetQcStatusResponse) new GetQcStatus(List.of("QC-1", "QC-2", "NONE"))
                .execute(client)).getBody();
        assertEquals(2, statuses.size());
        assertEquals("QC-1", statuses.get(0).getSellerSKU());
        assertEquals("rejected", statuses.get(0).getStatus());
        assertTrue(statuses.get(0).getReason().length() > 0);
        assertEquals("approved", statuses.get(1).getStatus());
        // Setting images changes QC-2 after it was created, and DataChanged must show that.
        assertTrue(statuses.get(1).getDataChanged());
    }

    @Test
    void getMetricsCountsTheOrdersOfEachPeriodAndTheSkus() throws Exception {
        createProduct("M-1");
        // Cancels the first pending item, with a reason and a detail, so the cancellation KPI
        // below counts at least this item.
        new SetStatusToCanceled(pendingItems().get(0).getOrderItemId(), "Out of stock", "Sold elsewhere").execute(client);
        List<Metrics> metrics = ((GetMetricsResponse) new GetMetrics().execute(client)).getBody();
        assertEquals(3, metrics.size());
        OrdersFilter lastDay = new OrdersFilter();
        // The order filter covers the last 24 hours, the same span the day metric must count.
        lastDay.setCreatedAfter(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        Metrics day = metrics.stream().filter(m -> "day".equals(m.getStatisticsType())).findFirst().orElseThrow();
        assertEquals(orders(lastDay).size(), day.getOrders());
        assertEquals(1, day.getSkuNumber());
        // The one SKU made by createProduct must count both as a SKU and as active.
        assertEquals(1, day.getSkuActive());
        assertEquals(Currency.MYR, day.getCurrency());
        assertTrue(day.getSalesTotal() > 0);
        List<OrderItem> all = allItems();
        long canceled = all.stream().filter(item -> "canceled".equals(item.getStatus())).count();
        AccountHealthKpi cancellation = day.getAccountHealth().getAllTime().getCancellationPercentage();
        assertEquals(canceled + " of " + all.size(), cancellation.getText());
        // The expected percentage is 100 × canceled / all, rounded half up to two places. For
        // example, 1 canceled of 8 items gives 12.50. assertEquals compares BigDecimal scale too,
        // so the server's string must carry exactly two decimals.
        assertEquals(new BigDecimal(100 * canceled).divide(new BigDecimal(all.size()), 2, RoundingMode.HALF_UP),
                new BigDecimal(cancellation.getPercentage()));
        assertNotNull(day.getAccountHealth().getMonth().getTwoDaysShippedPercentage().getPercentage());
    }

    @Test
    void getPayoutStatusCountsTheDeliveredItems() throws Exception {
        BigDecimal delivered = BigDecimal.ZERO;
        for (OrderItem item : allItems()) {
            // Adds up the price of every delivered item. compareTo is used below, so 234.00 and
            // 234.0 count as equal despite their scale.
            delivered = "delivered".equals(item.getStatus()) ? delivered.add(item.getItemPrice()) : delivered;
        }
        List<PayoutStatus> statements = ((GetPayoutStatusResponse) new GetPayoutStatus().execute(client)).getBody();
        assertEquals(0, delivered.compareTo(new BigDecimal(statements.get(0).getItemRevenue())));
    }

    @Test
    void getStatisticsCountsProductsAndPendingItems() throws Exception {
        // Statistics are read before and after one createProduct call, so the product total must
        // go from 0 to 1. The new product, having no images, counts as image missing.
        SellerStatics before = ((GetStatisticsResponse) new GetStatistics().execute(client)).getBody();
        createProduct("ST-1");
        SellerStatics after = ((GetStatisticsResponse) new GetStatistics().execute(client)).getBody();
        assertEquals(0, before.getProducts().getTotal());
        assertEquals(1, after.getProducts().getTotal());
        assertEquals(1, after.getProducts().getStatus().getImageMissing());
        OrdersItemsPending pending = after.getOrdersItemsPending();
        // Two items pending today is a fixed expectation on the account's data. The today,
        // yesterday and older counts must add up both to all pending items and to the pending
        // order status.
        assertEquals(2, pending.getToday());
        assertEquals(pendingItems().size(), pending.getToday() + pending.getYesterday() + pending.getOlder());
        assertEquals(pending.getToday() + pending.getYesterday() + pending.getOlder(),
                after.getOrders().getStatus().getPending());
    }

    @Test
    void updateSellerEmailShowsOnTheInvoice() throws Exception {
        UpdateResponse response = new UpdateSellerEmail("shop+new@example.com").execute(client);
        assertTrue(response.getBody());
        // The invoice of any pending item must show the seller email just set.
        Document invoice = ((GetDocumentResponse) new GetDocument(DocumentType.INVOICE,
                List.of(pendingItems().get(0).getOrderItemId())).execute(client)).getBody();
        assertTrue(invoice.getText().contains("shop+new@example.com"));
    }

    @Test
    void updateUserEmailChangesTheUsersEmail() throws Exception {
        assertTrue(((UpdateResponse) new UpdateUserEmail(USER, "new@example.com").execute(client)).getBody());
        assertThrows(ClientException.class, () -> new UpdateUserEmail(USER, "other@example.com").execute(client));
        assertTrue(((UpdateResponse) new UpdateUserEmail("new@example.com", "other@example.com").execute(client))
                .getBody());
    }

    @Test
    void emailBodiesEscapeXmlSpecials() {
        // Bodies are serialized without sending anything. The first UpdateUserEmail argument is
        // written as OldEmail. Each XML special must appear as its entity: & as &amp;, < as &lt;,
        // > as &gt;, " as &quot; and ' as &apos;.
        String seller = (String) new UpdateSellerEmail("a&b<c>@x.com").getBody().serialize();
        String user = (String) new UpdateUserEmail("o'ld@x.com", "n\"ew@x.com").getBody().serialize();
        assertTrue(seller.contains("<Email>a&amp;b&lt;c&gt;@x.com</Email>"));
        assertTrue(user.contains("<NewEmail>n&quot;ew@x.com</NewEmail>"));
        assertTrue(user.contains("<OldEmail>o&apos;ld@x.com</OldEmail>"));
    }

    @Test
    void getShipmentProvidersListsOneDefault() throws Exception {
        List<ShipmentProvider> providers = ((GetShipmentProvidersResponse) new GetShipmentProviders()
                .execute(client)).getBody();
        // Exactly one provider may be the default.
        assertEquals(1, providers.stream().filter(ShipmentProvider::getDefault).count());
        for (ShipmentProvider provider : providers) {
            // String.matches must match the whole text, so every provider's example tracking code
            // must fit its own validation pattern completely.
            assertTrue(provider.getTrackingCodeExample().matches(provider.getTrackingCodeValidationRegex()));
            assertTrue(provider.getEnabledDeliveryOptions().size() > 0);
        }
    }
}
