/*
 * Builds a GET request that searches SPU records by category id, keyword or both, with paging. The
 * shorter constructors all delegate to the four-argument one. That constructor fills in paging
 * defaults and rejects a request that has neither a category nor a non-blank keyword.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.utils.StringUtils;
import com.alibaba.normandie.api.endpoint.product.response.SearchSPUsResponse;

import java.util.HashMap;
import java.util.Map;

public class SearchSPUs extends AbstractRequest<SearchSPUsResponse> {
    private static String ACTION = SearchSPUs.class.getSimpleName();

    public SearchSPUs(Long categoryId) {
        this(categoryId, null, null, null);
    }

    public SearchSPUs(String keyword) {
        this(null, keyword, null, null);
    }

    public SearchSPUs(Long categoryId, String keyWord) {
        this(categoryId, keyWord, null, null);
    }

    public SearchSPUs(Long categoryId, String keyWord, Integer offset, Integer limit ) {
        super(Constants.GET, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<String, Object>();
        if (categoryId != null) {
            param.put("CategoryId", categoryId);
        }
        // A keyword that StringUtils.isBlank rejects is left out. A keyword of only spaces, given
        // without a category, then fails the check below.
        if (!StringUtils.isBlank(keyWord)) {
            param.put("Search", keyWord);
        }
        // Missing paging defaults to offset 0 and limit 100, so new SearchSPUs(5L) sends
        // CategoryId=5, Offset=0, Limit=100.
        if (offset == null) {
            offset = 0;
        }

        param.put("Offset", offset);

        if (limit == null) {
            limit = 100;
        }

        param.put("Limit", limit);

        // Offset and Limit are always present, so fewer than 3 entries means no category and no search
        if (param.size() < 3) {
            throw new IllegalArgumentException("At least one of non-empty [categoryId, search] is required!");
        }

        super.setParam(param);
    }
}
