/*
 * Holds one SPU record for fastjson. Each field binds to the JSON key named in its annotation, and
 * Lombok @Data generates the accessors.
 */
package com.alibaba.normandie.api.endpoint.product.model.spu;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Map;

@Data
public class SPU {

    @JSONField(name = "SPUId")
    private Long SPUId;

    @JSONField(name = "SPUName")
    private String SPUName;

    @JSONField(name = "PrimaryCategory")
    private Long PrimaryCategory;

    /**
     * Open-ended attribute map whose values stay as the plain objects fastjson parses them into.
     */
    @JSONField(name = "Attributes")
    private Map<String, Object> attributes;
}
