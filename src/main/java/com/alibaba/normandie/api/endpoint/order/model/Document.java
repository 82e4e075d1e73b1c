/*
 * Holds a document's type, MIME type and Base64 payload, and decodes that payload into text on
 * first read.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import java.io.IOException;

import lombok.Data;
import java.util.Base64;

@Data
public class Document {

    String DocumentType;
    String MimeType;
    String File;
    String text;

    public String getText() {
        // Decodes only while text is unset, so a value from setText or an earlier decode wins, and
        // later setFile calls do not refresh it.
        if (File != null && text == null) {
            // The MIME decoder skips line breaks in the payload.
            Base64.Decoder decoder = Base64.getMimeDecoder();
            try {
                byte[] bytes = decoder.decode(File);
                text = new String(bytes, "UTF-8");
            } catch (IOException e) {
                // An UnsupportedEncodingException, a subclass of IOException, makes its message
                // the text instead of being thrown.
                text = e.getLocalizedMessage();
            }
        }

        return text;

    }

    public String getDocumentType(){
        return DocumentType;
    }

    public String getMimeType(){
        return MimeType;
    }

    public String getFile(){
        return File;
    }

    public void setDocumentType(String DocumentType){
        this.DocumentType=DocumentType;
    }

    public void setMimeType(String MimeType){
        this.MimeType=MimeType;
    }

    public void setFile(String File){
        this.File=File;
    }

    public void setText(String text){
        this.text=text;
    }


}
