package com.alibaba.normandie.api.endpoint.seller.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.request.body.StringBody;
import com.alibaba.normandie.api.core.response.UpdateResponse;

/***
 *  changing the seller account login email address
 *
 */
public class UpdateSellerEmail extends AbstractRequest<UpdateResponse> {
    String BODY_TEMPLATE =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
            "<Request>\n" +
            "\t\t<Seller>\n" +
            "\t<Email>%s</Email>\n" +
            "\t\t</Seller>\n" +
            "</Request>";

    public UpdateSellerEmail(String newEmail) {
        // The action name is fixed as "SellerUpdate", not taken from the class name.
        super(Constants.POST, "SellerUpdate", Constants.V1);
        setBody(new StringBody(String.format(BODY_TEMPLATE, escapeXml(newEmail))));
    }

    // escapes XML special characters so the value cannot alter the request document
    private static String escapeXml(String value) {
        // A null value is passed through, and String.format then writes the text null into the
        // body.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first. Otherwise the ampersands in later entities would be
        // escaped again, for example "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
