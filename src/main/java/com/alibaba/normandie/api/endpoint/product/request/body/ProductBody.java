/*
 * Holds a product's category, SPU id, optional associated SKU, attributes and SKU rows, and turns
 * them into XML under Request/Product. Callers fill the fields through setters and then call
 * serialize(), which reads them back through the getters. Attributes and each SKU are plain maps
 * whose keys become element names, so the XML shape follows whatever keys the caller supplies.
 * main builds a sample with four attributes and two SKUs, one of them carrying an image list, and
 * prints the result.
 */
package com.alibaba.normandie.api.endpoint.product.request.body;

import com.alibaba.normandie.api.core.request.body.PostBodyInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ProductBody implements PostBodyInterface {
	/**
	 * Every field starts as null; serialize() treats null as "write nothing", leaving the element
	 * empty or, for AssociatedSku, omitting it.
	 */
	Long primaryCategory=null;
	Long SPUId=null;
	Map<String, Object> Attributes=null;;
	List<Map<String, Object>>Skus=null;
	
	public String getAssociatedSku() {
		return AssociatedSku;
	}

	public void setAssociatedSku(String associatedSku) {
		AssociatedSku = associatedSku;
	}

	String AssociatedSku=null;

	public Long getPrimaryCategory() {
		return primaryCategory;
	}

	public void setPrimaryCategory(Long primaryCategory) {
		this.primaryCategory = primaryCategory;
	}

	public Long getSPUId() {
		return SPUId;
	}

	public void setSPUId(Long sPUId) {
		SPUId = sPUId;
	}

	public Map<String, Object> getAttributes() {
		return Attributes;
	}

	public void setAttributes(Map<String, Object> attributes) {
		Attributes = attributes;
	}

	public List<Map<String, Object>> getSkus() {
		return Skus;
	}

	public void setSkus(List<Map<String, Object>> skus) {
		Skus = skus;
	}

	

	/**
	 * Child order is fixed: PrimaryCategory, SPUId, AssociatedSku when set, Attributes, Skus; the
	 * four other elements are always emitted, even when empty.
	 */
	@Override
	public String serialize() {
		Document document = DocumentHelper.createDocument();
		Element Request=document.addElement("Request");
		Element Product= Request.addElement("Product");
		Element PrimaryCategory = Product.addElement("PrimaryCategory");
		// The Long is written through toString, e.g. 1234567L becomes the text 1234567.
		if (getPrimaryCategory() != null)
			PrimaryCategory.setText(getPrimaryCategory().toString());
		Element SPUId = Product.addElement("SPUId");
		if (getSPUId() != null) {
			SPUId.setText(getSPUId().toString());
		}
		if(getAssociatedSku()!=null){
			Element AssociatedSku = Product.addElement("AssociatedSku");
			AssociatedSku.setText(getAssociatedSku());
		}
		Element Attributes = Product.addElement("Attributes");
		if (getAttributes() != null) {
			// Each key becomes an element name, so keys must be valid XML names; order follows the
			// map's iteration order. A null value leaves its element empty.
			for (String key : getAttributes().keySet()) {
				Element Attribute = Attributes.addElement(key);
				if (getAttributes().get(key) != null)
					Attribute.setText(getAttributes().get(key).toString());
			}
		}
		Element Skus = Product.addElement("Skus");
		if (getSkus() != null) {
			// A Sku element is added before its map is read, so a null entry in the list still
			// produces an empty Sku.
			for (Iterator iterator = this.Skus.iterator(); iterator.hasNext();) {
				Element Sku = Skus.addElement("Sku");
				Map<String, Object> map = (Map<String, Object>) iterator.next();
				if (map != null) {
					// Child order follows the map's iteration order; with the HashMap used in
					// main, the order of sku21, sku22 and Images is not fixed.
					for (String key : map.keySet()) {
						Element SkuAttr = Sku.addElement(key);
						Object obj = map.get(key);
						// Only a List under the exact key "Images" becomes one Image child per
						// URL, e.g. three URLs give three Image children; any other value, another
						// key's list included, is written through toString(); a null value leaves it empty.
						if (obj instanceof List && "Images".equals(key)) {
							List<String> imgList = (List<String>) obj;
							for (Iterator iterator2 = imgList.iterator(); iterator2.hasNext();) {
								// Each image list entry is cast to String, so the list must hold
								// strings.
								String url = (String) iterator2.next();
								Element img = SkuAttr.addElement("Image");
								img.setText(url);
							}
						} else if (obj != null) {
							SkuAttr.setText(obj.toString());
						}
					}
				}
			}
		}

		return document.asXML();
	}
	
	public static void main(String[] args) {
		ProductBody product = new ProductBody();
		product.setPrimaryCategory(1234567L);
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("ABC1", "abc1");
		attributes.put("ABC2", "abc2");
		attributes.put("ABC3", "abc3");
		attributes.put("ABC4", "abc4");
		product.setAttributes(attributes);
		List<Map<String, Object>> skusList = new ArrayList<Map<String, Object>>();
		Map<String, Object> sku = new HashMap<String, Object>();
		sku.put("sku11", "value11");
		sku.put("sku12", 123);
		skusList.add(sku);
		sku = new HashMap<String, Object>();
		sku.put("sku21", "value22");
		sku.put("sku22", 123);
		List<String> imgList = new ArrayList<String>();
		imgList.add("http://static.somecdn.com/img1.jpeg");
		imgList.add("http://static.somecdn.com/img1.jpeg");
		imgList.add("http://static.somecdn.com/img1.jpeg");
		sku.put("Images", imgList);
		skusList.add(sku);
		product.setSkus(skusList);
		System.out.println(product.serialize());
	}
	
}
