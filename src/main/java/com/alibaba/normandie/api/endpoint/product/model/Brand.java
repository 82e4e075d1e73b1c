/*
 * Holds a brand's numeric id, name and global identifier. The hand-written accessors replace the
 * ones @Data would generate, and @Data still supplies equals, hashCode and toString over the three
 * fields.
 */
package com.alibaba.normandie.api.endpoint.product.model;

import lombok.Data;

@Data
public class Brand {
    private Long BrandId;
    private String Name;
    private String GlobalIdentifier;

    public Long getBrandId(){
        return BrandId;
    }

    public String getName(){
        return Name;
    }

    public String getGlobalIdentifier(){
        return GlobalIdentifier;
    }

    public void setBrandId(Long BrandId){
        this.BrandId=BrandId;
    }

    public void setName(String Name){
        this.Name=Name;
    }

    public void setGlobalIdentifier(String GlobalIdentifier){
        this.GlobalIdentifier=GlobalIdentifier;
    }
}
