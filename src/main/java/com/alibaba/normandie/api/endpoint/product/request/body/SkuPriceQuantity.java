/*
 * Holds one SKU's seller code with an optional quantity and optional price, and is serialized by
 * SkuPriceQuantityInfo, which writes Quantity and Price only when they are non-null.
 */
package com.alibaba.normandie.api.endpoint.product.request.body;

import com.alibaba.normandie.api.core.utils.StringUtils;

import java.math.BigDecimal;

public class SkuPriceQuantity {
	String SellerSku=null;
	Integer Quantity=null;
	BigDecimal Price=null;
	
	public SkuPriceQuantity(String sku,Integer quantity){
		this(sku,null,quantity);
	}
	public SkuPriceQuantity(String sku,BigDecimal price){
		this(sku,price,null);
	}
	/**
	 * The blank check uses assert, so it runs only when assertions are enabled (java -ea);
	 * otherwise any sku is stored as given. The shorter constructors pass null for the missing
	 * price or quantity.
	 */
	public SkuPriceQuantity(String sku,BigDecimal price,Integer quantity){
		assert (!StringUtils.isBlank(sku))	 :"Sku cannot be null or blank";
		setSellerSku(sku);
		setQuantity(quantity);
		setPrice(price);
	}
	
	public String getSellerSku() {
		return SellerSku;
	}
	public void setSellerSku(String sellerSku) {
		SellerSku = sellerSku;
	}
	public Integer getQuantity() {
		return Quantity;
	}
	public void setQuantity(Integer quantity) {
		Quantity = quantity;
	}
	public BigDecimal getPrice() {
		return Price;
	}
	public void setPrice(BigDecimal price) {
		Price = price;
	}
	
	
}
