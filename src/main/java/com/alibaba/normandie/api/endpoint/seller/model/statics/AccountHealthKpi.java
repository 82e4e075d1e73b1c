/*
 * Holds one account health indicator as a percentage and an accompanying text, both kept as
 * strings, with value equality, hashing and a text form over the two.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

public class AccountHealthKpi {
    /**
     * Stored as text, so equality is an exact string match: "5" and "5.0" are different values,
     * and no numeric parsing takes place.
     */
    private String Percentage;
    private String Text;

    public String getPercentage() {
        return Percentage;
    }

    public String getText() {
        return Text;
    }

    public void setPercentage(String Percentage) {
        this.Percentage = Percentage;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountHealthKpi)) return false;
        AccountHealthKpi other = (AccountHealthKpi) o;
        // Reversed call: the argument decides through its own canEqual whether it accepts this
        // object. This lets a subclass refuse equality with a base instance from both sides.
        if (!other.canEqual(this)) return false;
        Object this$Percentage = this.getPercentage();
        Object other$Percentage = other.getPercentage();
        if (this$Percentage == null ? other$Percentage != null : !this$Percentage.equals(other$Percentage))
            return false;
        Object this$Text = this.getText();
        Object other$Text = other.getText();
        if (this$Text == null ? other$Text != null : !this$Text.equals(other$Text)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AccountHealthKpi;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $Percentage = this.getPercentage();
        result = result * PRIME + ($Percentage == null ? 43 : $Percentage.hashCode());
        Object $Text = this.getText();
        result = result * PRIME + ($Text == null ? 43 : $Text.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AccountHealthKpi(Percentage=" + this.getPercentage() + ", Text=" + this.getText() + ")";
    }
}
