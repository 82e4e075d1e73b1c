/*
 * Collects SkuPriceQuantity entries and writes them as Sku elements under Request/Product/Skus.
 * Entries are added one at a time with add() or set as a whole list, and serialize() then walks
 * the list in order.
 */
package com.alibaba.normandie.api.endpoint.product.request.body;

import com.alibaba.normandie.api.core.request.body.PostBodyInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class SkuPriceQuantityInfo implements PostBodyInterface {
		List<SkuPriceQuantity> SkuPriceQuantity=null;
		/**
		 * The list is created on the first add. After setSkuPriceQuantity, later adds append to
		 * the list the caller passed in.
		 */
		public void add(SkuPriceQuantity entity){
			if(SkuPriceQuantity==null){
				SkuPriceQuantity=new ArrayList<SkuPriceQuantity>();
			}
			SkuPriceQuantity.add(entity);
		}
	
		public List<SkuPriceQuantity> getSkuPriceQuantity() {
			return SkuPriceQuantity;
		}
		public void setSkuPriceQuantity(List<SkuPriceQuantity> skuPriceQuantity) {
			SkuPriceQuantity = skuPriceQuantity;
		}
	
		/**
		 * Skus is always emitted, and it stays empty when no entries were added.
		 */
		@Override
		public String serialize() {
			Document document = DocumentHelper.createDocument();
			Element Request=document.addElement("Request");
			Element Product= Request.addElement("Product");
			Element Skus = Product.addElement("Skus");
			if(getSkuPriceQuantity()!=null){
				for (Iterator iterator = getSkuPriceQuantity().iterator(); iterator.hasNext();) {
					SkuPriceQuantity skuPriceQuantity = (SkuPriceQuantity) iterator.next();
					Element Sku = Skus.addElement("Sku");
					// SellerSku is always present, even if empty. Quantity and Price appear only
					// when non-null, so a quantity-only entry has no Price element.
					Element SellerSku = Sku.addElement("SellerSku");
					if(skuPriceQuantity.getSellerSku()!=null){
						SellerSku.setText(skuPriceQuantity.getSellerSku());
					}
					if(skuPriceQuantity.getQuantity()!=null){
						Element Quantity = Sku.addElement("Quantity");
						Quantity.setText(skuPriceQuantity.getQuantity().toString());
					}
					if(skuPriceQuantity.getPrice()!=null){
						Element Price = Sku.addElement("Price");
						// BigDecimal.toString can use exponent form, e.g. new BigDecimal("1E+3")
						// gives 1E+3, not 1000.
						Price.setText(skuPriceQuantity.getPrice().toString());
					}
				}
			}
			return document.asXML();
		}
		
		
}
