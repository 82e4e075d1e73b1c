/*
 * Wraps the list of SPU records found under the JSON key "SPUs", with hand-written accessors
 * instead of Lombok.
 */
package com.alibaba.normandie.api.endpoint.product.model.spu;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SPUs {

    @JSONField(name = "SPUs")
    private List<SPU> spus;

    public List<SPU> getSpus() {
        return spus;
    }

    public void setSpus(List<SPU> spus) {
        this.spus = spus;
    }
}
