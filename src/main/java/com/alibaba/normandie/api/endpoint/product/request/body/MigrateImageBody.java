/*
 * Builds the XML request body for one image URL: serialize() uses dom4j to create Request, Image
 * and Url elements and returns the document as text, and main prints a sample.
 */
package com.alibaba.normandie.api.endpoint.product.request.body;

import com.alibaba.normandie.api.core.request.body.PostBodyInterface;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("Image")
public class MigrateImageBody implements PostBodyInterface{
	@XStreamAlias("Url")
	String imageUrl=null;
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	@Override
	public String serialize() {
		Document document = DocumentHelper.createDocument();
		Element Request = document.addElement("Request");
		Element Image = Request.addElement("Image");
		Element Url = Image.addElement("Url");
		// The Url element is added before this check, so a null URL leaves it present but empty
		// rather than omitted.
		if (getImageUrl() != null) {
			Url.setText(getImageUrl());
		}
		return document.asXML();
	}
	
	public static void main(String[] args) {
		MigrateImageBody request = new MigrateImageBody();
		request.setImageUrl("http://static.somecdn.externalSite.com/img1.jpeg");
		System.out.println(request.serialize());
	}
}
