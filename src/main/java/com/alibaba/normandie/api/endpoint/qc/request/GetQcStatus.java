package com.alibaba.normandie.api.endpoint.qc.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.qc.response.GetQcStatusResponse;

import java.util.List;

/**
 * Retrieve quality checking status
 */
public class GetQcStatus extends AbstractRequest<GetQcStatusResponse> {

    /**
     * Default constructor
     *
     * @param sellerSkus sellerSku list
     * @param offset next offset
     * @param limit limit length
     */
    public GetQcStatus(List<String> sellerSkus, int offset, int limit) {
        // The action name comes from this class's simple name, so renaming the class changes the
        // action sent to the service.
        super(Constants.GET, GetQcStatus.class.getSimpleName(), Constants.V1);
        // These checks run only when the JVM has assertions enabled (-ea); otherwise invalid
        // values pass through unchecked.
        assert offset >= 0;
        assert limit > 0;
        assert sellerSkus != null && sellerSkus.size() != 0;

        this.putQueryParam("Limit", limit);
        this.putQueryParam("Offset", offset);
        // The SKU list is converted to a fastjson array before it is added as a query parameter.
        this.putQueryParam("SkuSellerList", JSON.toJSON(sellerSkus));
    }

    /**
     * Default constructor<br>
     * A default value of offset is 0, a default value of limit is 100.
     * @param sellerSkus sellerSku list
     */
    public GetQcStatus(List<String> sellerSkus) {
        // Requests the first page, with at most 100 entries.
        this(sellerSkus, 0, 100);
    }

}
