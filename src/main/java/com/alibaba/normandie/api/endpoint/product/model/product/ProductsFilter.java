package com.alibaba.normandie.api.endpoint.product.model.product;

import lombok.Data;
import lombok.ToString;

import java.util.Date;
import java.util.List;

/**
 * Each setter below returns this, so calls can be chained. Fields that are never set stay null.
 */
@Data
@ToString
public class ProductsFilter {
    Date CreatedAfter;
    Date CreatedBefore;
    Date UpdatedAfter;
    Date UpdatedBefore;
    Integer Limit;
    Integer Offset;
    String Search;
    String Filter;
    /**
     * Holds the caller's list by reference, so later changes to that list show up here.
     */
    List<String> SkuSellerList;
    Integer Options; //0 means no additional options, 1 includes them

    /**
     * Return products created after this date
     */
    public ProductsFilter createdAfter(Date createdAfter) {
        this.CreatedAfter = createdAfter;
        return this;
    }

    /**
     * Return products created before this date
     */
    public ProductsFilter createdBefore(Date createdBefore) {
        this.CreatedBefore = createdBefore;
        return this;
    }

    /**
     * Return products updated after this date
     */
    public ProductsFilter updatedAfter(Date updatedAfter) {
        this.UpdatedAfter = updatedAfter;
        return this;
    }

    /**
     * Return products updated before this date
     */
    public ProductsFilter updatedBefore(Date updatedBefore) {
        this.UpdatedBefore = updatedBefore;
        return this;
    }

    /**
     * Limit is the number of products in the response
     */
    public ProductsFilter limit(Integer limit) {
        this.Limit = limit;
        return this;
    }

    /**
     * Used to paginate through the products
     */
    public ProductsFilter offset(Integer offset) {
        this.Offset = offset;
        return this;
    }

    /**
     * Filter products by a search keyword
     */
    public ProductsFilter search(String keyword) {
        this.Search = keyword;
        return this;
    }

    /**
     * Filter products by status
     */
    public ProductsFilter status(String status) {
        // The status value is stored in the Filter field.
        this.Filter = status;
        return this;
    }

    /**
     * Whether or not additional attribute information should be included
     */
    public ProductsFilter includeOptionAttribute(Boolean option) {
        // option is unboxed here, so passing null throws NullPointerException. true sets Options
        // to 1 and false sets it to 0.
        if (option) {
            this.Options = 1;
        } else {
            this.Options = 0;
        }
        return this;
    }

    /**
     * filter product by specified sellerSkus
     */
    public ProductsFilter sellerSkus(List<String> sellerSkus) {
        this.SkuSellerList = sellerSkus;
        return this;
    }

}
