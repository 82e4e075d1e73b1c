/*
 * Holds the warning and error lists that fastjson binds from the "Warnings" and "Errors" JSON
 * fields, as a base for more specific product body types.
 */
package com.alibaba.normandie.api.endpoint.product.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseProductBody {

    /**
     * This field is protected so subclasses such as ImageBody can assign it directly in their
     * constructors. The errors field stays private and is reached only through its accessors.
     */
    @JSONField(name = "Warnings")
    protected List<WarningDetail> warnings;

    @JSONField(name = "Errors")
    private List<ErrorDetail> errors;

    public List<WarningDetail> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<WarningDetail> warnings) {
        this.warnings = warnings;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorDetail> errors) {
        this.errors = errors;
    }
}
