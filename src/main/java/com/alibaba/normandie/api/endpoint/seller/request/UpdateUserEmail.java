/*
 * Builds a POST request whose body is an XML document holding a user's new and old login email.
 * The constructor escapes each address and fills the template, and the reply is read as an
 * UpdateResponse.
 */
package com.alibaba.normandie.api.endpoint.seller.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.request.body.StringBody;
import com.alibaba.normandie.api.core.response.UpdateResponse;

/***
 * changing a Seller-user login email address
 *
 */
public class UpdateUserEmail extends AbstractRequest<UpdateResponse> {

    private static String BODY_TEMPLATE =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
            "<Request>\n" +
            "<User>\n" +
            "  <NewEmail>%s</NewEmail>\n" +
            "  <OldEmail>%s</OldEmail>\n" +
            "</User>\n" +
            "</Request>";

    /**
     * Parameters arrive old then new, but the format arguments go new then old to match the
     * NewEmail and OldEmail order in the template; a null address becomes the text null in the
     * body.
     */
    public UpdateUserEmail(String oldEmail, String newEmail) {
        super(Constants.POST, "UserUpdate", Constants.V1);
        setBody(new StringBody(String.format(BODY_TEMPLATE, escapeXml(newEmail), escapeXml(oldEmail))));
    }

    // escapes XML special characters so the value cannot alter the request document
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so later entities are not escaped again; for example
        // a&b<c becomes a&amp;b&lt;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
