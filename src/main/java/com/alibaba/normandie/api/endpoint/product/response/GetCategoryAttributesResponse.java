/*
 * Parses the response body, a JSON array, into Attribute objects and offers filtered views over
 * getBody(): all mandatory attributes, and those split by attribute type into product-level
 * ("normal") and SKU-level ("sku").
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.Attribute;

import java.util.ArrayList;
import java.util.List;

public class GetCategoryAttributesResponse extends
		AbstractResponse<List<Attribute>> {
	private static String ATTRIBUTE_KEY="Attribute";
	private static String OPTIONS_KEY="Options";
	private static String OPTION_KEY="Option";
	@Override
	public List<Attribute> buildBody(Object jsonBody) {
		List<Attribute> attributes=null;
		if(jsonBody!=null){
			// The body is parsed from its string form, so either a parsed JSON array or raw JSON
			// text works here.
			attributes=JSONArray.parseArray(jsonBody.toString(), Attribute.class);
		}
		return attributes;
	}
	/**
	 * Each call rebuilds the mandatory list and returns a new list, which is empty when nothing
	 * matches. Mandatory attributes whose type is neither "normal" nor "sku" appear in neither
	 * filtered view.
	 */
	public List<Attribute> getProductMandatoryAttributes() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Attribute attribute : getMandatoryAttributes()) {
			if ("normal".equals(attribute.getAttributeType())) {
				attributes.add(attribute);
			}
		}
		return attributes;
	}
	
	public List<Attribute> getSkuMandatoryAttributes() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Attribute attribute : getMandatoryAttributes()) {
			if ("sku".equals(attribute.getAttributeType())) {
				attributes.add(attribute);
			}
		}
		return attributes;
	}

	public List<Attribute> getMandatoryAttributes() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Attribute attribute : getBody()) {
			if (attribute.isMandatory()) {
				attributes.add(attribute);
			}
		}
		return attributes;
	}
	

}
