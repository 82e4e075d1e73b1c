/*
 * Adds an "Image" field, bound to ImageDetail, to the warning and error lists inherited from
 * BaseProductBody.
 */
package com.alibaba.normandie.api.endpoint.product.model.image;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.normandie.api.endpoint.product.model.BaseProductBody;
import com.alibaba.normandie.api.endpoint.product.model.WarningDetail;

import java.util.List;

public class ImageBody extends BaseProductBody{
    @JSONField(name = "Image")
    private ImageDetail image;

    /**
     * Sets only image and warnings, so errors stays null until setErrors is called.
     */
    public ImageBody(ImageDetail image, List<WarningDetail> warnings) {
        this.image = image;
        this.warnings = warnings;
    }

    /**
     * The no-argument constructor lets fastjson create the object before it fills the fields.
     */
    public ImageBody() {
    }

    public ImageDetail getImage() {
        return image;
    }

    public void setImage(ImageDetail image) {
        this.image = image;
    }
}
