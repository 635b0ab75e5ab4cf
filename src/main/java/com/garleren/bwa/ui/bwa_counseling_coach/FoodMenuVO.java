/*
 * One row of the food menu list: a title, a preformatted value such as a kcal string, a row kind
 * and a quantity string. ContentFoodMenu builds these rows, and the adapter reads them through the
 * getters, using Type to choose heading or food styling.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

public class FoodMenuVO {
    public String Title;
    public String Value;
    public ValueType Type;
    public String Quantity;

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        this.Quantity = quantity;
    }

    public FoodMenuVO() {}

    public FoodMenuVO(String strTitle, String strValue, ValueType valueType, String strQuantity) {
        this.Title = strTitle;
        this.Value = strValue;
        this.Type = valueType;
        this.Quantity = strQuantity;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public ValueType getType() {
        return Type;
    }

    public void setType(ValueType type) {
        this.Type = type;
    }

    /**
     * TITLE marks section and total headings, MEAL marks a food and MEMO a note; the adapter
     * styles only TITLE differently.
     */
    public enum ValueType {
        TITLE,
        MEAL,
        MEMO,
    }
}
